/*
 * Declares the Retrofit endpoints for this module, each returning an RxJava Observable that wraps
 * the server reply in BaseResBean. List queries POST a map of request parameters as the body,
 * detail queries GET by id, and one call POSTs a whole DeviceEntity. The company list comes back
 * as a plain List, while the AI-capture, device and license-warning lists arrive inside
 * BaseResListBean. The request is sent when the Observable is subscribed, not when the method is
 * called.
 */
package cn.gallerix.business.remotesupervision.api;

import cn.gallerix.business.remotesupervision.bean.AiCaptureEntity;
import cn.gallerix.business.remotesupervision.bean.LicenseWarningEntity;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.bean.DeviceEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RemoteSupervisionApiService {


     //地方政府监管及对企业列表
    @POST(RemoteSupervisionApi.getRemoteSupervisionList)
    Observable<BaseResBean<List<CompanyEntity>>> getRemoteSupervisionList(@Body Map<String,Object> maps);



//AI违法抓拍
@POST(RemoteSupervisionApi.getAiCaptureList)
Observable<BaseResBean<BaseResListBean<AiCaptureEntity>>> getAiCaptureList(@Body Map<String,Object> maps);

    /**
     * The id string is substituted into {id} in the path. The result is a single AiCaptureEntity,
     * not a list wrapper.
     */
    @GET(RemoteSupervisionApi.getAiCaptureDetails)
    Observable<BaseResBean<AiCaptureEntity>> getAiCaptureDetails(@Path("id") String id);

    //视频设备点位列表
    @POST(RemoteSupervisionApi.getVideoDeviceList)
    Observable<BaseResBean<BaseResListBean<DeviceEntity>>> getVideoDeviceList(@Body Map<String,Object> maps);

    /**
     * Same pattern as the AI-capture detail: one DeviceEntity is looked up by the id in the path.
     */
    @GET(RemoteSupervisionApi.getVideoDeviceDetails)
    Observable<BaseResBean<DeviceEntity>> getVideoDeviceDetails(@Path("id") String id);

    //证照预警列表
    @POST(RemoteSupervisionApi.getLicenseWarningList)
    Observable<BaseResBean<BaseResListBean<LicenseWarningEntity>>> getLicenseWarningList(@Body Map<String,Object> maps);


    /**
     * Sends the DeviceEntity itself as the request body and expects a DeviceEntity back inside
     * BaseResBean.
     */
    @POST(RemoteSupervisionApi.addVideoDeviceData)
    Observable<BaseResBean<DeviceEntity>> addVideoDeviceData(@Body DeviceEntity data);





}
