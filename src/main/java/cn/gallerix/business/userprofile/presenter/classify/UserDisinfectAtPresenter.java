/*
 * Fetches one page of disinfect records through UserProfileModule and hands them to a
 * UserDisinfectAtView. The caller's page number, page size, filters and refresh flag go into the
 * request, and the refresh flag comes back with the records. Each callback returns early when no
 * view is attached.
 */
package cn.gallerix.business.userprofile.presenter.classify;

import cn.gallerix.business.userprofile.api.UserProfileModule;
import cn.gallerix.business.userprofile.bean.DisinfectEntity;
import cn.gallerix.business.userprofile.view.UserDisinfectAtView;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class UserDisinfectAtPresenter extends BasePresenter<UserDisinfectAtView> {
    public UserDisinfectAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity mActivity) {
        super(provider, mActivity);
    }

    /**
     * isRefresh is captured by the observer and used only on success; the failure path ignores it.
     */
    public void toGetUserDisinfectList(int pageNo, int pageSize, SearchModel searchModel, boolean isRefresh) {
        UserProfileModule.getInstance().getUserProfileDisinfect(pageNo, pageSize, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<DisinfectEntity>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<DisinfectEntity>> bean) {
                if (!isViewAttached()) return;
                // Just the records list is passed on, not the page wrapper that holds it.
                getView().setSuccessData(isRefresh, bean.getData().records);
            }

            @Override
            public void onFailure(int code, String message) {
                if (!isViewAttached()) return;
                // Failures without message text leave the view untouched.
                if (!StringUtil.isEmptyStr(message)) {
                    getView().showError(message, 100);
                }
            }
        });
    }
}
