/*
 * Fetches one page of additive records through UserProfileModule and hands the records to a
 * UserAdditiveAtView. The caller passes page number, page size, search filters and a refresh flag,
 * and the flag reaches the success callback unchanged. Each callback returns early when no view is
 * attached.
 */
package cn.gallerix.business.userprofile.presenter.classify;

import cn.gallerix.business.userprofile.api.UserProfileModule;
import cn.gallerix.business.userprofile.bean.AdditiveEntity;
import cn.gallerix.business.userprofile.view.UserAdditiveAtView;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class UserAdditiveAtPresenter extends BasePresenter<UserAdditiveAtView> {
    public UserAdditiveAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity mActivity) {
        super(provider, mActivity);
    }

    /**
     * isRefresh is read inside the anonymous observer, which Java allows because the parameter is
     * never reassigned.
     */
    public void toGetUserAdditiveList(int pageNo, int pageSize, SearchModel searchModel, boolean isRefresh) {
        UserProfileModule.getInstance().getUserProfileAdditive(pageNo, pageSize, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<AdditiveEntity>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<AdditiveEntity>> bean) {
                if (!isViewAttached()) return;
                // Only the records list inside the page wrapper reaches the view; any other fields
                // of the wrapper are not used.
                getView().setSuccessData(isRefresh, bean.getData().records);
            }

            @Override
            public void onFailure(int code, String message) {
                if (!isViewAttached()) return;
                // An empty message means nothing is shown, so a failure without text leaves the
                // view as it was.
                if (!StringUtil.isEmptyStr(message)) {
                    getView().showError(message, 100);
                }
            }
        });
    }
}
