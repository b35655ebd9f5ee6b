/*
 * Fetches one page of food-check records through UserProfileModule and passes them to a
 * UserCheckSampleAtView. This is the only presenter in the package whose request method has the
 * same name as the module method it calls. It forwards the caller's refresh flag with the records
 * and shows only errors that have text.
 */
package cn.gallerix.business.userprofile.presenter.classify;

import cn.gallerix.business.userprofile.api.UserProfileModule;
import cn.gallerix.business.userprofile.bean.UserFoodCheckEntity;
import cn.gallerix.business.userprofile.view.UserCheckSampleAtView;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class UserCheckSampleAtPresenter extends BasePresenter<UserCheckSampleAtView> {

    public UserCheckSampleAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity mActivity) {
        super(provider, mActivity);
    }

    /**
     * The arguments pass to the module unchanged, and the result arrives later in one of the two
     * observer callbacks.
     */
    public void getUserProfileCheckSample(int pageNo, int pageSize, SearchModel searchModel, boolean isRefresh) {
        UserProfileModule.getInstance().getUserProfileCheckSample(pageNo, pageSize, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<UserFoodCheckEntity>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<UserFoodCheckEntity>> bean) {
                if (!isViewAttached()) return;
                // If the view has been detached, this line is never reached and the page is
                // dropped.
                getView().setSuccessData(isRefresh, bean.getData().records);
            }

            @Override
            public void onFailure(int code, String message) {
                if (!isViewAttached()) return;
                // Failures with empty text are ignored, so the view gets no error call for them.
                if (!StringUtil.isEmptyStr(message)) {
                    getView().showError(message, 100);
                }
            }
        });
    }
}
