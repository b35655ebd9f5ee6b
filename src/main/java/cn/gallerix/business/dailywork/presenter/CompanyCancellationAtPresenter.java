/*
 * Loads paged company records for the cancellation screen by reusing DailyWorkModule's audit list
 * query. Each page goes to CompanyCancellationAtView with the caller's isRefresh flag, the records
 * and the total, and failures are shown with tag 100.
 */
package cn.gallerix.business.dailywork.presenter;

import cn.gallerix.business.dailywork.api.DailyWorkModule;
import cn.gallerix.business.dailywork.view.CompanyCancellationAtView;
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

public class CompanyCancellationAtPresenter extends BasePresenter<CompanyCancellationAtView> {
    public CompanyCancellationAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity activity) {
        super(provider, activity);
    }

    /**
     * Uses the same module query and arguments as CompanyAuditAtPresenter's method of the same
     * name, so the same page, size and filter yield the same records.
     */
    public void getDailyCompanyAuditList(int pageNum, int pageSize, SearchModel searchModel, boolean isRefresh) {
        DailyWorkModule.getInstance().getDailyCompanyAuditList(pageNum, pageSize, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<CompanyEntityWork>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<CompanyEntityWork>> bean) {
                if (!isViewAttached()) {
                    return;
                }
                getView().setSuccessData(isRefresh,bean.getData().records,bean.getData().total);
            }

            @Override
            public void onFailure(int code, String message) {
                if (!isViewAttached()) {
                    return;
                }
                // A message that StringUtil.isEmptyStr treats as empty leaves the view untouched.
                if (!StringUtil.isEmptyStr(message)) {
                    getView().showError(message, 100);
                }
            }
        });

    }
}
