/*
 * Loads paged company records for its screen by calling DailyWorkModule's audit list query and
 * reports each page through CompanyAuditAtView. That is the same view interface
 * CompanyAuditAtPresenter uses.
 */
package cn.gallerix.business.dailywork.presenter;

import cn.gallerix.business.dailywork.api.DailyWorkModule;
import cn.gallerix.business.dailywork.view.CompanyAuditAtView;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.bean.CompanyEntityWork;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class CompanyDelRecoverAtPresenter extends BasePresenter<CompanyAuditAtView> {
    public CompanyDelRecoverAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity activity) {
        super(provider, activity);
    }
    /**
     * Whatever its name, this requests the company audit list, so it returns the same records as
     * CompanyAuditAtPresenter.getDailyCompanyAuditList for the same page, size and filter.
     */
    public void toGetUserProfileList(int page, int size, SearchModel searchModel, boolean isRefresh) {
        DailyWorkModule.getInstance().getDailyCompanyAuditList(page,size, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<CompanyEntityWork>>>() {
                    @Override
                    public void onSuccess(BaseResBean<BaseResListBean<CompanyEntityWork>> bean) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // isRefresh, records and total go to the view together, as in the audit
                        // presenter.
                        getView().setSuccessData(isRefresh,bean.getData().records,bean.getData().total);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // Only a message that StringUtil.isEmptyStr does not treat as empty
                        // reaches showError, with tag 100.
                        if (!StringUtil.isEmptyStr(message)) {
                            getView().showError(message, 100);
                        }
                    }
                });

    }
}
