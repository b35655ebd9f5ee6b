/*
 * Declares the Retrofit endpoints for the cold-chain module, each returning an RxJava Observable
 * so the HTTP call runs only when a caller subscribes. Paged queries POST a Map that the
 * configured converter turns into the request body, and receive a BaseResListBean inside
 * BaseResBean. Detail and action calls return a single object, a plain list or Object. Paths are
 * literals mirroring the constants in ColdChainApi, and because they start with a slash Retrofit
 * resolves them from the host root of the base URL, dropping any path the base URL has.
 */
package cn.gallerix.coldchain.api;

import cn.gallerix.coldchain.bean.ColdChainEntity;
import cn.gallerix.coldchain.bean.ReviewTicketEntity;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.bean.OrgListEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * getImportFoodApi_6 and getColdRedCode post to the same tracechain pages endpoint with identical
 * parameter and result types, so they differ only in name. flowInByInspectionCertificateNo is the
 * one list query whose result is a plain List with no paging wrapper. getColdRejectOrAgree
 * declares its payload as Object, leaving any reading of it to the caller. GetOreTreeList sends
 * the query entType= exactly as written, with no value after it.
 */
public interface ColdChainApiService {

    /**
     * Retrofit substitutes the id argument into {id}, URL-encoding it so that a slash cannot add a
     * path segment. A null id fails the request before anything is sent.
     */
    @GET("/api/regulatory/spentreview/{id}")
    Observable<BaseResBean<CompanyEntity>> getDailyCheckDetail(@Path("id") String id);


    //食品分类字典
    @GET("/erp/goodstype/get?entType=")
    Observable<BaseResBean<List<OrgListEntity>>> GetOreTreeList();

    /**
     * 日常监管
     */

    //日常监管 开始检查
    @GET("/api/regulatory/checktemplate/enable/nodeid")
    Observable<BaseResBean<String>> getDailyCheckStart(@Query("entType") String entType, @Query("channel") String channel);

    /**
     * 日常监管-检查列表
     */
    @POST("/api/regulatory/spentreview/page")
    Observable<BaseResBean<BaseResListBean<CompanyEntity>>> getDailySupervisionCheckList(@Body Map<String, Object> params);


    /**
     * 进口食品
     */

    // 进口商备案
    @POST("/cold/importedgoodsin/page")
    Observable<BaseResBean<BaseResListBean<ColdChainEntity>>> getImportFoodApi(@Body Map<String, Object> params);

    // 进口商备案(详情)
    @POST("/mock/trace/goodsStock/flowColdByBarcode")
    Observable<BaseResBean<BaseResListBean<ColdChainEntity>>> getImportFoodDetail(@Body Map<String, Object> params);

    // 进口商备案 --【自贸区】 出区
    @POST("/cold/importedgoodsout/page")
    Observable<BaseResBean<BaseResListBean<ColdChainEntity>>> getImportFoodApi_5(@Body Map<String, Object> params);

    // 进出信息查询
    @POST("/enter/entInfoExter/page/login")
    Observable<BaseResBean<BaseResListBean<ColdChainEntity>>> getImportFoodApi_1(@Body Map<String, Object> params);

    // 进出信息查询  --详情
    @POST("/erp/exterGoodsRecord/getAllGoodsRecordByPage")
    Observable<BaseResBean<BaseResListBean<ColdChainEntity>>> getImportFoodApi_1_detali(@Body Map<String, Object> params);

    // 进出信息查询  --详情
    @POST("/erp/exterGoodsRecord/getGoodsRecordByPage")
    Observable<BaseResBean<BaseResListBean<ColdChainEntity>>> getImportFoodApi_1_detali_new(@Body Map<String, Object> params);

    // 扫码查询
    @POST("/erp/tracechain/pages")
    Observable<BaseResBean<BaseResListBean<ColdChainEntity>>> getImportFoodApi_6(@Body Map<String, Object> params);

    // 一票通行
    @POST("/erp/oneticketpass/page")
    Observable<BaseResBean<BaseResListBean<ColdChainEntity>>> getImportFoodApi_7(@Body Map<String, Object> params);


    /**
     * Uses the same path substitution as getDailyCheckDetail. The response is parsed into
     * ReviewTicketEntity rather than the ColdChainEntity returned by the paged ticket list
     * getImportFoodApi_7.
     */
    @GET("/erp/oneticketpass/getOneTicketPassById/{id}")
    Observable<BaseResBean<ReviewTicketEntity>> getImportFoodApi_7_detail(@Path("id") String id);

    //进口食品品种查询
    @POST("/erp/supervisestock/getEntStockByPage")
    Observable<BaseResBean<BaseResListBean<ColdChainEntity>>> getFindFoodStockByEnt(@Body Map<String, Object> params);

    //进口商进出信息查询
    @POST("/erp/supervisestock/getTranceChainStockStatistics")
    Observable<BaseResBean<List<ColdChainEntity>>> flowInByInspectionCertificateNo(@Body Map<String, Object> params);

    //涉冷链查询-进口商
    @POST("/erp/exterGoodsRecord/getOrgfoodInfo")
    Observable<BaseResBean<BaseResListBean<ColdChainEntity>>> getColdInvolveCompany(@Body Map<String, Object> params);

    // 红码查询
    @POST("/erp/tracechain/pages")
    Observable<BaseResBean<BaseResListBean<ColdChainEntity>>> getColdRedCode(@Body Map<String, Object> params);

    // 红码查询--详情
    @POST("/mock/trace/code/traceCodeTrace")
    Observable<BaseResBean<ColdChainEntity>> getColdGoodsQrCodeDetail(@Body Map<String, Object> params);

    // 红码查询--相关
    @POST("/mock/trace/orgEntStock/findFoodStockByEnt")
    Observable<BaseResBean<BaseResListBean<ColdChainEntity>>> getColdGoodsQrCodeOther(@Body Map<String, Object> params);

    //扫一扫码查询
    @POST("/mock/tracechain/pageM")
    Observable<BaseResBean<BaseResListBean<ColdChainEntity>>> getColdGoodsQrCode(@Body Map<String, Object> params);

    //扫一扫码查询--相关
    @POST("/mock/trace/goodsStock/findByBarcode2")
    Observable<BaseResBean<BaseResListBean<ColdChainEntity>>> getColdFindByBarcode2(@Body Map<String, Object> params);

    //扫一扫码查询---进货环节
    @POST("/erp/exterGoodsRecord/getStockRecordByPage")
    Observable<BaseResBean<BaseResListBean<ColdChainEntity>>> getColdProduceGoodBatch(@Body Map<String, Object> params);

    /**
     * 进货溯源
     */
    //进货溯源
    @POST("/erp/chgApply/exterPage")
    Observable<BaseResBean<BaseResListBean<ColdChainEntity>>> getColdRecordApi(@Body Map<String, Object> params);

    //进货溯源 审核
    @POST("/erp/chgApply/rejectOrAgree")
    Observable<BaseResBean<Object>> getColdRejectOrAgree(@Body Map<String, Object> objectMap);

    //进货台账查询
    @POST("/erp/warehousingorder/getExterQrcodePageList")
    Observable<BaseResBean<BaseResListBean<ColdChainEntity>>> getColdRecordPurchase(@Body Map<String, Object> params);

    //销货台账查询
    @POST("/erp/outboundverification/getExterQrcodeOutbound")
    Observable<BaseResBean<BaseResListBean<ColdChainEntity>>> getColdRecordSales(@Body Map<String, Object> params);


}
