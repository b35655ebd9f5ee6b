/*
 * Wraps RiskLevelApiService in one shared instance that turns entity objects into request bodies
 * and runs each call. Each method copies the needed fields into a fresh HashMap, or passes an id,
 * and subscribes the given BaseHttpObserver. The request runs on an IO thread and results arrive
 * on the Android main thread, so the callback can update views. The constructor is private, so
 * getInstance is the only way in; the Retrofit service is created once for
 * RiskLevelApi.SERVER_URL. Nothing is returned, and every outcome reaches the caller through the
 * callback.
 */
package cn.gallerix.business.risklevel.api;

import cn.gallerix.business.risklevel.bean.RiskLevelListEntity;
import cn.gallerix.business.risklevel.bean.RiskLevelResultPostEntity;
import cn.gallerix.business.risklevel.bean.RiskLevelScoreEntity;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.net.RetrofitHelper;
import cn.gallerix.core.utils.BeanUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RiskLevelModule {

    /**
     * Kept in a static field, so every later getInstance call reuses the same service.
     */
    private static RiskLevelModule module;

    private RiskLevelApiService mApiService;

    private RiskLevelModule() {
        mApiService = RetrofitHelper.getInstance(RiskLevelApi.SERVER_URL)
                .create(RiskLevelApiService.class);
    }

    public static RiskLevelModule getInstance() {
        // Created on first use, so the Retrofit service is built only when this feature is first
        // needed.
        if (module == null) {
            module = new RiskLevelModule();
        }
        return module;
    }

    /**
     * The body nests the filters under "param" beside the paging keys. For example, pageNum 2 with
     * pageSize 20 gives current 2, size 20, and param set to the map that
     * BeanUtils.checkFieldValueNullBack builds from searchModel.
     */
    public void getRiskLevelList(int pageNum, int pageSize, SearchModel searchModel, BaseHttpObserver<BaseResBean<BaseResListBean<RiskLevelListEntity>>> callback) {
        Map<String, Object> params = BeanUtils.checkFieldValueNullBack(searchModel);
        Map<String, Object> map = new HashMap<>();
        map.put("current", pageNum);
        map.put("size", pageSize);
        map.put("param", params);
        // subscribeOn moves the network call onto an IO thread, observeOn delivers the result on
        // the main thread, and unsubscribeOn keeps disposal work off the main thread. Every other
        // method repeats this chain.
        mApiService.getRiskLevelList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public void getRiskLevelDetails(String id, BaseHttpObserver<BaseResBean<RiskLevelScoreEntity>> callback) {
        mApiService.getRiskLevelDetails(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Copies the static-score fields into a flat body with no id, which separates it from
     * updateRiskLevelStatic. The reply carries the saved entity.
     */
    public void saveRiskLevelStatic(RiskLevelScoreEntity mPostScoreEntity, BaseHttpObserver<BaseResBean<RiskLevelScoreEntity>> callback) {
        Map<String, Object> bean = new HashMap<>();
        bean.put("businessType", mPostScoreEntity.businessType);
        bean.put("entAddr", mPostScoreEntity.entAddr);
        bean.put("entId", mPostScoreEntity.entId);
        bean.put("entName", mPostScoreEntity.entName);
        bean.put("entPerson", mPostScoreEntity.entPerson);
        bean.put("entType", mPostScoreEntity.entType);
        bean.put("patrolResult", mPostScoreEntity.patrolResult);
        bean.put("patrolTime", mPostScoreEntity.patrolTime);
        bean.put("patrolUnit", mPostScoreEntity.patrolUnit);
        bean.put("patroller", mPostScoreEntity.patroller);
        bean.put("phone", mPostScoreEntity.phone);
        bean.put("regno", mPostScoreEntity.regno);
        bean.put("score", mPostScoreEntity.score);
        bean.put("state", mPostScoreEntity.state);
        bean.put("staticPicUrls", mPostScoreEntity.staticPicUrls);
        bean.put("uniscid", mPostScoreEntity.uniscid);
        bean.put("year", mPostScoreEntity.year);

        mApiService.saveRiskLevelStatic(bean)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Sends the same keys as saveRiskLevelStatic plus "id", which names the stored record to
     * change. The reply is only a String.
     */
    public void updateRiskLevelStatic(RiskLevelScoreEntity mPostScoreEntity, BaseHttpObserver<BaseResBean<String>> callback) {
        Map<String, Object> bean = new HashMap<>();
        bean.put("businessType", mPostScoreEntity.businessType);
        bean.put("entAddr", mPostScoreEntity.entAddr);
        bean.put("entId", mPostScoreEntity.entId);
        bean.put("entName", mPostScoreEntity.entName);
        bean.put("entPerson", mPostScoreEntity.entPerson);
        bean.put("entType", mPostScoreEntity.entType);
        bean.put("id", mPostScoreEntity.id);
        bean.put("patrolResult", mPostScoreEntity.patrolResult);
        bean.put("patrolTime", mPostScoreEntity.patrolTime);
        bean.put("patrolUnit", mPostScoreEntity.patrolUnit);
        bean.put("patroller", mPostScoreEntity.patroller);
        bean.put("phone", mPostScoreEntity.phone);
        bean.put("regno", mPostScoreEntity.regno);
        bean.put("score", mPostScoreEntity.score);
        bean.put("state", mPostScoreEntity.state);
        bean.put("staticPicUrls", mPostScoreEntity.staticPicUrls);
        bean.put("uniscid", mPostScoreEntity.uniscid);
        bean.put("year", mPostScoreEntity.year);

        mApiService.updateRiskLevelStatic(bean)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * The answers come from the separate resultList argument rather than from spentreviewVoBean,
     * and no id is sent. The reply is the saved SpentreviewVoBean.
     */
    public void saveRiskLevelDynamic(RiskLevelScoreEntity.SpentreviewVoBean spentreviewVoBean, List<RiskLevelResultPostEntity> resultList, BaseHttpObserver<BaseResBean<RiskLevelScoreEntity.SpentreviewVoBean>> callback) {
        Map<String, Object> bean = new HashMap<>();

        bean.put("checkType", spentreviewVoBean.checkType);
        bean.put("dyaPicUrls", spentreviewVoBean.dyaPicUrls);
        bean.put("dynamicEvaluate", spentreviewVoBean.dynamicEvaluate);
        bean.put("entId", spentreviewVoBean.entId);
        bean.put("entName", spentreviewVoBean.entName);
        bean.put("tableName", spentreviewVoBean.tableName);
        bean.put("totalScore", spentreviewVoBean.totalScore);
        bean.put("resultList", resultList);

        mApiService.saveRiskLevelDynamic(bean)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Unlike saveRiskLevelDynamic, the answers are read from bean.resultList and the record's id
     * is added to the body.
     */
    public void updateRiskLevelDynamic(RiskLevelScoreEntity.SpentreviewVoBean bean, BaseHttpObserver<BaseResBean<String>> callback) {
        Map<String, Object> postBean = new HashMap<>();
        postBean.put("checkType", bean.checkType);
        postBean.put("dyaPicUrls", bean.dyaPicUrls);
        postBean.put("dynamicEvaluate", bean.dynamicEvaluate);
        postBean.put("entId", bean.entId);
        postBean.put("entName", bean.entName);
        postBean.put("tableName", bean.tableName);
        postBean.put("totalScore", bean.totalScore);
        postBean.put("resultList", bean.resultList);
        postBean.put("id", bean.id);

        mApiService.updateRiskLevelDynamic(postBean)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Copies each listed field as it stands. HashMap accepts null values, so fields left unset are
     * still put into the map as null.
     */
    public void saveRiskLevelFinal(RiskLevelScoreEntity.SpvfoodriskBean bean, BaseHttpObserver<BaseResBean<RiskLevelScoreEntity.SpvfoodriskBean>> callback) {
        Map<String, Object> postBean = new HashMap<>();

        postBean.put("adjust", bean.adjust);
        postBean.put("businessType", bean.businessType);
        postBean.put("delFlag", bean.delFlag);
        postBean.put("dynamiRiskScore", bean.dynamiRiskScore);
        postBean.put("endLevel", bean.endLevel);
        postBean.put("haspeers", bean.haspeers);
        postBean.put("entAddr", bean.entAddr);
        postBean.put("entId", bean.entId);
        postBean.put("entName", bean.entName);
        postBean.put("entPerson", bean.entPerson);
        postBean.put("entType", bean.entType);
        postBean.put("examineName", bean.examineName);
        postBean.put("examineTime", bean.examineTime);
        postBean.put("firstLevel", bean.firstLevel);
        postBean.put("inspectNum", bean.inspectNum);
        postBean.put("patrolResult", bean.patrolResult);
        postBean.put("patrolTime", bean.patrolTime);
        postBean.put("phone", bean.phone);
        postBean.put("regno", bean.regno);
        postBean.put("remarks", bean.remarks);
        postBean.put("staticriskScore", bean.staticriskScore);
        postBean.put("writeTime", bean.writeTime);
        postBean.put("writrName", bean.writrName);

        mApiService.saveRiskLevelFinal(postBean)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Sends only entType and score, both passed through unchanged; the reply body is a String.
     */
    public void getRiskLevelByScore(String entType,String score, BaseHttpObserver<BaseResBean<String>> callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("entType", entType);
        body.put("score", score);

        mApiService.getRiskLevelByScore(body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * entId goes straight into the endpoint's id path segment; there is no body.
     */
    public void getRiskLastYearStatic(String entId, BaseHttpObserver<BaseResBean<RiskLevelScoreEntity>> callback) {
        mApiService.getRiskLastYearStatic(entId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Same shape as getRiskLastYearStatic but calls the dynamic endpoint; entId again fills the id
     * path segment.
     */
    public void getRiskLastYearDynamic(String entId, BaseHttpObserver<BaseResBean<RiskLevelScoreEntity>> callback) {
        mApiService.getRiskLastYearDynamic(entId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

}
