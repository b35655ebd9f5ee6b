/*
 * Supplies the activity routes of the "coldchain" group by writing them into a map handed in by
 * the caller; after loading, looking up a path key returns the RouteMeta naming the activity class
 * for that route. Every entry has the same shape: type ACTIVITY, group "coldchain", a null
 * parameter-type map, priority -1 and an extra of -2147483648, the smallest int. Only the key, the
 * class and the lower-cased path differ from line to line.
 */
package com.alibaba.android.arouter.routes;

import cn.gallerix.coldchain.ColdChainReviewActivity;
import cn.gallerix.coldchain.ui.ColdAppealRecordActivity;
import cn.gallerix.coldchain.ui.ColdAppealRecordDetailActivity;
import cn.gallerix.coldchain.ui.ColdAppealRecordHandlerActivity;
import cn.gallerix.coldchain.ui.ColdAppealRecordListActivity;
import cn.gallerix.coldchain.ui.ColdChainDetailActivity;
import cn.gallerix.coldchain.ui.ColdCompanyNumActivity;
import cn.gallerix.coldchain.ui.ColdGoodsTraceActivity;
import cn.gallerix.coldchain.ui.ColdGoodsTraceCompanyActivity;
import cn.gallerix.coldchain.ui.ColdInvolveCompanyActivity;
import cn.gallerix.coldchain.ui.ColdOrganListActivity;
import cn.gallerix.coldchain.ui.ColdRedCodeActivity;
import cn.gallerix.coldchain.ui.ColdRedCodeDetailActivity;
import cn.gallerix.coldchain.ui.ColdStorageDetailActivity;
import cn.gallerix.coldchain.ui.FlowDiagramWebViewActivity;
import cn.gallerix.coldchain.ui.FoodTraceDetailActivity;
import cn.gallerix.coldchain.ui.OneTicketPassActivity;
import cn.gallerix.coldchain.ui.SourceCodeDetailActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Route table for the "coldchain" group, with eighteen activity routes. ColdChainReviewActivity
 * comes from cn.gallerix.coldchain rather than its ui subpackage, but its key still sits under
 * "/coldchain" like the rest.
 */
public class ARouter$$Group$$coldchain implements IRouteGroup {
  /**
   * Each call puts the same eighteen keys again, so a second call on the same map overwrites each
   * entry instead of adding duplicates.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps the class name's capitals, while the path field is the whole key in lower
    // case. For example, "/coldchain/ColdAppealRecordActivity" stores
    // "/coldchain/coldappealrecordactivity", and the two spellings are distinct strings as keys.
    atlas.put("/coldchain/ColdAppealRecordActivity", RouteMeta.build(RouteType.ACTIVITY, ColdAppealRecordActivity.class, "/coldchain/coldappealrecordactivity", "coldchain", null, -1, -2147483648));
    atlas.put("/coldchain/ColdAppealRecordDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ColdAppealRecordDetailActivity.class, "/coldchain/coldappealrecorddetailactivity", "coldchain", null, -1, -2147483648));
    atlas.put("/coldchain/ColdAppealRecordHandlerActivity", RouteMeta.build(RouteType.ACTIVITY, ColdAppealRecordHandlerActivity.class, "/coldchain/coldappealrecordhandleractivity", "coldchain", null, -1, -2147483648));
    atlas.put("/coldchain/ColdAppealRecordListActivity", RouteMeta.build(RouteType.ACTIVITY, ColdAppealRecordListActivity.class, "/coldchain/coldappealrecordlistactivity", "coldchain", null, -1, -2147483648));
    atlas.put("/coldchain/ColdChainDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ColdChainDetailActivity.class, "/coldchain/coldchaindetailactivity", "coldchain", null, -1, -2147483648));
    atlas.put("/coldchain/ColdChainReviewActivity", RouteMeta.build(RouteType.ACTIVITY, ColdChainReviewActivity.class, "/coldchain/coldchainreviewactivity", "coldchain", null, -1, -2147483648));
    atlas.put("/coldchain/ColdCompanyNumActivity", RouteMeta.build(RouteType.ACTIVITY, ColdCompanyNumActivity.class, "/coldchain/coldcompanynumactivity", "coldchain", null, -1, -2147483648));
    atlas.put("/coldchain/ColdGoodsTraceActivity", RouteMeta.build(RouteType.ACTIVITY, ColdGoodsTraceActivity.class, "/coldchain/coldgoodstraceactivity", "coldchain", null, -1, -2147483648));
    atlas.put("/coldchain/ColdGoodsTraceCompanyActivity", RouteMeta.build(RouteType.ACTIVITY, ColdGoodsTraceCompanyActivity.class, "/coldchain/coldgoodstracecompanyactivity", "coldchain", null, -1, -2147483648));
    atlas.put("/coldchain/ColdInvolveCompanyActivity", RouteMeta.build(RouteType.ACTIVITY, ColdInvolveCompanyActivity.class, "/coldchain/coldinvolvecompanyactivity", "coldchain", null, -1, -2147483648));
    atlas.put("/coldchain/ColdOrganListActivity", RouteMeta.build(RouteType.ACTIVITY, ColdOrganListActivity.class, "/coldchain/coldorganlistactivity", "coldchain", null, -1, -2147483648));
    atlas.put("/coldchain/ColdRedCodeActivity", RouteMeta.build(RouteType.ACTIVITY, ColdRedCodeActivity.class, "/coldchain/coldredcodeactivity", "coldchain", null, -1, -2147483648));
    // ColdRedCodeDetailActivity sits next to ColdRedCodeActivity only because the puts follow
    // alphabetical key order; the map itself does not depend on that order.
    atlas.put("/coldchain/ColdRedCodeDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ColdRedCodeDetailActivity.class, "/coldchain/coldredcodedetailactivity", "coldchain", null, -1, -2147483648));
    atlas.put("/coldchain/ColdStorageDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ColdStorageDetailActivity.class, "/coldchain/coldstoragedetailactivity", "coldchain", null, -1, -2147483648));
    // FlowDiagramWebViewActivity is registered with RouteType.ACTIVITY like the rest, so it is
    // routed as an activity, not as a different route type.
    atlas.put("/coldchain/FlowDiagramWebViewActivity", RouteMeta.build(RouteType.ACTIVITY, FlowDiagramWebViewActivity.class, "/coldchain/flowdiagramwebviewactivity", "coldchain", null, -1, -2147483648));
    atlas.put("/coldchain/FoodTraceDetailActivity", RouteMeta.build(RouteType.ACTIVITY, FoodTraceDetailActivity.class, "/coldchain/foodtracedetailactivity", "coldchain", null, -1, -2147483648));
    atlas.put("/coldchain/OneTicketPassActivity", RouteMeta.build(RouteType.ACTIVITY, OneTicketPassActivity.class, "/coldchain/oneticketpassactivity", "coldchain", null, -1, -2147483648));
    // The last entry. A new route added here needs a key that is unique within this group, since a
    // repeated key would silently overwrite the earlier entry in the map.
    atlas.put("/coldchain/SourceCodeDetailActivity", RouteMeta.build(RouteType.ACTIVITY, SourceCodeDetailActivity.class, "/coldchain/sourcecodedetailactivity", "coldchain", null, -1, -2147483648));
  }
}
