/* Stand-in for XPopup 2.x (com.lxj.xpopup), written from the app's calls, not from the library's source. */
package com.lxj.xpopup.core;

/** The window holder of a popup; here the popup lies on the activity's decor view, so this only dismisses it. */
public class FullScreenDialog {
    private final BasePopupView popupView;

    public FullScreenDialog(BasePopupView popupView) {
        this.popupView = popupView;
    }

    public void dismiss() {
        popupView.dismiss();
    }
}
