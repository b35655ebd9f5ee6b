/*
 * Declares the HTTP endpoints that ColdChainRepository calls. Each method returns an RxJava
 * Observable that makes the request when it is subscribed. Most are POSTs whose @Body map is
 * serialized as the request body and whose reply is a BaseResListBean page of ColdChainEntity
 * wrapped in BaseResBean. The others return one entity, a plain list or an untyped Object. Every
 * path starts with a slash, so Retrofit resolves it from the host root of the base URL.
 */
package cn.gallerix.coldchain.api;

import cn.gallerix.coldchain.bean.ColdChainEntity;
import cn.gallerix.coldchain.bean.ReviewTicketEntity;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.bean.OrgListEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ColdChainService {

    /**
     * Returns one entity for the posted QR code, not a page.
     */
    @POST("/mock/trace/code/traceCodeTrace")
    Observable<BaseResBean<ColdChainEntity>> traceCode(@Body Map<String, Object> map);

    @POST("/mock/trace/goodsStock/flowColdByBarcode")
    Observable<BaseResBean<BaseResListBean<ColdChainEntity>>> flowColdByBarcode(@Body Map<String, Object> map);


    @POST("/erp/chgApply/exterPage")
    Observable<BaseResBean<BaseResListBean<ColdChainEntity>>> pageChgApply(@Body Map<String, Object> stringObjectMap);

    @POST("/enter/entInfoExter/page/login")
    Observable<BaseResBean<BaseResListBean<ColdChainEntity>>> pageEntInfo(@Body Map<String, Object> map);

    /**
     * The reply body is typed Object, so callers get whatever value is deserialized, with no typed
     * fields.
     */
    @POST("/erp/chgApply/rejectOrAgree")
    Observable<BaseResBean<Object>> rejectOrAgree(@Body Map<String, Object> map);

    /**
     * Retrofit replaces {id} with the URL-encoded id argument. A GET carries no body.
     */
    @GET("/erp/oneticketpass/getOneTicketPassById/{id}")
    Observable<BaseResBean<ReviewTicketEntity>> getOneTicketPass(@Path("id") String id);

    @POST("/erp/supervisestock/getEntStockByPage")
    Observable<BaseResBean<BaseResListBean<ColdChainEntity>>> pageEntStock(@Body Map<String, Object> stringObjectMap);

    @POST("/erp/exterGoodsRecord/getOrgfoodInfo")
    Observable<BaseResBean<BaseResListBean<ColdChainEntity>>> getOrgfoodInfo(@Body Map<String, Object> stringObjectMap);

    @POST("/erp/warehousingorder/getExterQrcodePageList")
    Observable<BaseResBean<BaseResListBean<ColdChainEntity>>> pageExterQrcode(@Body Map<String, Object> stringObjectMap);

    @POST("/erp/exterGoodsRecord/getGoodsRecordByPage")
    Observable<BaseResBean<BaseResListBean<ColdChainEntity>>> pageGoodsRecord(@Body Map<String, Object> stringObjectMap);

    @POST("/erp/oneticketpass/page")
    Observable<BaseResBean<BaseResListBean<ColdChainEntity>>> pageOneTicketPass(@Body Map<String, Object> stringObjectMap);

    @POST("/cold/importedgoodsin/page")
    Observable<BaseResBean<BaseResListBean<ColdChainEntity>>> pageImportedGoodsIn(@Body Map<String, Object> stringObjectMap);

    /**
     * Posts to the same path as pageTraceChainList, with the same request and reply types.
     */
    @POST("/erp/tracechain/pages")
    Observable<BaseResBean<BaseResListBean<ColdChainEntity>>> pageTraceChain(@Body Map<String, Object> stringObjectMap);

    @POST("/cold/importedgoodsout/page")
    Observable<BaseResBean<BaseResListBean<ColdChainEntity>>> pageImportedGoodsOut(@Body Map<String, Object> stringObjectMap);

    @POST("/mock/tracechain/pageM")
    Observable<BaseResBean<BaseResListBean<ColdChainEntity>>> pageTraceChainM(@Body Map<String, Object> stringObjectMap);

    /**
     * Returns a plain list inside BaseResBean instead of a page.
     */
    @POST("/erp/supervisestock/getTranceChainStockStatistics")
    Observable<BaseResBean<List<ColdChainEntity>>> getTraceChainStatistics(@Body Map<String, Object> stringObjectMap);

    //获取商品类型
    @GET("/erp/goodstype/get?entType=")
    Observable<BaseResBean<List<OrgListEntity>>> getGoodsTypes();

    @POST("/erp/exterGoodsRecord/getAllGoodsRecordByPage")
    Observable<BaseResBean<BaseResListBean<ColdChainEntity>>> pageAllGoodsRecord(@Body Map<String, Object> stringObjectMap);

    @POST("/erp/outboundverification/getExterQrcodeOutbound")
    Observable<BaseResBean<BaseResListBean<ColdChainEntity>>> getExterQrcodeOutbound(@Body Map<String, Object> stringObjectMap);

    /**
     * Like several other paths, this one sits under /mock but uses the same base URL as the rest.
     */
    @POST("/mock/trace/goodsStock/findByBarcode2")
    Observable<BaseResBean<BaseResListBean<ColdChainEntity>>> findByBarcode(@Body Map<String, Object> stringObjectMap);

    @POST("/mock/trace/orgEntStock/findFoodStockByEnt")
    Observable<BaseResBean<BaseResListBean<ColdChainEntity>>> findFoodStockByEnt(@Body Map<String, Object> stringObjectMap);

    @POST("/erp/tracechain/pages")
    Observable<BaseResBean<BaseResListBean<ColdChainEntity>>> pageTraceChainList(@Body Map<String, Object> stringObjectMap);

    @POST("/erp/exterGoodsRecord/getStockRecordByPage")
    Observable<BaseResBean<BaseResListBean<ColdChainEntity>>> pageStockRecord(@Body Map<String, Object> stringObjectMap);
}
