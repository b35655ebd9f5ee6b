package cn.gallerix.business.dailysupervision.api;

import cn.gallerix.business.dailysupervision.bean.CheckEntity;
import cn.gallerix.business.dailysupervision.bean.CheckTableEntity;
import cn.gallerix.business.dailysupervision.bean.InspectAuditBean;
import cn.gallerix.business.dailysupervision.bean.LastLoginTime;
import cn.gallerix.business.dailysupervision.bean.RandomCheckEntity;
import cn.gallerix.business.dailysupervision.bean.RiceSampleEntity;
import cn.gallerix.business.dailysupervision.bean.SampleAddBean;
import cn.gallerix.business.dailysupervision.bean.SampleCheckVo;
import cn.gallerix.business.dailysupervision.bean.SampleHistoryVo;
import cn.gallerix.business.dailysupervision.bean.SampleUploadBean;
import cn.gallerix.business.dailysupervision.bean.SystemInspectBean;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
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
 * 日常监督中心
 */
public interface DailySupervisionApiService {

    /**
     * 每日监督-风险等级详情
     */
    @GET(DailySupervisionApi.getRiskLevelDetails)
    Observable<BaseResBean<CheckEntity>> getRiskLevelDetails(@Path("id") String id);


    /**
     * 每日监督检查单检查单列表
     */
    @POST(DailySupervisionApi.daily_supervision_check_list)
    Observable<BaseResBean<BaseResListBean<CheckTableEntity>>> getDailySupervisionCheckList(@Body Map<String, Object> params);

    /**
     * 每日监督检查单抽查列表
     */
    @POST(DailySupervisionApi.daily_supervision_check_random_list)
    Observable<BaseResBean<BaseResListBean<RandomCheckEntity>>> getDailySupervisionCheckRandomList(@Body Map<String, Object> params);

    /**
     * 每日监督检查单检查表模板
     */
    @GET(DailySupervisionApi.daily_supervision_check_table_company)
    Observable<BaseResBean<CheckTableEntity>> getDailyCheckTableByCompany(@Query("checkType") String name, @Query("entType") String type,@Query("channel")String channel);

    /**
     * 每日监督检查单检查表模板保存
     */
    @POST(DailySupervisionApi.daily_supervision_check_table_save)
    Observable<BaseResBean<CheckTableEntity>> saveCheckTable(@Body RequestBody requestBody);


    /**
     * 获取上次登录时间
     */
    @GET(DailySupervisionApi.daily_supervision_check_table_lasttime)
    Observable<BaseResBean<LastLoginTime>> getDailyCheckLastTime(@Path("entId") String entId);

    /**
     * 每日监督检查单检查单详情
     */
    @GET(DailySupervisionApi.daily_supervision_check_detail)
    Observable<BaseResBean<CheckTableEntity>> getDailyCheckDetail(@Path("id") String id);

    /**
     * 每日监督检查单反馈表
     */
    @GET(DailySupervisionApi.daily_supervision_check_feedback_detail)
    Observable<BaseResBean<CheckTableEntity>> getDailyCheckFeedback(@Path("id") String id);

    /**
     * 每日监督检查单反馈表详情更新
     */
    @POST(DailySupervisionApi.daily_supervision_check_feedback_update)
    Observable<BaseResBean<String>> updateDailyCheckFeedback(@Body Map<String, Object> params);

    /**
     * 每日监督检查列表
     */
    @POST(DailySupervisionApi.daily_supervision_check_company_list)
    Observable<BaseResBean<BaseResListBean<CompanyEntity>>> getDailySupervisionCompanyList(@Body Map<String, Object> params);

    /**
     * 获取检查列表的每日监督检查企业领取
     */
    @GET(DailySupervisionApi.daily_supervision_check_claim)
    Observable<BaseResBean<Object>> getDailyCheckClaim(@Query("entId") String entId,@Query("regionCode") String entType);

    /**
     * 获取每日监督检查整改列表
     */
    @POST(DailySupervisionApi.daily_supervision_inspection_result_list)
    Observable<BaseResBean<BaseResListBean<SystemInspectBean>>> getInspectRecordList(@Body Map<String, Object> params);


    /**
     * 获取每日监督检查整改详情
     */
    @GET(DailySupervisionApi.daily_supervision_inspection_result_detail)
    Observable<BaseResBean<SystemInspectBean>> getInspectRecordDetail(@Path("id") String id);


    /**
     * 获取每日监督检查整改通过
     */
    @POST(DailySupervisionApi.daily_supervision_inspection_result_audit)
    Observable<BaseResBean<Object>> addInspectAudit(@Body InspectAuditBean body);

    /**
     * 获取每日监督检查更新区域
     */
    @GET(DailySupervisionApi.daily_supervision_updateRegion)
    Observable<BaseResBean<Object>> getDailyCheckUpdateRegion(@Query("entId") String entId,@Query("regionCode") String entType);

    /**
     * 获取每日监督检查快检列表
     */
    @POST(DailySupervisionApi.daily_supervision_sample_list)
    Observable<BaseResBean<BaseResListBean<SampleHistoryVo>>> getSampleList(@Body Map<String, Object> params);

    /**
     * 获取每日监督检查样品类型列表
     */
    @GET(DailySupervisionApi.daily_supervision_sample_sample_type)
    Observable<BaseResBean<List<SampleMethodVo>>> getSuperviseSampleType();


    /**
     *获取每日监督检查检测方法列表
     */
    @POST(DailySupervisionApi.daily_supervision_sample_test_method)
    Observable<BaseResBean<List<SampleMethodVo>>> getSuperviseSampleTestMethod();

    /**
     *获取每日监督检查检测项目列表
     */
    @POST(DailySupervisionApi.daily_supervision_sample_test_project)
    Observable<BaseResBean<List<SampleMethodVo>>> getSuperviseSampleTestProject(@Body Map<String, Object> params);

    /**
     * 新增每日监督检查样品
     */
    @POST(DailySupervisionApi.daily_supervision_sample_add)
    Observable<BaseResBean<Object>> addSuperviseSample(@Body SampleAddBean body);


    /**
     * 删除每日监督检查样品记录
     */
    @POST(DailySupervisionApi.daily_supervision_sample_delete)
    Observable<BaseResBean<Object>> deleteSampleRecord(@Body Map<String, Object> params);


    /**
     * 获取添加检查快检样品编号
     */
    @POST(DailySupervisionApi.daily_supervision_sample_no)
    Observable<BaseResBean<String>> getSuperviseSampleNo(@Query("kjType") String kjType);

    /**
     * 获取每日监督检查快检数据
     */
    @GET(DailySupervisionApi.daily_supervision_sample_result)
    Observable<BaseResBean<List<SampleCheckVo>>> getSuperviseSampleResult(@Path("id") String id);

    /**
     * 修改每日监督检查样品
     */
    @POST(DailySupervisionApi.daily_supervision_sample_update)
    Observable<BaseResBean<Object>> updateSuperviseSample(@Body SampleUploadBean body);

    /**
     * 每日监督检查快检样品阳性推送
     */
    @POST(DailySupervisionApi.daily_PositivePush)
    Observable<BaseResBean<Object>> getPositivePush(@Body Map<String, Object> params);


    /**
     * 每日监督查抽检列表
     */
    @POST(DailySupervisionApi.daily_supervision_rice_sample_list)
    Observable<BaseResBean<BaseResListBean<RiceSampleEntity>>> getSuperviseRiceSampleList(@Body Map<String, Object> params);


    /**
     * 每日监督抽检企业列表
     */
    @POST(DailySupervisionApi.daily_supervision_rice_company_list)
    Observable<BaseResBean<BaseResListBean<CompanyEntity>>> getSuperviseRiceCompanyList(@Body Map<String, Object> params);

    /**
     * 每日监督待领取列表
     */
    @POST(DailySupervisionApi.daily_supervision_claimPage)
    Observable<BaseResBean<BaseResListBean<RiceSampleEntity>>> getSuperviseWaitClaimList(@Body Map<String, Object> params);

    /**
     * 每日监督查抽样
     */
    @POST(DailySupervisionApi.daily_supervision_rice_sample_add)
    Observable<BaseResBean<RiceSampleEntity>> addSuperviseRiceSample(@Body Map<String, Object> params);

    /**
     * 每日监督查抽样
     */
    @POST(DailySupervisionApi.daily_supervision_rice_sample_update)
    Observable<BaseResBean<String>> updateSuperviseRiceSample(@Body Map<String, Object> params);


    /**
     * 每日监督查抽样
     */
    @GET(DailySupervisionApi.daily_supervision_rice_sample_detail)
    Observable<BaseResBean<RiceSampleEntity>> getSuperviseRiceSampleDetail(@Path("id") String id);

    /**
     * 每日监督查抽样
     */
    @GET(DailySupervisionApi.daily_supervision_rice_sample_detail_by_code)
    Observable<BaseResBean<RiceSampleEntity>> getSuperviseRiceSampleDetailBySampleCode(@Query("sampleCode") String sampleCode);


    /**
     * 每日监督查抽样
     */
    @GET(DailySupervisionApi.daily_supervision_rice_delete)
    Observable<BaseResBean<Object>> deleteSuperviseRice(@Path("id") String id);


    /**
     * 获取每日监督查抽样样品编号
     */
    @GET(DailySupervisionApi.daily_supervision_rice_sample_no)
    Observable<BaseResBean<String>> getSuperviseRiceSampleNo(@Query("id") String id);

}
