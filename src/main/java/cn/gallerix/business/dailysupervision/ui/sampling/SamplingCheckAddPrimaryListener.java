/*
 * Routes the confirm button of a MessagePopup to the SamplingCheckAddActivity fixed at
 * construction by calling its onSubmitConfirmed with the popup. Cancel uses the interface default,
 * and each instance serves exactly one activity object.
 */
package cn.gallerix.business.dailysupervision.ui.sampling;

import cn.gallerix.core.widget.popup.MessagePopup;

import com.lxj.xpopup.core.BasePopupView;

public final class SamplingCheckAddPrimaryListener implements MessagePopup.OnListener {
    public final SamplingCheckAddActivity activity;

    public SamplingCheckAddPrimaryListener(SamplingCheckAddActivity samplingCheckAddActivity) {
        this.activity = samplingCheckAddActivity;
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
