/*
 * Fills the caller's route map with sixteen activity destinations for the dailywork group through
 * loadInto, its only method, which keeps no state and writes only into the map it is handed. Each
 * entry pairs a mixed-case key with a RouteMeta built from RouteType.ACTIVITY, the destination
 * class, the key in lowercase, the group name, a null parameter-type map, priority -1 and
 * Integer.MIN_VALUE as the extra value. Calling loadInto twice on the same map still leaves just
 * these sixteen keys, because each put replaces the value already stored under an equal key.
 */
package com.alibaba.android.arouter.routes;

import cn.gallerix.business.dailywork.ui.CompanyAuditActivity;
import cn.gallerix.business.dailywork.ui.CompanyAuditDetailActivity;
import cn.gallerix.business.dailywork.ui.CompanyCancellationActivity;
import cn.gallerix.business.dailywork.ui.CompanyChangeAddActivity;
import cn.gallerix.business.dailywork.ui.CompanyChangeHistoryActivity;
import cn.gallerix.business.dailywork.ui.CompanyDelRecoverActivity;
import cn.gallerix.business.dailywork.ui.CompanyRelieveActivity;
import cn.gallerix.business.dailywork.ui.EarlyEmployeesDetailActivity;
import cn.gallerix.business.dailywork.ui.EarlyWarningActivity;
import cn.gallerix.business.dailywork.ui.EarlyWarningJilinDetailActivity;
import cn.gallerix.business.dailywork.ui.EarlyWarningListActivity;
import cn.gallerix.business.dailywork.ui.HealthCheckActivity;
import cn.gallerix.business.dailywork.ui.HealthCheckDetailActivity;
import cn.gallerix.business.dailywork.ui.SpotCheckDetailActivity;
import cn.gallerix.business.dailywork.ui.UserLockingActivity;
import cn.gallerix.business.dailywork.ui.UserLockingAddActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Route table for the "dailywork" group: every @Route of cn.gallerix.business.dailywork.
 */
public class ARouter$$Group$$dailywork implements IRouteGroup {
  /**
   * Keys are matched by String equality, so a lowercase spelling such as
   * "/dailywork/companyauditactivity" is not a key here, even though it is the path stored inside
   * the entry for "/dailywork/CompanyAuditActivity". When adding a route, keep the key, the stored
   * path and the group argument on the same "dailywork" prefix.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every entry below has this shape, and only the key, the class and the lowercase path change.
    // The keys run in alphabetical order, which a map does not need but which makes new lines easy
    // to place.
    atlas.put("/dailywork/CompanyAuditActivity", RouteMeta.build(RouteType.ACTIVITY, CompanyAuditActivity.class, "/dailywork/companyauditactivity", "dailywork", null, -1, -2147483648));
    atlas.put("/dailywork/CompanyAuditDetailActivity", RouteMeta.build(RouteType.ACTIVITY, CompanyAuditDetailActivity.class, "/dailywork/companyauditdetailactivity", "dailywork", null, -1, -2147483648));
    atlas.put("/dailywork/CompanyCancellationActivity", RouteMeta.build(RouteType.ACTIVITY, CompanyCancellationActivity.class, "/dailywork/companycancellationactivity", "dailywork", null, -1, -2147483648));
    atlas.put("/dailywork/CompanyChangeAddActivity", RouteMeta.build(RouteType.ACTIVITY, CompanyChangeAddActivity.class, "/dailywork/companychangeaddactivity", "dailywork", null, -1, -2147483648));
    atlas.put("/dailywork/CompanyChangeHistoryActivity", RouteMeta.build(RouteType.ACTIVITY, CompanyChangeHistoryActivity.class, "/dailywork/companychangehistoryactivity", "dailywork", null, -1, -2147483648));
    atlas.put("/dailywork/CompanyDelRecoverActivity", RouteMeta.build(RouteType.ACTIVITY, CompanyDelRecoverActivity.class, "/dailywork/companydelrecoveractivity", "dailywork", null, -1, -2147483648));
    atlas.put("/dailywork/CompanyRelieveActivity", RouteMeta.build(RouteType.ACTIVITY, CompanyRelieveActivity.class, "/dailywork/companyrelieveactivity", "dailywork", null, -1, -2147483648));
    atlas.put("/dailywork/EarlyEmployeesDetailActivity", RouteMeta.build(RouteType.ACTIVITY, EarlyEmployeesDetailActivity.class, "/dailywork/earlyemployeesdetailactivity", "dailywork", null, -1, -2147483648));
    atlas.put("/dailywork/EarlyWarningActivity", RouteMeta.build(RouteType.ACTIVITY, EarlyWarningActivity.class, "/dailywork/earlywarningactivity", "dailywork", null, -1, -2147483648));
    atlas.put("/dailywork/EarlyWarningJilinDetailActivity", RouteMeta.build(RouteType.ACTIVITY, EarlyWarningJilinDetailActivity.class, "/dailywork/earlywarningjilindetailactivity", "dailywork", null, -1, -2147483648));
    atlas.put("/dailywork/EarlyWarningListActivity", RouteMeta.build(RouteType.ACTIVITY, EarlyWarningListActivity.class, "/dailywork/earlywarninglistactivity", "dailywork", null, -1, -2147483648));
    atlas.put("/dailywork/HealthCheckActivity", RouteMeta.build(RouteType.ACTIVITY, HealthCheckActivity.class, "/dailywork/healthcheckactivity", "dailywork", null, -1, -2147483648));
    atlas.put("/dailywork/HealthCheckDetailActivity", RouteMeta.build(RouteType.ACTIVITY, HealthCheckDetailActivity.class, "/dailywork/healthcheckdetailactivity", "dailywork", null, -1, -2147483648));
    atlas.put("/dailywork/SpotCheckDetailActivity", RouteMeta.build(RouteType.ACTIVITY, SpotCheckDetailActivity.class, "/dailywork/spotcheckdetailactivity", "dailywork", null, -1, -2147483648));
    // "/dailywork/UserLocking" is the start of two keys, but the two are distinct strings, so both
    // entries stay. No key in this table repeats, so no put overwrites another.
    atlas.put("/dailywork/UserLockingActivity", RouteMeta.build(RouteType.ACTIVITY, UserLockingActivity.class, "/dailywork/userlockingactivity", "dailywork", null, -1, -2147483648));
    atlas.put("/dailywork/UserLockingAddActivity", RouteMeta.build(RouteType.ACTIVITY, UserLockingAddActivity.class, "/dailywork/userlockingaddactivity", "dailywork", null, -1, -2147483648));
  }
}
