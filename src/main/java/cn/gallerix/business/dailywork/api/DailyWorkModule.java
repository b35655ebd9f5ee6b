/*
 * Turns the presenters' daily-work requests into calls on one DailyWorkApiService proxy, which the
 * singleton creates on first use. Paged lists go through page() with the page number, size and
 * search model, and detail calls pass ids. Writes either forward a map or bean the caller built,
 * unchanged, or assemble a small map here. The lock, unlock and enterprise-status calls build
 * their maps from plain strings, so callers never handle the key names.
 */
package cn.gallerix.business.dailywork.api;

import static cn.gallerix.core.api.CommonModule.page;
import static cn.gallerix.core.api.CommonModule.subscribe;

import cn.gallerix.business.dailywork.bean.SpotCheckEntity;
import cn.gallerix.business.dailywork.bean.WarnCollect;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.bean.CompanyEntityWork;
import cn.gallerix.core.bean.UserCompanyEntity;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.net.RetrofitHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * The daily-work back-end calls (audit, change, lock, sampling and warning lists) for the
 * presenters. Each call runs on the IO scheduler and reports to the given observer on the main
 * thread.
 */
public class DailyWorkModule {
    /**
     * Set by the first getInstance() call and shared by all callers afterwards.
     */
    private static DailyWorkModule module;
    private final DailyWorkApiService mApiService;

    private DailyWorkModule() {
        // The base URL comes from DailyWorkApi.SERVER_URL and is read once, when the singleton is
        // built.
        mApiService = RetrofitHelper.getInstance(DailyWorkApi.SERVER_URL).create(DailyWorkApiService.class);
    }

    public static DailyWorkModule getInstance() {
        // Only the first call constructs the module; later calls return the same one.
        if (module == null) {
            module = new DailyWorkModule();
        }
        return module;
    }

    //用户列表（三员）
    public void getEmployeesList(int pageNum, int pageSize, SearchModel searchModel, BaseHttpObserver<BaseResBean<BaseResListBean<CompanyEntityWork>>> observer) {
        // The employee, audit and change lists all return CompanyEntityWork rows, each through its
        // own endpoint.
        subscribe(mApiService.getEntEmployeeList(page(pageNum, pageSize, searchModel)), observer);
    }

    //代办业务：审核管理 列表
    public void getDailyCompanyAuditList(int pageNum, int pageSize, SearchModel searchModel, BaseHttpObserver<BaseResBean<BaseResListBean<CompanyEntityWork>>> observer) {
        subscribe(mApiService.getDailyCompanyAuditList(page(pageNum, pageSize, searchModel)), observer);
    }

    //代办业务：变更管理 列表
    public void getDailyCompanyAuditChangeList(int pageNum, int pageSize, SearchModel searchModel, BaseHttpObserver<BaseResBean<BaseResListBean<CompanyEntityWork>>> observer) {
        subscribe(mApiService.getDailyCompanyAuditChangeList(page(pageNum, pageSize, searchModel)), observer);
    }

    //变更信息查询（旧版，企业信息）
    public void getDailyCompanyChangeDetail(String entId, BaseHttpObserver<BaseResBean<CompanyEntityWork>> observer) {
        // Old change details are fetched by entId, not by the id of a change record.
        subscribe(mApiService.getCompanyChangeOld(entId), observer);
    }

    //变更信息审核
    public void updateCompanyChange(Map<String, Object> map, BaseHttpObserver<BaseResBean<Object>> observer) {
        // This call and saveOrUpdate pass the caller's map through untouched, so its keys must
        // already be the ones the endpoint reads.
        subscribe(mApiService.getCompanyChangeUpdate(map), observer);
    }

    //保存或修改
    public void saveOrUpdate(Map<String, Object> map, BaseHttpObserver<BaseResBean<Object>> observer) {
        subscribe(mApiService.saveOrUpdateApi(map), observer);
    }

    //修改企业所属区域
    public void getDailyCheckUpdateRegion(String entId, String regionCode, BaseHttpObserver<BaseResBean<Object>> observer) {
        // Same name and arguments as the call in DailySupervisionModule, but this one goes through
        // DailyWorkApiService.
        subscribe(mApiService.getDailyCheckUpdateRegion(entId, regionCode), observer);
    }

    //代办业务：企业锁定 查询列表
    public void getUserLockingList(int pageNum, int pageSize, SearchModel searchModel, BaseHttpObserver<BaseResBean<BaseResListBean<UserCompanyEntity>>> observer) {
        subscribe(mApiService.getUserLockingList(page(pageNum, pageSize, searchModel)), observer);
    }

    //代办业务：企业锁定 锁定
    public void addUserLockingData(String entId, String lockUser, String lockReason, BaseHttpObserver<BaseResBean<String>> observer) {
        // Locking sends entId, lockUser and lockReason with no lockType; unlocking below sends the
        // same three plus lockType, to a separate endpoint.
        Map<String, Object> map = new HashMap<>();
        map.put("entId", entId);
        map.put("lockUser", lockUser);
        map.put("lockReason", lockReason);
        subscribe(mApiService.lockUserAdd(map), observer);
    }

    //代办业务：企业锁定 解除锁定
    public void delUserLockingData(String entId, String lockUser, String lockReason, BaseHttpObserver<BaseResBean<String>> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("entId", entId);
        map.put("lockUser", lockUser);
        map.put("lockReason", lockReason);
        map.put("lockType", "2"); // 2=解锁
        subscribe(mApiService.lockUserDel(map), observer);
    }

    //更新企业状态
    public void userLockingUpdateEntStatus(String entId, String entStatus, BaseHttpObserver<BaseResBean<String>> observer) {
        // Only entId and entStatus go out; the status string is sent as given, with no check here.
        Map<String, Object> map = new HashMap<>();
        map.put("entId", entId);
        map.put("entStatus", entStatus);
        subscribe(mApiService.lockUserUpdateEntStatus(map), observer);
    }

    //代办业务：抽样登记 列表
    public void getSpotCheckList(int pageNum, int pageSize, SearchModel searchModel, BaseHttpObserver<BaseResBean<BaseResListBean<SpotCheckEntity>>> observer) {
        // The sampling list and detail share SpotCheckEntity, the type that
        // SpotCheckDetailActivity renders.
        subscribe(mApiService.getSpotCheckList(page(pageNum, pageSize, searchModel)), observer);
    }

    //代办业务：抽样登记 详情
    public void getSpotCheckDetail(String id, BaseHttpObserver<BaseResBean<SpotCheckEntity>> observer) {
        subscribe(mApiService.getSpotCheckDetail(id), observer);
    }

    //预警采集 列表
    public void getEarlyWarningJilinList(int pageNum, int pageSize, SearchModel searchModel, BaseHttpObserver<BaseResBean<BaseResListBean<WarnCollect>>> observer) {
        // Warning rows are WarnCollect, the same type that the three per-type detail calls return
        // and the complaint feedback sends.
        subscribe(mApiService.earlyWarningJilin(page(pageNum, pageSize, searchModel)), observer);
    }

    //预警类型：举报投诉
    public void getWarnType_1_data(String id, BaseHttpObserver<BaseResBean<WarnCollect>> observer) {
        // Each warning type (1 complaint, 2 sampling check, 3 routine supervision, per the labels)
        // has its own detail endpoint keyed by the record id.
        subscribe(mApiService.getWarnType_1_data(id), observer);
    }

    //预警类型：监督抽检
    public void getWarnType_2_data(String id, BaseHttpObserver<BaseResBean<WarnCollect>> observer) {
        subscribe(mApiService.getWarnType_2_data(id), observer);
    }

    //预警类型：日常监管
    public void getWarnType_3_data(String id, BaseHttpObserver<BaseResBean<WarnCollect>> observer) {
        subscribe(mApiService.getWarnType_3_data(id), observer);
    }

    //举报投诉 反馈
    public void complaintSreportUpdate(WarnCollect warnCollect, BaseHttpObserver<BaseResBean<Object>> observer) {
        // The whole record is sent; SubmitPop sets processFeedback on it just before calling this.
        subscribe(mApiService.complaintSreportUpdate(warnCollect), observer);
    }

    //预警监测 三员预警
    public void getPreventionInputList(int pageNum, int pageSize, SearchModel searchModel, BaseHttpObserver<BaseResBean<BaseResListBean<CompanyEntityWork>>> observer) {
        // The four prevention lists from here on share CompanyEntityWork rows and the same paging
        // pattern, each with its own endpoint.
        subscribe(mApiService.getPreventionInputList(page(pageNum, pageSize, searchModel)), observer);
    }

    //预警监测 执照预警
    public void getPreventionLicenceList(int pageNum, int pageSize, SearchModel searchModel, BaseHttpObserver<BaseResBean<BaseResListBean<CompanyEntityWork>>> observer) {
        subscribe(mApiService.getPreventionLicenceList(page(pageNum, pageSize, searchModel)), observer);
    }

    //预警监测 库存预警
    public void getPreventionFoodList(int pageNum, int pageSize, SearchModel searchModel, BaseHttpObserver<BaseResBean<BaseResListBean<CompanyEntityWork>>> observer) {
        subscribe(mApiService.getPreventionFoodList(page(pageNum, pageSize, searchModel)), observer);
    }

    //预警监测 食品过期
    public void getFoodOverdueList(int pageNum, int pageSize, SearchModel searchModel, BaseHttpObserver<BaseResBean<BaseResListBean<CompanyEntityWork>>> observer) {
        subscribe(mApiService.getFoodOverdueList(page(pageNum, pageSize, searchModel)), observer);
    }
}
