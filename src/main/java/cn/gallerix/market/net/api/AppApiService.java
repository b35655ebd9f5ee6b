/*
 * Declares the Retrofit endpoints for version, home, statistics, map, menu and area data. Each
 * call returns an RxJava Observable of the server's BaseResBean wrapper, and no request is sent
 * until that Observable is subscribed.
 */
package cn.gallerix.market.net.api;

import cn.gallerix.core.base.mvp.BaseRequest;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.bean.CompanyEntity2;
import cn.gallerix.core.bean.HomeStatisticsEntity;
import cn.gallerix.core.bean.RegulatorBean;
import cn.gallerix.market.bean.BrightStatisticsEntity;
import cn.gallerix.market.bean.FunctionResponse;
import cn.gallerix.market.bean.HomeResponse;
import cn.gallerix.market.bean.StatisticsEntityResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AppApiService {

    @GET("/appcms/api/spapp/checkVersion")
    Observable<BaseResBean<BrightStatisticsEntity>> checkAppVersion();

    @GET("/exam/examanalysis/statistic/total")
    Observable<BaseResBean<BrightStatisticsEntity>> getStatisticTotal();

    @POST("/enter/entInfoExter/getClaimCount")
    Observable<BaseResBean<String>> getDesktopWorkClaimData();

    @GET("/erp/chgApply/exterConut")
    Observable<BaseResBean<Integer>> getHomeStatisticsAppealData();
    @GET("/statistical/home/needToBe")
    Observable<BaseResBean<HomeStatisticsEntity>> getHomeStatisticsWorkData();
    @GET("/statistical/home/entNum")
    Observable<BaseResBean<HomeStatisticsEntity>> getHomeStatisticsData();
    @GET("/statistical/app/statistical/video/home")
    Observable<BaseResBean<BrightStatisticsEntity>> GetBrightStatisticsData();

    @GET("/api/fsuser/enterpriseGroup")
    Observable<BaseResBean<StatisticsEntityResponse>> getStatisticsData();

    /**
     * Without a leading slash, Retrofit resolves this path relative to the base URL's path,
     * whereas the slash-prefixed paths resolve from the host root.
     */
    @GET("api/fsuser/statistics/enterpriseGroupMap")
    Observable<BaseResBean<StatisticsEntityResponse>> getStatisticsGroupData();

    /**
     * Retrofit writes the map as the request body using whatever converter it was configured with.
     */
    @POST("/api/fsuser/statistics/map/list")
    Observable<BaseResBean<List<CompanyEntity2>>> getMapListData(@Body Map<String,Object> map);

    /**
     * Retrofit URL-encodes id and substitutes it into the path segment.
     */
    @GET("/api/shortcut/{id}")
    Observable<BaseResBean<HomeResponse>> getHomeData(@Path("id") String id);

    @POST("/api/menu/getUserMenu")
    Observable<BaseResBean<FunctionResponse>> getFunctionData(@Body BaseRequest request);

    /**
     * orgcode goes in the URL query string, even though this is a POST that has no body.
     */
    @POST("/billyex-sh-app/api/v1/comm/queryChildOrgByOrgcode")
    Observable<BaseResBean<RegulatorBean>> getAreaData(@Query("orgcode") String orgcode);

    @POST("/erp/tracechain/getColorCensus")
    Observable<BaseResBean<List<HomeStatisticsEntity>>> getHomeStatisticsRedCodeData(@Body Map<String, Object> map);
}
