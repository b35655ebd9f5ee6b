/*
 * Fills the remote supervision overview by starting three separate paged requests at once: video
 * devices, AI captures and licence warnings. The code does not wait for or order the responses;
 * each success callback updates only its own sections of the view. Every failure path goes through
 * one helper that checks the view's attachment and the message, so if several requests fail, the
 * view can get several error calls.
 */
package cn.gallerix.business.remotesupervision.presenter;

import cn.gallerix.business.remotesupervision.api.RemoteSupervisionModule;
import cn.gallerix.business.remotesupervision.bean.AiCaptureEntity;
import cn.gallerix.business.remotesupervision.bean.LicenseWarningEntity;
import cn.gallerix.business.remotesupervision.view.RemoteSupervisionAtView;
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

public class RemoteSupervisionAtPresenter extends BasePresenter<RemoteSupervisionAtView> {

    public RemoteSupervisionAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity aty) {
        super(provider, aty);
    }

    /**
     * The overview: the first page (10 rows) of the device, AI capture and licence warning lists.
     * The AI captures fill both the AI section and the company section (both open the AI capture
     * list).
     */
    public void toGetRemoteSupervisionData(boolean isRefresh) {
        // One SearchModel, with no fields set here, is passed to all three requests, so any value
        // placed on it would apply to every section.
        SearchModel searchModel = new SearchModel();
        RemoteSupervisionModule.getInstance()
                .getVideoDeviceList(1, 10, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<DeviceEntity>>>() {
                    @Override
                    public void onSuccess(BaseResBean<BaseResListBean<DeviceEntity>> bean) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // Device records go to the device section only.
                        getView().setSuccessDeviceData(isRefresh, bean.getData().records);
                    }

                    @Override
                    public void onFailure(int code, String failureMsg) {
                        // Calls showFailure directly, without an attachment check of its own,
                        // because that check is done inside the helper.
                        showFailure(failureMsg);
                    }
                });
        RemoteSupervisionModule.getInstance()
                .getAiCaptureInfoList(1, 10, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<AiCaptureEntity>>>() {
                    @Override
                    public void onSuccess(BaseResBean<BaseResListBean<AiCaptureEntity>> bean) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // The same records list object goes to both setters, so a change one view
                        // section makes to the list is seen by the other.
                        getView().setSuccessAiData(isRefresh, bean.getData().records);
                        getView().setSuccessCompanyData(isRefresh, bean.getData().records);
                    }

                    @Override
                    public void onFailure(int code, String failureMsg) {
                        showFailure(failureMsg);
                    }
                });
        RemoteSupervisionModule.getInstance()
                .getLicenseWarningList(1, 10, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<LicenseWarningEntity>>>() {
                    @Override
                    public void onSuccess(BaseResBean<BaseResListBean<LicenseWarningEntity>> bean) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // Warning records go to the warning section only.
                        getView().setSuccessWarningData(isRefresh, bean.getData().records);
                    }

                    @Override
                    public void onFailure(int code, String failureMsg) {
                        showFailure(failureMsg);
                    }
                });
    }

    /**
     * Shows the message only when the view is still attached and the message is non-empty.
     * Otherwise it does nothing, and the failure code is never used.
     */
    private void showFailure(String failureMsg) {
        if (isViewAttached() && !StringUtil.isEmptyStr(failureMsg)) {
            getView().showError(failureMsg, 100);
        }
    }
}
