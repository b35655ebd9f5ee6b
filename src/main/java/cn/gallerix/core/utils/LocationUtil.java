package cn.gallerix.core.utils;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;

/**
 * Locates the device through the AMap location client and reports each fix.
 */
public class LocationUtil implements AMapLocationListener {
    private static final String TAG = "LocationUtil";

    /**
     * A fix: its address, latitude, longitude and the AMap location itself.
     */
    public interface ILocationCallBack {
        void callBack(String address, double latitude, double longitude, AMapLocation location);
    }

    private AMapLocationClient client;
    private ILocationCallBack callBack;

    public void setLocationCallBack(ILocationCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Starts locating; every successful fix goes to the callback until stopLocation. The AMap
     * client throws when it cannot be created (e.g. privacy terms not agreed).
     */
    public void startLocate(Context context) throws Exception {
        if (client == null) {
            client = new AMapLocationClient(context.getApplicationContext());
            client.setLocationListener(this);
        }
        client.startLocation();
    }

    public void stopLocation() {
        if (client != null) {
            client.stopLocation();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location == null) {
            return;
        }
        if (location.getErrorCode() != 0) {
            Log.e(TAG, "location failed: " + location.getErrorCode() + " " + location.getErrorInfo());
            return;
        }
        if (callBack != null) {
            callBack.callBack(location.getAddress(), location.getLatitude(), location.getLongitude(), location);
        }
    }
}
