/* Stand-in for XPopup 2.x (com.lxj.xpopup), written from the app's calls, not from the library's source. */
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

/** The options an XPopup.Builder collects for the popup it creates. */
public class PopupInfo {
    public View atView;
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    /** List and confirm popups dismiss themselves after a choice or a button. */
    public boolean autoDismiss = true;
    public boolean hasShadowBg = true;
    public boolean autoOpenSoftInput;
    public boolean autoFocusEditText = true;
    public boolean hasStatusBarShadow;
    public boolean isCenterHorizontal;
    public boolean isDestroyOnDismiss;
    public boolean isRequestFocus = true;
    public int popupHeight;
    public int offsetX;
    public int offsetY;
    /** Corner radius of the content in px (accepted, not drawn). */
    public float borderRadius;
    public PopupPosition popupPosition;
    public PopupAnimation popupAnimation;
    public XPopupCallback xPopupCallback;
}
