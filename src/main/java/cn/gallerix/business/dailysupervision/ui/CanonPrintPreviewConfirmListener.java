/*
 * Forwards a MessagePopup confirm tap to the Canon print preview activity's onRescanRequested,
 * passing along the popup view that was confirmed.
 */
package cn.gallerix.business.dailysupervision.ui;

import cn.gallerix.core.widget.popup.MessagePopup;

import com.lxj.xpopup.core.BasePopupView;

public final class CanonPrintPreviewConfirmListener implements MessagePopup.OnListener {
  public final CanonPrintPreviewActivity printActivity;

  public CanonPrintPreviewConfirmListener(CanonPrintPreviewActivity printActivity) {
    this.printActivity = printActivity;
  }

  @Override
  public final void onConfirm(BasePopupView basePopupView) {
    this.printActivity.onRescanRequested(basePopupView);
  }
}
