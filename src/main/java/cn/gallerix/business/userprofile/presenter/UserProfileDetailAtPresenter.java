/*
 * Fetches one user profile's details as a CompanyEntity by id and hands it to the view. If the
 * request fails, the view gets the error message instead. Either result is delivered only if the
 * view is still attached.
 */
package cn.gallerix.business.userprofile.presenter;

import cn.gallerix.business.userprofile.api.UserProfileModule;
import cn.gallerix.business.userprofile.view.UserProfileDetailAtView;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class UserProfileDetailAtPresenter extends BasePresenter<UserProfileDetailAtView> {

    public UserProfileDetailAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity activity) {
        super(provider, activity);
    }


    //获取用户档案信息，并返回结果
    public void toGetUserProfileDetail(int entType, String id, boolean isRefresh) {
        // Only the id is sent in the request; the remaining arguments stay in this presenter.
        UserProfileModule.getInstance().getUserProfileFoodDetail(id, new BaseHttpObserver<BaseResBean<CompanyEntity>>() {
            @Override
            public void onSuccess(BaseResBean<CompanyEntity> resData) {
                // Guards against delivering to a view that was detached while waiting.
                if (!isViewAttached()) {
                    return;
                }
                // The entity is passed through without a null check, along with isRefresh
                // unchanged.
                getView().setSuccessData(isRefresh, resData.getData());
            }

            @Override
            public void onFailure(int state, final String msg) {
                if (!isViewAttached()) {
                    return;
                }
                if (!StringUtil.isEmptyStr(msg)) {
                    // Failures without a message give the view no callback.
                    getView().showError(msg, 100);
                }
            }
        });
    }

}
