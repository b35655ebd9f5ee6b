/*
 * Declares the Retrofit endpoints for the risk-level feature: paging the list, fetching one
 * record, saving and updating static and dynamic scores, saving the final result, looking up by
 * score, and loading the previous year's static or dynamic record. POST calls send their Map as
 * the request body. GET calls put their string into the id placeholder of the path. Each call
 * returns an RxJava Observable, so no request is sent until RiskLevelModule subscribes to it.
 */
package cn.gallerix.business.risklevel.api;

import cn.gallerix.business.risklevel.bean.RiskLevelListEntity;
import cn.gallerix.business.risklevel.bean.RiskLevelScoreEntity;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RiskLevelApiService {

    @POST(RiskLevelApi.getRiskLevelList)
    Observable<BaseResBean<BaseResListBean<RiskLevelListEntity>>> getRiskLevelList(@Body Map<String, Object> map);

    @GET(RiskLevelApi.getRiskLevelDetails)
    Observable<BaseResBean<RiskLevelScoreEntity>> getRiskLevelDetails(@Path("id") String id);

    @POST(RiskLevelApi.saveRiskLevelStatic)
    Observable<BaseResBean<RiskLevelScoreEntity>> saveRiskLevelStatic(@Body Map<String, Object> map);

    @POST(RiskLevelApi.updateRiskLevelStatic)
    Observable<BaseResBean<String>> updateRiskLevelStatic(@Body Map<String, Object> map);

    @POST(RiskLevelApi.saveRiskLevelDynamic)
    Observable<BaseResBean<RiskLevelScoreEntity.SpentreviewVoBean>> saveRiskLevelDynamic(@Body Map<String, Object> map);

    @POST(RiskLevelApi.updateRiskLevelDynamic)
    Observable<BaseResBean<String>> updateRiskLevelDynamic(@Body Map<String, Object> map);

    @POST(RiskLevelApi.saveRiskLevelFinal)
    Observable<BaseResBean<RiskLevelScoreEntity.SpvfoodriskBean>> saveRiskLevelFinal(@Body Map<String, Object> map);

    @POST(RiskLevelApi.getRiskLevelByScore)
    Observable<BaseResBean<String>> getRiskLevelByScore(@Body Map<String, Object> map);

    /**
     * The argument fills the path's id placeholder; RiskLevelModule passes its entId value here.
     */
    @GET(RiskLevelApi.getRiskLastYearStatic)
    Observable<BaseResBean<RiskLevelScoreEntity>> getRiskLastYearStatic(@Path("id") String id);

    @GET(RiskLevelApi.getRiskLastYearDynamic)
    Observable<BaseResBean<RiskLevelScoreEntity>> getRiskLastYearDynamic(@Path("id") String id);

}
