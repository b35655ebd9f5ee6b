/*
 * Declares the Retrofit endpoints for the kitchen feature, each bound to a path constant
 * statically imported from BrightKitchenApi. Most calls POST a loosely typed map as the request
 * body. The detail lookups are GETs with the id placed into the URL. Every call returns an RxJava
 * Observable of a BaseResBean. List calls nest a BaseResListBean inside it, and the request is
 * made when the Observable is subscribed.
 */
package cn.gallerix.business.brightkitchen.api;

import static cn.gallerix.business.brightkitchen.api.BrightKitchenApi.*;

import cn.gallerix.business.brightkitchen.bean.AiCaptureEntity;
import cn.gallerix.business.brightkitchen.bean.AiFeedBackEntity;
import cn.gallerix.business.brightkitchen.bean.BrightKitchenEntity;
import cn.gallerix.business.brightkitchen.bean.SchoolOutsideEntity;
import cn.gallerix.business.brightkitchen.bean.StatisticsEntity;
import cn.gallerix.business.brightkitchen.bean.TabDetailEntity;
import cn.gallerix.business.brightkitchen.bean.VideoEntity;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Retrofit creates the implementation at runtime from these annotations, so method names only
 * matter to callers.
 */
public interface BrightKitchenApiService {
    /**
     * The map is serialized as the JSON body; its keys must match the server's field names, as the
     * compiler cannot check them.
     */
    @POST(URL_SCHOOL_MAP_LIST)
    Observable<BaseResBean<SchoolOutsideEntity>> getSchoolOutsideList(@Body Map<String, Object> p);

    @POST(URL_BRIGHT_KITCHEN_LIST)
    Observable<BaseResBean<BaseResListBean<BrightKitchenEntity>>> getApiBrightKitchenList(@Body Map<String, Object> p);

    @POST(URL_BRIGHT_KITCHEN_STATISTICS)
    Observable<BaseResBean<StatisticsEntity>> getApiBrightKitchenStatistics(@Body Map<String, Object> p);

    /**
     * Calls whose reply has no useful payload are typed to Object, so callers read only the
     * BaseResBean envelope.
     */
    @POST(URL_BRIGHT_KITCHEN_LIKE)
    Observable<BaseResBean<Object>> getApiBrightKitchenLike(@Body Map<String, Object> p);

    @POST(URL_BRIGHT_KITCHEN_DETAIL)
    Observable<BaseResBean<BrightKitchenEntity>> getApiBrightKitchenDetail(@Body Map<String, Object> p);

    @POST(URL_BRIGHT_KITCHEN_EVALUATE)
    Observable<BaseResBean<Object>> getApiBrightKitchenSendEvaluate(@Body Map<String, Object> p);

    @POST(URL_BRIGHT_KITCHEN_VIDEO_DETAIL)
    Observable<BaseResBean<BaseResListBean<VideoEntity>>> getApiBrightKitchenVideoList(@Body Map<String, Object> p);

    /**
     * This and the other endpoints typed to TabDetailEntity share one entity, which
     * BrightTabImgTextAdapter renders differently per tab type.
     */
    @POST(URL_BRIGHT_KITCHEN_COMMON_LIST)
    Observable<BaseResBean<BaseResListBean<TabDetailEntity>>> getApiBrightKitchenCommonList(@Body Map<String, Object> p);

    @POST(URL_BRIGHT_KITCHEN_SAFE_LIST)
    Observable<BaseResBean<BaseResListBean<TabDetailEntity>>> getApiBrightKitchenSafeList(@Body Map<String, Object> p);

    @POST(URL_BRIGHT_KITCHEN_SUPPLY_LIST)
    Observable<BaseResBean<BaseResListBean<TabDetailEntity>>> getApiBrightKitchenSupplyList(@Body Map<String, Object> p);

    @POST(URL_BRIGHT_KITCHEN_ACTIVITY_LIST)
    Observable<BaseResBean<BaseResListBean<TabDetailEntity>>> getApiBrightKitchenActivityList(@Body Map<String, Object> p);

    @POST(URL_BRIGHT_KITCHEN_AI_LIST)
    Observable<BaseResBean<BaseResListBean<AiCaptureEntity>>> getAiCaptureList(@Body Map<String, Object> p);

    /**
     * The id argument replaces the {id} placeholder that the path constant must contain; a
     * constant without it makes Retrofit reject the method.
     */
    @GET(URL_BRIGHT_KITCHEN_AI_DETAIL)
    Observable<BaseResBean<AiCaptureEntity>> getAiCaptureDetails(@Path("id") String id);

    /**
     * Fetches one feedback record by id, while the POST below returns a paged list of feedback for
     * a capture.
     */
    @GET(URL_BRIGHT_KITCHEN_AI_FEEDBACK_DETAIL)
    Observable<BaseResBean<AiFeedBackEntity>> getAiCaptureFeedbackDetails(@Path("id") String id);

    /**
     * Despite the getter name this is a POST, so filters and paging travel in the body map.
     */
    @POST(URL_BRIGHT_KITCHEN_AI_FEEDBACK)
    Observable<BaseResBean<BaseResListBean<AiFeedBackEntity>>> getAiCaptureFeedback(@Body Map<String, Object> p);

    @POST(URL_BRIGHT_KITCHEN_CHECK_LIST)
    Observable<BaseResBean<BaseResListBean<TabDetailEntity>>> getApiBrightKitchenCheckList(@Body Map<String, Object> p);

    @POST(URL_BRIGHT_KITCHEN_DISINFECT_LIST)
    Observable<BaseResBean<BaseResListBean<TabDetailEntity>>> getApiBrightKitchenDisinfectList(@Body Map<String, Object> p);

    /**
     * The food sample list feeds the sample-retention tab, read by the adapter's tab type 6
     * branch.
     */
    @POST(URL_BRIGHT_KITCHEN_FOOD_SAMPLE_LIST)
    Observable<BaseResBean<BaseResListBean<TabDetailEntity>>> getApiBrightKitchenFoodSampleList(@Body Map<String, Object> p);

}
