/*
 * Saves an edited check table through SupervisionApi and reports the saved entity back to a
 * CheckTableView. The progress dialog is shown in the observer's onStart and hidden in onComplete
 * rather than in the success or failure handlers, so those handlers deal only with data and
 * errors.
 */
package cn.gallerix.business.dailysupervision.presenter;

import cn.gallerix.business.dailysupervision.api.SupervisionApi;
import cn.gallerix.business.dailysupervision.bean.CheckTableEntity;
import cn.gallerix.business.dailysupervision.view.CheckTableView;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class CheckTablePresenter extends BasePresenter<CheckTableView> {

    public CheckTablePresenter(LifecycleProvider<ActivityEvent> lifecycleProvider,
                               BaseActivity activity) {
        super(lifecycleProvider, activity);
    }

    /**
     * The view receives the CheckTableEntity from the reply, not the submitted param.
     */
    public void saveCheckTable(CheckTableEntity param, boolean isRefresh) {
        SupervisionApi.getInstance().saveCheckTable(param, new BaseHttpObserver<BaseResBean<CheckTableEntity>>() {

            @Override
            protected void onStart() {
                // super.onStart() runs first so the base observer's own start handling still
                // happens. The dialog is then shown only if a view is attached.
                super.onStart();
                if (!isViewAttached()) return;
                getView().showProgressDialog();
            }

            @Override
            public void onComplete() {
                // Calls super first for the same reason as onStart, then hides the dialog only
                // when a view is attached.
                super.onComplete();
                if (!isViewAttached()) return;
                getView().hideProgressDialog();
            }

            @Override
            public void onSuccess(BaseResBean<CheckTableEntity> result) {
                if (!isViewAttached()) return;
                getView().setSuccessData(isRefresh, result.getData());
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!isViewAttached()) return;
                // An empty message skips the error display.
                if (!StringUtil.isEmptyStr(msg)) {
                    getView().showError(msg, 100);
                }
            }

        });
    }


}
