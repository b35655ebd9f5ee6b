/*
 * Wraps each daily-supervision request in a method that takes plain arguments and a typed
 * observer, then hands the service call to the shared subscribe helper. Paged queries pass their
 * page number, size and filter model through page(). Single-record queries pass their ids straight
 * to the service. Writes take one of four forms: they forward a bean, build a small map, serialise
 * a bean to JSON, or reduce a bean to its non-null fields. Every method calls through one service
 * proxy made by the singleton, so callers obtain the module with getInstance().
 */
package cn.gallerix.business.dailysupervision.api;

import static cn.gallerix.core.api.CommonModule.page;
import static cn.gallerix.core.api.CommonModule.subscribe;

import cn.gallerix.business.dailysupervision.bean.CheckTableEntity;
import cn.gallerix.business.dailysupervision.bean.InspectAuditBean;
import cn.gallerix.business.dailysupervision.bean.RandomCheckEntity;
import cn.gallerix.business.dailysupervision.bean.RiceSampleEntity;
import cn.gallerix.business.dailysupervision.bean.SampleAddBean;
import cn.gallerix.business.dailysupervision.bean.SampleCheckVo;
import cn.gallerix.business.dailysupervision.bean.SampleHistoryVo;
import cn.gallerix.business.dailysupervision.bean.SampleUploadBean;
import cn.gallerix.business.dailysupervision.bean.SystemInspectBean;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.bean.SampleMethodVo;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.net.RetrofitHelper;
import cn.gallerix.core.utils.BeanUtils;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 日常监督中心: the presenter-facing calls of DailySupervisionApiService. Each call runs on the IO
 * scheduler and reports to the given observer on the main thread; nothing is returned.
 */
public class DailySupervisionModule {
    /**
     * Created by the first getInstance() call and then reused for as long as the process lives.
     */
    private static DailySupervisionModule module;
    /**
     * Retrofit proxy bound to a fixed base URL in the constructor; every method below calls
     * through it, so the host cannot vary per call.
     */
    private final DailySupervisionApiService mApiService;

    private DailySupervisionModule() {
        mApiService = RetrofitHelper.getInstance("https://supervision.example").create(DailySupervisionApiService.class);
    }

    public static DailySupervisionModule getInstance() {
        // Only the first call finds null and builds the module; every later call returns that same
        // instance and its proxy.
        if (module == null) {
            module = new DailySupervisionModule();
        }
        return module;
    }

    public void getDailySupervisionCheckList(int pageNum, int pageSize, SearchModel filters,
                                             BaseHttpObserver<BaseResBean<BaseResListBean<CheckTableEntity>>> observer) {
        // page() receives the page number, size and filters exactly as passed in; the other paged
        // calls below follow this pattern with their own endpoints and row types.
        subscribe(mApiService.getDailySupervisionCheckList(page(pageNum, pageSize, filters)), observer);
    }

    /**
     * Random checks have their own row type, RandomCheckEntity, separate from the check table rows
     * of the list above.
     */
    public void getDailySupervisionCheckRandomList(int pageNum, int pageSize, SearchModel filters,
                                                   BaseHttpObserver<BaseResBean<BaseResListBean<RandomCheckEntity>>> observer) {
        subscribe(mApiService.getDailySupervisionCheckRandomList(page(pageNum, pageSize, filters)), observer);
    }

    /**
     * Company rows use the core CompanyEntity type rather than a bean of this module.
     */
    public void getDailySupervisionCompanyList(int pageNum, int pageSize, SearchModel filters,
                                               BaseHttpObserver<BaseResBean<BaseResListBean<CompanyEntity>>> observer) {
        subscribe(mApiService.getDailySupervisionCompanyList(page(pageNum, pageSize, filters)), observer);
    }

    /**
     * The check table template: the three values go out as checkType, entType and channel.
     */
    public void getDailyCheckTableByCompany(String checkType, String entType, String channel,
                                            BaseHttpObserver<BaseResBean<CheckTableEntity>> observer) {
        subscribe(mApiService.getDailyCheckTableByCompany(checkType, entType, channel), observer);
    }

    public void getDailyCheckDetail(String id, BaseHttpObserver<BaseResBean<CheckTableEntity>> observer) {
        subscribe(mApiService.getDailyCheckDetail(id), observer);
    }

    /**
     * Detail and feedback both read a CheckTableEntity for the same id, each through its own
     * endpoint.
     */
    public void getDailyCheckFeedback(String id, BaseHttpObserver<BaseResBean<CheckTableEntity>> observer) {
        subscribe(mApiService.getDailyCheckFeedback(id), observer);
    }

    /**
     * The record id and the five feedback fields go out in one body.
     */
    public void updateDailyCheckFeedback(String id, String feedbackItem, String feedbackUser, String feedbackDate,
                                         String feedbackRemark, String feedbackEvaluation,
                                         BaseHttpObserver<BaseResBean<String>> observer) {
        // HashMap accepts null values, so a null argument is still stored under its key rather
        // than dropped here; the keys match the parameter names.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("feedbackItem", feedbackItem);
        map.put("feedbackUser", feedbackUser);
        map.put("feedbackDate", feedbackDate);
        map.put("feedbackRemark", feedbackRemark);
        map.put("feedbackEvaluation", feedbackEvaluation);
        subscribe(mApiService.updateDailyCheckFeedback(map), observer);
    }

    /**
     * The claim call and the region update below send the same two values, entId then regionCode,
     * to different endpoints, and both answer with an untyped body.
     */
    public void getDailyCheckClaim(String entId, String regionCode, BaseHttpObserver<BaseResBean<Object>> observer) {
        subscribe(mApiService.getDailyCheckClaim(entId, regionCode), observer);
    }

    public void getDailyCheckUpdateRegion(String entId, String regionCode, BaseHttpObserver<BaseResBean<Object>> observer) {
        subscribe(mApiService.getDailyCheckUpdateRegion(entId, regionCode), observer);
    }

    /**
     * The filled check table is sent as its JSON.
     */
    public void toSubmitCheckTable(CheckTableEntity checkTableEntity, BaseHttpObserver<BaseResBean<CheckTableEntity>> observer) {
        // By default Gson leaves out null fields, so unset parts of the check table are missing
        // from the JSON rather than sent as null; a new Gson is built on each submit.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(checkTableEntity));
        subscribe(mApiService.saveCheckTable(body), observer);
    }

    public void getInspectRecordList(int pageNum, int pageSize, SearchModel filters,
                                     BaseHttpObserver<BaseResBean<BaseResListBean<SystemInspectBean>>> observer) {
        subscribe(mApiService.getInspectRecordList(page(pageNum, pageSize, filters)), observer);
    }

    /**
     * The detail returns one SystemInspectBean, the same type as the rows of the paged list above,
     * so list rows and details share one model.
     */
    public void getInspectRecordDetail(String id, BaseHttpObserver<BaseResBean<SystemInspectBean>> observer) {
        subscribe(mApiService.getInspectRecordDetail(id), observer);
    }

    public void addInspectAudit(InspectAuditBean bean, BaseHttpObserver<BaseResBean<Object>> observer) {
        subscribe(mApiService.addInspectAudit(bean), observer);
    }

    public void getSampleList(int pageNum, int pageSize, SearchModel filters,
                              BaseHttpObserver<BaseResBean<BaseResListBean<SampleHistoryVo>>> observer) {
        subscribe(mApiService.getSampleList(page(pageNum, pageSize, filters)), observer);
    }

    /**
     * The type lookup and the test-method lookup below take no arguments and return their whole
     * list at once, without paging.
     */
    public void getSuperviseSampleType(BaseHttpObserver<BaseResBean<List<SampleMethodVo>>> observer) {
        subscribe(mApiService.getSuperviseSampleType(), observer);
    }

    public void getSuperviseSampleTestMethod(BaseHttpObserver<BaseResBean<List<SampleMethodVo>>> observer) {
        subscribe(mApiService.getSuperviseSampleTestMethod(), observer);
    }

    /**
     * All test projects: the body is an empty object.
     */
    public void getSuperviseSampleTestProject(BaseHttpObserver<BaseResBean<List<SampleMethodVo>>> observer) {
        subscribe(mApiService.getSuperviseSampleTestProject(new HashMap<>()), observer);
    }

    /**
     * Adding and updating take different bean types, SampleAddBean and SampleUploadBean, and each
     * is passed as given.
     */
    public void addSuperviseSample(SampleAddBean bean, BaseHttpObserver<BaseResBean<Object>> observer) {
        subscribe(mApiService.addSuperviseSample(bean), observer);
    }

    public void updateSuperviseSample(SampleUploadBean bean, BaseHttpObserver<BaseResBean<Object>> observer) {
        subscribe(mApiService.updateSuperviseSample(bean), observer);
    }

    /**
     * The record id and the deleting user go in one body: {"id", "deleteBy"}.
     */
    public void deleteSampleRecord(String id, String deleteBy, BaseHttpObserver<BaseResBean<Object>> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("deleteBy", deleteBy);
        subscribe(mApiService.deleteSampleRecord(map), observer);
    }

    /**
     * The sample number comes back as a plain string for the given kjType; the rice flow below has
     * its own number call, which takes a value named id.
     */
    public void getSuperviseSampleNo(String kjType, BaseHttpObserver<BaseResBean<String>> observer) {
        subscribe(mApiService.getSuperviseSampleNo(kjType), observer);
    }

    /**
     * Results for the one sample id arrive as a plain list, not a paged list.
     */
    public void getSuperviseSampleResult(String id, BaseHttpObserver<BaseResBean<List<SampleCheckVo>>> observer) {
        subscribe(mApiService.getSuperviseSampleResult(id), observer);
    }

    /**
     * The rice sample list and the rice company list below are paged the same way as the lists
     * above.
     */
    public void getSuperviseRiceSampleList(int pageNum, int pageSize, SearchModel filters,
                                           BaseHttpObserver<BaseResBean<BaseResListBean<RiceSampleEntity>>> observer) {
        subscribe(mApiService.getSuperviseRiceSampleList(page(pageNum, pageSize, filters)), observer);
    }

    public void getSuperviseRiceCompanyList(int pageNum, int pageSize, SearchModel filters,
                                            BaseHttpObserver<BaseResBean<BaseResListBean<CompanyEntity>>> observer) {
        subscribe(mApiService.getSuperviseRiceCompanyList(page(pageNum, pageSize, filters)), observer);
    }

    /**
     * The new sample's non-null fields are the body.
     */
    public void addSuperviseRiceSample(RiceSampleEntity entity, BaseHttpObserver<BaseResBean<RiceSampleEntity>> observer) {
        subscribe(mApiService.addSuperviseRiceSample(BeanUtils.checkFieldValueNullBack(entity)), observer);
    }

    /**
     * The sample's non-null fields are the body, its own id among them. id is the callers' step
     * (1 result entry, 2 audit, as in SupervisionApi.updateRiceSampleStatus), not a record id.
     */
    public void updateSuperviseRiceSample(int id, RiceSampleEntity entity, BaseHttpObserver<BaseResBean<String>> observer) {
        Map<String, Object> map = BeanUtils.checkFieldValueNullBack(entity);
        subscribe(mApiService.updateSuperviseRiceSample(map), observer);
    }

    /**
     * The detail returns the same RiceSampleEntity type that the add call returns and the update
     * call sends.
     */
    public void getSuperviseRiceSampleDetail(String id, BaseHttpObserver<BaseResBean<RiceSampleEntity>> observer) {
        subscribe(mApiService.getSuperviseRiceSampleDetail(id), observer);
    }

    /**
     * The method name differs from the service's deleteSuperviseRice; the id is sent as given and
     * the reply is untyped.
     */
    public void deleteSuperviseRiceSampleItem(String id, BaseHttpObserver<BaseResBean<Object>> observer) {
        subscribe(mApiService.deleteSuperviseRice(id), observer);
    }

    /**
     * The rice sample number comes back as a string for the given id.
     */
    public void getSuperviseRiceSampleNo(String id, BaseHttpObserver<BaseResBean<String>> observer) {
        subscribe(mApiService.getSuperviseRiceSampleNo(id), observer);
    }
}
