package cn.gallerix.business.dailywork.b;

import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.bean.CompanyChangeAfter;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.bean.CompanyEntityWork;
import cn.gallerix.core.bean.EmployeesEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 企业 - API Service
 */
public interface CompanyApiService {

    /**
     * 分页查询监管企业
     * POST /enter/entinfo/page/jg
     */
    @POST("/enter/entinfo/page/jg")
    Observable<BaseResBean<BaseResListBean<CompanyEntityWork>>> pageJgEnterprises(@Body Map<String, Object> params);
    
    /**
     * 获取企业详情
     * GET /enter/entInfoPro/pt/getEnt/{entId}
     */
    @GET("/enter/entInfoPro/pt/getEnt/{entId}")
    Observable<BaseResBean<CompanyEntityWork>> getEnterprise(@Path("entId") String entId);
    
    /**
     * 锁定企业
     * POST /enter/entinfo/lock
     */
    @POST("/enter/entinfo/lock")
    Observable<BaseResBean<String>> lockEnterprise(@Body Map<String, Object> params);
    
    /**
     * 解锁企业
     * POST /enter/entinfo/unLock
     */
    @POST("/enter/entinfo/unLock")
    Observable<BaseResBean<String>> unlockEnterprise(@Body Map<String, Object> params);

    /**
     * 分页查询监管人员
     * POST /enter/entEmployee/jg/page
     */
    @POST("/enter/entEmployee/jg/page")
    Observable<BaseResBean<BaseResListBean<CompanyEntityWork>>> pageJgEmployees(@Body Map<String, Object> params);
    
    /**
     * 获取从业人员详情
     * GET /enter/entemployee/get/{id}
     */
    @GET("/enter/entemployee/get/{id}")
    Observable<BaseResBean<EmployeesEntity>> getEmployee(@Path("id") String id);

    /**
     * 分页查询库存预警数据
     * POST /erp/supervisestock/getEntStockWarningByPage
     */
    @POST("/erp/supervisestock/getEntStockWarningByPage")
    Observable<BaseResBean<BaseResListBean<CompanyEntityWork>>> pageStockWarning(@Body Map<String, Object> params);
    
    /**
     * 保存或修改核查表
     * POST /spentreview/spreviewentreport/saveOrUpdate
     */
    @POST("/spentreview/spreviewentreport/saveOrUpdate")
    Observable<BaseResBean<Object>> saveOrUpdateReport(@Body Map<String, Object> params);
    
    /**
     * 更新评查企业状态
     * POST /spentreview/spreviewentreport/updateEntStatus
     */
    @POST("/spentreview/spreviewentreport/updateEntStatus")
    Observable<BaseResBean<String>> updateEntStatus(@Body Map<String, Object> params);

    /**
     * 分页查询预警数据
     * POST /enter/entEmployee/earlyWarning/page
     */
    @POST("/enter/entEmployee/earlyWarning/page")
    Observable<BaseResBean<BaseResListBean<CompanyEntityWork>>> pageEarlyWarning(@Body Map<String, Object> params);
    
    /**
     * 保存核查信息
     * POST /enter/entChangeStateLog/save
     */
    @POST("/enter/entChangeStateLog/save")
    Observable<BaseResBean<Object>> saveChangeStateLog(@Body Map<String, Object> params);

    /**
     * 分页查询即将到期企业
     * POST /enter/exterEntNum/findEntLicenseWarning
     */
    @POST("/enter/exterEntNum/findEntLicenseWarning")
    Observable<BaseResBean<BaseResListBean<CompanyEntityWork>>> findLicenseWarning(@Body Map<String, Object> params);
    
    /**
     * 分页查询核查记录
     * POST /enter/entChangeStateLog/page
     */
    @POST("/enter/entChangeStateLog/page")
    Observable<BaseResBean<BaseResListBean<CompanyEntity>>> pageChangeStateLogs(@Body Map<String, Object> params);
    
    /**
     * 根据核查表ID获取核查企业对象
     * GET /enter/entChangeStateLog/getEntLogById/{id}
     */
    @GET("/enter/entChangeStateLog/getEntLogById/{id}")
    Observable<BaseResBean<CompanyEntity>> getChangeStateLog(@Path("id") String id);

    /**
     * 查询企业变更信息列表
     * POST /enter/entinfo/page/changeInfo
     */
    @POST("/enter/entinfo/page/changeInfo")
    Observable<BaseResBean<BaseResListBean<CompanyEntityWork>>> pageChangeInfo(@Body Map<String, Object> params);
    
    /**
     * 获取变更前后信息对象
     * GET /enter/entinfohistory/get/{entId}
     */
    @GET("/enter/entinfohistory/get/{entId}")
    Observable<BaseResBean<CompanyChangeAfter>> getChangeInfo(@Path("entId") String entId);
    
    /**
     * 提交审核结果
     * POST /enter/entinfohistory/auditData
     */
    @POST("/enter/entinfohistory/auditData")
    Observable<BaseResBean<Object>> submitAuditData(@Body Map<String, Object> params);
    
    /**
     * 补训企业剩余补训次数
     * POST /exam/examinfo/remaining/times
     */
    @POST("/exam/examinfo/remaining/times")
    Observable<BaseResBean<Map<String, Integer>>> getRemainingTimes(@Body Map<String, Object> params);

    /**
     * 修改用户所属机构
     * GET /video/video/user/updateRegion
     */
    @GET("/video/video/user/updateRegion")
    Observable<BaseResBean<Object>> updateUserRegion(
            @Query("entId") String entId,
            @Query("regionCode") String regionCode
    );
}
