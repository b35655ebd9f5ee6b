/*
 * Hands a MessagePopup confirmation to the SamplingHistoryListActivity captured at construction by
 * calling its reconnectFromPopup with the popup. Cancel stays with the default onCancel of
 * MessagePopup.OnListener, so only confirm reaches the activity.
 */
package cn.gallerix.business.dailysupervision.ui.sampling;

import cn.gallerix.core.widget.popup.MessagePopup;

import com.lxj.xpopup.core.BasePopupView;

public final class SamplingHistoryListListener implements MessagePopup.OnListener {
    public final SamplingHistoryListActivity activity;

    public SamplingHistoryListListener(SamplingHistoryListActivity samplingHistoryListActivity) {
        this.activity = samplingHistoryListActivity;
    }

    @Override
    public final void onConfirm(BasePopupView basePopupView) {
        this.activity.reconnectFromPopup(basePopupView);
    }

    @Override // cn.gallerix.core.widget.popup.MessagePopup.OnListener
    public void onCancel(BasePopupView basePopupView) {
        MessagePopup.OnListener.super.onCancel(basePopupView);
    }
}
