/*
 * Connects the activity's submit-confirmation MessagePopup to SamplingResultAddActivity.
 * Confirming calls onSubmitConfirmed with the popup, which passes the validated addBean to the
 * presenter, and cancel keeps the interface default. The activity creates one instance when it
 * first builds its confirm popup.
 */
package cn.gallerix.business.dailysupervision.ui.sampling;

import cn.gallerix.core.widget.popup.MessagePopup;

import com.lxj.xpopup.core.BasePopupView;

public final class SamplingResultAddSubmitListener implements MessagePopup.OnListener {
    public final SamplingResultAddActivity activity;

    public SamplingResultAddSubmitListener(SamplingResultAddActivity samplingResultAddActivity) {
        this.activity = samplingResultAddActivity;
    }

    @Override
    public final void onConfirm(BasePopupView basePopupView) {
        this.activity.onSubmitConfirmed(basePopupView);
    }

    @Override // cn.gallerix.core.widget.popup.MessagePopup.OnListener
    public void onCancel(BasePopupView basePopupView) {
        MessagePopup.OnListener.super.onCancel(basePopupView);
    }
}
