/*
 * Adds four activity routes for the risklevel group to the map handed to loadInto.
 * RiskLevelActivity comes from the group's base package and the other three from its ui
 * subpackage.
 */
package com.alibaba.android.arouter.routes;

import cn.gallerix.business.risklevel.RiskLevelActivity;
import cn.gallerix.business.risklevel.ui.RiskImageActivity;
import cn.gallerix.business.risklevel.ui.RiskLevelScoreActivity;
import cn.gallerix.business.risklevel.ui.RiskLevelScoreInfoActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Route table for the "risklevel" group: one activity route per @Route of
 * cn.gallerix.business.risklevel.
 */
public class ARouter$$Group$$risklevel implements IRouteGroup {
  /**
   * Each RouteMeta uses RouteType.ACTIVITY, the key lowercased as path, "risklevel" as group, a
   * null parameter-type map, priority -1 and Integer.MIN_VALUE as extra. A put replaces any value
   * already stored under the same key.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Keys run alphabetically, so RiskImageActivity comes before RiskLevelActivity.
    atlas.put("/risklevel/RiskImageActivity", RouteMeta.build(RouteType.ACTIVITY, RiskImageActivity.class, "/risklevel/riskimageactivity", "risklevel", null, -1, -2147483648));
    atlas.put("/risklevel/RiskLevelActivity", RouteMeta.build(RouteType.ACTIVITY, RiskLevelActivity.class, "/risklevel/risklevelactivity", "risklevel", null, -1, -2147483648));
    atlas.put("/risklevel/RiskLevelScoreActivity", RouteMeta.build(RouteType.ACTIVITY, RiskLevelScoreActivity.class, "/risklevel/risklevelscoreactivity", "risklevel", null, -1, -2147483648));
    atlas.put("/risklevel/RiskLevelScoreInfoActivity", RouteMeta.build(RouteType.ACTIVITY, RiskLevelScoreInfoActivity.class, "/risklevel/risklevelscoreinfoactivity", "risklevel", null, -1, -2147483648));
  }
}
