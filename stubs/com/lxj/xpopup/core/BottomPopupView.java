/* Stand-in for XPopup 2.x (com.lxj.xpopup), written from the app's calls, not from the library's source. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

/** Content across the bottom of the window. */
public class BottomPopupView extends BasePopupView {
    public BottomPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void placeContent(LayoutParams self, LayoutParams contentParams) {
        contentParams.width = LayoutParams.MATCH_PARENT;
        contentParams.gravity = Gravity.BOTTOM;
    }
}
