package cn.gallerix.core.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.blankj.utilcode.util.ToastUtils;

import cn.gallerix.core.bean.TypeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands a route over to a map app installed on the phone (Baidu, AMap/Gaode or Tencent).
 */
public class AppMapUtil {

    public static final String PKG_BAIDU = "com.baidu.BaiduMap";
    public static final String PKG_GAODE = "com.autonavi.minimap";
    public static final String PKG_TENCENT = "com.tencent.map";

    /**
     * The installed map apps, each as (package name, shown name); the names are "百度地图",
     * "高德地图" and "腾讯地图". Empty when none is installed.
     */
    public static List<TypeModel> getPhoneMap(Context context) {
        List<TypeModel> maps = new ArrayList<>();
        if (isInstalled(context, PKG_BAIDU)) {
            maps.add(new TypeModel(PKG_BAIDU, "百度地图"));
        }
        if (isInstalled(context, PKG_GAODE)) {
            maps.add(new TypeModel(PKG_GAODE, "高德地图"));
        }
        if (isInstalled(context, PKG_TENCENT)) {
            maps.add(new TypeModel(PKG_TENCENT, "腾讯地图"));
        }
        return maps;
    }

    private static boolean isInstalled(Context context, String pkg) {
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Baidu route to destination ("lat,lng"); mode is driving, transit, walking or riding (empty
     * means driving); src names the calling app.
     */
    public static void goToBaiduActivity(Context context, String mode, String src, String destination) {
        String uri = "baidumap://map/direction?destination=" + Uri.encode(StringUtil.getString(destination))
                + "&coord_type=gcj02&mode=" + (StringUtil.isEmptyStr(mode) ? "driving" : mode)
                + "&src=" + Uri.encode(StringUtil.getString(src));
        start(context, uri, PKG_BAIDU);
    }

    /**
     * AMap navigation to lat/lon. dev 1 means the coordinates are device (WGS84) ones to convert,
     * 0 that they are already AMap ones; style picks the route preference.
     */
    public static void goToGaoDeActivity(Context context, String sourceApplication, String poiName,
                                         String lat, String lon, String dev, String style) {
        StringBuilder uri = new StringBuilder("androidamap://navi?sourceApplication=")
                .append(Uri.encode(StringUtil.getString(sourceApplication)));
        if (!StringUtil.isEmptyStr(poiName)) {
            uri.append("&poiname=").append(Uri.encode(poiName));
        }
        uri.append("&lat=").append(lat).append("&lon=").append(lon)
                .append("&dev=").append(dev).append("&style=").append(style);
        start(context, uri.toString(), PKG_GAODE);
    }

    /**
     * Tencent route plan; coordinates are "lat,lng", empty values are left out.
     */
    public static void goToTencentActivity(Context context, String type, String from, String fromPoi,
                                           String fromCoord, String to, String toCoord, String policy,
                                           String referer) {
        StringBuilder uri = new StringBuilder("qqmap://map/routeplan?type=")
                .append(StringUtil.isEmptyStr(type) ? "drive" : type);
        appendParam(uri, "from", from);
        appendParam(uri, "fromuid", fromPoi);
        appendParam(uri, "fromcoord", fromCoord);
        appendParam(uri, "to", to);
        appendParam(uri, "tocoord", toCoord);
        appendParam(uri, "policy", policy);
        appendParam(uri, "referer", referer);
        start(context, uri.toString(), PKG_TENCENT);
    }

    private static void appendParam(StringBuilder uri, String key, String value) {
        if (!StringUtil.isEmptyStr(value)) {
            uri.append('&').append(key).append('=').append(Uri.encode(value));
        }
    }

    private static void start(Context context, String uri, String pkg) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(pkg);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort("未安装该地图应用");
        }
    }
}
