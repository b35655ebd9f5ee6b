/*
 * Wraps RiskLevelApi in a lazily created singleton built through RetrofitHelper. Each public
 * method calls one endpoint, first copying a bean's fields into a HashMap body where the endpoint
 * needs one. Each request runs on the RxJava io scheduler, and the response goes to the caller's
 * BaseHttpObserver on the Android main thread. The only state is the API proxy, created once and
 * shared by all calls. Results are not kept, so callers must hold data between calls, such as the
 * id that updateStatic and updateReview send back.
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

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RiskLevelRepository {

    /**
     * Created by the first getInstance call and reused afterwards.
     */
    private static RiskLevelRepository instance;
    private RiskLevelApi api;

    private RiskLevelRepository() {
        // Uses the same base URL as RiskLevelApi.SERVER_URL.
        api = RetrofitHelper.getInstance("https://api.example").create(RiskLevelApi.class);
    }

    public static RiskLevelRepository getInstance() {
        if (instance == null) {
            instance = new RiskLevelRepository();
        }
        return instance;
    }

    public void loadEnterprise(String entId, BaseHttpObserver<BaseResBean<RiskLevelScoreEntity>> callBack) {
        // The request and its disposal run on io, and results are observed on the main thread, so
        // the callback may update views directly; every method below uses this same chain.
        api.getEnterprise(entId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }

    public void loadStaticScore(String id, BaseHttpObserver<BaseResBean<RiskLevelScoreEntity>> callBack) {
        api.getLastYearStatic(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }

    public void loadScore(String id, BaseHttpObserver<BaseResBean<RiskLevelScoreEntity>> callBack) {
        // Despite the name, this calls getLastYearScore, the dynamic last-year path, while
        // loadStaticScore calls the static one.
        api.getLastYearScore(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }

    /**
     * Body holds exactly the entType and score keys.
     */
    public void submitScore(String entType, String score, BaseHttpObserver<BaseResBean<String>> callBack) {
        Map<String, Object> body = new HashMap<>();
        body.put("entType", entType);
        body.put("score", score);
        api.updateLevels(body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }

    /**
     * Key strings must match the server field names exactly; no id is sent, unlike updateStatic.
     */
    public void saveStatic(RiskLevelScoreEntity entity, BaseHttpObserver<BaseResBean<RiskLevelScoreEntity>> callBack) {
        Map<String, Object> body = new HashMap<>();
        body.put("businessType", entity.businessType);
        body.put("entAddr", entity.entAddr);
        body.put("entId", entity.entId);
        body.put("entName", entity.entName);
        body.put("entPerson", entity.entPerson);
        body.put("entType", entity.entType);
        body.put("patrolResult", entity.patrolResult);
        body.put("patrolTime", entity.patrolTime);
        body.put("patrolUnit", entity.patrolUnit);
        body.put("patroller", entity.patroller);
        body.put("phone", entity.phone);
        body.put("regno", entity.regno);
        body.put("score", entity.score);
        body.put("state", entity.state);
        body.put("staticPicUrls", entity.staticPicUrls);
        body.put("uniscid", entity.uniscid);
        body.put("year", entity.year);
        api.saveScore(body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }

    /**
     * Sends the same fields as saveStatic plus id, which is the only difference between the two
     * bodies.
     */
    public void updateStatic(RiskLevelScoreEntity entity, BaseHttpObserver<BaseResBean<String>> callBack) {
        Map<String, Object> body = new HashMap<>();
        body.put("businessType", entity.businessType);
        body.put("entAddr", entity.entAddr);
        body.put("entId", entity.entId);
        body.put("entName", entity.entName);
        body.put("entPerson", entity.entPerson);
        body.put("entType", entity.entType);
        body.put("id", entity.id);
        body.put("patrolResult", entity.patrolResult);
        body.put("patrolTime", entity.patrolTime);
        body.put("patrolUnit", entity.patrolUnit);
        body.put("patroller", entity.patroller);
        body.put("phone", entity.phone);
        body.put("regno", entity.regno);
        body.put("score", entity.score);
        body.put("state", entity.state);
        body.put("staticPicUrls", entity.staticPicUrls);
        body.put("uniscid", entity.uniscid);
        body.put("year", entity.year);
        api.updateResult(body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }

    /**
     * resultList comes from the separate result argument, while updateReview takes it from
     * bean.resultList and also adds bean.id.
     */
    public void saveReviewResult(RiskLevelScoreEntity.SpentreviewVoBean bean, List<RiskLevelResultPostEntity> result,
                                 BaseHttpObserver<BaseResBean<RiskLevelScoreEntity.SpentreviewVoBean>> callBack) {
        Map<String, Object> body = new HashMap<>();
        body.put("checkType", bean.checkType);
        body.put("dyaPicUrls", bean.dyaPicUrls);
        body.put("dynamicEvaluate", bean.dynamicEvaluate);
        body.put("entId", bean.entId);
        body.put("entName", bean.entName);
        body.put("tableName", bean.tableName);
        body.put("totalScore", bean.totalScore);
        body.put("resultList", result);
        api.saveReview(body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }

    public void updateReview(RiskLevelScoreEntity.SpentreviewVoBean bean, BaseHttpObserver<BaseResBean<String>> callBack) {
        Map<String, Object> body = new HashMap<>();
        body.put("checkType", bean.checkType);
        body.put("dyaPicUrls", bean.dyaPicUrls);
        body.put("dynamicEvaluate", bean.dynamicEvaluate);
        body.put("entId", bean.entId);
        body.put("entName", bean.entName);
        body.put("tableName", bean.tableName);
        body.put("totalScore", bean.totalScore);
        body.put("resultList", bean.resultList);
        body.put("id", bean.id);
        api.updateRecords(body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }

    /**
     * condition must be non-null, and its entStatus is set to "1" on the caller's own object, so
     * the change stays after the call. The condition is converted by
     * BeanUtils.checkFieldValueNullBack and nested under param; e.g. current 2 and size 20 send
     * {current: 2, size: 20, param: {...}}.
     */
    public void loadList(int current, int size, SearchModel condition, BaseHttpObserver<BaseResBean<BaseResListBean<RiskLevelListEntity>>> callBack) {
        condition.entStatus = "1";
        Map<String, Object> param = BeanUtils.checkFieldValueNullBack(condition);
        Map<String, Object> body = new HashMap<>();
        body.put("current", current);
        body.put("size", size);
        body.put("param", param);
        api.listRiskLevels(body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }

    /**
     * Copies the final grading fields. Key strings such as dynamiRiskScore and writrName are sent
     * exactly as written and must stay matched to the server field names.
     */
    public void saveSpvRisk(RiskLevelScoreEntity.SpvfoodriskBean entity, BaseHttpObserver<BaseResBean<RiskLevelScoreEntity.SpvfoodriskBean>> callBack) {
        Map<String, Object> body = new HashMap<>();
        body.put("adjust", entity.adjust);
        body.put("businessType", entity.businessType);
        body.put("delFlag", entity.delFlag);
        body.put("dynamiRiskScore", entity.dynamiRiskScore);
        body.put("endLevel", entity.endLevel);
        body.put("haspeers", entity.haspeers);
        body.put("entAddr", entity.entAddr);
        body.put("entId", entity.entId);
        body.put("entName", entity.entName);
        body.put("entPerson", entity.entPerson);
        body.put("entType", entity.entType);
        body.put("examineName", entity.examineName);
        body.put("examineTime", entity.examineTime);
        body.put("firstLevel", entity.firstLevel);
        body.put("inspectNum", entity.inspectNum);
        body.put("patrolResult", entity.patrolResult);
        body.put("patrolTime", entity.patrolTime);
        body.put("phone", entity.phone);
        body.put("regno", entity.regno);
        body.put("remarks", entity.remarks);
        body.put("staticriskScore", entity.staticriskScore);
        body.put("writeTime", entity.writeTime);
        body.put("writrName", entity.writrName);
        api.saveRisk(body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }
}
