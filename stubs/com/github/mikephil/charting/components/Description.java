// Stand-in for MPAndroidChart (library not served), written from the calls in AreaRankingActivity:
// the chart's description text part (only switched on/off by the app).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
