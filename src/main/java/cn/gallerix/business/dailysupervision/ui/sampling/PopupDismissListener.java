/*
 * Stateless MessagePopup listener shared through the single INSTANCE, because the private
 * constructor blocks other instances. Confirming passes the popup to
 * SamplingListActivity.AddClickListener.dismissPopup, and cancel falls back to the interface
 * default.
 */
package cn.gallerix.business.dailysupervision.ui.sampling;

import cn.gallerix.core.widget.popup.MessagePopup;

import com.lxj.xpopup.core.BasePopupView;

public final class PopupDismissListener implements MessagePopup.OnListener {
    public static final PopupDismissListener INSTANCE = new PopupDismissListener();

    private PopupDismissListener() {
    }

    @Override
    public final void onConfirm(BasePopupView basePopupView) {
        SamplingListActivity.AddClickListener.dismissPopup(basePopupView);
    }

    @Override // cn.gallerix.core.widget.popup.MessagePopup.OnListener
    public void onCancel(BasePopupView basePopupView) {
        MessagePopup.OnListener.super.onCancel(basePopupView);
    }
}
