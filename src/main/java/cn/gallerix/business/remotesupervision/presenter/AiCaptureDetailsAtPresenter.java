/*
 * Fetches one AI capture record by id for the detail screen and passes it to the view, or shows
 * the failure message. Both callbacks return early when the view is no longer attached, since the
 * response can arrive after the screen is gone.
 */
package cn.gallerix.business.remotesupervision.presenter;

import cn.gallerix.business.remotesupervision.api.RemoteSupervisionModule;
import cn.gallerix.business.remotesupervision.bean.AiCaptureEntity;
import cn.gallerix.business.remotesupervision.ui.AiCaptureDetailsActivity;
import cn.gallerix.business.remotesupervision.view.AiCaptureDetailsAtView;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class AiCaptureDetailsAtPresenter extends BasePresenter<AiCaptureDetailsAtView> {

    public AiCaptureDetailsAtPresenter(LifecycleProvider<ActivityEvent> provider, AiCaptureDetailsActivity aty) {
        super(provider, aty);
    }

    /**
     * id is sent as given. isRefresh plays no part in the request and only travels back to the
     * view with the result.
     */
    public void toGetAiCaptureDetails(String id, boolean isRefresh) {
        RemoteSupervisionModule.getInstance()
                .getAiCaptureDetails(id, new BaseHttpObserver<BaseResBean<AiCaptureEntity>>() {
                    @Override
                    public void onSuccess(BaseResBean<AiCaptureEntity> baseDataStringBaseMessageListBase) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // The whole payload object is handed over; none of its fields are checked
                        // here.
                        getView().setSuccessDetailsData(isRefresh, baseDataStringBaseMessageListBase.getData());
                    }

                    @Override
                    public void onFailure(int code, String failureMsg) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // Only a non-empty message is shown; the failure code is not used.
                        if (!StringUtil.isEmptyStr(failureMsg)) {
                            getView().showError(failureMsg, 100);
                        }
                    }
                });
    }
}
