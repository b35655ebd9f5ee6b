/*
 * Puts ten activity routes for the remotesupervision group into the caller's map through its
 * single method, loadInto, and keeps no state between calls. RemoteSupervisionActivity comes from
 * the group's base package and the other nine classes from its ui subpackage, yet all keys share
 * the "/remotesupervision/" prefix. One key does not spell its class name, so searching the keys
 * for a class name will not always find its route.
 */
package com.alibaba.android.arouter.routes;

import cn.gallerix.business.remotesupervision.RemoteSupervisionActivity;
import cn.gallerix.business.remotesupervision.ui.AiCaptureActivity;
import cn.gallerix.business.remotesupervision.ui.AiCaptureDetailsActivity;
import cn.gallerix.business.remotesupervision.ui.ChefVanActivity;
import cn.gallerix.business.remotesupervision.ui.LicenseWarningActivity;
import cn.gallerix.business.remotesupervision.ui.LicenseWarningDetailActivity;
import cn.gallerix.business.remotesupervision.ui.VideoDeviceActivity;
import cn.gallerix.business.remotesupervision.ui.VideoDeviceAddActivity;
import cn.gallerix.business.remotesupervision.ui.VideoDeviceDetailActivity;
import cn.gallerix.business.remotesupervision.ui.VideoViewActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Route table for the "remotesupervision" group, in the same form as the other group tables.
 * "/remotesupervision/VideoDetailActivity" (the path the device list opens) is the device details
 * screen, VideoDeviceDetailActivity.
 */
public class ARouter$$Group$$remotesupervision implements IRouteGroup {
  /**
   * Each entry carries RouteType.ACTIVITY, the destination class, the key in lowercase as path,
   * "remotesupervision" as group, a null parameter-type map, priority -1 and Integer.MIN_VALUE as
   * extra.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/remotesupervision/AiCaptureActivity", RouteMeta.build(RouteType.ACTIVITY, AiCaptureActivity.class, "/remotesupervision/aicaptureactivity", "remotesupervision", null, -1, -2147483648));
    atlas.put("/remotesupervision/AiCaptureDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, AiCaptureDetailsActivity.class, "/remotesupervision/aicapturedetailsactivity", "remotesupervision", null, -1, -2147483648));
    atlas.put("/remotesupervision/ChefVanActivity", RouteMeta.build(RouteType.ACTIVITY, ChefVanActivity.class, "/remotesupervision/chefvanactivity", "remotesupervision", null, -1, -2147483648));
    atlas.put("/remotesupervision/LicenseWarningActivity", RouteMeta.build(RouteType.ACTIVITY, LicenseWarningActivity.class, "/remotesupervision/licensewarningactivity", "remotesupervision", null, -1, -2147483648));
    atlas.put("/remotesupervision/LicenseWarningDetailActivity", RouteMeta.build(RouteType.ACTIVITY, LicenseWarningDetailActivity.class, "/remotesupervision/licensewarningdetailactivity", "remotesupervision", null, -1, -2147483648));
    atlas.put("/remotesupervision/RemoteSupervisionActivity", RouteMeta.build(RouteType.ACTIVITY, RemoteSupervisionActivity.class, "/remotesupervision/remotesupervisionactivity", "remotesupervision", null, -1, -2147483648));
    // Both the key and the stored path are built from "VideoDetailActivity", not from the class
    // name. Renaming VideoDeviceDetailActivity therefore needs no change to either string.
    // Changing the key, by contrast, means a lookup under the old string no longer finds this
    // entry.
    atlas.put("/remotesupervision/VideoDetailActivity", RouteMeta.build(RouteType.ACTIVITY, VideoDeviceDetailActivity.class, "/remotesupervision/videodetailactivity", "remotesupervision", null, -1, -2147483648));
    // Unlike the entry above, the keys from here on match their class names exactly.
    atlas.put("/remotesupervision/VideoDeviceActivity", RouteMeta.build(RouteType.ACTIVITY, VideoDeviceActivity.class, "/remotesupervision/videodeviceactivity", "remotesupervision", null, -1, -2147483648));
    atlas.put("/remotesupervision/VideoDeviceAddActivity", RouteMeta.build(RouteType.ACTIVITY, VideoDeviceAddActivity.class, "/remotesupervision/videodeviceaddactivity", "remotesupervision", null, -1, -2147483648));
    atlas.put("/remotesupervision/VideoViewActivity", RouteMeta.build(RouteType.ACTIVITY, VideoViewActivity.class, "/remotesupervision/videoviewactivity", "remotesupervision", null, -1, -2147483648));
  }
}
