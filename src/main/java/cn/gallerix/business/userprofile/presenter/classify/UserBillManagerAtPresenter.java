/*
 * Backs a UserBillManagerAtView with four paged list requests, one each for the purchase, sale,
 * produce and used data in UserProfileModule. All four decode into the same BillManagerEntity page
 * type, so one view method, setSuccessData, takes the results of any of them. The four methods
 * have the same shape and differ only in which module method they call. The caller picks the
 * method, and the view only receives data while it is attached.
 */
package cn.gallerix.business.userprofile.presenter.classify;

import cn.gallerix.business.userprofile.api.UserProfileModule;
import cn.gallerix.business.userprofile.bean.BillManagerEntity;
import cn.gallerix.business.userprofile.view.UserBillManagerAtView;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class UserBillManagerAtPresenter extends BasePresenter<UserBillManagerAtView> {
    public UserBillManagerAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity mActivity) {
        super(provider, mActivity);
    }

    /**
     * Requests a page through getUserProfilePurchaseManager, passing pageNo, pageSize and
     * searchModel to the module unchanged.
     */
    public void toGetUserPurchaseList(int pageNo, int pageSize, SearchModel searchModel, boolean isRefresh) {
        UserProfileModule.getInstance().getUserProfilePurchaseManager(pageNo, pageSize, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<BillManagerEntity>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<BillManagerEntity>> bean) {
                if (!isViewAttached()) return;
                // The refresh flag from the call is handed back with the records, so the view gets
                // the same value it was asked with.
                getView().setSuccessData(isRefresh, bean.getData().records);
            }

            @Override
            public void onFailure(int code, String message) {
                if (!isViewAttached()) return;
                // Failures with an empty message are dropped without showing anything, and the
                // numeric code is not passed to the view.
                if (!StringUtil.isEmptyStr(message)) {
                    getView().showError(message, 100);
                }
            }
        });
    }

    /**
     * Same flow as the purchase request, but through getUserProfileSaleManager, with the same
     * entity type and the same view calls.
     */
    public void toGetUserSaleManagerList(int pageNo, int pageSize, SearchModel searchModel, boolean isRefresh) {
        UserProfileModule.getInstance().getUserProfileSaleManager(pageNo, pageSize, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<BillManagerEntity>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<BillManagerEntity>> bean) {
                if (!isViewAttached()) return;
                // Sale records go into the same setSuccessData as the other three requests, so the
                // view can't tell which request produced a page.
                getView().setSuccessData(isRefresh, bean.getData().records);
            }

            @Override
            public void onFailure(int code, String message) {
                if (!isViewAttached()) return;
                if (!StringUtil.isEmptyStr(message)) {
                    getView().showError(message, 100);
                }
            }
        });
    }

    /**
     * Same flow through getUserProfileProduceManager, again decoding into BillManagerEntity pages.
     */
    public void toGetUserProduceManagerList(int pageNo, int pageSize, SearchModel searchModel, boolean isRefresh) {
        UserProfileModule.getInstance().getUserProfileProduceManager(pageNo, pageSize, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<BillManagerEntity>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<BillManagerEntity>> bean) {
                if (!isViewAttached()) return;
                getView().setSuccessData(isRefresh, bean.getData().records);
            }

            @Override
            public void onFailure(int code, String message) {
                // Each callback checks for an attached view on its own, because the success path
                // and the failure path can each be the one that runs.
                if (!isViewAttached()) return;
                if (!StringUtil.isEmptyStr(message)) {
                    getView().showError(message, 100);
                }
            }
        });
    }

    /**
     * Same flow through getUserProfileUsedManager, the last of the four list requests.
     */
    public void toGetUserUsedManagerList(int pageNo, int pageSize, SearchModel searchModel, boolean isRefresh) {
        UserProfileModule.getInstance().getUserProfileUsedManager(pageNo, pageSize, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<BillManagerEntity>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<BillManagerEntity>> bean) {
                if (!isViewAttached()) return;
                getView().setSuccessData(isRefresh, bean.getData().records);
            }

            @Override
            public void onFailure(int code, String message) {
                if (!isViewAttached()) return;
                // The error text is shown only when it is not empty, as in the other three
                // requests.
                if (!StringUtil.isEmptyStr(message)) {
                    getView().showError(message, 100);
                }
            }
        });
    }
}
