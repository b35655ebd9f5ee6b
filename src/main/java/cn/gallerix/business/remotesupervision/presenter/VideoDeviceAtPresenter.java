/*
 * Serves the video device screens with two independent requests through the
 * RemoteSupervisionModule singleton: one page of device records, and one device looked up by id.
 * Each request delivers its result to a different view method. Every callback returns early once
 * the view is detached, and each failure shows its message only when that message is non-empty.
 */
package cn.gallerix.business.remotesupervision.presenter;

import cn.gallerix.business.remotesupervision.api.RemoteSupervisionModule;
import cn.gallerix.business.remotesupervision.view.VideoDeviceAtView;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.bean.DeviceEntity;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class VideoDeviceAtPresenter extends BasePresenter<VideoDeviceAtView> {

    /**
     * Passes the provider and activity to BasePresenter; this presenter keeps no state of its own.
     */
    public VideoDeviceAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity aty) {
        super(provider, aty);
    }

    /**
     * Page arguments and searchModel go to the module unchanged. isRefresh is captured by the
     * callback and returned with the records.
     */
    public void toGetVideoDeviceList(int pageIndex, int pageSize, SearchModel searchModel, boolean isRefresh) {
        RemoteSupervisionModule.getInstance()
                .getVideoDeviceList(pageIndex, pageSize, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<DeviceEntity>>>() {
                    @Override
                    public void onSuccess(BaseResBean<BaseResListBean<DeviceEntity>> baseDataStringBaseMessageListBase) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // Only the records list of the payload reaches setSuccessData.
                        getView().setSuccessData(isRefresh, baseDataStringBaseMessageListBase.getData().records);
                    }

                    @Override
                    public void onFailure(int code, String failureMsg) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // The failure code is ignored, and an empty message leads to no view call.
                        if (!StringUtil.isEmptyStr(failureMsg)) {
                            getView().showError(failureMsg, 100);
                        }
                    }
                });
    }

    /**
     * Independent of the list request: it uses its own callback and reports to setSuccessDetails
     * instead of setSuccessData, so both requests can be in flight together.
     */
    public void toGetVideoDeviceDetails(String id, boolean isRefresh) {
        RemoteSupervisionModule.getInstance()
                .getVideoDeviceDetails(id, new BaseHttpObserver<BaseResBean<DeviceEntity>>() {
                    @Override
                    public void onSuccess(BaseResBean<DeviceEntity> baseDataStringBaseMessageListBase) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // The device payload is handed over whole, with no checks on its fields.
                        getView().setSuccessDetails(isRefresh, baseDataStringBaseMessageListBase.getData());
                    }

                    @Override
                    public void onFailure(int code, String failureMsg) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // As in the list request, only a non-empty message is shown.
                        if (!StringUtil.isEmptyStr(failureMsg)) {
                            getView().showError(failureMsg, 100);
                        }
                    }
                });
    }
}
