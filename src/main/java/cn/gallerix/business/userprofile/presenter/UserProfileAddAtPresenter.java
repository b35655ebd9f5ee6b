/*
 * Submits a CompanyEntity together with its entType through the user profile module and tells the
 * view whether the add succeeded. Either outcome reaches the view only if it is still attached.
 */
package cn.gallerix.business.userprofile.presenter;

import cn.gallerix.business.userprofile.api.UserProfileModule;
import cn.gallerix.business.userprofile.view.UserProfileAddAtView;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class UserProfileAddAtPresenter extends BasePresenter<UserProfileAddAtView> {

    public UserProfileAddAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity activity) {
        super(provider, activity);
    }

    /**
     * 添加用户档案信息
     */
    public void toAddUserProfileData(CompanyEntity data, int entType, boolean isRefresh) {
        // entType travels with the data to the module, while isRefresh stays local and is only
        // handed back on success.
        UserProfileModule.getInstance().addUserProfileData(data, entType, new BaseHttpObserver<BaseResBean<String>>() {
            @Override
            public void onSuccess(BaseResBean<String> resData) {
                // Guards against a view that was detached while the submission was in flight.
                if (!isViewAttached()) {
                    return;
                }
                getView().addDataSuccess(isRefresh);
            }

            @Override
            public void onFailure(int state, final String msg) {
                if (!isViewAttached()) {
                    return;
                }
                if (!StringUtil.isEmptyStr(msg)) {
                    // Failures with a non-empty message are shown with code 100; failures without
                    // one produce no callback.
                    getView().showError(msg, 100);
                }
            }
        });
    }
}
