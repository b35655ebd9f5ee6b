/*
 * Wraps the Retrofit BrightKitchenService as a lazily created single instance, so every caller
 * shares one service proxy built once in the private constructor. Each public method assembles the
 * request arguments, calls the matching service method and subscribes the caller's
 * BaseHttpObserver. Every method that takes current and size sends the same body: those two values
 * beside a param map built from a SearchModel by BeanUtils.checkFieldValueNullBack. The detail,
 * like, statistics and evaluation-save calls instead pass an id, the caller's map or a small
 * hand-built map.
 */
package cn.gallerix.business.brightkitchen.api;

import cn.gallerix.business.brightkitchen.bean.AiCaptureEntity;
import cn.gallerix.business.brightkitchen.bean.AiFeedBackEntity;
import cn.gallerix.business.brightkitchen.bean.BrightKitchenEntity;
import cn.gallerix.business.brightkitchen.bean.SchoolOutsideEntity;
import cn.gallerix.business.brightkitchen.bean.StatisticsEntity;
import cn.gallerix.business.brightkitchen.bean.TabDetailEntity;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.net.RetrofitHelper;
import cn.gallerix.core.utils.BeanUtils;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * @描述  阳光厨房API
 */
public class BrightKitchenApi {

    /**
     * This is the Retrofit proxy every method calls. It is final and assigned once in the
     * constructor, so its base address cannot change for the life of the instance.
     */
    private final BrightKitchenService service;

    /**
     * Null until the first getInstance call, then returned by every later call.
     */
    private static BrightKitchenApi instance;

    /**
     * Private so that instances come only from getInstance. RetrofitHelper.getInstance is given
     * the base address and creates the BrightKitchenService proxy whose annotated paths are
     * resolved against it.
     */
    private BrightKitchenApi() {
        service = RetrofitHelper.getInstance("https://api.example").create(BrightKitchenService.class);
    }

    /**
     * Builds the single instance on first use, so the service proxy is created only when the API
     * is first needed.
     */
    public static BrightKitchenApi getInstance() {
        if (instance == null) {
            instance = new BrightKitchenApi();
        }
        return instance;
    }

    /**
     * AI抓拍详情
     *
     * @param id
     * @param observer
     */
    public void getSpillegal(String id, BaseHttpObserver<BaseResBean<AiCaptureEntity>> observer) {
        // Every method here uses the same chain. The request is subscribed and disposed on
        // Schedulers.io(), and results are delivered through io.reactivex.android.schedulers.AndroidSchedulers.mainThread(). Nothing is
        // returned, so the caller learns the outcome only through the observer.
        service.getSpillegal(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * AI抓拍-整改反馈列表
     *
     * @param current
     * @param size
     * @param searchModel
     * @param observer
     */
    public void pageRectification(int current, int size, SearchModel searchModel, BaseHttpObserver<BaseResBean<BaseResListBean<AiFeedBackEntity>>> observer) {
        // The SearchModel is turned into a map by BeanUtils.checkFieldValueNullBack, and that map
        // becomes the param entry. With current 1 and size 10, the body is {current: 1, size: 10,
        // param: {...}}.
        Map<String, Object> entity = BeanUtils.checkFieldValueNullBack(searchModel);
        Map<String, Object> params = new HashMap<>();
        // plateType is set to an empty string after the map is built, so any plateType the
        // SearchModel carried is replaced before sending. pageSpillegal applies the same override,
        // and no other list method does.
        entity.put("plateType", "");
        params.put("current", current);
        params.put("size", size);
        params.put("param", entity);
        service.pageRectification(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * AI抓拍列表
     *
     * @param current
     * @param size
     * @param searchModel
     * @param observer
     */
    public void pageSpillegal(int current, int size, SearchModel searchModel, BaseHttpObserver<BaseResBean<BaseResListBean<AiCaptureEntity>>> observer) {
        Map<String, Object> entity = BeanUtils.checkFieldValueNullBack(searchModel);
        Map<String, Object> params = new HashMap<>();
        // Same empty plateType override as in pageRectification, applied here to the AI capture
        // list request.
        entity.put("plateType", "");
        params.put("current", current);
        params.put("size", size);
        params.put("param", entity);
        service.pageSpillegal(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 点赞
     *
     * @param entId
     * @param observer
     */
    public void updateLikeCount(String entId, BaseHttpObserver<Object> observer) {
        // The body holds only entId. The observer is typed BaseHttpObserver<Object> while the
        // service emits BaseResBean<Object>, so the whole wrapped response reaches the observer as
        // a plain Object.
        Map<String, Object> params = new HashMap<>();
        params.put("entId", entId);
        service.updateLikeCount(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 保存满意度评价
     *
     * @param params
     * @param observer
     */
    public void saveCustomerEvaluate(Map<String, Object> params, BaseHttpObserver<Object> observer) {
        // The caller's map is sent unchanged as the body, so the caller decides every field. As
        // with updateLikeCount, the observer receives the BaseResBean as a plain Object.
        service.saveCustomerEvaluate(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 晨检列表
     *
     * @param current
     * @param size
     * @param searchModel
     * @param observer
     */
    public void pageInspectionRecord(int current, int size, SearchModel searchModel, BaseHttpObserver<BaseResBean<BaseResListBean<TabDetailEntity>>> observer) {
        // Unlike the two AI capture lists, this method leaves plateType alone. The param map holds
        // exactly what BeanUtils.checkFieldValueNullBack produced from the SearchModel.
        Map<String, Object> entity = BeanUtils.checkFieldValueNullBack(searchModel);
        Map<String, Object> params = new HashMap<>();
        params.put("current", current);
        params.put("size", size);
        params.put("param", entity);
        service.pageInspectionRecord(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 满意度评价列表
     *
     * @param current
     * @param size
     * @param searchModel
     * @param observer
     */
    public void pageCustomerEvaluate(int current, int size, SearchModel searchModel, BaseHttpObserver<BaseResBean<BaseResListBean<TabDetailEntity>>> observer) {
        Map<String, Object> entity = BeanUtils.checkFieldValueNullBack(searchModel);
        Map<String, Object> params = new HashMap<>();
        params.put("current", current);
        params.put("size", size);
        params.put("param", entity);
        service.pageCustomerEvaluate(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 阳光厨房详情
     *
     * @param entId
     * @param observer
     */
    public void findBrightKitchen(String entId, BaseHttpObserver<BaseResBean<BrightKitchenEntity>> observer) {
        // The body pairs entId with a constant fromTo of "1", and callers cannot change fromTo
        // through this method.
        Map<String, Object> params = new HashMap<>();
        params.put("entId", entId);
        params.put("fromTo", "1");
        service.findBrightKitchen(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 消毒记录列表
     *
     * @param current
     * @param size
     * @param searchModel
     * @param observer
     */
    public void pageDisinfectionRecord(int current, int size, SearchModel searchModel, BaseHttpObserver<BaseResBean<BaseResListBean<TabDetailEntity>>> observer) {
        // Uses the same paging envelope as the other list methods. current and size are passed
        // through as given with no range check, so zero or negative values are sent unchanged.
        Map<String, Object> entity = BeanUtils.checkFieldValueNullBack(searchModel);
        Map<String, Object> params = new HashMap<>();
        params.put("current", current);
        params.put("size", size);
        params.put("param", entity);
        service.pageDisinfectionRecord(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 留样记录列表
     *
     * @param current
     * @param size
     * @param searchModel
     * @param observer
     */
    public void pageSampleRecord(int current, int size, SearchModel searchModel, BaseHttpObserver<BaseResBean<BaseResListBean<TabDetailEntity>>> observer) {
        // The records come back as TabDetailEntity, the same item type RecordAdapter binds; its
        // mode 6 branch reads the retention fields.
        Map<String, Object> entity = BeanUtils.checkFieldValueNullBack(searchModel);
        Map<String, Object> params = new HashMap<>();
        params.put("current", current);
        params.put("size", size);
        params.put("param", entity);
        service.pageSampleRecord(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 阳光厨房列表
     *
     * @param current
     * @param size
     * @param searchModel
     * @param observer
     */
    public void pageBrightKitchen(int current, int size, SearchModel searchModel, BaseHttpObserver<BaseResBean<BaseResListBean<BrightKitchenEntity>>> observer) {
        // Returns a page of BrightKitchenEntity rather than TabDetailEntity. The paging body is
        // built exactly as for the record lists.
        Map<String, Object> entity = BeanUtils.checkFieldValueNullBack(searchModel);
        Map<String, Object> params = new HashMap<>();
        params.put("current", current);
        params.put("size", size);
        params.put("param", entity);
        service.pageBrightKitchen(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 从业人员列表
     * @param current
     * @param size
     * @param searchModel
     * @param observer
     */
    public void getEntEmployee(int current, int size, SearchModel searchModel, BaseHttpObserver<BaseResBean<BaseResListBean<TabDetailEntity>>> observer) {
        // Despite the get prefix, this is a paged POST like the others and sends current, size and
        // the SearchModel map.
        Map<String, Object> entity = BeanUtils.checkFieldValueNullBack(searchModel);
        Map<String, Object> params = new HashMap<>();
        params.put("current", current);
        params.put("size", size);
        params.put("param", entity);
        service.getEntEmployee(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 计数统计
     * @param district plateType
     * @param regionCode 区域
     * @param observer
     */
    public void countStatistics(String district, String regionCode, BaseHttpObserver<BaseResBean<StatisticsEntity>> observer) {
        // The district argument is sent under the key plateType, not district, while regionCode
        // keeps its own key. No SearchModel or paging is involved.
        Map<String, Object> params = new HashMap<>();
        params.put("plateType", district);
        params.put("regionCode", regionCode);
        service.countStatistics(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 供应明细列表
     * @param current
     * @param size
     * @param searchModel
     * @param observer
     */
    public void pageWarehousingOrder(int current, int size, SearchModel searchModel, BaseHttpObserver<BaseResBean<BaseResListBean<TabDetailEntity>>> observer) {
        // Built the same way as the other TabDetailEntity list requests, and only the service
        // endpoint differs.
        Map<String, Object> entity = BeanUtils.checkFieldValueNullBack(searchModel);
        Map<String, Object> params = new HashMap<>();
        params.put("current", current);
        params.put("size", size);
        params.put("param", entity);
        service.pageWarehousingOrder(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 校外供餐单位列表
     *
     * @param current
     * @param size
     * @param searchModel
     * @param observer
     */
    public void pageSchoolOutside(int current, int size, SearchModel searchModel, BaseHttpObserver<BaseResBean<SchoolOutsideEntity>> observer) {
        // The paging body is the same as in the other list methods. The observer's payload type,
        // however, is SchoolOutsideEntity directly rather than a BaseResListBean page wrapper.
        Map<String, Object> entity = BeanUtils.checkFieldValueNullBack(searchModel);
        Map<String, Object> params = new HashMap<>();
        params.put("current", current);
        params.put("size", size);
        params.put("param", entity);
        service.pageSchoolOutside(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
