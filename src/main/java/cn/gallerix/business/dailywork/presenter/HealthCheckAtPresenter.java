/*
 * Fetches paged company lists for two health-check screens, one for employees and one for food
 * licences past expiry, through the shared DailyWorkModule singleton and pushes each result to the
 * attached HealthCheckAtView. Both methods work the same way: the request goes out with the
 * caller's page number, page size and search filter. The asynchronous callback then checks that
 * the view is still attached and hands over either the records or the error message.
 */
package cn.gallerix.business.dailywork.presenter;

import cn.gallerix.business.dailywork.api.DailyWorkModule;
import cn.gallerix.business.dailywork.view.HealthCheckAtView;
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

public class HealthCheckAtPresenter extends BasePresenter<HealthCheckAtView> {
    /**
     * The lifecycle provider and activity go straight to BasePresenter, and nothing else is stored
     * here.
     */
    public HealthCheckAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity activity) {
        super(provider, activity);
    }

    /**
     * 获取从业人员企业列表
     */
    public void getEmployeesList(int pageNum, int pageSize, SearchModel searchModel, boolean isRefresh) {
        // isRefresh plays no part in the request; it is only carried into the success callback and
        // passed on to the view.
        DailyWorkModule.getInstance().getEmployeesList(pageNum, pageSize, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<CompanyEntityWork>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<CompanyEntityWork>> baseBean) {
                // The response may arrive after the screen is gone, so returning here avoids
                // touching a detached view.
                if (!isViewAttached()) {
                    return;
                }
                getView().setSuccessData(isRefresh, baseBean.getData().records);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                if (!isViewAttached()) {
                    return;
                }
                // An empty error message shows nothing, so that failure passes silently; a
                // non-empty one goes to the view under code 100.
                if (!StringUtil.isEmptyStr(errMsg)) {
                    getView().showError(errMsg, 100);
                }
            }
        });
    }

    /**
     * 获取食品证件过期企业列表
     */
    public void getFoodOverdueList(int pageNum, int pageSize, SearchModel searchModel, boolean isRefresh) {
        // This follows the employee list flow and differs only in the module endpoint; the records
        // go to the same setSuccessData callback.
        DailyWorkModule.getInstance().getFoodOverdueList(pageNum, pageSize, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<CompanyEntityWork>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<CompanyEntityWork>> baseBean) {
                if (!isViewAttached()) {
                    return;
                }
                getView().setSuccessData(isRefresh, baseBean.getData().records);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                if (!isViewAttached()) {
                    return;
                }
                if (!StringUtil.isEmptyStr(errMsg)) {
                    getView().showError(errMsg, 100);
                }
            }
        });
    }
}
