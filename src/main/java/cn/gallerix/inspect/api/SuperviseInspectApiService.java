/*
 * Declares the Retrofit calls for the paged inspection list, one record's detail and the start
 * lookup. Each call returns an RxJava Observable wrapped in BaseResBean, so callers unwrap
 * getData() on success.
 */
package cn.gallerix.inspect.api;

import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.inspect.bean.SuperviseInspectEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 功能描述：日常监管-检查
 */
public interface SuperviseInspectApiService {

    /**
     * Sent as POST with the parameter map serialized as the request body.
     */
    @POST(SuperviseInspectApi.daily_supervision_check_list)
    Observable<BaseResBean<BaseResListBean<SuperviseInspectEntity>>> getDailySupervisionCheckList(@Body Map<String, Object> params);

    @GET(SuperviseInspectApi.daily_supervision_check_detail)
    Observable<BaseResBean<SuperviseInspectEntity>> getDailyCheckDetail(@Path("id")String itemId);

    /**
     * The first argument, though named itemId, is sent as the entType query parameter.
     */
    @GET(SuperviseInspectApi.daily_supervision_check_start)
    Observable<BaseResBean<String>> getDailyCheckStart(@Query("entType")String itemId, @Query("channel") String channel);

}
