/*
 * Requests one page of order-entry records from the UserProfileModule singleton for the attached
 * view. The anonymous BaseHttpObserver forwards the records list and the caller's isRefresh flag
 * to setSuccessData, or on failure shows a non-empty message. Both callbacks check
 * isViewAttached() first.
 */
package cn.gallerix.business.userprofile.presenter.classify;

import cn.gallerix.business.userprofile.api.UserProfileModule;
import cn.gallerix.business.userprofile.bean.UserOrderEnterEntity;
import cn.gallerix.business.userprofile.view.UserOrderEnterAtView;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class UserOrderEnterAtPresenter extends BasePresenter<UserOrderEnterAtView> {

    public UserOrderEnterAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity v) {
        super(provider, v);
    }

    /**
     * Non-blocking: results arrive later through the observer. isRefresh is final because the
     * anonymous observer captures it and passes it back unchanged.
     */
    public void getUserProfileOrderEnter(int pageIndex, int pageSize, SearchModel searchModel, final boolean isRefresh){

        UserProfileModule.getInstance().getUserProfileOrderEnter(pageIndex, pageSize, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<UserOrderEnterEntity>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<UserOrderEnterEntity>> response) {
                // Returns without touching the view when isViewAttached() is false.
                if (!isViewAttached()) {
                    return;
                }
                getView().setSuccessData(isRefresh, response.getData().records);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!isViewAttached()) {
                    return;
                }

                // The code parameter is ignored. When StringUtil.isEmptyStr reports msg as empty,
                // no error is shown and the failure produces no view call.
                if (!StringUtil.isEmptyStr(msg)) {
                    getView().showError(msg, 100);
                }
            }

        });

    }

}
