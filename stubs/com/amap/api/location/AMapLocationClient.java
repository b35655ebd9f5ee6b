// Stand-in for AMap's AMapLocationClient (a location service, not rebuilt; written from the app's calls).
// There is no positioning: startLocation reports, on the main thread, the position the run or a test set,
// either with setStandInLocation or with the system properties gallerix.lat / gallerix.lng (and optionally
// gallerix.address). With none set, it reports a failed fix (error code 12, as for missing permission).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static volatile double[] standInLatLng;
    private static volatile String standInAddress;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) throws Exception {
        if (context == null) {
            throw new Exception("context is null");
        }
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        // nothing is collected, so the consent flags gate nothing here
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        // nothing is collected, so the consent flags gate nothing here
    }

    /** Sets the position every client reports from now on; null lat/lng clears it. */
    public static void setStandInLocation(Double latitude, Double longitude, String address) {
        standInLatLng = latitude == null || longitude == null ? null : new double[]{latitude, longitude};
        standInAddress = address;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (started && listener != null) {
                    listener.onLocationChanged(currentFix());
                }
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    private static AMapLocation currentFix() {
        AMapLocation fix = new AMapLocation("lbs");
        double[] latLng = standInLatLng;
        String address = standInAddress;
        if (latLng == null) {
            String lat = System.getProperty("gallerix.lat"), lng = System.getProperty("gallerix.lng");
            if (lat != null && lng != null) {
                latLng = new double[]{Double.parseDouble(lat), Double.parseDouble(lng)};
                address = System.getProperty("gallerix.address");
            }
        }
        if (latLng == null) {
            fix.setErrorCode(12);
            fix.setErrorInfo("no position: set gallerix.lat / gallerix.lng");
            return fix;
        }
        fix.setLatitude(latLng[0]);
        fix.setLongitude(latLng[1]);
        fix.setAddress(address == null ? "" : address);
        fix.setTime(System.currentTimeMillis());
        return fix;
    }
}
