/*
 * Registers the userprofile group's forty-three activity routes into the map handed to loadInto,
 * the only method, which keeps no state. UserProfileActivity comes from the group's base package,
 * five classes from its ui subpackage and thirty-seven from ui.classify. Every key uses the same
 * "/userprofile/" prefix, so the key never shows a class's package. Each entry pairs a mixed-case
 * key with a RouteMeta whose path is that key lowercased, and the keys run in alphabetical order.
 * Two entries break the usual pattern: one class lacks the Activity suffix, and one key differs
 * from its class name.
 */
package com.alibaba.android.arouter.routes;

import cn.gallerix.business.userprofile.UserProfileActivity;
import cn.gallerix.business.userprofile.ui.CompanyListActivity;
import cn.gallerix.business.userprofile.ui.MapUserClassifyActivity;
import cn.gallerix.business.userprofile.ui.RecordAddActivity;
import cn.gallerix.business.userprofile.ui.UserClassifyActivity;
import cn.gallerix.business.userprofile.ui.UserProfileAddActivity;
import cn.gallerix.business.userprofile.ui.classify.UserAdditiveActivity;
import cn.gallerix.business.userprofile.ui.classify.UserBasicActivity;
import cn.gallerix.business.userprofile.ui.classify.UserBusinessInfoActivity;
import cn.gallerix.business.userprofile.ui.classify.UserCheckResultActivity;
import cn.gallerix.business.userprofile.ui.classify.UserCheckSampleActivity;
import cn.gallerix.business.userprofile.ui.classify.UserCompanySelfCheckList;
import cn.gallerix.business.userprofile.ui.classify.UserDisinfectRecordActivity;
import cn.gallerix.business.userprofile.ui.classify.UserEmployeesActivity;
import cn.gallerix.business.userprofile.ui.classify.UserEmployeesExamActivity;
import cn.gallerix.business.userprofile.ui.classify.UserFoodCheckActivity;
import cn.gallerix.business.userprofile.ui.classify.UserFoodRecordActivity;
import cn.gallerix.business.userprofile.ui.classify.UserFoodSampleActivity;
import cn.gallerix.business.userprofile.ui.classify.UserFoodSamplingActivity;
import cn.gallerix.business.userprofile.ui.classify.UserGoodsHandleActivity;
import cn.gallerix.business.userprofile.ui.classify.UserInflowManagerActivity;
import cn.gallerix.business.userprofile.ui.classify.UserLicenceHaveActivity;
import cn.gallerix.business.userprofile.ui.classify.UserLicenceListActivity;
import cn.gallerix.business.userprofile.ui.classify.UserLicenceNoActivity;
import cn.gallerix.business.userprofile.ui.classify.UserMorningCheckActivity;
import cn.gallerix.business.userprofile.ui.classify.UserOrderEnterActivity;
import cn.gallerix.business.userprofile.ui.classify.UserOutFlowManagerActivity;
import cn.gallerix.business.userprofile.ui.classify.UserPersonnelDetailActivity;
import cn.gallerix.business.userprofile.ui.classify.UserProduceManagerActivity;
import cn.gallerix.business.userprofile.ui.classify.UserPurchaseManagerActivity;
import cn.gallerix.business.userprofile.ui.classify.UserSaleManagerActivity;
import cn.gallerix.business.userprofile.ui.classify.UserStockManagerActivity;
import cn.gallerix.business.userprofile.ui.classify.UserSuperviseRecordActivity;
import cn.gallerix.business.userprofile.ui.classify.UserSuperviseRecordDetailActivity;
import cn.gallerix.business.userprofile.ui.classify.UserUsedManagerActivity;
import cn.gallerix.business.userprofile.ui.classify.UserVideoActivity;
import cn.gallerix.business.userprofile.ui.classify.UserWarehousePositiveActivity;
import cn.gallerix.business.userprofile.ui.classify.UserWarehouseSheetActivity;
import cn.gallerix.business.userprofile.ui.classify.UserWarehouseSheetDetailActivity;
import cn.gallerix.business.userprofile.ui.classify.UserWarehouseVideoActivity;
import cn.gallerix.business.userprofile.ui.classify.UserWarehousingtActivity;
import cn.gallerix.business.userprofile.ui.classify.UserWarehousingtAdminActivity;
import cn.gallerix.business.userprofile.ui.classify.UserWasteActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Route table for the "userprofile" group (company archive screens), one activity route per
 * @Route of cn.gallerix.business.userprofile, in the same form as the other group tables.
 */
public class ARouter$$Group$$userprofile implements IRouteGroup {
  /**
   * Every put builds a RouteMeta from RouteType.ACTIVITY, the class, the lowercased key as path,
   * "userprofile" as group, a null parameter-type map, priority -1 and Integer.MIN_VALUE as extra.
   * A put under a key already in the map replaces its value, so calling loadInto again on the same
   * map still leaves forty-three entries for these keys.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This CompanyListActivity is the class imported from the ui subpackage. The onlineexam table
    // registers a different class with the same simple name under
    // "/onlineexam/CompanyListActivity". The distinct group prefixes keep both keys apart in a
    // shared map.
    atlas.put("/userprofile/CompanyListActivity", RouteMeta.build(RouteType.ACTIVITY, CompanyListActivity.class, "/userprofile/companylistactivity", "userprofile", null, -1, -2147483648));
    // MapUserClassifyActivity is its own class with its own key, separate from the
    // "/userprofile/UserProfileClassifyActivity" route further down.
    atlas.put("/userprofile/MapUserClassifyActivity", RouteMeta.build(RouteType.ACTIVITY, MapUserClassifyActivity.class, "/userprofile/mapuserclassifyactivity", "userprofile", null, -1, -2147483648));
    atlas.put("/userprofile/RecordAddActivity", RouteMeta.build(RouteType.ACTIVITY, RecordAddActivity.class, "/userprofile/recordaddactivity", "userprofile", null, -1, -2147483648));
    // From here on most destinations are ui.classify classes. The base-package and ui entries fall
    // among them only where their keys sort alphabetically.
    atlas.put("/userprofile/UserAdditiveActivity", RouteMeta.build(RouteType.ACTIVITY, UserAdditiveActivity.class, "/userprofile/useradditiveactivity", "userprofile", null, -1, -2147483648));
    atlas.put("/userprofile/UserBasicActivity", RouteMeta.build(RouteType.ACTIVITY, UserBasicActivity.class, "/userprofile/userbasicactivity", "userprofile", null, -1, -2147483648));
    atlas.put("/userprofile/UserBusinessInfoActivity", RouteMeta.build(RouteType.ACTIVITY, UserBusinessInfoActivity.class, "/userprofile/userbusinessinfoactivity", "userprofile", null, -1, -2147483648));
    atlas.put("/userprofile/UserCheckResultActivity", RouteMeta.build(RouteType.ACTIVITY, UserCheckResultActivity.class, "/userprofile/usercheckresultactivity", "userprofile", null, -1, -2147483648));
    atlas.put("/userprofile/UserCheckSampleActivity", RouteMeta.build(RouteType.ACTIVITY, UserCheckSampleActivity.class, "/userprofile/userchecksampleactivity", "userprofile", null, -1, -2147483648));
    // UserCompanySelfCheckList has no Activity suffix, yet it is still registered as
    // RouteType.ACTIVITY. Its key and lowercase path follow the class name as it stands.
    atlas.put("/userprofile/UserCompanySelfCheckList", RouteMeta.build(RouteType.ACTIVITY, UserCompanySelfCheckList.class, "/userprofile/usercompanyselfchecklist", "userprofile", null, -1, -2147483648));
    atlas.put("/userprofile/UserDisinfectRecordActivity", RouteMeta.build(RouteType.ACTIVITY, UserDisinfectRecordActivity.class, "/userprofile/userdisinfectrecordactivity", "userprofile", null, -1, -2147483648));
    // UserEmployeesActivity and UserEmployeesExamActivity are separate keys for separate classes,
    // so neither entry overwrites the other.
    atlas.put("/userprofile/UserEmployeesActivity", RouteMeta.build(RouteType.ACTIVITY, UserEmployeesActivity.class, "/userprofile/useremployeesactivity", "userprofile", null, -1, -2147483648));
    atlas.put("/userprofile/UserEmployeesExamActivity", RouteMeta.build(RouteType.ACTIVITY, UserEmployeesExamActivity.class, "/userprofile/useremployeesexamactivity", "userprofile", null, -1, -2147483648));
    atlas.put("/userprofile/UserFoodCheckActivity", RouteMeta.build(RouteType.ACTIVITY, UserFoodCheckActivity.class, "/userprofile/userfoodcheckactivity", "userprofile", null, -1, -2147483648));
    atlas.put("/userprofile/UserFoodRecordActivity", RouteMeta.build(RouteType.ACTIVITY, UserFoodRecordActivity.class, "/userprofile/userfoodrecordactivity", "userprofile", null, -1, -2147483648));
    // UserFoodSampleActivity and UserFoodSamplingActivity differ only in the word ending, and both
    // keys are kept as distinct strings.
    atlas.put("/userprofile/UserFoodSampleActivity", RouteMeta.build(RouteType.ACTIVITY, UserFoodSampleActivity.class, "/userprofile/userfoodsampleactivity", "userprofile", null, -1, -2147483648));
    atlas.put("/userprofile/UserFoodSamplingActivity", RouteMeta.build(RouteType.ACTIVITY, UserFoodSamplingActivity.class, "/userprofile/userfoodsamplingactivity", "userprofile", null, -1, -2147483648));
    atlas.put("/userprofile/UserGoodsHandleActivity", RouteMeta.build(RouteType.ACTIVITY, UserGoodsHandleActivity.class, "/userprofile/usergoodshandleactivity", "userprofile", null, -1, -2147483648));
    // The key and class here write "Inflow", while UserOutFlowManagerActivity further down writes
    // "OutFlow". Both lowercase paths, "userinflowmanageractivity" and
    // "useroutflowmanageractivity", lose that difference, but the keys keep it.
    atlas.put("/userprofile/UserInflowManagerActivity", RouteMeta.build(RouteType.ACTIVITY, UserInflowManagerActivity.class, "/userprofile/userinflowmanageractivity", "userprofile", null, -1, -2147483648));
    // The three licence routes, Have, List and No, each map to their own class in ui.classify.
    atlas.put("/userprofile/UserLicenceHaveActivity", RouteMeta.build(RouteType.ACTIVITY, UserLicenceHaveActivity.class, "/userprofile/userlicencehaveactivity", "userprofile", null, -1, -2147483648));
    atlas.put("/userprofile/UserLicenceListActivity", RouteMeta.build(RouteType.ACTIVITY, UserLicenceListActivity.class, "/userprofile/userlicencelistactivity", "userprofile", null, -1, -2147483648));
    atlas.put("/userprofile/UserLicenceNoActivity", RouteMeta.build(RouteType.ACTIVITY, UserLicenceNoActivity.class, "/userprofile/userlicencenoactivity", "userprofile", null, -1, -2147483648));
    atlas.put("/userprofile/UserMorningCheckActivity", RouteMeta.build(RouteType.ACTIVITY, UserMorningCheckActivity.class, "/userprofile/usermorningcheckactivity", "userprofile", null, -1, -2147483648));
    atlas.put("/userprofile/UserOrderEnterActivity", RouteMeta.build(RouteType.ACTIVITY, UserOrderEnterActivity.class, "/userprofile/userorderenteractivity", "userprofile", null, -1, -2147483648));
    atlas.put("/userprofile/UserOutFlowManagerActivity", RouteMeta.build(RouteType.ACTIVITY, UserOutFlowManagerActivity.class, "/userprofile/useroutflowmanageractivity", "userprofile", null, -1, -2147483648));
    atlas.put("/userprofile/UserPersonnelDetailActivity", RouteMeta.build(RouteType.ACTIVITY, UserPersonnelDetailActivity.class, "/userprofile/userpersonneldetailactivity", "userprofile", null, -1, -2147483648));
    atlas.put("/userprofile/UserProduceManagerActivity", RouteMeta.build(RouteType.ACTIVITY, UserProduceManagerActivity.class, "/userprofile/userproducemanageractivity", "userprofile", null, -1, -2147483648));
    // UserProfileActivity is the only destination from the group's base package. The next two
    // entries come from the ui subpackage.
    atlas.put("/userprofile/UserProfileActivity", RouteMeta.build(RouteType.ACTIVITY, UserProfileActivity.class, "/userprofile/userprofileactivity", "userprofile", null, -1, -2147483648));
    atlas.put("/userprofile/UserProfileAddActivity", RouteMeta.build(RouteType.ACTIVITY, UserProfileAddActivity.class, "/userprofile/userprofileaddactivity", "userprofile", null, -1, -2147483648));
    // Neither the key "/userprofile/UserProfileClassifyActivity" nor its lowercase path spells the
    // destination class, UserClassifyActivity, so searching the keys for the class name will not
    // find this route. A lookup must use the key exactly as written. The entry sits here because
    // keys, not class names, set the order.
    atlas.put("/userprofile/UserProfileClassifyActivity", RouteMeta.build(RouteType.ACTIVITY, UserClassifyActivity.class, "/userprofile/userprofileclassifyactivity", "userprofile", null, -1, -2147483648));
    // The purchase, sale, stock and used manager routes each point to a ui.classify class with
    // exactly the key's name.
    atlas.put("/userprofile/UserPurchaseManagerActivity", RouteMeta.build(RouteType.ACTIVITY, UserPurchaseManagerActivity.class, "/userprofile/userpurchasemanageractivity", "userprofile", null, -1, -2147483648));
    atlas.put("/userprofile/UserSaleManagerActivity", RouteMeta.build(RouteType.ACTIVITY, UserSaleManagerActivity.class, "/userprofile/usersalemanageractivity", "userprofile", null, -1, -2147483648));
    atlas.put("/userprofile/UserStockManagerActivity", RouteMeta.build(RouteType.ACTIVITY, UserStockManagerActivity.class, "/userprofile/userstockmanageractivity", "userprofile", null, -1, -2147483648));
    // UserSuperviseRecordActivity and its Detail counterpart are two keys for two classes.
    atlas.put("/userprofile/UserSuperviseRecordActivity", RouteMeta.build(RouteType.ACTIVITY, UserSuperviseRecordActivity.class, "/userprofile/usersuperviserecordactivity", "userprofile", null, -1, -2147483648));
    atlas.put("/userprofile/UserSuperviseRecordDetailActivity", RouteMeta.build(RouteType.ACTIVITY, UserSuperviseRecordDetailActivity.class, "/userprofile/usersuperviserecorddetailactivity", "userprofile", null, -1, -2147483648));
    atlas.put("/userprofile/UserUsedManagerActivity", RouteMeta.build(RouteType.ACTIVITY, UserUsedManagerActivity.class, "/userprofile/userusedmanageractivity", "userprofile", null, -1, -2147483648));
    // UserVideoActivity and UserWarehouseVideoActivity are separate destinations despite the
    // shared Video ending.
    atlas.put("/userprofile/UserVideoActivity", RouteMeta.build(RouteType.ACTIVITY, UserVideoActivity.class, "/userprofile/uservideoactivity", "userprofile", null, -1, -2147483648));
    // The warehouse routes that follow keep their class names unchanged in the keys, including the
    // Warehousingt spelling, so a caller must use that spelling to reach them.
    atlas.put("/userprofile/UserWarehousePositiveActivity", RouteMeta.build(RouteType.ACTIVITY, UserWarehousePositiveActivity.class, "/userprofile/userwarehousepositiveactivity", "userprofile", null, -1, -2147483648));
    atlas.put("/userprofile/UserWarehouseSheetActivity", RouteMeta.build(RouteType.ACTIVITY, UserWarehouseSheetActivity.class, "/userprofile/userwarehousesheetactivity", "userprofile", null, -1, -2147483648));
    atlas.put("/userprofile/UserWarehouseSheetDetailActivity", RouteMeta.build(RouteType.ACTIVITY, UserWarehouseSheetDetailActivity.class, "/userprofile/userwarehousesheetdetailactivity", "userprofile", null, -1, -2147483648));
    atlas.put("/userprofile/UserWarehouseVideoActivity", RouteMeta.build(RouteType.ACTIVITY, UserWarehouseVideoActivity.class, "/userprofile/userwarehousevideoactivity", "userprofile", null, -1, -2147483648));
    // UserWarehousingtActivity and UserWarehousingtAdminActivity are separate keys, so the Admin
    // entry does not replace the plain one.
    atlas.put("/userprofile/UserWarehousingtActivity", RouteMeta.build(RouteType.ACTIVITY, UserWarehousingtActivity.class, "/userprofile/userwarehousingtactivity", "userprofile", null, -1, -2147483648));
    atlas.put("/userprofile/UserWarehousingtAdminActivity", RouteMeta.build(RouteType.ACTIVITY, UserWarehousingtAdminActivity.class, "/userprofile/userwarehousingtadminactivity", "userprofile", null, -1, -2147483648));
    // This is the last key in alphabetical order. A new route goes wherever its key sorts, which
    // has no effect on lookups but keeps the table easy to scan.
    atlas.put("/userprofile/UserWasteActivity", RouteMeta.build(RouteType.ACTIVITY, UserWasteActivity.class, "/userprofile/userwasteactivity", "userprofile", null, -1, -2147483648));
  }
}
