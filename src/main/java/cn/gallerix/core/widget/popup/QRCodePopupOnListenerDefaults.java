package cn.gallerix.core.widget.popup;

import com.lxj.xpopup.core.BasePopupView;

/**
 * Default onCancel for QRCodePopup.OnListener; it does nothing, so implementers may leave cancel
 * unhandled.
 */
public final class QRCodePopupOnListenerDefaults {

  /**
   * 取消按钮
   *
   * @param dialog dialog
   */
  public static void $default$onCancel(QRCodePopup.OnListener thiz, BasePopupView dialog) {
  }
}
