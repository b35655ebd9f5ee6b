// Stand-in for AMap's AMapLocationListener (location SDK not rebuilt; written from the app's calls).
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
