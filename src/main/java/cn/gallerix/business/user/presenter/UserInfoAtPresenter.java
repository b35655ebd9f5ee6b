/*
 * Fetches the current user's info through UserModule and passes it to the attached UserInfoAtView,
 * and builds a placeholder task list for the same view. Each network callback first checks that
 * the view is still attached, so a response that arrives after the screen is gone is dropped. The
 * caller's isRefresh flag is passed unchanged to the view, which decides how to apply the data.
 */
package cn.gallerix.business.user.presenter;

import cn.gallerix.business.user.api.UserModule;
import cn.gallerix.business.user.bean.TaskEntity;
import cn.gallerix.business.user.view.UserInfoAtView;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.bean.UserInfo;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class UserInfoAtPresenter extends BasePresenter<UserInfoAtView> {
    public UserInfoAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity activity) {
        super(provider, activity);
    }

    //是否初始加载
    public void toGetUserInfo(final boolean isRefresh) {
        // The observer captures isRefresh and reads it only when the response arrives.
        UserModule.getInstance().toGetUserInfo(
                new BaseHttpObserver<BaseResBean<UserInfo>>() {
                    @Override
                    public void onSuccess(BaseResBean<UserInfo> responseBean) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().setSuccessData(isRefresh, responseBean.getData());
                    }

                    @Override
                    public void onFailure(int state, String message) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // A failure with an empty message shows nothing.
                        if (!StringUtil.isEmptyStr(message))
                            getView().showError(message, 100);
                    }
                });
    }

    //生成占位任务数据
    public void toGetUserTask(int page, final boolean isRefresh) {
        // Builds page blank TaskEntity items, so page 3 gives three items and page 0 or a negative
        // page gives an empty list.
        List<TaskEntity> data = new ArrayList<>();
        for (int i = 0; i < page; i++)
            data.add(new TaskEntity());
        getView().setSuccessTaskData(isRefresh, data);
    }
}
