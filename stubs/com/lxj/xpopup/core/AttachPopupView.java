/* Stand-in for XPopup 2.x (com.lxj.xpopup), written from the app's calls, not from the library's source. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;

import androidx.annotation.NonNull;

/** Content next to popupInfo.atView: below it (HorizontalAttachPopupView: right of it), moved by offsetX/offsetY. */
public abstract class AttachPopupView extends BasePopupView {
    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void placeContent(LayoutParams self, LayoutParams contentParams) {
        Rect at = getAtViewRect();
        if (at == null) return;
        contentParams.gravity = Gravity.TOP | Gravity.START;
        boolean horizontal = this instanceof HorizontalAttachPopupView;
        contentParams.leftMargin = (horizontal ? at.right : at.left) + popupInfo.offsetX;
        contentParams.topMargin = (horizontal ? at.top : at.bottom) + popupInfo.offsetY;
    }
}
