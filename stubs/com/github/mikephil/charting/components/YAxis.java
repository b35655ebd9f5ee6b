// Stand-in for MPAndroidChart (library not served), written from the calls in AreaRankingActivity:
// a value axis (left/right; drawn along the top/bottom of a horizontal bar chart).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
