/*
 * Wraps a service built from the DailySupervisionApi interface in a lazily created singleton and
 * exposes one method per server call: inspections, day, week and month escalation reports, rice
 * samples, check tables, wholesale markets, enterprises and statistics. Most list methods build
 * the same paging envelope, with keys "current" and "size" from the arguments and "param" holding
 * either the map that BeanUtils.checkFieldValueNullBack derives from a SearchModel or bean, or a
 * hand-built map. A few methods add fixed request values themselves, such as a push status, a job
 * type list, a page size of "999" or enterprise status flags. The only shared state is the
 * singleton and its service object; each method builds its request on the calling thread and then
 * subscribes the caller's observer.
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
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.bean.CheckEntity;
import cn.gallerix.core.bean.CheckLastTableBean;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.bean.SampleMethodVo;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.net.RetrofitHelper;
import cn.gallerix.core.utils.BeanUtils;
import cn.gallerix.core.utils.StringUtil;

import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * One wrapper per endpoint. Each call subscribes on the scheduler from Schedulers.io() and delivers
 * on the Android main thread, so observers may touch views directly. Calls return nothing; results
 * and errors reach only the observer.
 */
public class SupervisionApi {

    /**
     * Created on the first getInstance call and never reset by this class, so every caller in the
     * process shares one service object.
     */
    private static SupervisionApi instance;
    /**
     * Helper bound to the fixed base URL; the constructor asks it to create apiService, and no
     * other method reads it.
     */
    private final RetrofitHelper retrofitHelper;
    /**
     * Service object generated from the DailySupervisionApi interface; every public method below
     * forwards to exactly one of its methods and subscribes to the stream it returns.
     */
    private final DailySupervisionApi apiService;

    /**
     * Private, so the only way to get an instance is getInstance, which keeps the base URL and
     * service creation in one place.
     */
    private SupervisionApi() {
        retrofitHelper = RetrofitHelper.getInstance("https://supervision.example");
        apiService = retrofitHelper.create(DailySupervisionApi.class);
    }

    /**
     * The first call builds the instance and every later call returns that same object; there is
     * no way to rebuild it with a different base URL.
     */
    public static SupervisionApi getInstance() {
        if (instance == null) {
            instance = new SupervisionApi();
        }
        return instance;
    }

    /**
     * Fetches one inspection result; the id goes unchanged to getInspectionResult.
     */
    public void getSystemInspect(String id, BaseHttpObserver<BaseResBean<SystemInspectBean>> observerBack) {
        apiService
                .getInspectionResult(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observerBack);
    }

    /**
     * Paged inspection results, e.g. current 2 and pageSize 20 give
     * {"current":2,"size":20,"param":{...search fields...}}; current and size go in as Integers.
     */
    public void getSystemInspectPage(int current, int pageSize, SearchModel searchModel,
                                     BaseHttpObserver<BaseResBean<BaseResListBean<SystemInspectBean>>> observerBack) {
        // The search model is turned into a map here, on the calling thread at call time, so the
        // envelope is built before the request is subscribed.
        Map<String, Object> parameter = BeanUtils.checkFieldValueNullBack(searchModel);
        Map<String, Object> map = new HashMap<>();
        map.put("current", current);
        map.put("size", pageSize);
        map.put("param", parameter);

        apiService
                .getInspectionResultPage(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observerBack);
    }

    /**
     * Reads the detail from getMonthSurvey; getWeekMonthEscalationDetailById returns the same bean
     * type but reads it from getWeekCheck, so pick the method by endpoint, not by bean.
     */
    public void getWeekMonthEscalationDetail(String id, BaseHttpObserver<BaseResBean<WeekMonthEscalationDetailBean>> observerBack) {
        apiService
                .getMonthSurvey(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observerBack);
    }

    /**
     * Same paging envelope as the other page methods, sent to getMonthEscalationPage and answered
     * with day escalation company rows.
     */
    public void getDayEscalationCompanyPage(int current, int pageSize, SearchModel searchModel,
                                            BaseHttpObserver<BaseResBean<BaseResListBean<DayEscalationCompanyBean>>> observerBack) {
        Map<String, Object> parameter = BeanUtils.checkFieldValueNullBack(searchModel);
        Map<String, Object> map = new HashMap<>();
        map.put("current", current);
        map.put("size", pageSize);
        map.put("param", parameter);

        apiService
                .getMonthEscalationPage(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observerBack);
    }

    /**
     * Paging envelope sent to getMonthSurveyPage; rows come back as week/month escalation detail
     * beans.
     */
    public void getWeekMonthEscalationPage(int current, int pageSize, SearchModel searchModel,
                                           BaseHttpObserver<BaseResBean<BaseResListBean<WeekMonthEscalationDetailBean>>> observerBack) {
        Map<String, Object> parameter = BeanUtils.checkFieldValueNullBack(searchModel);
        Map<String, Object> map = new HashMap<>();
        map.put("current", current);
        map.put("size", pageSize);
        map.put("param", parameter);

        apiService
                .getMonthSurveyPage(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observerBack);
    }

    /**
     * Caller's map is sent as given to getMonthHome; the rate lists from getWeekHome and
     * getMiddleTable and the single rate from getDayHome are fetched by the other rate methods
     * below.
     */
    public void getDayWeekMonthRates(Map<String, Object> params, BaseHttpObserver<BaseResBean<List<DayWeekMonthRate>>> observerBack) {
        apiService
                .getMonthHome(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observerBack);
    }

    /**
     * Forwards the caller's map unchanged to getPersonnelStatistics and delivers a list of ratio
     * beans.
     */
    public void getPersonnelRatios(Map<String, Object> params, BaseHttpObserver<BaseResBean<List<PersonnelRatioBean>>> observerBack) {
        apiService
                .getPersonnelStatistics(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observerBack);
    }

    /**
     * Sends only two keys, the id and pushStatus set to the string "1", to updateRiceDetection;
     * the caller cannot choose another status.
     */
    public void pushInspectStatus(String id, BaseHttpObserver<BaseResBean<Object>> observerBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("pushStatus", "1");
        map.put("id", id);
        apiService
                .updateRiceDetection(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observerBack);
    }

    /**
     * Single lookup by id through getSpvFoodRiskEnt, delivered as a core CheckEntity rather than a
     * business bean.
     */
    public void getCheckEntity(String id, BaseHttpObserver<BaseResBean<CheckEntity>> observerBack) {
        apiService
                .getSpvFoodRiskEnt(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observerBack);
    }

    /**
     * Paging envelope sent to getSampleHistoryPage.
     */
    public void getSampleHistoryPage(int current, int pageSize, SearchModel searchModel,
                                     BaseHttpObserver<BaseResBean<BaseResListBean<SampleHistoryVo>>> observerBack) {
        Map<String, Object> parameter = BeanUtils.checkFieldValueNullBack(searchModel);
        Map<String, Object> map = new HashMap<>();
        map.put("current", current);
        map.put("size", pageSize);
        map.put("param", parameter);

        apiService
                .getSampleHistoryPage(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observerBack);
    }

    /**
     * Paging envelope sent to getEntSpotCheckPage; unlike getEnterprisePage this leaves the
     * caller's search model untouched and adds no status flags.
     */
    public void getCompanyPage(int current, int pageSize, SearchModel searchModel,
                               BaseHttpObserver<BaseResBean<BaseResListBean<CompanyEntity>>> observerBack) {
        Map<String, Object> parameter = BeanUtils.checkFieldValueNullBack(searchModel);
        Map<String, Object> map = new HashMap<>();
        map.put("current", current);
        map.put("size", pageSize);
        map.put("param", parameter);

        apiService
                .getEntSpotCheckPage(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observerBack);
    }

    /**
     * Looks the rice sample up through getRiceDetection with the id as given.
     */
    public void getRiceSample(String id, BaseHttpObserver<BaseResBean<RiceSampleEntity>> observerBack) {
        apiService
                .getRiceDetection(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observerBack);
    }

    /**
     * Hands the id argument to getRiceSampleBySampleCode, so the value passed must be whatever
     * that endpoint looks up by, not necessarily the record id used by getRiceSample.
     */
    public void getRiceSampleById(String id, BaseHttpObserver<BaseResBean<RiceSampleEntity>> observerBack) {
        apiService
                .getRiceSampleBySampleCode(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observerBack);
    }

    /**
     * Paging envelope sent to getRiceDetectionPage; getRiceSampleSearchPage sends the same
     * envelope to the claim page endpoint.
     */
    public void getRiceSamplePage(int current, int pageSize, SearchModel searchModel,
                                  BaseHttpObserver<BaseResBean<BaseResListBean<RiceSampleEntity>>> observerBack) {
        Map<String, Object> parameter = BeanUtils.checkFieldValueNullBack(searchModel);
        Map<String, Object> map = new HashMap<>();
        map.put("current", current);
        map.put("size", pageSize);
        map.put("param", parameter);

        apiService
                .getRiceDetectionPage(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observerBack);
    }

    /**
     * Sends the same getKjId request as getSampleImageUrl; both deliver the String payload the
     * server returns for that id.
     */
    public void getSampleReportUrl(String id, BaseHttpObserver<BaseResBean<String>> observerBack) {
        apiService
                .getKjId(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observerBack);
    }

    /**
     * Identical request to getSampleReportUrl through getKjId; the caller decides how to use the
     * returned string.
     */
    public void getSampleImageUrl(String id, BaseHttpObserver<BaseResBean<String>> observerBack) {
        apiService
                .getKjId(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observerBack);
    }

    /**
     * Delivers a list of SampleCheckVo for one id from getSampleById.
     */
    public void getSampleMethods(String id, BaseHttpObserver<BaseResBean<List<SampleCheckVo>>> observerBack) {
        apiService
                .getSampleById(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observerBack);
    }

    /**
     * No arguments; the full list comes from getTestMethods.
     */
    public void getAllSampleMethods(BaseHttpObserver<BaseResBean<List<SampleMethodVo>>> observerBack) {
        apiService
                .getTestMethods()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observerBack);
    }

    /**
     * Sends an empty map to getTestProjects, so no current, size or param keys reach the server
     * despite the paging name.
     */
    public void getSampleMethodPage(BaseHttpObserver<BaseResBean<List<SampleMethodVo>>> observerBack) {
        Map<String, Object> params = new HashMap<>();
        apiService
                .getTestProjects(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observerBack);
    }

    /**
     * No arguments; the list is read from getSampleTypes and shares the SampleMethodVo type with
     * the two methods above.
     */
    public void getSampleMethodList(BaseHttpObserver<BaseResBean<List<SampleMethodVo>>> observerBack) {
        apiService
                .getSampleTypes()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observerBack);
    }

    /**
     * Same page envelope as getRiceSamplePage but sent to the claim page endpoint, which answers
     * with the same rice sample list.
     */
    public void getRiceSampleSearchPage(int current, int pageSize, SearchModel searchModel,
                                        BaseHttpObserver<BaseResBean<BaseResListBean<RiceSampleEntity>>> observerBack) {
        Map<String, Object> parameter = BeanUtils.checkFieldValueNullBack(searchModel);
        Map<String, Object> map = new HashMap<>();
        map.put("current", current);
        map.put("size", pageSize);
        map.put("param", parameter);

        apiService
                .getClaimPage(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observerBack);
    }

    /**
     * Wraps the caller's map under "param" with current "0" and size "999" sent as strings, unlike
     * the Integer values in the other envelopes, so one request is meant to cover the list.
     */
    public void getExaminationSituations(Map<String, Object> params, BaseHttpObserver<BaseResBean<List<ExaminationSituation>>> observerBack) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("current", "0");
        paramMap.put("size", "999");
        paramMap.put("param", params);

        apiService
                .getTrainDurationCount(paramMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observerBack);
    }

    /**
     * Same result type as getWeekMonthEscalationDetail, but read through getWeekCheck.
     */
    public void getWeekMonthEscalationDetailById(String id, BaseHttpObserver<BaseResBean<WeekMonthEscalationDetailBean>> observerBack) {
        apiService
                .getWeekCheck(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observerBack);
    }

    /**
     * Paging envelope sent to getWeekEscalationPage; rows are typed as DayEscalationCompanyBean.
     */
    public void getDayEscalationRecordPage(int current, int pageSize, SearchModel searchModel,
                                           BaseHttpObserver<BaseResBean<BaseResListBean<DayEscalationCompanyBean>>> observerBack) {
        Map<String, Object> parameter = BeanUtils.checkFieldValueNullBack(searchModel);
        Map<String, Object> map = new HashMap<>();
        map.put("current", current);
        map.put("size", pageSize);
        map.put("param", parameter);

        apiService
                .getWeekEscalationPage(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observerBack);
    }

    /**
     * Paging envelope sent to getWeekCheckPage.
     */
    public void getWeekMonthEscalationRecordPage(int current, int pageSize, SearchModel searchModel,
                                                 BaseHttpObserver<BaseResBean<BaseResListBean<WeekMonthEscalationDetailBean>>> observerBack) {
        Map<String, Object> parameter = BeanUtils.checkFieldValueNullBack(searchModel);
        Map<String, Object> map = new HashMap<>();
        map.put("current", current);
        map.put("size", pageSize);
        map.put("param", parameter);

        apiService
                .getWeekCheckPage(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observerBack);
    }

    /**
     * The audit bean is passed to auditRectificationReview as is, with no conversion to a map.
     */
    public void auditInspect(InspectAuditBean inspectAuditBean, BaseHttpObserver<BaseResBean<Object>> observerBack) {
        apiService
                .auditRectificationReview(inspectAuditBean)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observerBack);
    }

    /**
     * Caller's map forwarded unchanged to getWeekHome; the result is a list like
     * getDayWeekMonthRates.
     */
    public void getDayWeekMonthRateList(Map<String, Object> map, BaseHttpObserver<BaseResBean<List<DayWeekMonthRate>>> observerBack) {
        apiService
                .getWeekHome(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observerBack);
    }

    /**
     * Sends every field that checkFieldValueNullBack extracts from the entity to
     * saveRiceDetection; updateRiceSampleStatus instead sends a hand-picked subset.
     */
    public void updateRiceSample(RiceSampleEntity riceSampleEntity, BaseHttpObserver<BaseResBean<RiceSampleEntity>> observerBack) {
        Map<String, Object> map = BeanUtils.checkFieldValueNullBack(riceSampleEntity);

        apiService
                .saveRiceDetection(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observerBack);
    }

    /**
     * Builds the envelope by hand: param holds entName, regionCode and an empty nested
     * marketInfoExtVo map.
     */
    public void getWholesaleCompanyPage(String regionCode, int pageNum, int pageSize, String entName,
                                        BaseHttpObserver<BaseResBean<BaseResListBean<WholesaleCompanyListBean>>> observerBack) {
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> param = new HashMap<>();
        Map<String, Object> marketInfoExtVo = new HashMap<>();
        param.put("entName", entName);
        param.put("regionCode", regionCode);
        map.put("current", pageNum);
        map.put("size", pageSize);
        map.put("param", param);
        // Adding marketInfoExtVo after param went into map still reaches the request, because map
        // holds a reference to the same param object and is serialized only later, when the
        // request is sent.
        param.put("marketInfoExtVo", marketInfoExtVo);
        apiService
                .getMarketPage(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observerBack);
    }

    /**
     * The bean goes unchanged to saveSample.
     */
    public void addSample(SampleAddBean sampleAddBean, BaseHttpObserver<BaseResBean<Object>> observerBack) {
        apiService
                .saveSample(sampleAddBean)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observerBack);
    }

    /**
     * Hand-built param with only status and entName; both are put even when null, and HashMap
     * keeps null values.
     */
    public void getWholesaleResultPage(int pageNum, int pageSize, String status, String entName,
                                       BaseHttpObserver<BaseResBean<BaseResListBean<WholesaleCompanyResultBean>>> observerBack) {
        Map<String, Object> param = new HashMap<>();
        param.put("status", status);
        param.put("entName", entName);

        Map<String, Object> map = new HashMap<>();
        map.put("current", pageNum);
        map.put("size", pageSize);
        map.put("param", param);

        apiService
                .getMarketDailyInspectionPage(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observerBack);
    }

    /**
     * Flat body of id and deleteBy, without a paging envelope, sent to deleteSampleRecord.
     */
    public void deleteRecord(String id, String deleteBy, BaseHttpObserver<BaseResBean<Object>> observerBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("deleteBy", deleteBy);

        apiService
                .deleteSampleRecord(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observerBack);
    }

    /**
     * Forwards the id to deleteMarketDailyInspection.
     */
    public void removeSample(String id, BaseHttpObserver<BaseResBean<Object>> observerBack) {
        apiService
                .deleteMarketDailyInspection(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observerBack);
    }

    /**
     * Forwards the id to deleteRiceDetection; that is the whole request.
     */
    public void submitSample(String id, BaseHttpObserver<BaseResBean<Object>> observerBack) {
        apiService
                .deleteRiceDetection(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observerBack);
    }

    /**
     * Single wholesale company fetched through getEntById.
     */
    public void getWholesaleCompany(String id, BaseHttpObserver<BaseResBean<WholesaleCompanyListBean>> observerBack) {
        apiService
                .getEntById(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observerBack);
    }

    /**
     * Paging envelope sent to getShopScoreYearPage.
     */
    public void getCompanyIntegralRankingPage(int current, int pageSize, SearchModel searchModel,
                                              BaseHttpObserver<BaseResBean<BaseResListBean<CompanyIntegralRankingBean>>> observerBack) {
        Map<String, Object> parameter = BeanUtils.checkFieldValueNullBack(searchModel);
        Map<String, Object> map = new HashMap<>();
        map.put("current", current);
        map.put("size", pageSize);
        map.put("param", parameter);

        apiService
                .getShopScoreYearPage(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observerBack);
    }

    /**
     * No arguments; delivers the product code list from getProductCodes.
     */
    public void getProductCodes(BaseHttpObserver<BaseResBean<List<ProductCodeBean>>> observerBack) {
        apiService
                .getProductCodes()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observerBack);

    }

    /**
     * Same envelope as the other page methods; building map before converting the search model
     * changes nothing, as both are done before the request is sent.
     */
    public void getCompanyLeavePage(int pageNum, int pageSize, SearchModel searchModel,
                                    BaseHttpObserver<BaseResBean<BaseResListBean<CompanyLeaveBean>>> observerBack) {
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> parameter = BeanUtils.checkFieldValueNullBack(searchModel);
        map.put("current", pageNum);
        map.put("size", pageSize);
        map.put("param", parameter);

        apiService
                .getLeaveRecordPage(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observerBack);
    }

    /**
     * Single result fetched through getMarketDailyInspection by id.
     */
    public void getWholesaleCompanyResult(String id, BaseHttpObserver<BaseResBean<WholesaleCompanyResultBean>> observerBack) {
        apiService
                .getMarketDailyInspection(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observerBack);
    }

    /**
     * Both strings go to getRecentCheck in the order entId, then reg.
     */
    public void getCheckLastTables(String entId, String reg, BaseHttpObserver<BaseResBean<List<CheckLastTableBean>>> observerBack) {
        apiService
                .getRecentCheck(entId, reg)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observerBack);
    }

    /**
     * Wholesale table record fetched through getMarketInfoById.
     */
    public void getWholesaleTableRecord(String id, BaseHttpObserver<BaseResBean<WholesaleTableRecordBean>> observerBack) {
        apiService
                .getMarketInfoById(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observerBack);
    }

    /**
     * Reads the string payload from getRecentCheckTime for the given id.
     */
    public void getSampleReport(String id, BaseHttpObserver<BaseResBean<String>> observerBack) {
        apiService
                .getRecentCheckTime(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observerBack);
    }

    /**
     * Lists rows for one enterprise from getEmployeeList; param carries entId and a fixed job type
     * list.
     */
    public void getWholesaleResultByEnt(int pageNum, int pageSize, String id, BaseHttpObserver<BaseResBean<BaseResListBean<WholesaleCompanyResultBean>>> observerBack) {
        // A new list is built per call; the three job type codes 2, 4 and 5 are fixed here and
        // cannot be changed by the caller.
        List<Integer> list = new ArrayList<>();
        list.add(2);
        list.add(4);
        list.add(5);
        Map<String, Object> param = new HashMap<>();
        param.put("entId", id);
        param.put("jobTypeList", list);

        Map<String, Object> map = new HashMap<>();
        map.put("current", pageNum);
        map.put("size", pageSize);
        map.put("param", param);

        apiService
                .getEmployeeList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observerBack);
    }

    /**
     * Passes type first and id second to updateVideoUserRegion; swapping the arguments would send
     * them in the wrong slots.
     */
    public void changeSampleStatus(String type, String id, BaseHttpObserver<BaseResBean<Object>> observerBack) {
        apiService
                .updateVideoUserRegion(type, id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observerBack);
    }

    /**
     * Creates through saveMarketDailyInspection; updateWholesaleResult sends the same bean type to
     * the update endpoint, so the caller chooses create or update.
     */
    public void saveWholesaleResult(WholesaleCompanyResultBean wholesaleCompanyResultBean, BaseHttpObserver<BaseResBean<Object>> observerBack) {
        apiService
                .saveMarketDailyInspection(wholesaleCompanyResultBean)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observerBack);
    }

    /**
     * Template or record fetched through getCheckTable by id.
     */
    public void getCheckTable(String id, BaseHttpObserver<BaseResBean<CheckTableEntity>> observerBack) {
        apiService
                .getCheckTable(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observerBack);
    }

    /**
     * Sends the bean to updateMarketDailyInspection.
     */
    public void updateWholesaleResult(WholesaleCompanyResultBean wholesaleCompanyResultBean, BaseHttpObserver<BaseResBean<Object>> baseHttpObserver) {
        apiService
                .updateMarketDailyInspection(wholesaleCompanyResultBean)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseHttpObserver);
    }

    /**
     * Same result type as getCheckTable, read through getCheckRecordById.
     */
    public void getCheckTableDetail(String id, BaseHttpObserver<BaseResBean<CheckTableEntity>> baseHttpObserver) {
        apiService
                .getCheckRecordById(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseHttpObserver);

    }

    /**
     * Unlike the other writes, serializes the bean itself and posts a ready-made body, so Gson's
     * default settings decide the JSON, including leaving out null fields.
     */
    public void saveCheckTable(CheckTableEntity checkTableEntity, BaseHttpObserver<BaseResBean<CheckTableEntity>> baseHttpObserver) {
        Gson gson = new Gson();
        String jsonString = gson.toJson(checkTableEntity);
        // The string is wrapped with an explicit JSON content type and UTF-8 charset, so the
        // service receives the body bytes as built here without further conversion.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        apiService
                .saveCheckTable(body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseHttpObserver);
    }

    /**
     * Login time lookup for one id through getLastLoginTime.
     */
    public void getLastLoginTime(String id, BaseHttpObserver<BaseResBean<LastLoginTime>> baseHttpObserver) {
        apiService
                .getLastLoginTime(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseHttpObserver);
    }

    /**
     * Builds a flat map of six review values for updateSpentReviewRecord; every key is put even
     * when its value is null.
     */
    public void reviewRiceSample(String id, String remediationStatus, String review, String reviewer, String reviewPic, String auditTime, BaseHttpObserver<BaseResBean<String>> baseHttpObserver) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("remediationStatus", remediationStatus);
        map.put("review", review);
        map.put("reviewer", reviewer);
        map.put("reviewPic", reviewPic);
        map.put("auditTime", auditTime);

        apiService
                .updateSpentReviewRecord(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseHttpObserver);
    }

    /**
     * The four strings go to getCheckTableForApp in this order: enterpriseId, regNumber, entName,
     * entAddress.
     */
    public void getCheckTableByParams(String enterpriseId, String regNumber, String entName, String entAddress, BaseHttpObserver<BaseResBean<CheckTableEntity>> baseHttpObserver) {
        apiService
                .getCheckTableForApp(enterpriseId, regNumber, entName, entAddress)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseHttpObserver);
    }

    /**
     * The int id only picks which fields to send; the record id sent to updateRiceDetectionRecord
     * is riceSampleEntity.id, so riceSampleEntity must be non-null and is read on the calling
     * thread.
     */
    public void updateRiceSampleStatus(int id, RiceSampleEntity riceSampleEntity, BaseHttpObserver<BaseResBean<String>> observerBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", riceSampleEntity.id);
        // id 1 sends the test result: 8 keys, the record id plus sampleUnitStatus, testItem,
        // testResult, testSummary, informant, informantUserid and testTime.
        if (id == 1) {
            map.put("sampleUnitStatus", riceSampleEntity.sampleUnitStatus);
            map.put("testItem", riceSampleEntity.testItem);
            map.put("testResult", riceSampleEntity.testResult);
            map.put("testSummary", riceSampleEntity.testSummary);
            map.put("informant", riceSampleEntity.informant);
            map.put("informantUserid", riceSampleEntity.informantUserid);
            map.put("testTime", riceSampleEntity.testTime);
        } else if (id == 2) {
            map.put("sampleUnitStatus", riceSampleEntity.sampleUnitStatus);
            map.put("auditnote", riceSampleEntity.auditnote);
            map.put("auditorUserid", riceSampleEntity.auditorUserid);
        }
        apiService
                .updateRiceDetectionRecord(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observerBack);
    }

    /**
     * Three strings go to getCheckTemplateTable in the order id, cancel, deleted.
     */
    public void getCheckTableDetailList(String id, String cancel, String deleted, BaseHttpObserver<BaseResBean<CheckTableEntity>> baseHttpObserver) {
        apiService
                .getCheckTemplateTable(id, cancel, deleted)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseHttpObserver);
    }

    /**
     * The upload bean goes unchanged to updateSample.
     */
    public void uploadSample(SampleUploadBean sampleUploadBean, BaseHttpObserver<BaseResBean<Object>> baseHttpObserver) {
        apiService
                .updateSample(sampleUploadBean)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseHttpObserver);
    }

    /**
     * Passes bizEntityId and userId to bindSampleRecord in that order.
     */
    public void bindSampleRecord(String bizEntityId, String userId, BaseHttpObserver<BaseResBean<Object>> baseHttpObserver) {
        apiService
                .bindSampleRecord(bizEntityId, userId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseHttpObserver);
    }

    /**
     * Paging envelope sent to getCheckTablePage.
     */
    public void getCheckTablePage(int current, int pageSize, SearchModel searchModel, BaseHttpObserver<BaseResBean<BaseResListBean<CheckTableEntity>>> baseHttpObserver) {
        Map<String, Object> parameter = BeanUtils.checkFieldValueNullBack(searchModel);
        Map<String, Object> map = new HashMap<>();
        map.put("current", current);
        map.put("size", pageSize);
        map.put("param", parameter);

        apiService
                .getCheckTablePage(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseHttpObserver);
    }

    /**
     * Passes the id to findRandomCheckByRegno and delivers a single entity.
     */
    public void getRandomCheck(String id, BaseHttpObserver<BaseResBean<RandomCheckEntity>> baseHttpObserver) {
        apiService
                .findRandomCheckByRegno(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseHttpObserver);
    }

    /**
     * Paging envelope sent to getRandomCheckPage.
     */
    public void getRandomCheckPage(int current, int pageSize, SearchModel searchModel, BaseHttpObserver<BaseResBean<BaseResListBean<RandomCheckEntity>>> baseHttpObserver) {
        Map<String, Object> parameter = BeanUtils.checkFieldValueNullBack(searchModel);
        Map<String, Object> map = new HashMap<>();
        map.put("current", current);
        map.put("size", pageSize);
        map.put("param", parameter);

        apiService
                .getRandomCheckPage(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseHttpObserver);
    }

    /**
     * Writes the filter flags into the caller's searchModel before converting it, so the changes
     * persist on that object after the call and searchModel must be non-null.
     */
    public void getEnterprisePage(int current, int pageSize, SearchModel searchModel, BaseHttpObserver<BaseResBean<BaseResListBean<CompanyEntity>>> baseHttpObserver) {
        // Only open companies; without search text, only activated ones
        searchModel.entStatus = "1";
        // When isEmptyStr reports the search text empty, activationFlag becomes "1"; otherwise it
        // is reset to null, so a flag left on a reused model by an earlier call does not narrow a
        // text search.
        if (StringUtil.isEmptyStr(searchModel.search)) {
            searchModel.activationFlag = "1";
        } else {
            searchModel.activationFlag = null;
        }
        Map<String, Object> parameter = BeanUtils.checkFieldValueNullBack(searchModel);
        Map<String, Object> map = new HashMap<>();
        map.put("current", current);
        map.put("size", pageSize);
        map.put("param", parameter);

        apiService
                .getCompanyListInProvince(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseHttpObserver);
    }

    /**
     * Caller's map forwarded unchanged to getMiddleTable; delivers a rate list.
     */
    public void getDayWeekMonthStats(Map<String, Object> params, BaseHttpObserver<BaseResBean<List<DayWeekMonthRate>>> baseHttpObserver) {
        apiService
                .getMiddleTable(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseHttpObserver);
    }

    /**
     * The request body is the param map alone, sent as given to getDateInfoList.
     */
    public void getDayWeekMonthEscalationRecord(int month, int year, Map<String, Object> param, BaseHttpObserver<BaseResBean<DayWeekMonthEscalationRecordBean>> observerBack) {
        apiService
                .getDateInfoList(param)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observerBack);
    }

    /**
     * Fetches one day manage entry by id through getDayManage, typed as the nested DTO inside
     * DayWeekMonthEscalationRecordBean.
     */
    public void getDayManageVo(String id, BaseHttpObserver<BaseResBean<DayWeekMonthEscalationRecordBean.DayManageDateVoListDTO.DayManageVoListDTO>> baseHttpObserver) {
        apiService
                .getDayManage(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseHttpObserver);
    }

    /**
     * Paging envelope sent to getDayEscalationPage; the second int, i, is sent as "size".
     */
    public void getDayEscalationPage(int pageNum, int i, SearchModel searchModel, BaseHttpObserver<BaseResBean<BaseResListBean<DayEscalationCompanyBean>>> baseHttpObserver) {

        Map<String, Object> parameter = BeanUtils.checkFieldValueNullBack(searchModel);
        Map<String, Object> map = new HashMap<>();
        map.put("current", pageNum);
        map.put("size", i);
        map.put("param", parameter);

        apiService
                .getDayEscalationPage(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseHttpObserver);
    }

    /**
     * The months map goes unchanged to getDayHome, which answers with a single rate rather than a
     * list.
     */
    public void getDayWeekMonthRate(Map<String, Object> months, BaseHttpObserver<BaseResBean<DayWeekMonthRate>> baseHttpObserver) {
        apiService
                .getDayHome(months)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseHttpObserver);
    }

    /**
     * Same fixed envelope as getExaminationSituations, with current "0" and size "999" as strings,
     * but sent to getExamStatusCount.
     */
    public void getExaminationSituationList(Map<String, Object> params, BaseHttpObserver<BaseResBean<List<ExaminationSituation>>> observerBack) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("current", "0");
        paramMap.put("size", "999");
        paramMap.put("param", params);

        apiService
                .getExamStatusCount(paramMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observerBack);
    }
}
