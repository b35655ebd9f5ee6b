/*
 * Wraps the CompanyApiService endpoints for the company screens. Each public method builds the
 * request arguments, calls the matching endpoint and subscribes the caller's BaseHttpObserver. The
 * request runs on an IO thread and results arrive on the Android main thread. Paged queries share
 * one body shape: a map with "current" and "size" and a nested "param" map built from a
 * SearchModel. Single-record lookups put an ID straight into the URL path. Every method goes
 * through the one api proxy held by the instance from getInstance, so no state is kept between
 * requests, and results and errors reach the caller only through the observer.
 */
package cn.gallerix.business.dailywork.b;

import static io.reactivex.android.schedulers.AndroidSchedulers.mainThread;

import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.bean.CompanyEntityWork;
import cn.gallerix.core.bean.EmployeesEntity;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.net.RetrofitHelper;
import cn.gallerix.core.utils.BeanUtils;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 企业数据仓库
 */
public class CompanyRepository {

    /**
     * Built once in the constructor and final, so every call on the shared instance reuses
     * whatever RetrofitHelper set up for that base URL.
     */
    private final CompanyApiService api;
    /**
     * Null until the first getInstance call; after that it always holds the same object.
     */
    private static CompanyRepository instance;

    /**
     * Private, so the only way to get a repository is getInstance, and the Retrofit proxy is
     * created just once.
     */
    private CompanyRepository() {
        api = RetrofitHelper.getInstance("https://api.example").create(CompanyApiService.class);
    }

    /**
     * Creates the repository on the first call and returns that same object on every later call.
     */
    public static CompanyRepository getInstance() {
        if (instance == null) {
            instance = new CompanyRepository();
        }
        return instance;
    }

    /**
     * 分页查询监管企业
     */
    public void pageJgEnterprises(int current, int size, SearchModel query, 
                                   BaseHttpObserver<BaseResBean<BaseResListBean<CompanyEntityWork>>> observer) {
        // The converted query becomes the nested "param" object, with the paging numbers beside it
        // at the top level. For example, current=2 and size=20 give
        // {"current":2,"size":20,"param":{...}}.
        Map<String, Object> params = BeanUtils.checkFieldValueNullBack(query);
        Map<String, Object> wrapper = new HashMap<>();
        wrapper.put("current", current);
        wrapper.put("size", size);
        wrapper.put("param", params);
        // subscribeOn(io) runs the network call off the UI thread, and observeOn(mainThread)
        // delivers onNext and onError on the UI thread, so the observer may touch views.
        // unsubscribeOn(io) keeps disposal off the main thread. Every method below repeats this
        // same chain.
        api.pageJgEnterprises(wrapper)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(mainThread())
                .subscribe(observer);
    }

    /**
     * 获取企业详情
     */
    public void getEnterprise(String entId, BaseHttpObserver<BaseResBean<CompanyEntityWork>> observer) {
        // entId fills the {entId} path segment, which Retrofit URL-encodes by default.
        api.getEnterprise(entId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(mainThread())
                .subscribe(observer);
    }

    /**
     * 锁定企业
     */
    public void lockEnterprise(String entId, String lockUser, String lockReason, 
                                BaseHttpObserver<BaseResBean<String>> observer) {
        // Locking sends only these three keys, whereas unlockEnterprise sends the same three plus
        // lockType.
        Map<String, Object> params = new HashMap<>();
        params.put("entId", entId);
        params.put("lockUser", lockUser);
        params.put("lockReason", lockReason);
        api.lockEnterprise(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(mainThread())
                .subscribe(observer);
    }

    /**
     * 解锁企业
     */
    public void unlockEnterprise(String entId, String lockUser, String lockReason, 
                                  BaseHttpObserver<BaseResBean<String>> observer) {
        // Same body as lockEnterprise plus one fixed extra key, sent to the separate unLock
        // endpoint.
        Map<String, Object> params = new HashMap<>();
        params.put("entId", entId);
        params.put("lockUser", lockUser);
        params.put("lockReason", lockReason);
        params.put("lockType", "2"); // 2=解锁
        api.unlockEnterprise(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(mainThread())
                .subscribe(observer);
    }

    /**
     * 分页查询监管人员
     */
    public void pageJgEmployees(int current, int size, SearchModel query, 
                                 BaseHttpObserver<BaseResBean<BaseResListBean<CompanyEntityWork>>> observer) {
        // Unlike the other paged queries, the filter map here is built by hand from six
        // SearchModel fields. So query must not be null, and other fields set on it are not sent.
        // Fields left unset are still put as null values, because HashMap accepts null. A new
        // employee filter needs its own put here.
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> param = new HashMap<>();
        params.put("current", current);
        params.put("size", size);
        param.put("name", query.name);
        param.put("phyiresult", query.phyiresult);
        param.put("jobType", query.jobType);
        param.put("isContactColdChain", query.isContactColdChain);
        param.put("idNo", query.idNo);
        param.put("classHours", query.classHours);
        // The hand-built filters are nested under "param", the same envelope key the
        // BeanUtils-based queries use.
        params.put("param", param);
        api.pageJgEmployees(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(mainThread())
                .subscribe(observer);
    }

    /**
     * 获取从业人员详情
     */
    public void getEmployee(String id, BaseHttpObserver<BaseResBean<EmployeesEntity>> observer) {
        api.getEmployee(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(mainThread())
                .subscribe(observer);
    }

    /**
     * 分页查询库存预警数据
     */
    public void pageStockWarning(int current, int size, SearchModel query, 
                                  BaseHttpObserver<BaseResBean<BaseResListBean<CompanyEntityWork>>> observer) {
        // Same envelope as pageJgEnterprises; only the endpoint and the server-side meaning of the
        // filters differ.
        Map<String, Object> params = BeanUtils.checkFieldValueNullBack(query);
        Map<String, Object> wrapper = new HashMap<>();
        wrapper.put("current", current);
        wrapper.put("size", size);
        wrapper.put("param", params);
        api.pageStockWarning(wrapper)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(mainThread())
                .subscribe(observer);
    }

    /**
     * 保存或修改核查表
     */
    public void saveOrUpdateReport(Map<String, Object> params, BaseHttpObserver<BaseResBean<Object>> observer) {
        // The caller's map is sent as the request body with nothing added, so its keys must
        // already match what the endpoint expects.
        api.saveOrUpdateReport(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(mainThread())
                .subscribe(observer);
    }

    /**
     * 更新评查企业状态
     */
    public void updateEntStatus(String entId, String entStatus, BaseHttpObserver<BaseResBean<String>> observer) {
        // Both values are sent exactly as given, as strings; no check on entStatus happens here.
        Map<String, Object> params = new HashMap<>();
        params.put("entId", entId);
        params.put("entStatus", entStatus);
        api.updateEntStatus(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(mainThread())
                .subscribe(observer);
    }

    /**
     * 分页查询预警数据
     */
    public void pageEarlyWarning(int current, int size, SearchModel query, 
                                  BaseHttpObserver<BaseResBean<BaseResListBean<CompanyEntityWork>>> observer) {
        Map<String, Object> params = BeanUtils.checkFieldValueNullBack(query);
        Map<String, Object> wrapper = new HashMap<>();
        wrapper.put("current", current);
        wrapper.put("size", size);
        wrapper.put("param", params);
        api.pageEarlyWarning(wrapper)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(mainThread())
                .subscribe(observer);
    }

    /**
     * 保存核查信息
     */
    public void saveChangeStateLog(Map<String, Object> params, BaseHttpObserver<BaseResBean<Object>> observer) {
        // Like saveOrUpdateReport, the caller owns the whole body, and the generic Object payload
        // means the observer must not rely on a typed result.
        api.saveChangeStateLog(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(mainThread())
                .subscribe(observer);
    }

    /**
     * 分页查询即将到期企业
     */
    public void pageLicenseWarning(int current, int size, SearchModel query, 
                                    BaseHttpObserver<BaseResBean<BaseResListBean<CompanyEntityWork>>> observer) {
        // The repository method is named pageLicenseWarning while the interface method it calls is
        // findLicenseWarning. Callers and API use different names for the same request.
        Map<String, Object> params = BeanUtils.checkFieldValueNullBack(query);
        Map<String, Object> wrapper = new HashMap<>();
        wrapper.put("current", current);
        wrapper.put("size", size);
        wrapper.put("param", params);
        api.findLicenseWarning(wrapper)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(mainThread())
                .subscribe(observer);
    }

    /**
     * 分页查询核查记录
     */
    public void pageChangeStateLogs(int current, int size, SearchModel query, 
                                     BaseHttpObserver<BaseResBean<BaseResListBean<CompanyEntity>>> observer) {
        // This is the one paged query whose observer expects CompanyEntity items rather than
        // CompanyEntityWork, matching the interface's return type.
        Map<String, Object> params = BeanUtils.checkFieldValueNullBack(query);
        Map<String, Object> wrapper = new HashMap<>();
        wrapper.put("current", current);
        wrapper.put("size", size);
        wrapper.put("param", params);
        api.pageChangeStateLogs(wrapper)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(mainThread())
                .subscribe(observer);
    }

    /**
     * 根据核查表ID获取核查企业对象
     */
    public void getChangeStateLog(String id, BaseHttpObserver<BaseResBean<CompanyEntity>> observer) {
        // The id is a check-record ID, not an enterprise ID, and fills the {id} path segment.
        api.getChangeStateLog(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(mainThread())
                .subscribe(observer);
    }

    /**
     * 查询企业变更信息列表
     */
    public void pageChangeInfo(int current, int size, SearchModel query, 
                                BaseHttpObserver<BaseResBean<BaseResListBean<CompanyEntityWork>>> observer) {
        Map<String, Object> params = BeanUtils.checkFieldValueNullBack(query);
        Map<String, Object> wrapper = new HashMap<>();
        wrapper.put("current", current);
        wrapper.put("size", size);
        wrapper.put("param", params);
        // The change list uses the same paged envelope. Before and after details for one
        // enterprise come from a different interface method keyed by entId.
        api.pageChangeInfo(wrapper)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(mainThread())
                .subscribe(observer);
    }

    /**
     * 提交审核结果
     */
    public void submitAuditData(Map<String, Object> params, BaseHttpObserver<BaseResBean<Object>> observer) {
        // The audit body is passed through untouched, so the caller decides every key, including
        // the enterprise and the audit result.
        api.submitAuditData(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(mainThread())
                .subscribe(observer);
    }

    /**
     * 补训企业剩余补训次数
     */
    public void getRemainingTimes(Map<String, Object> params, BaseHttpObserver<BaseResBean<Map<String, Integer>>> observer) {
        // The response data is a map from string keys to Integer counts; which keys appear is
        // decided by the server, so callers should handle a missing key.
        api.getRemainingTimes(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(mainThread())
                .subscribe(observer);
    }

    /**
     * 修改用户所属机构
     */
    public void updateUserRegion(String entId, String regionCode, BaseHttpObserver<BaseResBean<Object>> observer) {
        // The only call that uses query parameters: entId and regionCode go into the GET URL
        // rather than a body, and Retrofit leaves out any that are null.
        api.updateUserRegion(entId, regionCode)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(mainThread())
                .subscribe(observer);
    }
}
