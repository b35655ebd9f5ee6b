/*
 * Fetches one page of company records of type UserCompanyEntity through UserProfileModule's
 * business-info request and gives them to a UserBusinessInfoAtView. The page number, page size,
 * filters and refresh flag come from the caller, and the refresh flag passes through to the view
 * unchanged.
 */
package cn.gallerix.business.userprofile.presenter.classify;

import cn.gallerix.business.userprofile.api.UserProfileModule;
import cn.gallerix.business.userprofile.view.UserBusinessInfoAtView;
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

public class UserBusinessInfoAtPresenter extends BasePresenter<UserBusinessInfoAtView> {
    public UserBusinessInfoAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity mActivity) {
        super(provider, mActivity);
    }

    /**
     * The paging arguments go to the module without any check, so whatever range rules apply are
     * left to the module.
     */
    public void toGetUserBusinessInfoList(int pageNo, int pageSize, SearchModel searchModel, boolean isRefresh) {
        UserProfileModule.getInstance().getUserProfileBusinessInfo(pageNo, pageSize, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<UserCompanyEntity>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<UserCompanyEntity>> bean) {
                if (!isViewAttached()) return;
                // Only the records of the returned page are forwarded, together with the caller's
                // refresh flag.
                getView().setSuccessData(isRefresh, bean.getData().records);
            }

            @Override
            public void onFailure(int code, String message) {
                if (!isViewAttached()) return;
                // A failure with empty text shows nothing, and the failure code goes nowhere.
                if (!StringUtil.isEmptyStr(message)) {
                    getView().showError(message, 100);
                }
            }
        });
    }
}
