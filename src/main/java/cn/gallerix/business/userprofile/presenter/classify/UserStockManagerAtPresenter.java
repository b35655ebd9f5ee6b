/*
 * Requests one page of goods records through the module's getUserProfileStockManager and passes
 * them to the view. The anonymous BaseHttpObserver forwards the records list with the caller's
 * isRefresh flag to setSuccessData, or shows a non-empty failure message. Both paths return early
 * when no view is attached.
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

public class UserStockManagerAtPresenter extends BasePresenter<UserGoodsAtView> {

    public UserStockManagerAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity v) {
        super(provider, v);
    }

    /**
     * Returns immediately while the request runs. isRefresh is final so the observer can return it
     * with this page's records.
     */
    public void toGetUserPurchaseList(int pageIndex, int pageSize, SearchModel searchModel, final boolean isRefresh){

        UserProfileModule.getInstance().getUserProfileStockManager(pageIndex, pageSize, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<GoodsEntity>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<GoodsEntity>> response) {
                // Drops the response when isViewAttached() is false, so getView() is only used
                // while a view exists.
                if (!isViewAttached()) {
                    return;
                }
                getView().setSuccessData(isRefresh, response.getData().records);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!isViewAttached()) {
                    return;
                }

                // The code argument is unused, and a failure whose msg StringUtil.isEmptyStr
                // reports as empty shows nothing.
                if (!StringUtil.isEmptyStr(msg)) {
                    getView().showError(msg, 100);
                }
            }

        });

    }

}
