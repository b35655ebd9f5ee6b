/*
 * Sends feedback text through UserModule, which adds the signed-in user's id, and passes the
 * outcome to the attached AppFeedbackAtView. Success calls setSaveSuccess and failure calls
 * showError. Both callbacks run on the main thread and first check that a view is still attached.
 */
package cn.gallerix.business.user.presenter;

import cn.gallerix.business.user.api.UserModule;
import cn.gallerix.business.user.view.AppFeedbackAtView;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.net.BaseHttpObserver;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class AppFeedbackAtPresenter extends BasePresenter<AppFeedbackAtView> {
    public AppFeedbackAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity activity) {
        super(provider, activity);
    }

    //提交意见反馈
    public void toSaveFeedback(String content) {
        UserModule.getInstance().toSaveFeedback(content,
                new BaseHttpObserver<BaseResBean<Object>>() {
                    @Override
                    public void onSuccess(BaseResBean<Object> responseBean) {
                        // The answer can arrive after the screen has gone, so nothing is called on
                        // a view that is no longer attached.
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().setSaveSuccess();
                    }

                    @Override
                    public void onFailure(int state, String message) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // The order is (message, state), the reverse of onFailure's parameters.
                        getView().showError(message, state);
                    }
                });
    }
}
