/*
 * Declares the Retrofit service the app uses to reach the supervision backend: check tables,
 * enterprise lookups and claims, day, week and month escalation statistics, exam counts, market
 * inspections, rapid-test samples and rice sampling. Each method only describes an HTTP request.
 * Retrofit generates the implementation, and the returned RxJava Observable sends the request when
 * it is subscribed, then emits the decoded body wrapped in BaseResBean. Paged queries POST a
 * free-form Map of filter and paging fields and get a BaseResListBean back, while most
 * single-record reads put the id in the URL path. The string constants repeat many of these paths
 * as plain values that code can use outside the annotations.
 */
package cn.gallerix.business.dailysupervision.api;

import cn.gallerix.business.dailysupervision.bean.CheckTableEntity;
import cn.gallerix.business.dailysupervision.bean.CompanyIntegralRankingBean;
import cn.gallerix.business.dailysupervision.bean.CompanyLeaveBean;
import cn.gallerix.business.dailysupervision.bean.DayEscalationCompanyBean;
import cn.gallerix.business.dailysupervision.bean.DayWeekMonthEscalationRecordBean;
import cn.gallerix.business.dailysupervision.bean.DayWeekMonthRate;
import cn.gallerix.business.dailysupervision.bean.ExaminationSituation;
import cn.gallerix.business.dailysupervision.bean.InspectAuditBean;
import cn.gallerix.business.dailysupervision.bean.LastLoginTime;
import cn.gallerix.business.dailysupervision.bean.PersonnelRatioBean;
import cn.gallerix.business.dailysupervision.bean.ProductCodeBean;
import cn.gallerix.business.dailysupervision.bean.RandomCheckEntity;
import cn.gallerix.business.dailysupervision.bean.RiceSampleEntity;
import cn.gallerix.business.dailysupervision.bean.SampleAddBean;
import cn.gallerix.business.dailysupervision.bean.SampleCheckVo;
import cn.gallerix.business.dailysupervision.bean.SampleHistoryVo;
import cn.gallerix.business.dailysupervision.bean.SampleUploadBean;
import cn.gallerix.business.dailysupervision.bean.SystemInspectBean;
import cn.gallerix.business.dailysupervision.bean.WeekMonthEscalationDetailBean;
import cn.gallerix.business.dailysupervision.bean.WholesaleCompanyListBean;
import cn.gallerix.business.dailysupervision.bean.WholesaleCompanyResultBean;
import cn.gallerix.business.dailysupervision.bean.WholesaleTableRecordBean;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.bean.CheckEntity;
import cn.gallerix.core.bean.CheckLastTableBean;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.bean.SampleMethodVo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Every method returns an RxJava Observable, so the Retrofit instance that creates this interface
 * needs an RxJava 2 call adapter registered; without one, Retrofit rejects the method. Paths that
 * start with a slash are resolved from the root of the base URL's host. Any path segment in the
 * base URL is dropped, so a base URL ending in /api/ would not put /api in front of these
 * requests.
 */
public interface DailySupervisionApi {

    //--------------------------------------DailySupervisionApiService 的接口地址---------------------------------------------//

    String getRiskLevelDetails = "/spentreview/spvfoodriskgrade/getEnt/{id}";
    /**
     * Fields declared in an interface are implicitly public static final, so each path here is a
     * compile-time constant read as DailySupervisionApi.name. The constants are not bound to any
     * method. A caller using one that contains a placeholder such as {id} must replace that token
     * itself before sending. This one matches the path that getCheckTablePage POSTs its Map body
     * to.
     */
    String daily_supervision_check_list = "/spentreview/spentreview/page";
    String daily_supervision_check_random_list = "/spentreview/drraninsres/page";
    String daily_supervision_check_table_company = "/spentreview/checktemplate/getTemplateTable";
    String daily_supervision_check_table_save = "/spentreview/spentreview/save";
    /**
     * Same path as getLastLoginTime. The placeholder here is {entId}, not {id}, so code that
     * substitutes a value must replace that exact token. Otherwise the braces are sent to the
     * server literally.
     */
    String daily_supervision_check_table_lasttime = "/enter/entinfo/getLastLoginTime/{entId}";
    /**
     * Same path as getCheckTable; the id is a path segment, so a value containing a slash would
     * change the path unless it is encoded first.
     */
    String daily_supervision_check_detail = "/spentreview/spentreview/get/{id}";
    String daily_supervision_check_feedback_detail = "/spentreview/spentreview/getRecordById/{id}";
    /**
     * Same path as updateSpentReviewRecord, which POSTs a Map body and decodes the data field as a
     * String rather than an object.
     */
    String daily_supervision_check_feedback_update = "/spentreview/spentreviewrecord/update";
    /**
     * Same path as getCompanyListInProvince, a paged POST whose Map body carries the filter and
     * paging fields and whose result is a BaseResListBean of CompanyEntity.
     */
    String daily_supervision_check_company_list = "/enter/entInfoExter/applistInProvince";
    /**
     * Same path as claimEnterpriseByUniscid, which sends entId and regionCode as query parameters
     * on a GET. The updateRegion path further down takes the same two parameter names.
     */
    String daily_supervision_check_claim = "/enter/entinfo/claimByUniscid";
    String daily_supervision_inspection_result_list = "/spentreview/entinspectionresult/page";
    String daily_supervision_inspection_result_detail = "/spentreview/entinspectionresult/get/{id}";
    /**
     * Same path as auditRectificationReview, which POSTs an InspectAuditBean instead of a Map.
     */
    String daily_supervision_inspection_result_audit = "/spentreview/rectificationreview/audit";
    String daily_supervision_updateRegion = "/video/video/user/updateRegion";
    /**
     * The kjsampleApp paths from here through updateSample serve the rapid-test sample flow. They
     * back getSampleHistoryPage, getSampleTypes, getTestMethods, getTestProjects, saveSample,
     * deleteSampleRecord, getKjId, getSampleById and updateSample.
     */
    String daily_supervision_sample_list = "/extend/kjsampleApp/page";
    String daily_supervision_sample_sample_type = "/extend/kjsampleApp/getSampleType";
    /**
     * getTestMethods POSTs to this path with no parameters and no body, while getSampleTypes reads
     * its sibling path with a GET.
     */
    String daily_supervision_sample_test_method = "/extend/kjsampleApp/getTestMethod";
    String daily_supervision_sample_test_project = "/extend/kjsampleApp/getTestProject";
    String daily_supervision_sample_add = "/extend/kjsampleApp/saveSample";
    /**
     * deleteSampleRecord POSTs a Map to this path, so the record to delete is identified in the
     * body rather than in the URL.
     */
    String daily_supervision_sample_delete = "/extend/kjsampleApp/deleteRecordById";
    /**
     * getKjId POSTs here with kjType as a query parameter and no body, and receives the new id as
     * a String in BaseResBean.
     */
    String daily_supervision_sample_no = "/extend/kjsampleApp/getKjId";
    /**
     * getSampleById fills {id} and decodes the data as a List of SampleCheckVo, so one id can
     * yield several check entries.
     */
    String daily_supervision_sample_result = "/extend/kjsampleApp/byId/{id}";
    String daily_supervision_sample_update = "/extend/kjsampleApp/updateSample";
    String daily_PositivePush = "/extend/kjsampleApp/positivePush";
    /**
     * The ricedetection paths from here on back the rice sampling methods: page, save, update,
     * get, getBySampleCode, delete and createSerialNumber.
     */
    String daily_supervision_rice_sample_list = "/extend/ricedetection/page";
    /**
     * Same path as getEntSpotCheckPage. Despite the constant's name, the response is decoded as a
     * page of CompanyEntity.
     */
    String daily_supervision_rice_company_list = "/enter/exterEntNum/findEntSpotCheckPage";
    /**
     * Same path as getClaimPage, whose page items are decoded as RiceSampleEntity.
     */
    String daily_supervision_claimPage = "/enter/entInfoExter/claimPage";
    /**
     * saveRiceDetection POSTs a Map here and decodes the saved record as a RiceSampleEntity.
     */
    String daily_supervision_rice_sample_add = "/extend/ricedetection/save";
    /**
     * Two methods POST a Map to this path: updateRiceDetection and updateRiceDetectionRecord. They
     * send the same request and differ only in how the data field is decoded, as Object or as
     * String. A caller should pick the one matching the shape it reads back.
     */
    String daily_supervision_rice_sample_update = "/extend/ricedetection/update";
    /**
     * getRiceDetection fills {id} and returns one RiceSampleEntity. getRiceSampleBySampleCode
     * reaches a record by sampleCode as a query parameter instead.
     */
    String daily_supervision_rice_sample_detail = "/extend/ricedetection/get/{id}";
    String daily_supervision_rice_sample_detail_by_code = "/extend/ricedetection/getBySampleCode";
    /**
     * deleteRiceDetection issues a GET, not an HTTP DELETE, against this path once {id} is filled
     * in.
     */
    String daily_supervision_rice_delete = "/extend/ricedetection/delete/{id}";
    String daily_supervision_rice_sample_no = "/extend/ricedetection/createSerialNumber";

    /**
     * 获取检查表（app端）
     *
     * @param checkType 检查表类型
     * @param entType 企业类型
     * @param channel 渠道
     * @param selfCheckId 自查 id
     * @return 检查表
     */
    @GET("/spentreview/checktemplate/getTemplateTableForApp")
    Observable<BaseResBean<CheckTableEntity>> getCheckTableForApp(@Query("checkType") String checkType, @Query("entType") String entType,
                                                          @Query("channel") String channel, @Query("selfCheckId") String selfCheckId);

    /**
     * 检查表分页查询
     */
    @POST("/spentreview/spentreview/page")
    Observable<BaseResBean<BaseResListBean<CheckTableEntity>>> getCheckTablePage(@Body Map<String, Object> requestBody);

    /**
     * 保存检查表
     *
     * @param checkTable 检查表
     * @return 检查表
     */
    @POST(" /spentreview/spentreview/save")
    Observable<BaseResBean<CheckTableEntity>> saveCheckTable(@Body RequestBody checkTable);

    /**
     * 获取检查表
     *
     * @param id 检查表 id
     * @return 检查表
     */
    @GET("/spentreview/spentreview/get/{id}")
    Observable<BaseResBean<CheckTableEntity>> getCheckTable(@Path("id") String id);

    /**
     * 根据id获取记录
     */
    @GET("/spentreview/spentreview/getRecordById/{id}")
    Observable<BaseResBean<CheckTableEntity>> getCheckRecordById(@Path("id") String id);

    /**
     * 获取检查表模板
     *
     * @param checkType 检查表类型
     * @param entType 企业类型
     * @param channel 渠道
     * @return 检查表
     */
    @GET("/spentreview/checktemplate/getTemplateTable")
    Observable<BaseResBean<CheckTableEntity>> getCheckTemplateTable(@Query("checkType") String checkType, @Query("entType") String entType,
                                                             @Query("channel") String channel);

    /**
     * 获取企业状态跟进记录分页列表
     */
    @POST("/enter/foodsafetyleaverecord/jg_page")
    Observable<BaseResBean<BaseResListBean<CompanyLeaveBean>>> getLeaveRecordPage(@Body Map<String, Object> requestBody);

    /**
     * 查询企业账号最近登录时间
     */
    @GET("/enter/entinfo/getLastLoginTime/{entId}")
    Observable<BaseResBean<LastLoginTime>> getLastLoginTime(@Path("entId") String entId);

    /**
     * 根据企业id查询企业信息
     */
    @GET("/enter/entinfo/getEntById/{id}")
    Observable<BaseResBean<WholesaleCompanyListBean>> getEntById(@Path("id") String id);

    /**
     * 根据企业id查询企业信息农贸市场
     */
    @GET("/enter/entinfo/getMaketInfoById/{entId}")
    Observable<BaseResBean<WholesaleTableRecordBean>> getMarketInfoById(@Path("entId") String entId);

    /**
     * 获取企业风险分级信息
     *
     * @param id 企业 id
     */
    @GET("/spentreview/spvfoodriskgrade/getEnt/{id}")
    Observable<BaseResBean<CheckEntity>> getSpvFoodRiskEnt(@Path("id") String id);

    /**
     * APP认领主体
     */
    @GET("/enter/entinfo/claimByUniscid")
    Observable<BaseResBean<Object>> claimEnterpriseByUniscid(@Query("entId") String entId, @Query("regionCode") String regionCode);

    /**
     * 更新视频用户区域
     */
    @GET("/video/video/user/updateRegion")
    Observable<BaseResBean<Object>> updateVideoUserRegion(@Query("entId") String entId, @Query("regionCode") String regionCode);

    /**
     * 企业主体抽查分页查询
     */
    @POST("/enter/exterEntNum/findEntSpotCheckPage")
    Observable<BaseResBean<BaseResListBean<CompanyEntity>>> getEntSpotCheckPage(@Body Map<String, Object> requestBody);

    /**
     * 日日管升级企业分页查询
     */
    @POST("/enter/foodSafetyJgApp/day_page")
    Observable<BaseResBean<BaseResListBean<DayEscalationCompanyBean>>> getDayEscalationPage(@Body Map<String, Object> requestBody);

    /**
     * 周周管升级企业分页查询
     */
    @POST("/enter/foodSafetyJgApp/week_page")
    Observable<BaseResBean<BaseResListBean<DayEscalationCompanyBean>>> getWeekEscalationPage(@Body Map<String, Object> requestBody);

    /**
     * 月月管升级企业分页查询
     */
    @POST("/enter/foodSafetyJgApp/month_page")
    Observable<BaseResBean<BaseResListBean<DayEscalationCompanyBean>>> getMonthEscalationPage(@Body Map<String, Object> requestBody);

    /**
     * 获取日日管记录
     */
    @GET("/enter/foodSafetyDayManage/get/{id}")
    Observable<BaseResBean<DayWeekMonthEscalationRecordBean.DayManageDateVoListDTO.DayManageVoListDTO>> getDayManage(@Path("id") String id);

    /**
     * 获取日日管升级主页数据
     */
    @POST("/enter/foodSafetyJgApp/day_home")
    Observable<BaseResBean<DayWeekMonthRate>> getDayHome(@Body Map<String, Object> requestBody);

    /**
     * 获取周周管升级主页数据
     */
    @POST("/enter/foodSafetyJgApp/week_home")
    Observable<BaseResBean<List<DayWeekMonthRate>>> getWeekHome(@Body Map<String, Object> requestBody);

    /**
     * 获取月月管升级主页数据
     */
    @POST("/enter/foodSafetyJgApp/month_home")
    Observable<BaseResBean<List<DayWeekMonthRate>>> getMonthHome(@Body Map<String, Object> requestBody);

    /**
     * 获取中间表统计数据
     */
    @POST("/enter/foodSafetyMiddleTable/getMiddleTable")
    Observable<BaseResBean<List<DayWeekMonthRate>>> getMiddleTable(@Body Map<String, Object> requestBody);

    /**
     * 获取周周管升级检查数据
     */
    @GET("/enter/foodSafetyWeekCheck/get/{id}")
    Observable<BaseResBean<WeekMonthEscalationDetailBean>> getWeekCheck(@Path("id") String id);

    /**
     * 获取周周管升级数据列表
     */
    @POST("/enter/foodSafetyJgApp/weekCheckPage")
    Observable<BaseResBean<BaseResListBean<WeekMonthEscalationDetailBean>>> getWeekCheckPage(@Body Map<String, Object> requestBody);

    /**
     * 获取月月管升级检查数据
     */
    @GET("/enter/foodSafetyMonthSurvey/get/{id}")
    Observable<BaseResBean<WeekMonthEscalationDetailBean>> getMonthSurvey(@Path("id") String id);

    /**
     * 获取月月管升级数据列表
     */
    @POST("/enter/foodSafetyJgApp/monthSurveyPage")
    Observable<BaseResBean<BaseResListBean<WeekMonthEscalationDetailBean>>> getMonthSurveyPage(@Body Map<String, Object> requestBody);

    /**
     * 获取日日管升级记录
     */
    @POST("/enter/foodSafetyJgApp/getDateInfoList")
    Observable<BaseResBean<DayWeekMonthEscalationRecordBean>> getDateInfoList(@Body Map<String, Object> requestBody);

    /**
     * 学员完成学习列表
     */
    @POST("/exam/examcourse/study/trainDurationCount")
    Observable<BaseResBean<List<ExaminationSituation>>> getTrainDurationCount(@Body Map<String, Object> requestBody);

    /**
     * 考试情况列表
     */
    @POST("/exam/examinfo/count/examStatusCount")
    Observable<BaseResBean<List<ExaminationSituation>>> getExamStatusCount(@Body Map<String, Object> requestBody);

    /**
     * 获取市场日常检查明细分页列表
     */
    @POST("/spentreview/marketdailyinspectioninfo/page")
    Observable<BaseResBean<BaseResListBean<WholesaleCompanyResultBean>>> getMarketDailyInspectionPage(@Body Map<String, Object> requestBody);

    /**
     * 获取市场日常检查明细记录
     */
    @GET("/spentreview/marketdailyinspectioninfo/get/{id}")
    Observable<BaseResBean<WholesaleCompanyResultBean>> getMarketDailyInspection(@Path("id") String id);

    /**
     * 删除市场日常检查明细记录
     */
    @GET("/spentreview/marketdailyinspectioninfo/delete/{id}")
    Observable<BaseResBean<Object>> deleteMarketDailyInspection(@Path("id") String id);

    /**
     * 保存市场日常检查明细记录
     */
    @POST("/spentreview/marketdailyinspectioninfo/save")
    Observable<BaseResBean<Object>> saveMarketDailyInspection(@Body WholesaleCompanyResultBean body);

    /**
     * 企业年度积分分页查询
     */
    @POST("/enter/shopscoreyearaccount/jg_page")
    Observable<BaseResBean<BaseResListBean<CompanyIntegralRankingBean>>> getShopScoreYearPage(@Body Map<String, Object> requestBody);

    /**
     * 角色人员比例统计
     */
    @POST("/enter/foodSafetyPersonnelMiddle/getStatistics")
    Observable<BaseResBean<List<PersonnelRatioBean>>> getPersonnelStatistics(@Body Map<String, Object> requestBody);

    /**
     * 获取抽样类型列表
     */
    @GET("/extend/kjsampleApp/getSampleType")
    Observable<BaseResBean<List<SampleMethodVo>>> getSampleTypes();


    /**
     * 获取检测项目列表
     */
    @POST("/extend/kjsampleApp/getTestProject")
    Observable<BaseResBean<List<SampleMethodVo>>> getTestProjects(@Body Map<String, Object> requestBody);

    /**
     * 获取产品品种列表
     */
    @GET("/erp/goodsncptype/get")
    Observable<BaseResBean<List<ProductCodeBean>>> getProductCodes();

    /**
     * 获取检测方式列表
     */
    @POST("/extend/kjsampleApp/getTestMethod")
    Observable<BaseResBean<List<SampleMethodVo>>> getTestMethods();

    /**
     * 保存样品信息
     */
    @POST("/extend/kjsampleApp/saveSample")
    Observable<BaseResBean<Object>> saveSample(@Body SampleAddBean body);

    /**
     * 编辑样品信息
     */
    @POST("/extend/kjsampleApp/updateSample")
    Observable<BaseResBean<Object>> updateSample(@Body SampleUploadBean body);

    /**
     * 获取样品详情
     */
    @GET("/extend/kjsampleApp/byId/{id}")
    Observable<BaseResBean<List<SampleCheckVo>>> getSampleById(@Path("id") String id);

    /**
     * 获取快检 id
     */
    @POST("/extend/kjsampleApp/getKjId")
    Observable<BaseResBean<String>> getKjId(@Query("kjType") String kjType);

    /**
     * 获取抽样历史记录列表
     */
    @POST("/extend/kjsampleApp/page")
    Observable<BaseResBean<BaseResListBean<SampleHistoryVo>>> getSampleHistoryPage(@Body Map<String, Object> requestBody);

    /**
     * 删除样品记录
     */
    @POST("/extend/kjsampleApp/deleteRecordById")
    Observable<BaseResBean<Object>> deleteSampleRecord(@Body Map<String, Object> requestBody);

    /**
     * 获取省内主体列表
     */
    @POST("/enter/entInfoExter/applistInProvince")
    Observable<BaseResBean<BaseResListBean<CompanyEntity>>> getCompanyListInProvince(@Body Map<String, Object> requestBody);

    /**
     * 获取认领列表
     */
    @POST("/enter/entInfoExter/claimPage")
    Observable<BaseResBean<BaseResListBean<RiceSampleEntity>>> getClaimPage(@Body Map<String, Object> requestBody);

    /**
     * 获取农批市场列表
     */
    @POST("/enter/entInfoExter/marketPage")
    Observable<BaseResBean<BaseResListBean<WholesaleCompanyListBean>>> getMarketPage(@Body Map<String, Object> requestBody);

    /**
     * 稻谷抽样分页查询
     */
    @POST("/extend/ricedetection/page")
    Observable<BaseResBean<BaseResListBean<RiceSampleEntity>>> getRiceDetectionPage(@Body Map<String, Object> requestBody);

    /**
     * 稻谷抽样添加
     */
    @POST("/extend/ricedetection/save")
    Observable<BaseResBean<RiceSampleEntity>> saveRiceDetection(@Body Map<String, Object> requestBody);

    /**
     * 稻谷抽样更新
     */
    @POST("/extend/ricedetection/update")
    Observable<BaseResBean<Object>> updateRiceDetection(@Body Map<String, Object> requestBody);

    /**
     * 稻谷抽样删除
     */
    @GET("/extend/ricedetection/delete/{id}")
    Observable<BaseResBean<Object>> deleteRiceDetection(@Path("id") String id);

    /**
     * 稻谷抽样记录详情
     */
    @GET("/extend/ricedetection/get/{id}")
    Observable<BaseResBean<RiceSampleEntity>> getRiceDetection(@Path("id") String id);

    /**
     * 稻谷抽样流水号
     */
    @GET("/extend/ricedetection/createSerialNumber")
    Observable<BaseResBean<String>> createRiceSerialNumber(@Query("id") String id);

    /**
     * 稻谷抽样更新（返回字符串结果）
     */
    @POST("/extend/ricedetection/update")
    Observable<BaseResBean<String>> updateRiceDetectionRecord(@Body Map<String, Object> requestBody);

    /**
     * 根据样品编号获取稻谷抽样记录
     */
    @GET("/extend/ricedetection/getBySampleCode")
    Observable<BaseResBean<RiceSampleEntity>> getRiceSampleBySampleCode(@Query("sampleCode") String sampleCode);

    /**
     * 获取最近检查信息
     */
    @GET("/spentreview/spentcheck/getRecent/check")
    Observable<BaseResBean<List<CheckLastTableBean>>> getRecentCheck(@Query("entId") String entId, @Query("entType") String entType);

    /**
     * 获取最近检查记录时间
     */
    @GET("/spentreview/spentcheck/getRecent/checkTime/{entId}")
    Observable<BaseResBean<String>> getRecentCheckTime(@Path("entId") String entId);

    /**
     * 获取随机检查记录
     */
    @GET("/spentreview/drraninsres/findByRegno/{uniscid}")
    Observable<BaseResBean<RandomCheckEntity>> findRandomCheckByRegno(@Path("uniscid") String uniscid);

    /**
     * 随机检查记录分页查询
     */
    @POST("/spentreview/drraninsres/page")
    Observable<BaseResBean<BaseResListBean<RandomCheckEntity>>> getRandomCheckPage(@Body Map<String, Object> requestBody);

    /**
     * 企业检查结果分页查询
     */
    @POST("/spentreview/entinspectionresult/page")
    Observable<BaseResBean<BaseResListBean<SystemInspectBean>>> getInspectionResultPage(@Body Map<String, Object> requestBody);

    /**
     * 获取企业检查结果详情
     */
    @GET("/spentreview/entinspectionresult/get/{id}")
    Observable<BaseResBean<SystemInspectBean>> getInspectionResult(@Path("id") String id);

    /**
     * 更新市场日常检查明细记录
     */
    @POST("/spentreview/marketdailyinspectioninfo/update")
    Observable<BaseResBean<Object>> updateMarketDailyInspection(@Body WholesaleCompanyResultBean body);

    /**
     * Same path as the audit constant. The InspectAuditBean is serialized into the request body by
     * whichever converter the Retrofit instance registers, and the response data stays an untyped
     * Object.
     */
    @POST("/spentreview/rectificationreview/audit")
    Observable<BaseResBean<Object>> auditRectificationReview(@Body InspectAuditBean requestBody);

    /**
     * Same path as the feedback_update constant. The Map keys become the JSON fields of the
     * update, and the result data arrives as a String.
     */
    @POST("/spentreview/spentreviewrecord/update")
    Observable<BaseResBean<String>> updateSpentReviewRecord(@Body Map<String, Object> requestBody);

    /**
     * Posts a Map of filter and paging fields to the employee list path. The page items are
     * decoded as WholesaleCompanyResultBean, so only fields that bean declares survive decoding.
     */
    @POST("/enter/entemployee/getEmployeeList")
    Observable<BaseResBean<BaseResListBean<WholesaleCompanyResultBean>>> getEmployeeList(@Body Map<String, Object> requestBody);

    /**
     * 快检样品编号绑定到业务记录
     */
    @GET("/extend/kjsampleApp/bindSampleRecord")
    Observable<BaseResBean<Object>> bindSampleRecord(@Query("bizEntityId") String bizEntityId, @Query("userId") String userId);
}
