/*
 * Retrofit service declaring five endpoints whose paths are resolved against the base URL it is
 * created with. Each method returns an RxJava Observable whose payload is wrapped in BaseResBean,
 * and no request is sent until that Observable is subscribed. The paged company search posts a
 * free-form Map as the request body. The statistics-by-organisation call adds an orgcode query
 * parameter, and the other three take no arguments.
 */
package cn.gallerix.market.net;

import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.bean.CompanyEntity2;
import cn.gallerix.core.bean.HomeStatisticsEntity;
import cn.gallerix.market.bean.BrightStatisticsEntity;

import com.example.traceranking.bean.HomeCompanyStatisticsBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Instances come from Retrofit.create, as MarketRepository does, rather than from an implementing
 * class.
 */
public interface MarketApi {

    /**
     *  搜索
     */
    @POST("/es/esentinfo/geoSearchEntInfoPage")
    Observable<BaseResBean<BaseResListBean<CompanyEntity2>>> searchCompanyPage(@Body Map<String, Object> param);

    /**
     * 按机构编码查询企业统计数据
     */
    @GET("/share/datastatOrgEnttypeBase/entByOrgcode")
    Observable<BaseResBean<HomeCompanyStatisticsBean>> getCompanyStatisticsByOrgcode(@Query("orgcode") String orgcode);

    /**
     * 查询明厨亮灶视频统计数据
     */
    @GET("/statistical/app/statistical/video/home")
    Observable<BaseResBean<BrightStatisticsEntity>> getBrightStatistics();

    /**
     * 获取认领数量
     */
    @POST("/enter/entInfoExter/getClaimCount")
    Observable<BaseResBean<String>> getClaimCount();

    /**
     * 查询需要注意数据
     */
    @GET("/statistical/home/needToBe")
    Observable<BaseResBean<HomeStatisticsEntity>> getHomeStatistics();

}
