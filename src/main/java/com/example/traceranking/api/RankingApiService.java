/*
 * Declares the Retrofit endpoint contract for the ranking and statistics screens. Each method
 * pairs an HTTP verb with a path constant from RankingApi, and returns an RxJava Observable that
 * carries a BaseResBean wrapper around the payload. Most POST calls send a caller-built Map as the
 * JSON body through @Body, while the GET calls and getKjCntSortApi pass a single @Query parameter
 * or none at all. Presenters obtain an implementation from Retrofit, subscribe to the Observable
 * it returns, and hand the unwrapped bean to their views.
 */
package com.example.traceranking.api;

import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;

import com.example.traceranking.bean.BrightKitchenBean;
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

public interface RankingApiService {


    /**
     * 1.1获取风险数据统计排行
     *
     * @return
     */
    @POST(RankingApi.getRiskStatisticsDetailApi)
    Observable<BaseResBean<RiskDataStatisticsDetailEntity>> getRiskStatisticsDetailApi(@Body Map<String, Object> map);

    /**
     * 2.1获取检查数据统计
     *
     * @return
     */
    @POST(RankingApi.getInspectStatisticsApi)
    Observable<BaseResBean<InspectDataStatisticsEntity>> getInspectStatisticsApi(@Body Map<String, Object> map);


    /**
     * 2.1-1获取检查数据统计-条形图
     *
     * @return
     */
    @POST(RankingApi.getInspectStatisticsDetailApi)
    Observable<BaseResBean<InspectStatisticsDetailEntity>> getInspectStatisticsDetailApi(@Body Map<String, Object> map);

    /**
     * 2.2获取检查数据统计-排行
     *
     * @return
     */
    @POST(RankingApi.getInspectRankingDetailApi)
    Observable<BaseResBean<InspectRankingDetailEntity>> getInspectRankingDetailApi(@Body Map<String, Object> map);

    /**
     * 2.3获取检查数据统计-月-排行
     *
     * @return
     */
    @POST(RankingApi.getInspectMonthRankingDetailApi)
    Observable<BaseResBean<List<InspectMonthRankingDetailEntity>>> getInspectMonthRankingDetailApi(@Body Map<String, Object> map);


    /**
     * 获取当前用户数据
     *
     * @return
     */
    @GET(RankingApi.getKitchenStatisticsGApi)
    Observable<BaseResBean<BrightKitchenBean>> getKitchenStatisticsApi();

    /**
     * 获取后厨情况
     *
     * @param regionCode
     * @return
     */
    @GET(RankingApi.getStatisticsListApi)
    Observable<BaseResBean<List<BrightKitchenBean>>> getStatisticsListApi(@Query("regionCode") String regionCode);

    /**
     * 获取该地区违规
     *
     * @param regionCode
     */
    @GET(RankingApi.getViolationsListApi)
    Observable<BaseResBean<List<BrightKitchenBean>>> getViolationsListListApi(@Query("regionCode") String regionCode);


    /**
     * 获取市场排行榜
     *
     * @param map
     * @return
     */
    @POST(RankingApi.getStmarketListApi)
    Observable<BaseResBean<BaseResListBean<RankingMarketBean>>> getStmarketListApi(@Body Map<String, Object> map);

    /**
     * 获取市场排行榜详情
     *
     * @param map
     * @return
     */
    @POST(RankingApi.getStmarketDeailApi)
    Observable<BaseResBean<RankingMarketBean>> getStmarketDeailApi(@Body Map<String, Object> map);


    /**
     * 获取市场列表平均信息
     *
     * @param map
     * @return
     */
    @POST(RankingApi.getMarketAVGApi)
    Observable<BaseResBean<RankingMarketBean>> getMarketAVGApiApi(@Body Map<String, Object> map);

    /**
     * 检测不合格批次数
     *
     * @return
     */
    @POST(RankingApi.getKjBatchApi)
    Observable<BaseResBean<StatisticsCheckBean>> getKjBatchApi();

    /**
     * 不合格批次/总批次
     *
     * @return
     */
    @POST(RankingApi.getKjCntApi)
    Observable<BaseResBean<StatisticsCheckBean>> getKjCntApi();

    /**
     * 前三排名
     *
     * @param testType
     * @return
     */
    @POST(RankingApi.getKjCntSortApi)
    Observable<BaseResBean<List<StatisticsCheckListBean>>> getKjCntSortApi(@Query("testType") String testType);

    /**
     * 重量统计
     *
     * @param map
     * @return
     */
    @POST(RankingApi.getWeightListApi)
    Observable<BaseResBean<List<StatisticsColdListBean>>> getWeightListApi(@Body Map<String, Object> map);

    /**
     * 企业列表
     *
     * @param map
     * @return
     */
    @POST(RankingApi.getColdChainVoApi)
    Observable<BaseResBean<StatisticsColdBean>> getColdChainVoApi(@Body Map<String, Object> map);


    /**
     * 进货出货数量
     *
     * @param map
     * @return
     */
    @POST(RankingApi.getColorCensusApi)
    Observable<BaseResBean<List<StatisticsColdListBean>>> getColorCensusApi(@Body Map<String, Object> map);

    /**
     * 进货出货比例
     *
     * @param map
     * @return
     */
    @POST(RankingApi.getRankingImpOut)
    Observable<BaseResBean<List<StatisticsColdListBean>>> getRankingImpOut(@Body Map<String, Object> map);


    /**
     * 扫码企业
     *
     * @return
     */
    @GET(RankingApi.getRankingVaccineApi)
    Observable<BaseResBean<List<StatisticsColdListBean>>> getRankingVaccineApi();

    /**
     * 冷链企业
     *
     * @param map
     * @return
     */
    @POST(RankingApi.getRankingColdChain)
    Observable<BaseResBean<List<StatisticsColdListBean>>> getRankingColdChain(@Body Map<String, Object> map);

    /**
     * 使用排名
     *
     * @param map
     * @return
     */
    @POST(RankingApi.geStentPageApi)
    Observable<BaseResBean<RankingBean>> geStentPageApi(@Body Map<String, Object> map);

    /**
     * 榜单发布
     *
     * @param map
     * @return
     */
    @POST(RankingApi.getEmploymentGApi)
    Observable<BaseResBean<BaseResListBean<RankingBean.RecordsDTO>>> getEmploymentGApi(@Body Map<String, Object> map);
}
