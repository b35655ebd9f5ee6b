/*
 * Loads one page of user profile check records for a search model. On success the records go to
 * the view; on failure the view gets the error message. Either result is delivered only while the
 * view is attached.
 */
package cn.gallerix.business.userprofile.presenter;

import cn.gallerix.business.userprofile.api.UserProfileModule;
import cn.gallerix.business.userprofile.bean.CheckInfoEntity;
import cn.gallerix.business.userprofile.view.UserProfileCheckAtView;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class UserProfileCheckAtPresenter extends BasePresenter<UserProfileCheckAtView> {

    public UserProfileCheckAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity activity) {
        super(provider, activity);
    }

    // 获取用户档案检测列表数据
    public void toGetUserCheckList(int pageNum, int pageSize, SearchModel searchModel, boolean isRefresh) {
        // pageNum and pageSize pass straight through, so the view decides which page comes next.
        UserProfileModule.getInstance().getUserCheckInfo(pageNum, pageSize, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<CheckInfoEntity>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<CheckInfoEntity>> resData) {
                // The reply may arrive after the screen closed, so the view is checked first.
                if (!isViewAttached()) {
                    return;
                }
                // Only the records list is forwarded; the total in the same response is ignored,
                // and isRefresh is echoed unchanged.
                getView().setSuccessData(isRefresh, resData.getData().records);
            }

            @Override
            public void onFailure(int state, final String msg) {
                if (!isViewAttached()) {
                    return;
                }
                if (!StringUtil.isEmptyStr(msg)) {
                    // Failures without a message produce no view callback.
                    getView().showError(msg, 100);
                }
            }
        });
    }
}
