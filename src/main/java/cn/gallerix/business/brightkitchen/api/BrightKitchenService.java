package cn.gallerix.business.brightkitchen.api;

import cn.gallerix.business.brightkitchen.bean.AiCaptureEntity;
import cn.gallerix.business.brightkitchen.bean.AiFeedBackEntity;
import cn.gallerix.business.brightkitchen.bean.BrightKitchenEntity;
import cn.gallerix.business.brightkitchen.bean.SchoolOutsideEntity;
import cn.gallerix.business.brightkitchen.bean.StatisticsEntity;
import cn.gallerix.business.brightkitchen.bean.TabDetailEntity;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * @描述  阳光厨房API
 */
public interface BrightKitchenService {

    /**
     * 计数统计
     * @param body
     */
    @POST(" /video/app/video/user/count")
    io.reactivex.Observable<BaseResBean<StatisticsEntity>> countStatistics(@Body Map<String, Object> body);

    /**
     * 阳光厨房列表
     * @param body
     */
    @POST("/video/app/video/user/page")
    io.reactivex.Observable<BaseResBean<BaseResListBean<BrightKitchenEntity>>> pageBrightKitchen(@Body Map<String, Object> body);

    /**
     * 阳光厨房详情
     * @param body
     */
    @POST("/video/app/video/user/find")
    io.reactivex.Observable<BaseResBean<BrightKitchenEntity>> findBrightKitchen(@Body Map<String, Object> body);

    /**
     * 从业人员列表
     * @param body
     */
    @POST("/enter/entemployee/pt/getEntEmployee")
    io.reactivex.Observable<BaseResBean<BaseResListBean<TabDetailEntity>>> getEntEmployee(@Body Map<String, Object> body);

    /**
     * 消毒记录列表
     * @param body
     */
    @POST("/enter/disinfectionRecord/pt/page")
    io.reactivex.Observable<BaseResBean<BaseResListBean<TabDetailEntity>>> pageDisinfectionRecord(@Body Map<String, Object> body);

    /**
     * 留样记录列表
     * @param body
     */
    @POST("/enter/foodRetentionSampleRecord/pt/page")
    io.reactivex.Observable<BaseResBean<BaseResListBean<TabDetailEntity>>> pageSampleRecord(@Body Map<String, Object> body);

    /**
     * 晨检记录列表
     * @param body
     */
    @POST("/enter/inspectionRecord/pt/page")
    io.reactivex.Observable<BaseResBean<BaseResListBean<TabDetailEntity>>> pageInspectionRecord(@Body Map<String, Object> body);

    /**
     * 点赞
     * @param body
     */
    @POST("/video/app/video/user/updatenumberoflike")
    io.reactivex.Observable<BaseResBean<Object>> updateLikeCount(@Body Map<String, Object> body);

    /**
     * 保存满意度评价
     * @param body
     */
    @POST("/video/customerevaluate/save")
    io.reactivex.Observable<BaseResBean<Object>> saveCustomerEvaluate(@Body Map<String, Object> body);

    /**
     * 满意度评价列表
     * @param body
     */
    @POST("/video/customerevaluate/page ")
    io.reactivex.Observable<BaseResBean<BaseResListBean<TabDetailEntity>>> pageCustomerEvaluate(@Body Map<String, Object> body);

    /**
     * 入库列表
     * @param body
     */
    @POST("/mock/warehousingorder/page")
    io.reactivex.Observable<BaseResBean<BaseResListBean<TabDetailEntity>>> pageWarehousingOrder(@Body Map<String, Object> body);

    /**
     * 校外供餐单位列表
     * @param body
     */
    @POST("/video/video/user/pageForSchoolMap")
    io.reactivex.Observable<BaseResBean<SchoolOutsideEntity>> pageSchoolOutside(@Body Map<String, Object> body);

    /**
     * AI抓拍列表
     * @param body
     */
    @POST("/video/spillegal/page")
    io.reactivex.Observable<BaseResBean<BaseResListBean<AiCaptureEntity>>> pageSpillegal(@Body Map<String, Object> body);

    /**
     * AI抓拍详情
     * @param id
     */
    @GET("/video/spillegal/get/{id}")
    io.reactivex.Observable<BaseResBean<AiCaptureEntity>> getSpillegal(@Path("id") String id);

    /**
     * AI抓拍-整改反馈列表
     * @param body
     */
    @POST("/video/video/spillegal/rectification/page")
    io.reactivex.Observable<BaseResBean<BaseResListBean<AiFeedBackEntity>>> pageRectification(@Body Map<String, Object> body);

}
