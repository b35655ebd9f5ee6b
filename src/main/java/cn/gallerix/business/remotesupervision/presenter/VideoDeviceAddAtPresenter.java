/*
 * Sends a new DeviceEntity to the server for the add-device screen and reports the DeviceEntity in
 * the response back to the view, or shows the failure message. The call goes through the
 * RemoteSupervisionModule singleton, and both callbacks check that the view is still attached,
 * since the response can arrive after the screen closes.
 */
package cn.gallerix.business.remotesupervision.presenter;

import cn.gallerix.business.remotesupervision.api.RemoteSupervisionModule;
import cn.gallerix.business.remotesupervision.view.VideoDeviceAddAtView;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.bean.DeviceEntity;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class VideoDeviceAddAtPresenter extends BasePresenter<VideoDeviceAddAtView> {

    public VideoDeviceAddAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity aty) {
        super(provider, aty);
    }

    /**
     * deviceEntity is sent as passed in, and nothing in it is checked here. isRefresh is not sent;
     * it is only echoed back to the view with the result.
     */
    public void addVideoDeviceData(DeviceEntity deviceEntity, boolean isRefresh) {
        RemoteSupervisionModule.getInstance()
                .addVideoDeviceData(deviceEntity, new BaseHttpObserver<BaseResBean<DeviceEntity>>() {
                    @Override
                    public void onSuccess(BaseResBean<DeviceEntity> baseDataStringBaseMessageListBase) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // The response payload is passed as is, without checking whether it is
                        // present.
                        getView().addDataSuccess(isRefresh, baseDataStringBaseMessageListBase.getData());
                    }

                    @Override
                    public void onFailure(int code, String failureMsg) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // A failure with an empty message reaches the view as nothing at all.
                        if (!StringUtil.isEmptyStr(failureMsg)) {
                            getView().showError(failureMsg, 100);
                        }
                    }
                });
    }
}
