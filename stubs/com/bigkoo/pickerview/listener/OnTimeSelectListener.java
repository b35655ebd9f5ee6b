// Stand-in for Android-PickerView (com.bigkoo.pickerview.listener.OnTimeSelectListener): written from the app's calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Receives the chosen date when TimePickerView.returnData() runs (the submit button calls it); v is the clicked view or null. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
