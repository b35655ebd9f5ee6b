// Stand-in for MPAndroidChart (library not served), written from the calls in AreaRankingActivity:
// one data point (x, y).
package com.github.mikephil.charting.data;

public class Entry {

    private float x;
    private float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
