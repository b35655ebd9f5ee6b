/*
 * Fetches one page of food sample records through UserProfileModule and passes them to a
 * UserFoodSampleAtView. The caller chooses the page, size, filters and refresh flag, and the flag
 * returns with the records on success. Neither callback uses the view unless it is attached.
 */
package cn.gallerix.business.userprofile.presenter.classify;

import cn.gallerix.business.userprofile.api.UserProfileModule;
import cn.gallerix.business.userprofile.bean.FoodSampleEntity;
import cn.gallerix.business.userprofile.view.UserFoodSampleAtView;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class UserFoodSampleAtPresenter extends BasePresenter<UserFoodSampleAtView> {

    public UserFoodSampleAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity mActivity) {
        super(provider, mActivity);
    }

    /**
     * All four arguments are passed to getUserProfileFoodSample, and isRefresh is also captured
     * for the success callback.
     */
    public void toGetUserFoodSampleList(int pageNo, int pageSize, SearchModel searchModel, boolean isRefresh) {
        UserProfileModule.getInstance().getUserProfileFoodSample(pageNo, pageSize, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<FoodSampleEntity>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<FoodSampleEntity>> bean) {
                if (!isViewAttached()) return;
                // Just the page's records are forwarded; any other fields of the page wrapper are
                // not used.
                getView().setSuccessData(isRefresh, bean.getData().records);
            }

            @Override
            public void onFailure(int code, String message) {
                if (!isViewAttached()) return;
                // Only failures with non-empty text reach the view.
                if (!StringUtil.isEmptyStr(message)) {
                    getView().showError(message, 100);
                }
            }
        });
    }
}
