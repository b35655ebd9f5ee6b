// Stand-in for MPAndroidChart (library not served), written from the calls in AreaRankingActivity:
// an axis' settings (grid, line, labels, minimum, space above the maximum, granularity).
package com.github.mikephil.charting.components;

public abstract class AxisBase extends ComponentBase {

    protected float mGranularity = 1f;
    protected boolean mGranularityEnabled;
    protected boolean mCenterAxisLabels;
    protected boolean mDrawGridLines = true;
    protected boolean mDrawAxisLine = true;
    protected boolean mDrawLabels = true;
    protected boolean mCustomAxisMin;
    protected float mAxisMinimum;
    protected float mSpaceMax;

    public void setGranularity(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
    }

    public void setGranularityEnabled(boolean enabled) {
        mGranularityEnabled = enabled;
    }

    public void setCenterAxisLabels(boolean enabled) {
        mCenterAxisLabels = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    /** Extra room above the largest value, in value units. */
    public void setSpaceMax(float space) {
        mSpaceMax = space;
    }

    /** The axis range [min, max] that holds values from dataMin to dataMax. */
    public float[] range(float dataMin, float dataMax) {
        float min = mCustomAxisMin ? mAxisMinimum : Math.min(0, dataMin);
        float max = Math.max(dataMax + mSpaceMax, min + 1);
        return new float[]{min, max};
    }
}
