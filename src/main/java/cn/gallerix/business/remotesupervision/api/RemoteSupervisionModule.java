package cn.gallerix.business.remotesupervision.api;

import cn.gallerix.business.remotesupervision.bean.AiCaptureEntity;
import cn.gallerix.business.remotesupervision.bean.LicenseWarningEntity;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.bean.DeviceEntity;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.net.RetrofitHelper;
import cn.gallerix.core.utils.BeanUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 远程监管: the presenters' access to RemoteSupervisionApiService. Each call runs on the io
 * scheduler and answers the observer on the main thread.
 */
public class RemoteSupervisionModule {

    private static RemoteSupervisionModule module;

    private RemoteSupervisionApiService mApiService;

    private RemoteSupervisionModule() {
        mApiService = RetrofitHelper.getInstance(RemoteSupervisionApi.SERVER_URL)
                .create(RemoteSupervisionApiService.class);
    }

    public static RemoteSupervisionModule getInstance() {
        if (module == null) {
            module = new RemoteSupervisionModule();
        }
        return module;
    }

    /**
     * Paged body: {"current":1,"size":10,"param":{filters of searchModel}}.
     */
    private static Map<String, Object> pageBody(int pageIndex, int pageSize, SearchModel searchModel) {
        Map<String, Object> map = new HashMap<>();
        map.put("current", pageIndex);
        map.put("size", pageSize);
        map.put("param", BeanUtils.checkFieldValueNullBack(searchModel));
        return map;
    }

    //AI违法抓拍列表
    public void getAiCaptureInfoList(int pageIndex, int pageSize, SearchModel searchModel, BaseHttpObserver<BaseResBean<BaseResListBean<AiCaptureEntity>>> callback) {
        mApiService.getAiCaptureList(pageBody(pageIndex, pageSize, searchModel))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    //AI违法抓拍详情
    public void getAiCaptureDetails(String id, BaseHttpObserver<BaseResBean<AiCaptureEntity>> callback) {
        mApiService.getAiCaptureDetails(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    //视频点位列表
    public void getVideoDeviceList(int pageIndex, int pageSize, SearchModel searchModel, BaseHttpObserver<BaseResBean<BaseResListBean<DeviceEntity>>> callback) {
        mApiService.getVideoDeviceList(pageBody(pageIndex, pageSize, searchModel))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    //视频点位详情
    public void getVideoDeviceDetails(String id, BaseHttpObserver<BaseResBean<DeviceEntity>> callback) {
        mApiService.getVideoDeviceDetails(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    //新增视频设备
    public void addVideoDeviceData(DeviceEntity deviceEntity, BaseHttpObserver<BaseResBean<DeviceEntity>> callback) {
        mApiService.addVideoDeviceData(deviceEntity)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    //证照预警列表
    public void getLicenseWarningList(int pageIndex, int pageSize, SearchModel searchModel, BaseHttpObserver<BaseResBean<BaseResListBean<LicenseWarningEntity>>> callback) {
        mApiService.getLicenseWarningList(pageBody(pageIndex, pageSize, searchModel))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
