/* Stand-in for XPopup 2.x (com.lxj.xpopup), written from the app's calls, not from the library's source. */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;

/** Content full width right under popupInfo.atView; only the part of the window below the anchor is dimmed. */
public class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void placeContent(LayoutParams self, LayoutParams contentParams) {
        Rect at = getAtViewRect();
        if (at != null) self.topMargin = at.bottom;
        contentParams.width = LayoutParams.MATCH_PARENT;
        contentParams.gravity = Gravity.TOP;
    }
}
