/*
 * Loads check-table data for a CheckInformView in two forms: a table looked up by one parameter,
 * and a detail list narrowed by table id, check id and category ids. Both replies go to the same
 * setSuccessData method with the caller's isRefresh flag, so the call alone does not show which
 * request answered. Only the detail-list request hides the progress dialog, on success and on
 * failure; the plain table load never touches the dialog.
 */
package cn.gallerix.business.dailysupervision.presenter;

import cn.gallerix.business.dailysupervision.api.SupervisionApi;
import cn.gallerix.business.dailysupervision.bean.CheckTableEntity;
import cn.gallerix.business.dailysupervision.view.CheckInformView;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class CheckTableDetailPresenter extends BasePresenter<CheckInformView> {

    public CheckTableDetailPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider,
                                     BaseActivity activity) {
        super(lifecycleProvider, activity);
    }

    /**
     * On failure the server message is shown with tag 100, but only when it is non-empty.
     * Otherwise nothing is shown.
     */
    public void loadCheckTable(String param, boolean isRefresh) {
        SupervisionApi.getInstance().getCheckTable(param, new BaseHttpObserver<BaseResBean<CheckTableEntity>>() {

            @Override
            public void onSuccess(BaseResBean<CheckTableEntity> result) {
                if (!isViewAttached()) return;
                getView().setSuccessData(isRefresh, result.getData());
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!isViewAttached()) return;
                if (!StringUtil.isEmptyStr(msg)) {
                    getView().showError(msg, 100);
                }
            }

        });
    }

    /**
     * categoryIds is passed through as a single string, and the presenter does no splitting or
     * checking of it.
     */
    public void loadCheckTableDetail(String checkTableId, String checkId, String categoryIds, boolean isRefresh) {
        SupervisionApi.getInstance().getCheckTableDetailList(checkTableId, checkId, categoryIds, new BaseHttpObserver<BaseResBean<CheckTableEntity>>() {

            @Override
            public void onSuccess(BaseResBean<CheckTableEntity> result) {
                if (!isViewAttached()) return;
                // The dialog is hidden before the data is delivered, and the failure path hides it
                // too. With a view attached, the spinner is cleared whichever way the request
                // ends.
                getView().hideProgressDialog();
                getView().setSuccessData(isRefresh, result.getData());
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!isViewAttached()) return;
                getView().hideProgressDialog();
                if (!StringUtil.isEmptyStr(msg)) {
                    getView().showError(msg, 100);
                }
            }

        });
    }


}
