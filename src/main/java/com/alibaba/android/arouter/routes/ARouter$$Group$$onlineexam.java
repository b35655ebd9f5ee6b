/*
 * Registers ten activity routes under the onlineexam group in the map passed to loadInto, the only
 * method, and holds no fields. Four destination classes come from the group's base package and six
 * from its ui subpackage. Every key uses the same "/onlineexam/" prefix, so a caller's path says
 * nothing about which package a class lives in.
 */
package com.alibaba.android.arouter.routes;

import cn.gallerix.business.onlineexam.CompanyListActivity;
import cn.gallerix.business.onlineexam.ExamQueryActivity;
import cn.gallerix.business.onlineexam.ExamSpotActivity;
import cn.gallerix.business.onlineexam.LawPersonnelActivity;
import cn.gallerix.business.onlineexam.ui.ExamLaunchActivity;
import cn.gallerix.business.onlineexam.ui.ExamPersionListActivity;
import cn.gallerix.business.onlineexam.ui.ExamResultActivity;
import cn.gallerix.business.onlineexam.ui.ExamResultDetailActivity;
import cn.gallerix.business.onlineexam.ui.ExamSelfPersionListActivity;
import cn.gallerix.business.onlineexam.ui.ExamStatisticsAnalysisActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Route table for the "onlineexam" group: one activity route per @Route of
 * cn.gallerix.business.onlineexam.
 */
public class ARouter$$Group$$onlineexam implements IRouteGroup {
  /**
   * Each put stores a RouteMeta built from RouteType.ACTIVITY, the class, the key lowercased as
   * its path, "onlineexam" as group, a null parameter-type map, priority -1 and Integer.MIN_VALUE
   * as extra. Any value already held under an equal key in the map is replaced.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This CompanyListActivity comes from the onlineexam base package. The userprofile table
    // registers a different class with the same simple name under
    // "/userprofile/CompanyListActivity". The different group prefixes keep the two keys apart,
    // even in a shared map.
    atlas.put("/onlineexam/CompanyListActivity", RouteMeta.build(RouteType.ACTIVITY, CompanyListActivity.class, "/onlineexam/companylistactivity", "onlineexam", null, -1, -2147483648));
    atlas.put("/onlineexam/ExamLaunchActivity", RouteMeta.build(RouteType.ACTIVITY, ExamLaunchActivity.class, "/onlineexam/examlaunchactivity", "onlineexam", null, -1, -2147483648));
    atlas.put("/onlineexam/ExamPersionListActivity", RouteMeta.build(RouteType.ACTIVITY, ExamPersionListActivity.class, "/onlineexam/exampersionlistactivity", "onlineexam", null, -1, -2147483648));
    atlas.put("/onlineexam/ExamQueryActivity", RouteMeta.build(RouteType.ACTIVITY, ExamQueryActivity.class, "/onlineexam/examqueryactivity", "onlineexam", null, -1, -2147483648));
    atlas.put("/onlineexam/ExamResultActivity", RouteMeta.build(RouteType.ACTIVITY, ExamResultActivity.class, "/onlineexam/examresultactivity", "onlineexam", null, -1, -2147483648));
    atlas.put("/onlineexam/ExamResultDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ExamResultDetailActivity.class, "/onlineexam/examresultdetailactivity", "onlineexam", null, -1, -2147483648));
    atlas.put("/onlineexam/ExamSelfPersionListActivity", RouteMeta.build(RouteType.ACTIVITY, ExamSelfPersionListActivity.class, "/onlineexam/examselfpersionlistactivity", "onlineexam", null, -1, -2147483648));
    atlas.put("/onlineexam/ExamSpotActivity", RouteMeta.build(RouteType.ACTIVITY, ExamSpotActivity.class, "/onlineexam/examspotactivity", "onlineexam", null, -1, -2147483648));
    atlas.put("/onlineexam/ExamStatisticsAnalysisActivity", RouteMeta.build(RouteType.ACTIVITY, ExamStatisticsAnalysisActivity.class, "/onlineexam/examstatisticsanalysisactivity", "onlineexam", null, -1, -2147483648));
    atlas.put("/onlineexam/LawPersonnelActivity", RouteMeta.build(RouteType.ACTIVITY, LawPersonnelActivity.class, "/onlineexam/lawpersonnelactivity", "onlineexam", null, -1, -2147483648));
  }
}
