// Stand-in for MPAndroidChart (library not served), written from the calls in AreaRankingActivity:
// one bar at x; a stacked bar holds one value per stack segment and its y is their sum.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class BarEntry extends Entry {

    private final float[] yVals;
    private final Drawable icon;

    public BarEntry(float x, float[] vals, Drawable icon) {
        super(x, sum(vals));
        this.yVals = vals;
        this.icon = icon;
    }

    private static float sum(float[] vals) {
        float s = 0;
        if (vals != null) {
            for (float v : vals) {
                s += v;
            }
        }
        return s;
    }

    /** The stack's values, bottom segment first; null for a plain bar. */
    public float[] getYVals() {
        return yVals;
    }

    public Drawable getIcon() {
        return icon;
    }
}
