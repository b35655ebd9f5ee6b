/*
 * Offers the remote-supervision requests (AI capture records, video devices and licence warnings)
 * as methods. Each method builds its service call and passes it to subscribe() with the caller's
 * observer. One service proxy, bound to RemoteSupervisionApi.SERVER_URL, is created by the
 * singleton on first use, and every method calls through it. Paged lists go through page() with
 * the index, size and search model.
 */
package cn.gallerix.business.remotesupervision.api;

import static cn.gallerix.core.api.CommonModule.page;
import static cn.gallerix.core.api.CommonModule.subscribe;

import cn.gallerix.business.remotesupervision.bean.AiCaptureEntity;
import cn.gallerix.business.remotesupervision.bean.LicenseWarningEntity;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.bean.DeviceEntity;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.net.RetrofitHelper;

/**
 * 远程监管: the presenters' access to RemoteSupervisionApiService. Each call runs on the io
 * scheduler and answers the observer on the main thread.
 */
public class RemoteSupervisionModule {

    private static RemoteSupervisionModule module;

    /**
     * Assigned only in the constructor, so it holds the same proxy for the whole life of the
     * module.
     */
    private RemoteSupervisionApiService mApiService;

    private RemoteSupervisionModule() {
        mApiService = RetrofitHelper.getInstance(RemoteSupervisionApi.SERVER_URL)
                .create(RemoteSupervisionApiService.class);
    }

    public static RemoteSupervisionModule getInstance() {
        // The first call builds the module; later calls return that same one.
        if (module == null) {
            module = new RemoteSupervisionModule();
        }
        return module;
    }

    //AI违法抓拍列表
    public void getAiCaptureInfoList(int pageIndex, int pageSize, SearchModel searchModel, BaseHttpObserver<BaseResBean<BaseResListBean<AiCaptureEntity>>> callback) {
        subscribe(mApiService.getAiCaptureList(page(pageIndex, pageSize, searchModel)), callback);
    }

    //AI违法抓拍详情
    public void getAiCaptureDetails(String id, BaseHttpObserver<BaseResBean<AiCaptureEntity>> callback) {
        subscribe(mApiService.getAiCaptureDetails(id), callback);
    }

    //视频点位列表
    public void getVideoDeviceList(int pageIndex, int pageSize, SearchModel searchModel, BaseHttpObserver<BaseResBean<BaseResListBean<DeviceEntity>>> callback) {
        // Video devices use the core DeviceEntity type for list rows, details and the add call, so
        // one model covers all three.
        subscribe(mApiService.getVideoDeviceList(page(pageIndex, pageSize, searchModel)), callback);
    }

    //视频点位详情
    public void getVideoDeviceDetails(String id, BaseHttpObserver<BaseResBean<DeviceEntity>> callback) {
        subscribe(mApiService.getVideoDeviceDetails(id), callback);
    }

    //新增视频设备
    public void addVideoDeviceData(DeviceEntity deviceEntity, BaseHttpObserver<BaseResBean<DeviceEntity>> callback) {
        // The new device is sent as given, and the saved device comes back in the same type.
        subscribe(mApiService.addVideoDeviceData(deviceEntity), callback);
    }

    //证照预警列表
    public void getLicenseWarningList(int pageIndex, int pageSize, SearchModel searchModel, BaseHttpObserver<BaseResBean<BaseResListBean<LicenseWarningEntity>>> callback) {
        subscribe(mApiService.getLicenseWarningList(page(pageIndex, pageSize, searchModel)), callback);
    }
}
