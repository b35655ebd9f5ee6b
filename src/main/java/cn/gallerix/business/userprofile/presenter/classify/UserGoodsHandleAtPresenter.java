/*
 * Fetches one page of goods-handle records through UserProfileModule's getUserProfileGoodsHandle
 * and gives them to a UserGoodsAtView. It shares the view and GoodsEntity types with
 * UserFoodRecordAtPresenter, so the same view code shows either result. The refresh flag from the
 * caller comes back with the records.
 */
package cn.gallerix.business.userprofile.presenter.classify;

import cn.gallerix.business.userprofile.api.UserProfileModule;
import cn.gallerix.business.userprofile.bean.GoodsEntity;
import cn.gallerix.business.userprofile.view.UserGoodsAtView;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class UserGoodsHandleAtPresenter extends BasePresenter<UserGoodsAtView> {
    public UserGoodsHandleAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity mActivity) {
        super(provider, mActivity);
    }

    /**
     * Despite the method's name, the request goes through getUserProfileGoodsHandle, with the
     * arguments passed unchanged.
     */
    public void toGetUserPurchaseList(int pageNo, int pageSize, SearchModel searchModel, boolean isRefresh) {
        UserProfileModule.getInstance().getUserProfileGoodsHandle(pageNo, pageSize, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<GoodsEntity>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<GoodsEntity>> bean) {
                if (!isViewAttached()) return;
                // The records list and the caller's refresh flag go to the view together.
                getView().setSuccessData(isRefresh, bean.getData().records);
            }

            @Override
            public void onFailure(int code, String message) {
                if (!isViewAttached()) return;
                // Failures with empty message text are dropped without an error call.
                if (!StringUtil.isEmptyStr(message)) {
                    getView().showError(message, 100);
                }
            }
        });
    }
}
