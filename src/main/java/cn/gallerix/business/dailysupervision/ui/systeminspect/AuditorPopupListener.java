/*
 * Forwards a confirm on the message popup, with the popup view, to the fragment's
 * onSubmitConfirmed, and leaves cancel to the interface's default handling.
 */
package cn.gallerix.business.dailysupervision.ui.systeminspect;

import cn.gallerix.core.widget.popup.MessagePopup;

import com.lxj.xpopup.core.BasePopupView;

public final class AuditorPopupListener implements MessagePopup.OnListener {
    public final InspectRecordAuditorFragment fragment;

    public AuditorPopupListener(InspectRecordAuditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfirm(BasePopupView basePopupView) {
        fragment.onSubmitConfirmed(basePopupView);
    }

    @Override
    public void onCancel(BasePopupView basePopupView) {
        MessagePopup.OnListener.super.onCancel(basePopupView);
    }
}
