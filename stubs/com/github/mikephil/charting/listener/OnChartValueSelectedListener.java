// Stand-in for MPAndroidChart (library not served), written from the calls in AreaRankingActivity:
// told which bar a tap selected, or that a tap hit no bar.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {

    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
