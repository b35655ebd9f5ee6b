// Stand-in for Android-PickerView (com.bigkoo.pickerview.listener.OnDismissListener): written from the app's calls.
package com.bigkoo.pickerview.listener;

/** Told when a picker is dismissed; o is the picker. */
public interface OnDismissListener {
    void onDismiss(Object o);
}
