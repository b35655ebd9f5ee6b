/*
 * Presenter that submits a filled-in check table to the server and forwards the outcome to a
 * CheckClaimDetailView. The progress dialog is tied to the observer's lifecycle: it is shown on
 * start and hidden on completion. Each callback first checks that the view is still attached, so a
 * response that arrives after the screen has gone is dropped rather than touching a missing view.
 */
package cn.gallerix.business.dailysupervision.presenter;

import cn.gallerix.business.dailysupervision.api.DailySupervisionModule;
import cn.gallerix.business.dailysupervision.bean.CheckTableEntity;
import cn.gallerix.business.dailysupervision.view.CheckClaimDetailView;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class CheckResultAtPresenter extends BasePresenter<CheckClaimDetailView> {
    public CheckResultAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity context) {
        super(provider, context);
    }

    /**
     * isRefresh is not sent with the request; it is only passed back to the view with the returned
     * entity so the view can tell how to apply it.
     */
    public void toSubmitCheckTable(CheckTableEntity checkTableEntity, boolean isRefresh) {
        DailySupervisionModule.getInstance().toSubmitCheckTable(checkTableEntity, new BaseHttpObserver<BaseResBean<CheckTableEntity>>() {
            @Override
            protected void onStart() {
                // The superclass call runs before the attach check, so the observer's own start
                // handling happens even when the view is gone.
                super.onStart();
                if (!isViewAttached())
                    return;
                getView().showProgressDialog();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (!isViewAttached())
                    return;
                getView().hideProgressDialog();
            }

            @Override
            public void onSuccess(BaseResBean<CheckTableEntity> res) {
                if (!isViewAttached())
                    return;
                getView().setSuccessData(isRefresh, res.getData());
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (!isViewAttached())
                    return;
                if (!StringUtil.isEmptyStr(errorMsg)) {
                    getView().showError(errorMsg, 100);
                }
            }
        });
    }
}
