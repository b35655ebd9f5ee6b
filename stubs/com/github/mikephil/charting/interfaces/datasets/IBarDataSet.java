// Stand-in for MPAndroidChart (library not served), written from the calls in AreaRankingActivity:
// what the chart reads from a bar data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet {

    int getEntryCount();

    BarEntry getEntryForIndex(int index);

    /** Colour of stack segment (or bar) index, cycling through the set's colours. */
    int getColor(int index);

    String[] getStackLabels();

    String getLabel();

    float getBarBorderWidth();

    boolean isDrawIconsEnabled();
}
