/*
 * Lazily created singleton that builds a MarketApi through RetrofitHelper and exposes each
 * endpoint it uses as a void method taking a BaseHttpObserver. Every method subscribes the call on
 * the io scheduler, also disposes there, and delivers results to the observer on the Android main
 * thread. Because subscribe(observer) returns nothing, the only handle for cancelling a request is
 * the Disposable the observer receives. searchCompanies is the only method that assembles a
 * request body, combining paging fields with the search criteria.
 */
package cn.gallerix.market.net;

import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.bean.CompanyEntity2;
import cn.gallerix.core.bean.HomeStatisticsEntity;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.net.RetrofitHelper;
import cn.gallerix.core.utils.BeanUtils;
import cn.gallerix.market.bean.BrightStatisticsEntity;

import com.example.traceranking.bean.HomeCompanyStatisticsBean;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class MarketRepository {
    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static MarketRepository instance;

    private final MarketApi api;

    private MarketRepository() {
        // Every endpoint path starts with a slash, so each one is resolved against the host of
        // this base URL.
        api = RetrofitHelper.getInstance("https://api.example").create(MarketApi.class);
    }

    public static MarketRepository getInstance() {
        if (instance == null) {
            instance = new MarketRepository();
        }
        return instance;
    }

    /**
     * Posts a body shaped {current, size, param}. For example, pageNo 2, pageSize 20 and
     * isGeoSearch true give current 2, size 20, and a param holding whatever
     * BeanUtils.checkFieldValueNullBack returns for the model, plus location {lat, lon}. The
     * caller's SearchModel is modified: its latitude and longitude are nulled whether or not
     * isGeoSearch is set, so a second call with the same model has no coordinates to send.
     */
    public void searchCompanies(int pageNo, int pageSize, SearchModel data, boolean isGeoSearch, BaseHttpObserver<BaseResBean<BaseResListBean<CompanyEntity2>>> observer){
        Map<String,Object> body = new HashMap<>();
        body.put("current",pageNo);
        body.put("size",pageSize);

        // The coordinates are copied out before the fields are cleared below, so location keeps
        // the original values even though the model loses them.
        Map<String,Object> location = new HashMap<>();
        location.put("lat", data.latitude);
        location.put("lon", data.longitude);
        // 坐标单独放入 location，不参与普通字段查询
        data.latitude = null;
        data.longitude = null;
        Map<String, Object> param = BeanUtils.checkFieldValueNullBack(data);
        // When this is false, the location map is built but dropped, so the query carries no
        // coordinates at all.
        if(isGeoSearch)
            param.put("location", location);

        body.put("param", param);

        // Subscribing here is what sends the request; success and error both reach the supplied
        // observer on the main thread.
        api.searchCompanyPage(body)
                .subscribeOn(Schedulers.io())//把事件队列交由哪个线程去执行
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())//事件执行结果如何处理，在那个线程
                .subscribe(observer);
    }

    public void getBrightStatistics(BaseHttpObserver<BaseResBean<BrightStatisticsEntity>> observer) {
        api.getBrightStatistics()
                .subscribeOn(Schedulers.io())//把事件队列交由哪个线程去执行
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())//事件执行结果如何处理，在那个线程
                .subscribe(observer);
    }

    /**
     * orgCode is sent unchanged as the orgcode query parameter.
     */
    public void getCompanyStatistics(String orgCode, BaseHttpObserver<BaseResBean<HomeCompanyStatisticsBean>> observer){
        api.getCompanyStatisticsByOrgcode(orgCode)
                .subscribeOn(Schedulers.io())//把事件队列交由哪个线程去执行
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())//事件执行结果如何处理，在那个线程
                .subscribe(observer);
    }

    public void getHomeStatistics(BaseHttpObserver<BaseResBean<HomeStatisticsEntity>> observer){
        api.getHomeStatistics()
                .subscribeOn(Schedulers.io())//把事件队列交由哪个线程去执行
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())//事件执行结果如何处理，在那个线程
                .subscribe(observer);
    }
}
