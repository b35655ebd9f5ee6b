/*
 * Fills a caller-owned route map with the ten activity routes of the "brightkitchen" group. Each
 * entry maps a mixed-case path key to a RouteMeta of type ACTIVITY. That RouteMeta holds the
 * target class, the same path in lower case, the group name, no parameter-type map, priority -1
 * and the smallest int as its extra value. The puts are independent of each other, so their order
 * would only matter if two keys collided, and none do here.
 */
package com.alibaba.android.arouter.routes;

import cn.gallerix.business.brightkitchen.BrightKitchenActivity;
import cn.gallerix.business.brightkitchen.ui.AiCaptureActivity;
import cn.gallerix.business.brightkitchen.ui.AiCaptureDetailsActivity;
import cn.gallerix.business.brightkitchen.ui.AiCaptureDetailsSingleActivity;
import cn.gallerix.business.brightkitchen.ui.AiCaptureFeedbackActivity;
import cn.gallerix.business.brightkitchen.ui.AiCompanyListActivity;
import cn.gallerix.business.brightkitchen.ui.AiFeedbackDetailsActivity;
import cn.gallerix.business.brightkitchen.ui.BrightKitchenDetailActivity;
import cn.gallerix.business.brightkitchen.ui.BrightKitchenEvaluateActivity;
import cn.gallerix.business.brightkitchen.ui.BrightKitchenTabActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$brightkitchen implements IRouteGroup {
  /**
   * Called with the map to fill; it only adds entries, so anything the map already holds under
   * other keys stays, and the map must accept writes.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/brightkitchen/AiCaptureActivity", RouteMeta.build(RouteType.ACTIVITY, AiCaptureActivity.class, "/brightkitchen/aicaptureactivity", "brightkitchen", null, -1, -2147483648));
    atlas.put("/brightkitchen/AiCaptureDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, AiCaptureDetailsActivity.class, "/brightkitchen/aicapturedetailsactivity", "brightkitchen", null, -1, -2147483648));
    // Keys are matched as whole strings, so "/brightkitchen/AiCaptureDetailsSingleActivity" and
    // "/brightkitchen/AiCaptureDetailsActivity" are separate routes even though they share the
    // AiCaptureDetails stem.
    atlas.put("/brightkitchen/AiCaptureDetailsSingleActivity", RouteMeta.build(RouteType.ACTIVITY, AiCaptureDetailsSingleActivity.class, "/brightkitchen/aicapturedetailssingleactivity", "brightkitchen", null, -1, -2147483648));
    atlas.put("/brightkitchen/AiCaptureFeedbackActivity", RouteMeta.build(RouteType.ACTIVITY, AiCaptureFeedbackActivity.class, "/brightkitchen/aicapturefeedbackactivity", "brightkitchen", null, -1, -2147483648));
    atlas.put("/brightkitchen/AiCompanyListActivity", RouteMeta.build(RouteType.ACTIVITY, AiCompanyListActivity.class, "/brightkitchen/aicompanylistactivity", "brightkitchen", null, -1, -2147483648));
    atlas.put("/brightkitchen/AiFeedbackDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, AiFeedbackDetailsActivity.class, "/brightkitchen/aifeedbackdetailsactivity", "brightkitchen", null, -1, -2147483648));
    // BrightKitchenActivity is imported from outside the ui subpackage, yet its key uses the same
    // "/brightkitchen" prefix and group as the others.
    atlas.put("/brightkitchen/BrightKitchenActivity", RouteMeta.build(RouteType.ACTIVITY, BrightKitchenActivity.class, "/brightkitchen/brightkitchenactivity", "brightkitchen", null, -1, -2147483648));
    atlas.put("/brightkitchen/BrightKitchenDetailActivity", RouteMeta.build(RouteType.ACTIVITY, BrightKitchenDetailActivity.class, "/brightkitchen/brightkitchendetailactivity", "brightkitchen", null, -1, -2147483648));
    atlas.put("/brightkitchen/BrightKitchenEvaluateActivity", RouteMeta.build(RouteType.ACTIVITY, BrightKitchenEvaluateActivity.class, "/brightkitchen/brightkitchenevaluateactivity", "brightkitchen", null, -1, -2147483648));
    atlas.put("/brightkitchen/BrightKitchenTabActivity", RouteMeta.build(RouteType.ACTIVITY, BrightKitchenTabActivity.class, "/brightkitchen/brightkitchentabactivity", "brightkitchen", null, -1, -2147483648));
  }
}
