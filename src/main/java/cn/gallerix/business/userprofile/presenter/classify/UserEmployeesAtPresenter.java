/*
 * Serves a UserEmployeesAtView from two sources: a paged employee list and the detail of one
 * record looked up by orgId. Both results reach the view through the same setSuccessData call,
 * because the detail result is wrapped in a one-element list first. Callers can therefore use
 * either method with the same view code, and each callback only uses the view while it is
 * attached.
 */
package cn.gallerix.business.userprofile.presenter.classify;

import cn.gallerix.business.userprofile.api.UserProfileModule;
import cn.gallerix.business.userprofile.view.UserEmployeesAtView;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.bean.EmployeesEntity;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class UserEmployeesAtPresenter extends BasePresenter<UserEmployeesAtView> {
    public UserEmployeesAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity mActivity) {
        super(provider, mActivity);
    }

    /**
     * Paged request through getUserProfileEmployees, with pageNo, pageSize and searchModel passed
     * unchanged.
     */
    public void toGetUserEmployeesList(int pageNo, int pageSize, SearchModel searchModel, boolean isRefresh) {
        UserProfileModule.getInstance().getUserProfileEmployees(pageNo, pageSize, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<EmployeesEntity>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<EmployeesEntity>> bean) {
                if (!isViewAttached()) return;
                // The page's records list is handed over directly, with the caller's refresh flag.
                getView().setSuccessData(isRefresh, bean.getData().records);
            }

            @Override
            public void onFailure(int code, String message) {
                if (!isViewAttached()) return;
                if (!StringUtil.isEmptyStr(message)) {
                    getView().showError(message, 100);
                }
            }
        });
    }

    /**
     * Unlike the list request, this one takes no paging or filters, only orgId, which goes to the
     * module unchanged; isRefresh is still passed through to the view.
     */
    public void toGetUserEmployeesListDetail(String orgId, boolean isRefresh) {
        UserProfileModule.getInstance().getUserProfileEmployeesDetail(orgId, new BaseHttpObserver<BaseResBean<EmployeesEntity>>() {
            @Override
            public void onSuccess(BaseResBean<EmployeesEntity> bean) {
                if (!isViewAttached()) return;
                // A fresh list per response keeps setSuccessData's list type. For example, one
                // returned employee becomes a list of size one, so the view handles a detail
                // lookup like a one-row page.
                List<EmployeesEntity> datas = new ArrayList<>();
                // The detail object is added as returned, so if it is null the list holds one null
                // entry rather than being empty.
                datas.add(bean.getData());
                getView().setSuccessData(isRefresh, datas);
            }

            @Override
            public void onFailure(int code, String message) {
                if (!isViewAttached()) return;
                // Error handling matches the list request: errors with text are shown and empty
                // messages are dropped.
                if (!StringUtil.isEmptyStr(message)) {
                    getView().showError(message, 100);
                }
            }
        });
    }
}
