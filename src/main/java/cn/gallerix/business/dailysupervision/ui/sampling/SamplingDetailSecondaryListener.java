/*
 * Passes a MessagePopup confirmation to the held SamplingDetailActivity by calling its
 * onSaveConfirmed with that popup. The cancel path keeps the interface's default onCancel, so the
 * activity sees only the confirm case.
 */
package cn.gallerix.business.dailysupervision.ui.sampling;

import cn.gallerix.core.widget.popup.MessagePopup;

import com.lxj.xpopup.core.BasePopupView;

public final class SamplingDetailSecondaryListener implements MessagePopup.OnListener {
    public final SamplingDetailActivity activity;

    public SamplingDetailSecondaryListener(SamplingDetailActivity samplingDetailActivity) {
        this.activity = samplingDetailActivity;
    }

    @Override
    public final void onConfirm(BasePopupView basePopupView) {
        this.activity.onSaveConfirmed(basePopupView);
    }

    @Override // cn.gallerix.core.widget.popup.MessagePopup.OnListener
    public void onCancel(BasePopupView basePopupView) {
        MessagePopup.OnListener.super.onCancel(basePopupView);
    }
}
