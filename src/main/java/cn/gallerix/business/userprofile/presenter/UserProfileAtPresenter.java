/*
 * Requests one page of user profile records for a search model. On success the view receives both
 * the records and the total count; on failure it receives the error message. Either result is
 * delivered only if the view is still attached.
 */
package cn.gallerix.business.userprofile.presenter;

import cn.gallerix.business.userprofile.api.UserProfileModule;
import cn.gallerix.business.userprofile.view.UserProfileAtView;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.bean.UserCompanyEntity;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class UserProfileAtPresenter extends BasePresenter<UserProfileAtView> {

    public UserProfileAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity activity) {
        super(provider, activity);
    }

    //获取用户档案列表，并返回结果
    public void toGetUserProfileList(int pageNum, int pageSize, SearchModel searchModel, boolean isRefresh) {
        // The page position and size come from the caller each time; the presenter stores nothing
        // between pages.
        UserProfileModule.getInstance().getUserProfileList(pageNum, pageSize, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<UserCompanyEntity>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<UserCompanyEntity>> resData) {
                // Skips delivery when the view detached before the reply came back.
                if (!isViewAttached()) {
                    return;
                }
                // Unlike the other list presenters here, this one also passes the total, which
                // lets the view compare how many rows it holds against how many exist.
                getView().setSuccessData(isRefresh, resData.getData().records, resData.getData().total);
            }

            @Override
            public void onFailure(int state, final String msg) {
                if (!isViewAttached()) {
                    return;
                }
                if (!StringUtil.isEmptyStr(msg)) {
                    // An error with an empty message leaves the view without any callback.
                    getView().showError(msg, 100);
                }
            }
        });
    }
}
