/*
 * Declares the Retrofit endpoints that the user-profile screens call. Each endpoint returns an
 * RxJava Observable that emits a BaseResBean envelope, and paged queries nest a BaseResListBean of
 * the entity type inside that envelope. Query methods are POSTs whose filter and paging fields
 * travel as a Map request body, while single-record lookups are GETs that put an id string into
 * the {id} segment of the path. A Retrofit instance turns the interface into a working client, and
 * no request is sent until the returned Observable is subscribed. The string constants at the top
 * hold many of the same routes as plain values, beside the annotated methods that declare those
 * routes literally.
 */
package cn.gallerix.business.userprofile.api;

import cn.gallerix.business.userprofile.bean.AdditiveEntity;
import cn.gallerix.business.userprofile.bean.BillManagerEntity;
import cn.gallerix.business.userprofile.bean.CheckTableEntity;
import cn.gallerix.business.userprofile.bean.DisinfectEntity;
import cn.gallerix.business.userprofile.bean.FoodSampleEntity;
import cn.gallerix.business.userprofile.bean.GoodsEntity;
import cn.gallerix.business.userprofile.bean.InOutFlowEntity;
import cn.gallerix.business.userprofile.bean.MorningCheckEntity;
import cn.gallerix.business.userprofile.bean.UserFoodCheckEntity;
import cn.gallerix.business.userprofile.bean.UserLicenceEntity;
import cn.gallerix.business.userprofile.bean.UserOrderEnterEntity;
import cn.gallerix.business.userprofile.bean.VideoEntryInfo;
import cn.gallerix.business.userprofile.bean.WarehouseEntity;
import cn.gallerix.business.userprofile.bean.WarehouseVideoEntity;
import cn.gallerix.business.userprofile.bean.WasteEntity;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.bean.CheckEntity;
import cn.gallerix.core.bean.CompanyEntity2;
import cn.gallerix.core.bean.EmployeesEntity;
import cn.gallerix.core.bean.ExamUserInfo;
import cn.gallerix.core.bean.LicenseEntity;
import cn.gallerix.core.bean.UserCompanyEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 个人资料管理api
 */
public interface UserProfileApi {

    //--------------------------------------UserProfileApiService 的接口地址---------------------------------------------//

    String GetUserProfileList = "/enter/entinfo/page";
    String GetUserProfileBasicInfo = "/enter/entInfoExter/info/{id}";
    /**
     * Non-cold-chain stock page, the same route getSuperviseStockPage posts to. That method
     * receives GoodsEntity rows, unlike the cold-storage stock route below, which yields
     * WarehouseEntity rows.
     */
    String GetUserProfileStockManager = "/erp/supervisestock/page";
    String getUserProfileAdmin = "/erp/supervisestock/getClodStorageStockPage";
    String GetUserProfileGoodsHandle = "/mock/goodshandle/page";
    /**
     * Holds the same value as GetUserProfileSaleManager, so the purchase list and the sale list
     * both point at the external warehousing-order page. Both getExterWarehousingOrderPage and
     * getExterWarehousingOrderPage1 post to that page.
     */
    String GetUserProfilePurchaseManager = "/erp/exterWarehousingorder/pageWO";
    String GetUserProfileTripartiteIn = "/erp/exterWarehousingorder/exterGetColdStoragePage";
    /**
     * GetUserProfileProduceManager and GetUserProfileUsedManager hold the identical material
     * outbound-order path. A request under either name reaches the same server query that
     * getOutboundOrderMaterialPage and getOutboundMaterialOrderPage use.
     */
    String GetUserProfileProduceManager = "/erp/outboundorder/meterialpage";
    String GetUserProfileUsedManager = "/erp/outboundorder/meterialpage";
    String GetUserProfileSaleManager = "/erp/exterWarehousingorder/pageWO";
    /**
     * The imported cold-chain inbound and outbound pages are a pair that share the InOutFlowEntity
     * row type, as their methods getImportedGoodsInPage and getImportedGoodsOutPage show.
     */
    String GetUserProfileInflowManager = "/cold/importedgoodsin/page";
    String GetUserProfileOutFlowManager = "/cold/importedgoodsout/page";
    String GetUserProfileBusinessInfo = "/mock/coopinfo/page";
    String GetUserProfileEmployees = "/enter/entEmployee/jg/page";
    String GetUserProfileEmployeesDetail = "/enter/entemployee/get/{id}";
    String GetUserProfileEmployeesExam = "/exam/examinfo/page";
    String GetUserProfileFoodRecord = "/erp/exterGoods/pageGoodsInfo";
    String GetUserProfileFoodSample = "/mock/foodretentionsamplerecord/page";
    String GetUserProfileFoodDetail = "/enter/entinfo/getEntById/{id}";
    String GetUserProfileMorningCheck = "/enter/inspectionRecord/pt/page";
    String GetUserProfileDisinfect = "/enter/disinfectionRecord/pt/page";
    String GetUserProfileWaste = "/enter/wasteDisposalRecord/pt/page";
    String GetUserProfileAdditive = "/enter/additiveUseRecord/pt/page";
    String getUserProfileLicence = "/erp/exterGoods/pageLicense";
    String getUserAiStatistics = "/video/spillegal/statistics";
    String GetUserProfileWarehouseSheet = "/cold/centralizedsupervisionimport/outStoragePage";
    String GetUserProfileWarehouseSheetDetail = "/cold/centralizedsupervisionimport/get/{id}";
    String GetUserProfileWarehouseSheetIn = "/cold/centralizedsupervisionimport/page";
    String GetUserProfileWarehouseSheetOut = "/erp/outboundorder/coldpage";
    String GetUserProfileWarehousePositive = "/cold/positivedisposalevent/page";
    /**
     * AddRecordData and AddUserProfileData are the only constants here whose paths end in save.
     * Every other constant names a page, list, get, info or statistics route.
     */
    String AddRecordData = "/spentreview/patrol/save";
    String AddUserProfileData = "/enter/entinfo/save";
    String getUserCheckInfo = "/extend/checkinfo/page";
    String getUserCreditInfo = "/extend/creditinfo/page";
    /**
     * Another {id} template, this time for a product list. As with the other templated constants,
     * the placeholder must be replaced before the string is usable as a path.
     */
    String getUserProductInfo = "/erp/productinfo/list/{id}";
    String getUserProfileRickGrade = "/spentreview/spvfoodrisk/getRiskLevel";
    String getUserProfileLicenceHave = "/enter/entinfo/licensedMerchantPage";
    String getUserProfileLicenceNo = "/enter/entinfo/unLicensedMerchantPage";
    String getUserProfileOrderEnter = "/extend/orderform/page";
    String getUserSuperviseRecordList = "/cold/centralizedsupervisionapply/page";
    String getUserProfileCheckSample = "/extend/exterKjsample/sampleByPage";
    /**
     * Java names are case-sensitive, so this field and the next are distinct even though their
     * names differ only in the first letter. The capitalised one holds the video user page path
     * and the lowercase one holds the device page path, matching getVideoUserPage and
     * getVideoDevicePage respectively.
     */
    String GetUserProfileWarehouseVideo = "/video/video/user/page";
    String getUserProfileWarehouseVideo = "/video/video/device/page";

    //--------------------------------------模块权限-专业机构---------------------------------------------//


    /**
     * 模块权限-专业机构-中心化供应来源查询
     */
    @POST("/cold/centralizedsupervisionimport/outStoragePage")
    Observable<BaseResBean<BaseResListBean<WarehouseEntity>>> getCentralizedSupervisionOutStoragePage(@Body Map<String, Object> params);

    /**
     * 模块权限-专业机构-中心化供应进货查询
     */
    @POST("/cold/centralizedsupervisionimport/page")
    Observable<BaseResBean<BaseResListBean<WarehouseEntity>>> getCentralizedSupervisionImportPage(@Body Map<String, Object> params);

    /**
     * 模块权限-专业机构-中心化供应出货查询
     */
    @POST("/cold/centralizedsupervisionapply/page")
    Observable<BaseResBean<BaseResListBean<WarehouseEntity>>> getCentralizedSupervisionApplyPage(@Body Map<String, Object> params);

    /**
     * 更新中心化供应进货状态
     */
    @GET("/cold/centralizedsupervisionimport/updateStatus/{id}")
    Observable<BaseResBean<WarehouseEntity>> getImportStatus(@Path("id") String id);


    //--------------------------------------本地订单入口-------------------------------------------//

    //外购入库 + 出库单
    @POST("/erp/exterWarehousingorder/pageWO")
    Observable<BaseResBean<BaseResListBean<BillManagerEntity>>> getExterWarehousingOrderPage(@Body Map<String, Object> params);

    //冷链出库查询
    @POST("/erp/outboundorder/coldpage")
    Observable<BaseResBean<BaseResListBean<WarehouseEntity>>> getOutboundOrderColdPage(@Body Map<String, Object> params);

    //冷链入库查询
    @POST("/erp/exterWarehousingorder/exterGetColdStoragePage")
    Observable<BaseResBean<BaseResListBean<WarehouseEntity>>> getExterColdStoragePage(@Body Map<String, Object> params);

    //耗材转出 + 耗材转入   呼应主页 耗材出入库单查询
    @POST("/erp/outboundorder/meterialpage")
    Observable<BaseResBean<BaseResListBean<BillManagerEntity>>> getOutboundOrderMaterialPage(@Body Map<String, Object> params);


    //--------------------------------------企业管理-本企业库存-------------------------------------------//

    //库存查询----> 冷链流程 出货
    @POST("/erp/supervisestock/getClodStorageStockPage")
    Observable<BaseResBean<BaseResListBean<WarehouseEntity>>> getColdStorageStockPage(@Body Map<String, Object> params);


    //库存查询----> 非冷链流程 出货
    @POST("/erp/supervisestock/page")
    Observable<BaseResBean<BaseResListBean<GoodsEntity>>> getSuperviseStockPage(@Body Map<String, Object> params);


    //--------------------------------------进出货详情-------------------------------------------//

    //进口冷链入库查询
    @POST("/cold/importedgoodsin/page")
    Observable<BaseResBean<BaseResListBean<InOutFlowEntity>>> getImportedGoodsInPage(@Body Map<String, Object> params);

    //进口冷链出库查询
    @POST("/cold/importedgoodsout/page")
    Observable<BaseResBean<BaseResListBean<InOutFlowEntity>>> getImportedGoodsOutPage(@Body Map<String, Object> params);

    //耗材转出 + 耗材转入
    @POST("/erp/outboundorder/meterialpage")
    Observable<BaseResBean<BaseResListBean<BillManagerEntity>>> getOutboundMaterialOrderPage(@Body Map<String, Object> params);

    // 外购入库 + 出库单
    @POST("/erp/exterWarehousingorder/pageWO")
    Observable<BaseResBean<BaseResListBean<BillManagerEntity>>> getExterWarehousingOrderPage1(@Body Map<String, Object> params);


    //-----------------------------------查询企业信息（食品流程）---------------------------------------//

    // 外购合格证信息
    @POST("/erp/exterGoods/pageLicense")
    Observable<BaseResBean<BaseResListBean<LicenseEntity>>> getExterGoodsLicensePage(@Body Map<String, Object> params);

    //外购进货信息接口
    @POST("/erp/exterGoods/pageGoodsInfo")
    Observable<BaseResBean<BaseResListBean<GoodsEntity>>> getExterGoodsInfoPage(@Body Map<String, Object> params);

    /**
     * Posts to the route stored in getUserProfileLicenceNo and emits a page of UserLicenceEntity.
     * It takes the same kind of Map body as the licensed-merchant query below, and the two methods
     * differ only in path.
     */
    @POST("/enter/entinfo/unLicensedMerchantPage")
    Observable<BaseResBean<BaseResListBean<UserLicenceEntity>>> getUnlicensedMerchantPage(@Body Map<String, Object> params);

    /**
     * Counterpart of the unlicensed query above. It uses the route held in
     * getUserProfileLicenceHave and yields the same UserLicenceEntity page shape, so one list
     * adapter type can render either result.
     */
    @POST("/enter/entinfo/licensedMerchantPage")
    Observable<BaseResBean<BaseResListBean<UserLicenceEntity>>> getLicensedMerchantPage(@Body Map<String, Object> params);

    //食品留样记录接口
    @POST("/mock/foodretentionsamplerecord/page")
    Observable<BaseResBean<BaseResListBean<FoodSampleEntity>>> getFoodRetentionSampleRecordPage(@Body Map<String, Object> params);


    //领料并贮存卡接口
    @POST("/mock/goodshandle/page")
    Observable<BaseResBean<BaseResListBean<GoodsEntity>>> getGoodsHandlePage(@Body Map<String, Object> params);


    //进货验收接口 加工自制接口
    @POST("/mock/coopinfo/page")
    Observable<BaseResBean<BaseResListBean<UserCompanyEntity>>> getCoopInfoPage(@Body Map<String, Object> params);

    //加工包装展示
    @POST("/extend/orderform/page")
    Observable<BaseResBean<BaseResListBean<UserOrderEnterEntity>>> getOrderFormPage(@Body Map<String, Object> params);

    //---------------------------------------------审查确认-----------------------------------------//

    /**
     * 食品风险等级
     */
    @POST("/spentreview/spvfoodrisk/getRiskLevel")
    Observable<BaseResBean<WarehouseVideoEntity>> getFoodRiskLevel(@Body Map<String, Object> params);


    //---------------------------------------------台账查询-----------------------------------------//

    //得到本年度内企业的台账
    @POST("/spentreview/spreviewentreport/getThisYearByEntIdForApp")
    Observable<BaseResBean<CompanyEntity2>> getThisYearEntReport(@Body Map<String, Object> params);

    //检查台账分页查询
    @POST("/spentreview/spentcheck/page")
    Observable<BaseResBean<BaseResListBean<CompanyEntity2>>> getSpentCheckPage(@Body Map<String, Object> params);

    //---------------------------------------------拓展资料详情-----------------------------------------//

    //得到拓展资料
    @POST("/video/app/video/user/find")
    Observable<BaseResBean<VideoEntryInfo>> findVideoEntryInfo(@Body Map<String, Object> params);


    //-----------------------------------------视频头绑定------------------------------------------------//

    //得到视频头用户页面数据
    @POST("/video/video/user/page")
    Observable<BaseResBean<BaseResListBean<WarehouseVideoEntity>>> getVideoUserPage(@Body Map<String, Object> params);

    //得到视频头设备页面数据
    @POST("/video/video/device/page")
    Observable<BaseResBean<BaseResListBean<WarehouseVideoEntity>>> getVideoDevicePage(@Body Map<String, Object> params);


    /**
     * 处置事件
     */
    @POST("/cold/positivedisposalevent/page")
    Observable<BaseResBean<BaseResListBean<WarehouseEntity>>> getPositiveDisposalEventPage(@Body Map<String, Object> params);


    /**
     * 查询筛选等级
     */
    @GET("/spentreview/spvfoodriskgrade/getEnt/{id}")
    Observable<BaseResBean<CheckEntity>> getFoodRiskGradeByEntId(@Path("id") String id);


    /**
     * 登录企业分页查询
     */
    @POST("/enter/entInfoExter/page/login")
    Observable<BaseResBean<BaseResListBean<UserCompanyEntity>>> getEntInfoExterLoginPage(@Body Map<String, Object> params);

    /**
     * 抽样记录分页查询
     */
    @POST("/extend/exterKjsample/sampleByPage")
    Observable<BaseResBean<BaseResListBean<UserFoodCheckEntity>>> getExterKjSamplePage(@Body Map<String, Object> params);

    /**
     * 查询员工详情
     */
    @GET("/enter/entemployee/get/{id}")
    Observable<BaseResBean<EmployeesEntity>> getEmployee(@Path("id") String id);

    /**
     * 员工分页查询
     */
    @POST("/enter/entEmployee/jg/page")
    Observable<BaseResBean<BaseResListBean<EmployeesEntity>>> getEntEmployeeJgPage(@Body Map<String, Object> params);

    /**
     * 查询企业详情
     */
    @GET("/enter/entInfoExter/info/{id}")
    Observable<BaseResBean<UserCompanyEntity>> getEntInfoExter(@Path("id") String id);


    @POST("/enter/disinfectionRecord/pt/page")
    // 消毒
    Observable<BaseResBean<BaseResListBean<DisinfectEntity>>> getDisinfectionRecordPage(@Body Map<String, Object> params);

    /**
     * The annotation still applies across the interleaved comment. The route equals
     * GetUserProfileWaste, and the response pages carry WasteEntity rows.
     */
    @POST("/enter/wasteDisposalRecord/pt/page")
      // 废弃物
    Observable<BaseResBean<BaseResListBean<WasteEntity>>> getWasteDisposalRecordPage(@Body Map<String, Object> params);

    /**
     * The route equals GetUserProfileMorningCheck and the emitted page holds MorningCheckEntity
     * rows. Like the neighbouring record queries, it passes paging and filter fields only through
     * the Map body.
     */
    @POST("/enter/inspectionRecord/pt/page")
      // 晨检
    Observable<BaseResBean<BaseResListBean<MorningCheckEntity>>> getInspectionRecordPage(@Body Map<String, Object> params);

    /**
     * The route equals GetUserProfileAdditive and the response pages hold AdditiveEntity rows. It
     * shares the pt/page suffix used by the disinfection, waste and morning-check record queries
     * above.
     */
    @POST("/enter/additiveUseRecord/pt/page")
    //添加剂
    Observable<BaseResBean<BaseResListBean<AdditiveEntity>>> getAdditiveUseRecordPage(@Body Map<String, Object> params);

    /**
     * The route equals GetUserProfileEmployeesExam. Unlike the employee page, which yields
     * EmployeesEntity, each row here is an ExamUserInfo.
     */
    @POST("/exam/examinfo/page")
    //考试
    Observable<BaseResBean<BaseResListBean<ExamUserInfo>>> getExamInfoPage(@Body Map<String, Object> params);

    /**
     * This is a GET with the id placed in the path. Unlike the paged spentcheck POST query, it
     * emits a single CheckTableEntity directly inside BaseResBean, with no BaseResListBean
     * wrapper.
     */
    @GET("/spentreview/spentcheck/get/{id}")
        //得到检查表详情
    Observable<BaseResBean<CheckTableEntity>> getSpentCheck(@Path("id") String id);

}
