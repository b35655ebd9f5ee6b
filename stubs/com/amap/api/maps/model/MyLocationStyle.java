// Stand-in for AMap's MyLocationStyle (map SDK not rebuilt; written from the app's calls):
// how the own position is shown.
package com.amap.api.maps.model;

public class MyLocationStyle {
    private int myLocationType;

    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }
}
