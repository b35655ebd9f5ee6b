/*
 * Turns screen-level requests into calls on the RankingApi proxy and hands each reply to an
 * observer the caller supplies. A lazily created single instance builds the proxy in its
 * constructor through RetrofitHelper. Each load method then assembles the request input (a fresh
 * HashMap body, a map derived from a SearchModel, or plain query values), calls the matching
 * RankingApi method and subscribes the given BaseHttpObserver. Nothing is cached or returned:
 * every call issues a new request, and only the observer receives the result or the error.
 */
package com.example.traceranking.api;

import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.bean.AreaListBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.net.RetrofitHelper;
import cn.gallerix.core.utils.BeanUtils;
import cn.gallerix.core.utils.TimeUtil;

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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps no per-request state; api is the only field the load methods read, so one instance serves
 * every caller.
 */
public class RankingRepository {
    /**
     * Retrofit proxy of RankingApi, assigned in the constructor and used by every load method.
     */
    private RankingApi api;

    /**
     * Filled lazily by getInstance() and null until the first call.
     */
    private static RankingRepository instance;

    /**
     * Private, so instances come only from getInstance(); building the proxy here means the HTTP
     * setup happens on the first getInstance() call.
     */
    private RankingRepository() {
        api = RetrofitHelper.getInstance("https://trace-api.example").create(RankingApi.class);
    }

    /**
     * The first call constructs the repository and its proxy; later calls return that same object.
     */
    public static RankingRepository getInstance() {
        if (instance == null) {
            instance = new RankingRepository();
        }
        return instance;
    }

    /**
     * Subscription and unsubscription run on Schedulers.io(), while results arrive on the Android
     * main thread so the observer may update views directly. Every other load method uses this
     * same chain. The request goes out at subscribe, once per call.
     */
    public void loadImpOutRanking(String orgCode, final BaseHttpObserver<BaseResBean<List<StatisticsColdListBean>>> observer) {
        // HashMap accepts null values, so a null orgCode is stored as an entry here rather than
        // dropped.
        Map<String, Object> map=new HashMap<>();
        map.put("orgCode",orgCode);
        api.getRankingImpOut(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Takes no input, so every call sends the same request.
     */
    public void loadVaccineRanking(final BaseHttpObserver<BaseResBean<List<StatisticsColdListBean>>> observer) {
        api.getRankingVaccine()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * entType and checkType go into the body under their own names. loadInspectLineChart,
     * loadInspectRank and loadInspectDetail build the same two-key body, so all four inspection
     * calls can run with one pair of filters.
     */
    public void loadFoodRiskDetail(String entType,String checkType,final BaseHttpObserver<BaseResBean<RiskDataStatisticsDetailEntity>> observer) {
        Map<String, Object> params=new HashMap<>();
        params.put("entType",entType);
        params.put("checkType",checkType);
        api.getFoodRiskDetail(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
    /**
     * regionCode travels as a URL query value, not in a body.
     */
    public void loadVideoRanking(String regionCode, final BaseHttpObserver<BaseResBean<List<BrightKitchenBean>>> observer) {
        api.getVideoRanking(regionCode)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void loadVideoIllegalRectify(String regionCode, final BaseHttpObserver<BaseResBean<List<BrightKitchenBean>>> observer) {
        api.getVideoIllegalRectify(regionCode)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * startTime and endTime pass through exactly as given; nothing here checks their format or
     * their order.
     */
    public void loadWeightList(String orgCode, String startTime, String endTime, final BaseHttpObserver<BaseResBean<List<StatisticsColdListBean>>> observer) {
        Map<String, Object> params=new HashMap<>();
        params.put("orgCode",orgCode);
        params.put("startTime",startTime);
        params.put("endTime",endTime);
        api.getWeightList(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void loadXlBhglInfo(String uniscid, final BaseHttpObserver<BaseResBean<List<BBListBean>>> observer) {
        api.getXlBhglInfoByUniscid(uniscid)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void loadXlInfoByUniscid(String uniscid, final BaseHttpObserver<BaseResBean<List<BBUnqualifiedBean>>> observer) {
        api.getXlInfoByUniscid(uniscid)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * BeanUtils.checkFieldValueNullBack converts the SearchModel into the body map, which is
     * passed on unchanged, so the keys sent are whatever that helper produces from the model.
     */
    public void loadXlInfoByUniscidArr(SearchModel model, final BaseHttpObserver<BaseResBean<List<BBUnqualifiedBean>>> observer) {
        Map<String, Object> searchMap = BeanUtils.checkFieldValueNullBack(model);
        api.getXlInfoByUniscidArr(searchMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * type is the only body entry; the reply is one RankingBean, not a list.
     */
    public void loadUseRank(String type, final BaseHttpObserver<BaseResBean<RankingBean>> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        api.getUseRank(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void loadBbCnt(String regionCode, final BaseHttpObserver<BaseResBean<BbCntEntity>> observer) {
        api.getBbCnt(regionCode)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void loadBbInfoByJobCode(String regionCode, final BaseHttpObserver<BaseResBean<List<BbInfoByJobCodeEntity>>> observer) {
        api.getBbInfoByJobCode(regionCode)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void loadBbInfoByUniscid(String uniscid, final BaseHttpObserver<BaseResBean<List<BBUnqualifiedBean>>> observer) {
        api.getBbInfoByUniscid(uniscid)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void loadBbInfoByUniscidArr(SearchModel model, final BaseHttpObserver<BaseResBean<List<BBUnqualifiedBean>>> observer) {
        Map<String, Object> searchMap = BeanUtils.checkFieldValueNullBack(model);
        api.getBbInfoByUniscidArr(searchMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    public void loadBbInfoByYear(String regionCode, final BaseHttpObserver<BaseResBean<List<BBUnqualifiedBean>>> observer) {
        api.getBbInfoByYear(regionCode)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Nests the search map one level down: with pageNum 2 and perPage 20 the body is {current: 2,
     * size: 20, param: {fields from model}}. Both ints are boxed into the map as given, with no
     * range check here.
     */
    public void loadBbInfoByFxdj(int pageNum, int perPage, SearchModel model, final BaseHttpObserver<BaseResBean<BaseResListBean<BBListBean>>> observer) {
        Map<String, Object> searchMap = BeanUtils.checkFieldValueNullBack(model);
        Map<String, Object> params=new HashMap<>();
        params.put("current",pageNum);
        params.put("size",perPage);
        params.put("param",searchMap);
        api.getBbInfoByFxdj(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
    /**
     * Sends the model map flat, without the paging wrapper that loadBbInfoByFxdj adds, so one
     * SearchModel can drive both calls.
     */
    public void loadBbInfoCntByFxdj( SearchModel model, final BaseHttpObserver<BaseResBean<BBListBean>> observer) {
        Map<String, Object> searchMap = BeanUtils.checkFieldValueNullBack(model);
        api.getBbInfoCntByFxdj(searchMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void loadBhglInfoByUniscid(String uniscid, final BaseHttpObserver<BaseResBean<List<BBUnqualifiedBean>>> observer) {
        api.getBhglInfoByUniscid(uniscid)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Builds the same current/size/param body shape as loadBbInfoByFxdj; the reply pages
     * BBBatchBean items.
     */
    public void loadBhglInfoByUniscidArrYear(int pageNum, int perPage, SearchModel model, final BaseHttpObserver<BaseResBean<BaseResListBean<BBBatchBean>>> observer) {
        Map<String, Object> searchMap = BeanUtils.checkFieldValueNullBack(model);
        Map<String, Object> params=new HashMap<>();
        params.put("current",pageNum);
        params.put("size",perPage);
        params.put("param",searchMap);
        api.getBhglInfoByUniscidArrYear(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
    /**
     * Both arguments become query values; the result list holds BBUnqualifiedBean.XlInfoBean
     * items.
     */
    public void loadBhglInfoByUniscidYear(String uniscid, String type, final BaseHttpObserver<BaseResBean<List<BBUnqualifiedBean.XlInfoBean>>> observer) {
        api.getBhglInfoByUniscidYear(uniscid, type)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void loadColdChainVo(String orgCode, final BaseHttpObserver<BaseResBean<StatisticsColdBean>> observer) {
        Map<String, Object> params=new HashMap<>();
        params.put("orgCode",orgCode);
        api.getColdChainVo(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Besides the caller's orgCode and type, every request fixes uncommon to the string "1", and
     * no parameter lets a caller change that entry.
     */
    public void loadColorCensus(String orgCode, String type, final BaseHttpObserver<BaseResBean<List<StatisticsColdListBean>>> observer) {
        Map<String, Object> map=new HashMap<>();
        map.put("orgCode",orgCode);
        map.put("type",type);
        map.put("uncommon","1");
        api.getColorCensus(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Only exact matches count: String.equals is case- and whitespace-sensitive, so a title with a
     * trailing space falls through to "000". The ternary chain is tested left to right; the second
     * title yields "200" and the last one "309". A null typeName matches none of them, because a
     * literal's equals(null) is false, so it also gives "000" instead of throwing.
     */
    public void loadEntByPorgcode(String orgCode, String typeName, final BaseHttpObserver<BaseResBean<List<CompanyRankingBean>>> observer) {
        // Maps the ranking title to its enterprise type code
        String typeCode = "生产企业总数排名".equals(typeName) ? "101" : "销售企业总数排名".equals(typeName) ? "200" : "餐饮企业总数排名".equals(typeName) ? "300" : "特食生产企业总数排名".equals(typeName) ? "104" : "小作坊企业总数排名".equals(typeName) ? "109" : "小食杂企业总数排名".equals(typeName) ? "209" : "小餐饮企业总数排名".equals(typeName) ? "309" : "000";
        // orgCode goes unchanged into the orgcode query value, alongside the derived type code.
        api.getEntByPorgcode(orgCode, typeCode)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Takes no filter arguments: the body is fixed at current 1 and size 990, with a nested param
     * of itemType "1" and a statRange from TimeUtil.getTimeyyyy() taken at call time. Only the
     * first 990 rows of a longer result are requested.
     */
    public void loadMarketPage(final BaseHttpObserver<BaseResBean<BaseResListBean<RankingMarketBean>>> observer) {
        Map<String, Object> params=new HashMap<>();
        params.put("current",1);
        params.put("size",990);
        Map<String, Object> searchMap=new HashMap<>();
        searchMap.put("itemType","1");
        searchMap.put("statRange", TimeUtil.getTimeyyyy());
        params.put("param",searchMap);

        api.getMarketPage(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The body matches loadMarketPage's: current 1, size 990, and param with itemType "1" and the
     * statRange from TimeUtil.getTimeyyyy(). Only the endpoint and the single RankingMarketBean
     * reply differ.
     */
    public void loadMarketAvg(String regionCode, final BaseHttpObserver<BaseResBean<RankingMarketBean>> observer) {
        Map<String, Object> params=new HashMap<>();
        params.put("current",1);
        params.put("size",990);
        Map<String, Object> searchMap=new HashMap<>();
        searchMap.put("itemType","1");
        searchMap.put("statRange", TimeUtil.getTimeyyyy());
        params.put("param",searchMap);
        api.getMarketAvg(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * pid is the single body key; the reply is a list of AreaListBean items.
     */
    public void loadDmXzqh(String pid, final BaseHttpObserver<BaseResBean<List<AreaListBean>>> observer) {
        Map<String, Object> params=new HashMap<>();
        params.put("pid",pid);
        api.getDmXzqh(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    public void loadInspectLineChart(String entType,String checkType,final BaseHttpObserver<BaseResBean<List<InspectMonthRankingDetailEntity>>> observer) {
        Map<String, Object> params=new HashMap<>();
        params.put("entType",entType);
        params.put("checkType",checkType);
        api.getInspectLineChart(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends the same entType/checkType body as loadFoodRiskDetail; the reply is one
     * InspectRankingDetailEntity.
     */
    public void loadInspectRank(String entType,String checkType,final BaseHttpObserver<BaseResBean<InspectRankingDetailEntity>> observer) {
        Map<String, Object> params=new HashMap<>();
        params.put("entType",entType);
        params.put("checkType",checkType);
        api.getInspectRank(params)
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer);
    }

    /**
     * Unlike the other inspection calls, only entType is sent; this body has no checkType entry.
     */
    public void loadInspectHzStat(String entType,final BaseHttpObserver<BaseResBean<InspectDataStatisticsEntity>> observer) {
        Map<String, Object> params=new HashMap<>();
        params.put("entType",entType);
        api.getInspectHzStat(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void loadInspectDetail(String entType,String checkType,final BaseHttpObserver<BaseResBean<InspectStatisticsDetailEntity>> observer) {
        Map<String, Object> params=new HashMap<>();
        params.put("entType",entType);
        params.put("checkType",checkType);
        api.getInspectDetail(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
    /**
     * A fixed GET with no input, like loadKjBatch and loadKjCnt below.
     */
    public void loadVideoUser(final BaseHttpObserver<BaseResBean<BrightKitchenBean>> observer) {
        api.getVideoUser()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
    public void loadKjBatch(final BaseHttpObserver<BaseResBean<StatisticsCheckBean>> observer) {
        api.getKjBatch()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
    public void loadKjCnt(final BaseHttpObserver<BaseResBean<StatisticsCheckBean>> observer) {
        api.getKjCnt()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
    /**
     * testType goes into the URL query of a POST that has no body.
     */
    public void loadKjCntSort(String testType, final BaseHttpObserver<BaseResBean<List<StatisticsCheckListBean>>> observer) {
        api.getKjCntSort(testType)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
    /**
     * The body key is porgCode, not the orgCode key that the cold-chain and weight-list calls
     * above use.
     */
    public void loadRankingColdChain(String porgCode, final BaseHttpObserver<BaseResBean<List<StatisticsColdListBean>>> observer) {
        Map<String, Object> params=new HashMap<>();
        params.put("porgCode",porgCode);
        api.getRankingColdChain(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
