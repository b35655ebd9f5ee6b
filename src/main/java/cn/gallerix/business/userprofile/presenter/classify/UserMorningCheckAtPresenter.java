/*
 * Requests one page of morning-check records from the UserProfileModule singleton and passes the
 * result to the view. The anonymous BaseHttpObserver either forwards the records list with the
 * caller's isRefresh flag or, on failure, shows a non-empty message. Both paths first check that a
 * view is attached.
 */
package cn.gallerix.business.userprofile.presenter.classify;

import cn.gallerix.business.userprofile.api.UserProfileModule;
import cn.gallerix.business.userprofile.bean.MorningCheckEntity;
import cn.gallerix.business.userprofile.view.UserMorningCheckAtView;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class UserMorningCheckAtPresenter extends BasePresenter<UserMorningCheckAtView> {

    public UserMorningCheckAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity v) {
        super(provider, v);
    }

    /**
     * Returns before the data arrives. isRefresh is final so the observer can hand it back with
     * this request's records.
     */
    public void toGetUserMorningCheckList(int pageIndex, int pageSize, SearchModel searchModel, final boolean isRefresh){

        UserProfileModule.getInstance().getUserProfileMorningCheck(pageIndex, pageSize, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<MorningCheckEntity>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<MorningCheckEntity>> response) {
                // Skips the update when isViewAttached() is false, so getView() is only used with
                // an attached view.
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

                // The failure code is ignored; only a non-empty msg reaches showError, and an
                // empty one leaves the view with no update.
                if (!StringUtil.isEmptyStr(msg)) {
                    getView().showError(msg, 100);
                }
            }

        });

    }
}
