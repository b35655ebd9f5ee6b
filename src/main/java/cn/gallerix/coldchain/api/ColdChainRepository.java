/*
 * Wraps the Retrofit ColdChainService in a lazily created singleton that the UI calls to run
 * cold-chain queries. Each method builds a request, sends it through the one shared service proxy
 * and returns nothing. The result or error reaches the caller's BaseHttpObserver. Most methods
 * send a paged body {current, size, param}. In it, param is either the SearchModel converted by
 * BeanUtils.checkFieldValueNullBack or a small hand-built map. A few methods send a flat map, pass
 * the caller's map through, or put an id in the URL. Each call uses the same RxJava scheduler
 * chain, so callbacks always run on the Android main thread.
 */
package cn.gallerix.coldchain.api;

import cn.gallerix.coldchain.bean.ColdChainEntity;
import cn.gallerix.coldchain.bean.ReviewTicketEntity;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.bean.OrgListEntity;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.net.RetrofitHelper;
import cn.gallerix.core.utils.BeanUtils;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ColdChainRepository {


    /**
     * Created once in the private constructor, then shared by every query method for the life of
     * the singleton.
     */
    private final ColdChainService service;
    /**
     * Created on the first getInstance call and returned unchanged on every later call.
     */
    private static ColdChainRepository instance;

    private ColdChainRepository() {
        // Binds the proxy to a fixed base URL. The service paths begin with a slash, so each
        // resolves against the host root of this URL.
        service = RetrofitHelper.getInstance("https://coldchain.example")
                .create(ColdChainService.class);
    }

    /**
     * The constructor is private, so callers can only get the repository through this method.
     */
    public static ColdChainRepository getInstance() {
        if (instance == null) {
            instance = new ColdChainRepository();
        }
        return instance;
    }

    /**
     * Sends a flat, unpaged body: the inspection number and barcode come from the arguments, and
     * the batch number and production date are read from bean, so bean must not be null. The reply
     * is a plain list, not a page.
     */
    public void queryTraceChainStatistics(String barcode, String extra, String quarantineInspectionNo,
                                          ColdChainEntity bean,
                                          BaseHttpObserver<BaseResBean<List<ColdChainEntity>>> observer) {
        Map<String, Object> params = new HashMap<>();
        params.put("quarantineInspectionNo", quarantineInspectionNo);
        params.put("barcode", barcode);
        params.put("batchNumber", bean.batchNumber);
        params.put("proDate", bean.proDate);
        // subscribeOn runs the HTTP call on the IO scheduler. observeOn delivers the response and
        // errors to the observer on the main thread, so the observer can update views.
        // unsubscribeOn keeps disposal, which cancels the call, off the main thread. Every method
        // below repeats this chain.
        service.getTraceChainStatistics(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * Standard paged body: current is the page number and size the page size, both sent unchanged.
     * For example, pageIndex 2 and pageSize 20 send current 2, size 20.
     */
    public void queryByBarcode(int pageIndex, int pageSize, SearchModel model, BaseHttpObserver<BaseResBean<BaseResListBean<ColdChainEntity>>> observer) {
        Map<String, Object> params = new HashMap<>();
        params.put("current", pageIndex);
        params.put("size", pageSize);

        // The converted model becomes the param object that the server filters on. The model
        // itself is not put into the map.
        params.put("param", BeanUtils.checkFieldValueNullBack(model));
        service.findByBarcode(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Same body shape as queryByBarcode, sent to pageEntStock.
     */
    public void queryEntStock(int pageIndex, int pageSize, SearchModel model, BaseHttpObserver<BaseResBean<BaseResListBean<ColdChainEntity>>> observer) {
        Map<String, Object> params = new HashMap<>();
        params.put("current", pageIndex);
        params.put("size", pageSize);

        params.put("param", BeanUtils.checkFieldValueNullBack(model));
        service.pageEntStock(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Always asks for page 1 with 10 rows, so rows beyond the first ten cannot be reached through
     * this method. The param map is built directly from barcode and proDate instead of from a
     * SearchModel.
     */
    public void queryTraceChainByBarcode(String barcode, String proDate, BaseHttpObserver<BaseResBean<BaseResListBean<ColdChainEntity>>> observer) {
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        map.put("barcode", barcode);
        map.put("proDate", proDate);

        params.put("current", 1);
        params.put("size", 10);
        params.put("param", map);

        service.pageTraceChainM(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Same paged body, sent to getOrgfoodInfo.
     */
    public void queryOrgfoodInfo(int pageIndex, int pageSize, SearchModel model, BaseHttpObserver<BaseResBean<BaseResListBean<ColdChainEntity>>> observer) {
        Map<String, Object> params = new HashMap<>();
        params.put("current", pageIndex);
        params.put("size", pageSize);
        params.put("param", BeanUtils.checkFieldValueNullBack(model));
        service.getOrgfoodInfo(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * Same paged body, sent to pageStockRecord.
     */
    public void queryStockRecord(int pageIndex, int pageSize, SearchModel model, BaseHttpObserver<BaseResBean<BaseResListBean<ColdChainEntity>>> observer) {
        Map<String, Object> params = new HashMap<>();
        params.put("current", pageIndex);
        params.put("size", pageSize);
        params.put("param", BeanUtils.checkFieldValueNullBack(model));
        service.pageStockRecord(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Same paged body, sent to pageChgApply. rejectOrAgree acts on the records this lists.
     */
    public void queryChgApply(int pageIndex, int pageSize, SearchModel model,
                              BaseHttpObserver<BaseResBean<BaseResListBean<ColdChainEntity>>> observer) {
        Map<String, Object> params = new HashMap<>();
        params.put("current", pageIndex);
        params.put("size", pageSize);
        params.put("param", BeanUtils.checkFieldValueNullBack(model));
        service.pageChgApply(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The param map holds the QR code under traceabilityQrcode and the organization id under the
     * key id.
     */
    public void queryExterQrcode(int pageIndex, int pageSize, String traceabilityQrcode, String orgId,
                                 BaseHttpObserver<BaseResBean<BaseResListBean<ColdChainEntity>>> observer) {
        Map<String, Object> params = new HashMap<>();
        params.put("current", pageIndex);
        params.put("size", pageSize);
        Map<String, Object> map = new HashMap<>();
        map.put("traceabilityQrcode", traceabilityQrcode);
        map.put("id", orgId);
        params.put("param", map);
        service.pageExterQrcode(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Same paging as queryExterQrcode, but param carries only the organization id, under id.
     */
    public void queryExterQrcodeOutbound(int pageIndex, int pageSize, String traceabilityQrcode, String orgId,
                                 BaseHttpObserver<BaseResBean<BaseResListBean<ColdChainEntity>>> observer) {
        Map<String, Object> params = new HashMap<>();
        params.put("current", pageIndex);
        params.put("size", pageSize);
        Map<String, Object> map = new HashMap<>();
        map.put("id", orgId);
        params.put("param", map);
        service.getExterQrcodeOutbound(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Not paged: the body holds just the QR code, and the reply is a single ColdChainEntity rather
     * than a list.
     */
    public void queryTraceCode(String traceabilityQrcode, BaseHttpObserver<BaseResBean<ColdChainEntity>> observer) {
        Map<String, Object> params = new HashMap<>();

        params.put("traceabilityQrcode", traceabilityQrcode);

        service.traceCode(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Same paged body, sent to pageTraceChainList. That service method uses the same path as
     * queryTraceChain's endpoint.
     */
    public void queryTraceChainList(int pageIndex, int pageSize, SearchModel model, BaseHttpObserver<BaseResBean<BaseResListBean<ColdChainEntity>>> observer) {
        Map<String, Object> params = new HashMap<>();
        params.put("current", pageIndex);
        params.put("size", pageSize);

        params.put("param", BeanUtils.checkFieldValueNullBack(model));
        service.pageTraceChainList(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Same paged body, sent to findFoodStockByEnt.
     */
    public void queryFoodStockByEnt(int pageIndex, int pageSize, SearchModel model, BaseHttpObserver<BaseResBean<BaseResListBean<ColdChainEntity>>> observer) {
        Map<String, Object> params = new HashMap<>();
        params.put("current", pageIndex);
        params.put("size", pageSize);

        params.put("param", BeanUtils.checkFieldValueNullBack(model));
        service.findFoodStockByEnt(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends the caller's map unchanged as the body, so the caller chooses every key. The reply
     * body is typed Object.
     */
    public void rejectOrAgree(Map<String, Object> map,
                              BaseHttpObserver<BaseResBean<Object>> observer) {
        service.rejectOrAgree(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * Requests page 1 with a size of 999 in a single call, with the converted model as param.
     */
    public void queryFlowColdByBarcode(SearchModel model, BaseHttpObserver<BaseResBean<BaseResListBean<ColdChainEntity>>> observer) {
        Map<String, Object> params = new HashMap<>();
        params.put("current", 1);
        params.put("size", "999");
        params.put("param", BeanUtils.checkFieldValueNullBack(model));
        service.flowColdByBarcode(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Same paged body, sent to pageImportedGoodsIn. queryImportedGoodsOut is its counterpart.
     */
    public void queryImportedGoodsIn(int pageIndex, int pageSize, SearchModel model, BaseHttpObserver<BaseResBean<BaseResListBean<ColdChainEntity>>> observer) {
        Map<String, Object> params = new HashMap<>();
        params.put("current", pageIndex);
        params.put("size", pageSize);

        params.put("param", BeanUtils.checkFieldValueNullBack(model));
        service.pageImportedGoodsIn(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * Issues a GET with no body. The reply is a plain list of OrgListEntity rather than a page.
     */
    public void queryGoodsTypes(boolean b, String type, String entType, BaseHttpObserver<BaseResBean<List<OrgListEntity>>> observer) {
        service.getGoodsTypes()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * Same paged body, sent to pageEntInfo.
     */
    public void queryEntInfo(int pageIndex, int pageSize, SearchModel model, BaseHttpObserver<BaseResBean<BaseResListBean<ColdChainEntity>>> observer) {
        Map<String, Object> params = new HashMap<>();
        params.put("current", pageIndex);
        params.put("size", pageSize);
        params.put("param", BeanUtils.checkFieldValueNullBack(model));
        service.pageEntInfo(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sets isMaterial to "1" on the caller's own model before conversion, so the change stays on
     * that object after the call. The model must be non-null.
     */
    public void queryAllGoodsRecord(int pageIndex, int pageSize, SearchModel model, BaseHttpObserver<BaseResBean<BaseResListBean<ColdChainEntity>>> observer) {
        Map<String, Object> params = new HashMap<>();
        params.put("current", pageIndex);
        params.put("size", pageSize);
        model.isMaterial="1";
        params.put("param", BeanUtils.checkFieldValueNullBack(model));
        service.pageAllGoodsRecord(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Builds param by hand from four values instead of converting the whole model. goodsName,
     * barcode and entId come from model, which must be non-null, and isMaterial is fixed to "0",
     * against the "1" set by queryAllGoodsRecord. Here the inner map is named params and the outer
     * one map, the reverse of the other methods.
     */
    public void queryGoodsRecord(int pageIndex, int pageSize, SearchModel model, BaseHttpObserver<BaseResBean<BaseResListBean<ColdChainEntity>>> observer) {
        Map<String, Object> params = new HashMap();
        params.put("goodsName", model.goodsName);
        params.put("barcode", model.barcode);
        params.put("isMaterial", "0");
        params.put("entId", model.entId);
        Map<String, Object> map = new HashMap<>();
        map.put("current", pageIndex);
        map.put("size", pageSize);
        // Paging keys go on the outer map and the filter fields nest under param, giving the same
        // shape as the other paged calls.
        map.put("param", params);
        service.pageGoodsRecord(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Same paged body, sent to pageImportedGoodsOut.
     */
    public void queryImportedGoodsOut(int pageIndex, int pageSize, SearchModel model, BaseHttpObserver<BaseResBean<BaseResListBean<ColdChainEntity>>> observer) {
        Map<String, Object> params = new HashMap<>();
        params.put("current", pageIndex);
        params.put("size", pageSize);
        params.put("param", BeanUtils.checkFieldValueNullBack(model));
        service.pageImportedGoodsOut(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Same body as queryTraceChainList. Both service methods post to the same path.
     */
    public void queryTraceChain(int pageIndex, int pageSize, SearchModel model, BaseHttpObserver<BaseResBean<BaseResListBean<ColdChainEntity>>> observer) {
        Map<String, Object> params = new HashMap<>();
        params.put("current", pageIndex);
        params.put("size", pageSize);
        params.put("param", BeanUtils.checkFieldValueNullBack(model));
        service.pageTraceChain(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Same paged body, sent to pageOneTicketPass. queryOneTicketPassById fetches one of its
     * records in detail.
     */
    public void queryOneTicketPass(int pageIndex, int pageSize, SearchModel model, BaseHttpObserver<BaseResBean<BaseResListBean<ColdChainEntity>>> observer) {
        Map<String, Object> params = new HashMap<>();
        params.put("current", pageIndex);
        params.put("size", pageSize);
        params.put("param", BeanUtils.checkFieldValueNullBack(model));
        service.pageOneTicketPass(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends no body: Retrofit places id in the GET URL path, and the reply is a single
     * ReviewTicketEntity.
     */
    public void queryOneTicketPassById(String id, BaseHttpObserver<BaseResBean<ReviewTicketEntity>> observer) {
        service.getOneTicketPass(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
