/*
 * Declares, for Retrofit, the HTTP endpoints behind the ranking and statistics screens. Each
 * method returns a cold RxJava Observable that sends its request only when subscribed and emits
 * the server's BaseResBean envelope holding the typed payload. RankingRepository creates the proxy
 * of this interface and wraps every method with thread scheduling. Input travels in one of three
 * ways: a Map serialized as the request body (@Body), URL query values (@Query), or nothing at
 * all. The String constants at the end repeat several of these paths as plain values usable
 * outside the annotations.
 */
package com.example.traceranking.api;

import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.bean.AreaListBean;

import com.example.traceranking.bean.BBBatchBean;
import com.example.traceranking.bean.BBListBean;
import com.example.traceranking.bean.BBUnqualifiedBean;
import com.example.traceranking.bean.BbCntEntity;
import com.example.traceranking.bean.BbInfoByJobCodeEntity;
import com.example.traceranking.bean.BrightKitchenBean;
import com.example.traceranking.bean.CompanyRankingBean;
import com.example.traceranking.bean.InspectDataStatisticsEntity;
import com.example.traceranking.bean.InspectMonthRankingDetailEntity;
import com.example.traceranking.bean.InspectRankingDetailEntity;
import com.example.traceranking.bean.InspectStatisticsDetailEntity;
import com.example.traceranking.bean.RankingBean;
import com.example.traceranking.bean.RankingMarketBean;
import com.example.traceranking.bean.RiskDataStatisticsDetailEntity;
import com.example.traceranking.bean.StatisticsCheckBean;
import com.example.traceranking.bean.StatisticsCheckListBean;
import com.example.traceranking.bean.StatisticsColdBean;
import com.example.traceranking.bean.StatisticsColdListBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RankingApi {
    /**
     * Paths without a leading slash, like this one and the other share/stInspect endpoints,
     * resolve relative to the path of the Retrofit base URL, while paths starting with a slash
     * resolve from the host root; the two styles only land under the same prefix when the base URL
     * has no path of its own.
     */
    @POST("share/stInspect/HzStat")
    Observable<BaseResBean<InspectDataStatisticsEntity>> getInspectHzStat(@Body Map<String, Object> param);
    @POST("share/stInspect/FoodRiskDetail")
    Observable<BaseResBean<RiskDataStatisticsDetailEntity>> getFoodRiskDetail(@Body Map<String, Object> param);

    /**
     * GET with no parameters, so every subscription sends the identical request.
     */
    @GET("/share/qrcode/getRankingVaccine")
    Observable<BaseResBean<List<StatisticsColdListBean>>> getRankingVaccine();

    @POST("/share/qrcode/getRankingImpOut")
    Observable<BaseResBean<List<StatisticsColdListBean>>> getRankingImpOut(@Body Map<String, Object> param);

    @GET("/statistical/app/statistical/video/ranking")
    Observable<BaseResBean<List<BrightKitchenBean>>> getVideoRanking(@Query("regionCode") String regionCode);

    @GET("/statistical/app/statistical/video/illegalRectify")
    Observable<BaseResBean<List<BrightKitchenBean>>> getVideoIllegalRectify(@Query("regionCode") String regionCode);

    @POST("/share/qrcode/getWeightList")
    Observable<BaseResBean<List<StatisticsColdListBean>>> getWeightList(@Body Map<String, Object> param);

    @POST("/share/stBbEntInfo/getXlBhglInfoByUniscid")
    Observable<BaseResBean<List<BBListBean>>> getXlBhglInfoByUniscid(@Query("uniscid") String uniscid);

    @POST("/share/stBbEntInfo/getXlInfoByUniscid")
    Observable<BaseResBean<List<BBUnqualifiedBean>>> getXlInfoByUniscid(@Query("uniscid") String uniscid);

    @POST("/share/stBbEntInfo/getXlInfoByUniscidArr")
    Observable<BaseResBean<List<BBUnqualifiedBean>>> getXlInfoByUniscidArr(@Body Map<String, Object> param);

    @POST("/share/stent/useRank")
    Observable<BaseResBean<RankingBean>> getUseRank(@Body Map<String, Object> param);

    @POST("/share/stBbEntInfo/getBbCnt")
    Observable<BaseResBean<BbCntEntity>> getBbCnt(@Query("regionCode") String regionCode);

    @POST("/share/stBbEntInfo/getBbInfoByJobCode")
    Observable<BaseResBean<List<BbInfoByJobCodeEntity>>> getBbInfoByJobCode(@Query("regionCode") String regionCode);

    @POST("/share/stBbEntInfo/getBbInfoByUniscid")
    Observable<BaseResBean<List<BBUnqualifiedBean>>> getBbInfoByUniscid(@Query("uniscid") String uniscid);

    @POST("/share/stBbEntInfo/getBbInfoByUniscidArr")
    Observable<BaseResBean<List<BBUnqualifiedBean>>> getBbInfoByUniscidArr(@Body Map<String, Object> param);

    @POST("/share/stBbEntInfo/getBbInfoByYear")
    Observable<BaseResBean<List<BBUnqualifiedBean>>> getBbInfoByYear(@Query("regionCode") String regionCode);

    /**
     * Paged call: the body built by RankingRepository.loadBbInfoByFxdj holds current, size and a
     * nested param map, and the reply wraps the page in BaseResListBean instead of a bare List.
     */
    @POST("/share/stBbEntInfo/getBbInfoByfxdj")
    Observable<BaseResBean<BaseResListBean<BBListBean>>> getBbInfoByFxdj(@Body Map<String, Object> param);

    /**
     * Receives the search map flat, without current or size, and returns a single BBListBean
     * rather than a page.
     */
    @POST("/share/stBbEntInfo/getBbInfoCntByfxdj")
    Observable<BaseResBean<BBListBean>> getBbInfoCntByFxdj(@Body Map<String, Object> param);

    @POST("/share/stBbEntInfo/getBhglInfoByUniscid")
    Observable<BaseResBean<List<BBUnqualifiedBean>>> getBhglInfoByUniscid(@Query("uniscid") String uniscid);

    @POST("/share/stBbEntInfo/getBhglInfoByUniscidArrYear")
    Observable<BaseResBean<BaseResListBean<BBBatchBean>>> getBhglInfoByUniscidArrYear(@Body Map<String, Object> param);

    /**
     * Two query values are sent; the reply is a list of the nested BBUnqualifiedBean.XlInfoBean
     * type, not of BBUnqualifiedBean itself.
     */
    @POST("/share/stBbEntInfo/getBhglInfoByUniscidYear")
    Observable<BaseResBean<List<BBUnqualifiedBean.XlInfoBean>>> getBhglInfoByUniscidYear(@Query("uniscid") String uniscid, @Query("type") String type);

    @POST("/share/qrcode/getColdChainVo")
    Observable<BaseResBean<StatisticsColdBean>> getColdChainVo(@Body Map<String, Object> param);

    @POST("/erp/tracechain/getColorCensus")
    Observable<BaseResBean<List<StatisticsColdListBean>>> getColorCensus(@Body Map<String, Object> param);

    /**
     * The query keys are orgcode, in lower case, and entType; entType receives the code
     * RankingRepository.loadEntByPorgcode derives from a ranking title.
     */
    @GET("/share/datastatOrgEnttypeBase/entByPorgcode")
    Observable<BaseResBean<List<CompanyRankingBean>>> getEntByPorgcode(@Query("orgcode") String orgcode, @Query("entType") String entType);

    /**
     * Neither body nor query: this POST carries no input, so its result depends only on the
     * server.
     */
    @POST("/share/stsample/getKjBatch")
    Observable<BaseResBean<StatisticsCheckBean>> getKjBatch();

    @POST("/share/stsample/getKjCnt")
    Observable<BaseResBean<StatisticsCheckBean>> getKjCnt();

    @POST("/share/stsample/getKjCntSort")
    Observable<BaseResBean<List<StatisticsCheckListBean>>> getKjCntSort(@Query("testType") String testType);

    /**
     * The parameter is a whole body map even though it is named porgCode; RankingRepository puts a
     * single porgCode entry into it.
     */
    @POST("/share/qrcode/getRankingColdChain")
    Observable<BaseResBean<List<StatisticsColdListBean>>> getRankingColdChain(@Body Map<String, Object> porgCode);

    @POST("share/stInspect/InspectLineChart")
    Observable<BaseResBean<List<InspectMonthRankingDetailEntity>>>getInspectLineChart(@Body Map<String, Object> param);

    @POST("share/stInspect/InspectRank")
    Observable<BaseResBean<InspectRankingDetailEntity>> getInspectRank(@Body Map<String, Object> param);

    /**
     * The reply uses AreaListBean from the shared core library rather than a bean from this
     * module.
     */
    @POST("/admin/dmxzqh/getDmXzqh")
    Observable<BaseResBean<List<AreaListBean>>>  getDmXzqh(@Body Map<String, Object> param);

    /**
     * RankingRepository.loadMarketAvg sends the same current/size/param body shape as
     * getMarketPage, yet the result here is a single RankingMarketBean.
     */
    @POST("/share/stmarket/getMarketAVG")
    Observable<BaseResBean<RankingMarketBean>>  getMarketAvg(@Body Map<String, Object> param);

    @POST("/share/stmarket/page")
    Observable<BaseResBean<BaseResListBean<RankingMarketBean>>>  getMarketPage(@Body Map<String, Object> param);

    @GET("/statistical/app/statistical/video/user")
    Observable<BaseResBean<BrightKitchenBean>> getVideoUser();

    @POST("share/stInspect/InspectDetail")
    Observable<BaseResBean<InspectStatisticsDetailEntity>>getInspectDetail(@Body Map<String, Object> param);

    /**
     * The paths under the names RankingApiService uses, each the path of the RankingApi method
     * that asks for the same thing.
     */
    String getRiskStatisticsDetailApi = "share/stInspect/FoodRiskDetail";
    /**
     * Fields declared in an interface are implicitly public static final, so these are
     * compile-time strings reachable through RankingApi without any instance.
     */
    String getInspectStatisticsApi = "share/stInspect/HzStat";
    String getInspectStatisticsDetailApi = "share/stInspect/InspectDetail";
    String getInspectRankingDetailApi = "share/stInspect/InspectRank";
    String getInspectMonthRankingDetailApi = "share/stInspect/InspectLineChart";
    /**
     * These three video constants match the GET paths of getVideoUser, getVideoRanking and
     * getVideoIllegalRectify, in that order.
     */
    String getKitchenStatisticsGApi = "/statistical/app/statistical/video/user";
    String getStatisticsListApi = "/statistical/app/statistical/video/ranking";
    String getViolationsListApi = "/statistical/app/statistical/video/illegalRectify";
    String getStmarketListApi = "/share/stmarket/page";
    String getMarketAVGApi = "/share/stmarket/getMarketAVG";
    String getKjBatchApi = "/share/stsample/getKjBatch";
    String getKjCntApi = "/share/stsample/getKjCnt";
    String getKjCntSortApi = "/share/stsample/getKjCntSort";
    String getWeightListApi = "/share/qrcode/getWeightList";
    String getColdChainVoApi = "/share/qrcode/getColdChainVo";
    String getColorCensusApi = "/erp/tracechain/getColorCensus";
    /**
     * getRankingImpOut and getRankingColdChain share their names with interface methods above;
     * Java allows a field and a method of the same name, and each field here holds only the path
     * string.
     */
    String getRankingImpOut = "/share/qrcode/getRankingImpOut";
    String getRankingVaccineApi = "/share/qrcode/getRankingVaccine";
    String getRankingColdChain = "/share/qrcode/getRankingColdChain";
    /**
     * Holds the useRank path that getUseRank posts to.
     */
    String geStentPageApi = "/share/stent/useRank";

}
