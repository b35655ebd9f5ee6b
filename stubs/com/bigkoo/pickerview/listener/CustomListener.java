// Stand-in for Android-PickerView (com.bigkoo.pickerview.listener.CustomListener): written from the app's calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Hands the inflated custom picker layout (TimePickerBuilder.setLayoutRes) to the caller so it can wire its buttons. */
public interface CustomListener {
    void customLayout(View v);
}
