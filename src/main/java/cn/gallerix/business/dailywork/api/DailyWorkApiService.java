/*
 * Declares the Retrofit calls for the daily-work screens, each bound to a path from DailyWorkApi
 * and each returning an RxJava Observable of the common BaseResBean wrapper. List endpoints post a
 * Map of paging and filter fields as the request body and get a BaseResListBean page back. Detail
 * endpoints put an id into the path instead. With Retrofit's RxJava adapter, no request is sent
 * until the Observable is subscribed.
 */
package cn.gallerix.business.dailywork.api;

import cn.gallerix.business.dailywork.bean.SpotCheckEntity;
import cn.gallerix.business.dailywork.bean.WarnCollect;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.bean.CompanyChangeAfter;
import cn.gallerix.core.bean.CompanyEntityWork;
import cn.gallerix.core.bean.EmployeesEntity;
import cn.gallerix.core.bean.UserCompanyEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Some paths are shared with different result types: getDailyCompanyAuditList and
 * getUserLockingList call the same list path but read items as CompanyEntityWork and
 * UserCompanyEntity, and getSpotCheckDetail and getWarnType_2_data read one detail path as
 * SpotCheckEntity and WarnCollect.
 */
public interface DailyWorkApiService {

    /**
     * @description： 用户列表
     */
    @POST(DailyWorkApi.entEmployee)
    Observable<BaseResBean<BaseResListBean<CompanyEntityWork>>> getEntEmployeeList(@Body Map<String, Object> map);


    /**
     * 获取用户三员详情信息
     */
    @GET(DailyWorkApi.GetUserProfileEmployeesDetail)
    Observable<BaseResBean<EmployeesEntity>> getUserProfileEmployeesDetail(@Path("id") String id);

    /**
     * @description：用户三员剩余考试次数
     */
    @POST(DailyWorkApi.GetUserProfileEmployeesDetailExamNum)
    Observable<BaseResBean<Map<String, Integer>>> getEmployeesListDetailExamNum(@Body Map<String, Object> map);


    /**
     * @description： 代办业务：审核管理 列表
     */
    @POST(DailyWorkApi.daily_work_audit_list)
    Observable<BaseResBean<BaseResListBean<CompanyEntityWork>>> getDailyCompanyAuditList(@Body Map<String, Object> map);

    /**
     * @description： 代办业务：变更管理 列表
     */
    @POST(DailyWorkApi.daily_work_change_list)
    Observable<BaseResBean<BaseResListBean<CompanyEntityWork>>> getDailyCompanyAuditChangeList(@Body Map<String, Object> map);

    /**
     * @description： 代办业务：企业锁定 查询列表
     */
    @POST(DailyWorkApi.daily_work_user_locking_list)
    Observable<BaseResBean<BaseResListBean<UserCompanyEntity>>> getUserLockingList(@Body Map<String, Object> map);

    /**
     * @description： 代办业务：企业锁定 点击锁定
     */
    @POST(DailyWorkApi.daily_work_user_locking_add)
    Observable<BaseResBean<String>> lockUserAdd(@Body Map<String, Object> map);

    /**
     * @description： 代办业务：企业锁定 点击解除锁定
     */
    @POST(DailyWorkApi.daily_work_user_locking_del)
    Observable<BaseResBean<String>> lockUserDel(@Body Map<String, Object> map);

    /**
     * @description： 更新企业状态
     */
    @POST(DailyWorkApi.daily_work_user_updateEntStatus)
    Observable<BaseResBean<String>> lockUserUpdateEntStatus(@Body Map<String, Object> map);

    /**
     * @description： 代办业务：抽样登记
     */
    @POST(DailyWorkApi.daily_work_spot_check_list)
    Observable<BaseResBean<BaseResListBean<SpotCheckEntity>>> getSpotCheckList(@Body Map<String, Object> map);

    /**
     * @description： 代办业务：抽样登记 查询详情
     */
    @GET(DailyWorkApi.daily_work_spot_check_detail)
    Observable<BaseResBean<SpotCheckEntity>> getSpotCheckDetail(@Path("id") String id);

    /**
     * The result type is Object, so only the BaseResBean wrapper is typed and the payload is left
     * untyped.
     */
    @POST(DailyWorkApi.saveOrUpdateApi)
    Observable<BaseResBean<Object>> saveOrUpdateApi(@Body Map<String,Object> map);


    /**
     * entId replaces {entId} in the older change-query path, and the record comes back as a
     * CompanyEntityWork.
     */
    @GET(DailyWorkApi.company_change_history_old)
    Observable<BaseResBean<CompanyEntityWork>> getCompanyChangeOld(@Path("entId") String entId);

    /**
     * Uses the same entId placeholder as the old query, but the newer path returns the change
     * history as a CompanyChangeAfter.
     */
    @GET(DailyWorkApi.company_change_history_new)
    Observable<BaseResBean<CompanyChangeAfter>> getCompanyChangeNew(@Path("entId") String entId);

    /**
     * Despite its get prefix, this posts the map to the change-history audit path and leaves the
     * response payload untyped.
     */
    @POST(DailyWorkApi.company_change_history_update)
    Observable<BaseResBean<Object>> getCompanyChangeUpdate(@Body Map<String,Object> map);

    /**
     * Both values go into the query string as entId and regionCode; Retrofit leaves out a query
     * parameter whose argument is null.
     */
    @GET(DailyWorkApi.daily_supervision_updateRegion)
    Observable<BaseResBean<Object>> getDailyCheckUpdateRegion(@Query("entId") String entId,
                                                              @Query("regionCode") String regionCode);

    /**
     * Sends the WarnCollect object itself as the body, so its field names, not map keys, decide
     * the request's shape.
     */
    @POST(DailyWorkApi.complaintSreportUpdate)
    Observable<BaseResBean<Object>> complaintSreportUpdate(@Body WarnCollect warnCollectBean);

    /**
     * 预警采集列表
     */
    @POST(DailyWorkApi.earlyWarningJilin)
    Observable<BaseResBean<BaseResListBean<WarnCollect>>> earlyWarningJilin(@Body Map<String,Object> map);

    /**
     * 预警类型：举报投诉
     */
    @GET(DailyWorkApi.earlyWarningType_1)
    Observable<BaseResBean<WarnCollect>> getWarnType_1_data(@Path("id") String entId);

    /**
     * 预警类型：监督抽检
     */
    @GET(DailyWorkApi.earlyWarningType_2)
    Observable<BaseResBean<WarnCollect>> getWarnType_2_data(@Path("id") String entId);

    /**
     * 预警类型：日常监管
     */
    @GET(DailyWorkApi.earlyWarningType_3)
    Observable<BaseResBean<WarnCollect>> getWarnType_3_data(@Path("id") String entId);

    /**
     * 预警检测
     * 三员预警
     */
    @POST(DailyWorkApi.daily_earlyWarning)
    Observable<BaseResBean<BaseResListBean<CompanyEntityWork>>> getPreventionInputList(@Body Map<String,Object> map);

    /**
     * 执照预警
     */
    @POST(DailyWorkApi.daily_lincwarninng)
    Observable<BaseResBean<BaseResListBean<CompanyEntityWork>>> getPreventionLicenceList(@Body Map<String,Object> map);

    /**
     * 食品过期
     */
    @POST(DailyWorkApi.daily_findbyfoodent)
    Observable<BaseResBean<BaseResListBean<CompanyEntityWork>>> getFoodOverdueList(@Body Map<String,Object> map);

    /**
     * 库存预警
     */
    @POST(DailyWorkApi.daily_foodwarning)
    Observable<BaseResBean<BaseResListBean<CompanyEntityWork>>> getPreventionFoodList(@Body Map<String,Object> map);



}
