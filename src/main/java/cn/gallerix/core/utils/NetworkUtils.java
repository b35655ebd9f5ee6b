/*
 * Reports the current connection as a two-slot string array and derives boolean checks from it.
 * getNetType first checks the ACCESS_NETWORK_STATE permission and the ConnectivityManager, then
 * tests Wi-Fi before mobile, so a device with both connected reports Wi-Fi. Slot 0 holds "2" for
 * Wi-Fi, "1" for mobile or "Unknown"; slot 1 is filled only in the mobile case. The three boolean
 * helpers each call getNetType afresh and compare slot 0.
 */
package cn.gallerix.core.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * @describe 网络工具类
 */
public class NetworkUtils {

    /**
     * 获取网络类型
     *
     * @return "1:MOBILE    2:WIFI"
     */
    public static String[] getNetType(Context context) {
        // Both slots start as "Unknown", so every early return leaves slot 1 as "Unknown".
        String[] netType = {"Unknown", "Unknown"};
        int permission = context.getPackageManager().checkPermission(
                Manifest.permission.ACCESS_NETWORK_STATE,
                context.getPackageName());
        if (permission != PackageManager.PERMISSION_GRANTED) {
            netType[0] = "Unknown";
            return netType;
        }
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            netType[0] = "Unknown";
            return netType;
        }

        NetworkInfo networkinfo = manager
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (networkinfo != null && networkinfo.getState() == NetworkInfo.State.CONNECTED) {
            netType[0] = "2";
            return netType;
        }

        networkinfo = manager
                .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (networkinfo != null && networkinfo.getState() == NetworkInfo.State.CONNECTED) {
            netType[0] = "1";
            // Only this branch writes slot 1, taking the subtype name from the same NetworkInfo
            // that reported CONNECTED.
            netType[1] = networkinfo.getSubtypeName();
            return netType;
        }
        return netType;
    }

    /**
     * 判断是否连接至移动网络
     */
    public static boolean isMobile(Context context) {
        return "1".equals(getNetType(context)[0]);
    }

    /**
     * 判断是否连接至wifi
     */
    public static boolean isWifi(Context context) {
        return "2".equals(getNetType(context)[0]);
    }

    /**
     * 网络是否可用
     */
    public static boolean isNetAvailable(Context context) {
        // When slot 0 is not "1", getNetType runs a second time, so the two comparisons may see
        // the connection at different moments.
        return "1".equals(getNetType(context)[0]) || "2".equals(getNetType(context)[0]);
    }
}
