/*
 * Presenter for the daily check screen that loads a check table either by enterprise or by record
 * id and hands the CheckTableEntity to a CheckTableView. Neither method shows the progress dialog
 * itself. Only getDailyCheckTable hides it, on both success and failure, so a caller that shows
 * the dialog before calling getDailyCheckDetail must hide it elsewhere. Every callback returns
 * early when the view has detached.
 */
package cn.gallerix.business.dailysupervision.presenter;

import cn.gallerix.business.dailysupervision.api.DailySupervisionModule;
import cn.gallerix.business.dailysupervision.bean.CheckTableEntity;
import cn.gallerix.business.dailysupervision.view.CheckTableView;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class DailyCheckAtPresenter extends BasePresenter<CheckTableView> {
    public DailyCheckAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity context) {
        super(provider, context);
    }

    /**
     * The entId, patrolUnit and caseId values are passed straight to the module without checks.
     * isRefresh only travels back to the view.
     */
    public void getDailyCheckTable(String entId, String patrolUnit, String caseId, boolean isRefresh) {
        DailySupervisionModule.getInstance().getDailyCheckTableByCompany(entId, patrolUnit, caseId, new BaseHttpObserver<BaseResBean<CheckTableEntity>>() {
            @Override
            public void onSuccess(BaseResBean<CheckTableEntity> res) {
                if (!isViewAttached())
                    return;
                // The dialog is hidden before the data is delivered, so setSuccessData runs with
                // the dialog already closed.
                getView().hideProgressDialog();
                getView().setSuccessData(isRefresh, res.getData());
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (!isViewAttached())
                    return;
                // The failure path also hides the dialog. With an empty errorMsg it is hidden
                // without any error being shown.
                getView().hideProgressDialog();
                if (!StringUtil.isEmptyStr(errorMsg)) {
                    getView().showError(errorMsg, 100);
                }
            }
        });
    }

    /**
     * Unlike getDailyCheckTable, both callbacks here leave the progress dialog as it is.
     */
    public void getDailyCheckDetail(String recordId, boolean isRefresh) {
        DailySupervisionModule.getInstance().getDailyCheckDetail(recordId, new BaseHttpObserver<BaseResBean<CheckTableEntity>>() {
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
