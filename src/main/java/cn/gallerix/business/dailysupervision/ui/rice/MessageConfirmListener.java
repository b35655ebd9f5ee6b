/*
 * Singleton MessagePopup listener with no state of its own: on confirm it passes the popup view to
 * SuperviseRiceDealtActivity.access$6200, and the private constructor leaves INSTANCE as the
 * shared instance.
 */
package cn.gallerix.business.dailysupervision.ui.rice;

import cn.gallerix.core.widget.popup.MessagePopup;

import com.lxj.xpopup.core.BasePopupView;

public final class MessageConfirmListener implements MessagePopup.OnListener {
    public static final MessageConfirmListener INSTANCE = new MessageConfirmListener();

    private MessageConfirmListener() {
    }

    @Override
    public final void onConfirm(BasePopupView basePopupView) {
        SuperviseRiceDealtActivity.access$6200(basePopupView);
    }
}
