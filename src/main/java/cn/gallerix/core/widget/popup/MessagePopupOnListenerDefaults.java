package cn.gallerix.core.widget.popup;

import com.lxj.xpopup.core.BasePopupView;

/**
 * {@link MessagePopup.OnListener} 的默认实现
 */
public final class MessagePopupOnListenerDefaults {

  /**
   * 取消按钮
   *
   * @param dialog dialog
   */
  public static void $default$onCancel(MessagePopup.OnListener thiz, BasePopupView dialog) {
  }
}
