/*
 * Forwards a MessagePopup confirm tap to the A4 print preview activity it was built with, passing
 * along the popup view that was confirmed.
 */
package cn.gallerix.business.dailysupervision.ui;

import cn.gallerix.core.widget.popup.MessagePopup;

import com.lxj.xpopup.core.BasePopupView;

public final class A4PrintPreviewConfirmListener implements MessagePopup.OnListener {
  public final A4PrintPreviewActivity printActivity;

  public A4PrintPreviewConfirmListener(A4PrintPreviewActivity printActivity) {
    this.printActivity = printActivity;
  }

  @Override
  public final void onConfirm(BasePopupView basePopupView) {
    this.printActivity.onPopupConfirm(basePopupView);
  }
}
