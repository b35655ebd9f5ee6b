/* Stand-in for XPopup 2.x (com.lxj.xpopup), written from the app's calls, not from the library's source. */
package com.lxj.xpopup.core;

import android.content.Context;

import androidx.annotation.NonNull;

/** An AttachPopupView that lies to the right of its anchor. */
public class HorizontalAttachPopupView extends AttachPopupView {
    public HorizontalAttachPopupView(@NonNull Context context) {
        super(context);
    }
}
