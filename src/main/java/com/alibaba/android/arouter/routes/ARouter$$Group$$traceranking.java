/*
 * Fills a caller-supplied map with the traceranking group's routes in a single loadInto call,
 * holding no fields and reading nothing but its argument. Every destination class comes from one
 * package, com.example.traceranking.ui. Each entry has the same shape: RouteType.ACTIVITY, the
 * class, a lowercase copy of the key as path, "traceranking" as group, a null parameter-type map,
 * priority -1 and Integer.MIN_VALUE as extra. Keys are compared with String equality, so a lookup
 * must use the mixed-case form rather than the lowercase path.
 */
package com.alibaba.android.arouter.routes;

import com.example.traceranking.ui.ApprovalDetailActivity;
import com.example.traceranking.ui.AreaRankingActivity;
import com.example.traceranking.ui.BBBatchActivity;
import com.example.traceranking.ui.BBBatchListActivity;
import com.example.traceranking.ui.BBDetailActivity;
import com.example.traceranking.ui.BBOverViewActivity;
import com.example.traceranking.ui.BBUnqualifiedActivity;
import com.example.traceranking.ui.InspectDataRankingPageActivity;
import com.example.traceranking.ui.InspectDataStatisticsActivity;
import com.example.traceranking.ui.RackingActivity;
import com.example.traceranking.ui.RiskDataStatisticsActivity;
import com.example.traceranking.ui.StatisticsActivity;
import com.example.traceranking.ui.StatisticsPageActivity;
import com.example.traceranking.ui.StatisticsViewPageActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Route table for the "traceranking" group: the fourteen statistics and ranking screens, all
 * activities in com.example.traceranking.ui.
 */
public class ARouter$$Group$$traceranking implements IRouteGroup {
  /**
   * Adds one entry per screen, keyed by its @Route path, in alphabetical key order; the path
   * stored in each entry is the key in lowercase.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each put inserts its key. If the map already held one of these keys, the old value is
    // replaced by the entry built here.
    atlas.put("/traceranking/ApprovalDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ApprovalDetailActivity.class, "/traceranking/approvaldetailactivity", "traceranking", null, -1, -2147483648));
    atlas.put("/traceranking/AreaRankingActivity", RouteMeta.build(RouteType.ACTIVITY, AreaRankingActivity.class, "/traceranking/arearankingactivity", "traceranking", null, -1, -2147483648));
    // The BB prefix is kept in capitals in the key and the class name, while the stored path
    // lowers it, as in "/traceranking/bbbatchactivity".
    atlas.put("/traceranking/BBBatchActivity", RouteMeta.build(RouteType.ACTIVITY, BBBatchActivity.class, "/traceranking/bbbatchactivity", "traceranking", null, -1, -2147483648));
    // This key differs from "/traceranking/BBBatchActivity" only by the "List" suffix. As distinct
    // strings, both entries stay in the map.
    atlas.put("/traceranking/BBBatchListActivity", RouteMeta.build(RouteType.ACTIVITY, BBBatchListActivity.class, "/traceranking/bbbatchlistactivity", "traceranking", null, -1, -2147483648));
    atlas.put("/traceranking/BBDetailActivity", RouteMeta.build(RouteType.ACTIVITY, BBDetailActivity.class, "/traceranking/bbdetailactivity", "traceranking", null, -1, -2147483648));
    atlas.put("/traceranking/BBOverViewActivity", RouteMeta.build(RouteType.ACTIVITY, BBOverViewActivity.class, "/traceranking/bboverviewactivity", "traceranking", null, -1, -2147483648));
    atlas.put("/traceranking/BBUnqualifiedActivity", RouteMeta.build(RouteType.ACTIVITY, BBUnqualifiedActivity.class, "/traceranking/bbunqualifiedactivity", "traceranking", null, -1, -2147483648));
    atlas.put("/traceranking/InspectDataRankingPageActivity", RouteMeta.build(RouteType.ACTIVITY, InspectDataRankingPageActivity.class, "/traceranking/inspectdatarankingpageactivity", "traceranking", null, -1, -2147483648));
    atlas.put("/traceranking/InspectDataStatisticsActivity", RouteMeta.build(RouteType.ACTIVITY, InspectDataStatisticsActivity.class, "/traceranking/inspectdatastatisticsactivity", "traceranking", null, -1, -2147483648));
    // The key spells RackingActivity exactly as the class is named, next to AreaRankingActivity,
    // so a caller must use that spelling to reach this route.
    atlas.put("/traceranking/RackingActivity", RouteMeta.build(RouteType.ACTIVITY, RackingActivity.class, "/traceranking/rackingactivity", "traceranking", null, -1, -2147483648));
    atlas.put("/traceranking/RiskDataStatisticsActivity", RouteMeta.build(RouteType.ACTIVITY, RiskDataStatisticsActivity.class, "/traceranking/riskdatastatisticsactivity", "traceranking", null, -1, -2147483648));
    atlas.put("/traceranking/StatisticsActivity", RouteMeta.build(RouteType.ACTIVITY, StatisticsActivity.class, "/traceranking/statisticsactivity", "traceranking", null, -1, -2147483648));
    // StatisticsActivity, StatisticsPageActivity and StatisticsViewPageActivity are three separate
    // classes under three separate keys, so each key resolves to its own class.
    atlas.put("/traceranking/StatisticsPageActivity", RouteMeta.build(RouteType.ACTIVITY, StatisticsPageActivity.class, "/traceranking/statisticspageactivity", "traceranking", null, -1, -2147483648));
    atlas.put("/traceranking/StatisticsViewPageActivity", RouteMeta.build(RouteType.ACTIVITY, StatisticsViewPageActivity.class, "/traceranking/statisticsviewpageactivity", "traceranking", null, -1, -2147483648));
  }
}
