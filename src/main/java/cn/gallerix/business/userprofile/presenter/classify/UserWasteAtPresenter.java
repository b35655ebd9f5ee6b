/*
 * Requests one page of waste records from the UserProfileModule singleton and passes them to the
 * view. The anonymous BaseHttpObserver forwards the records list with the caller's isRefresh flag
 * to setSuccessData, or shows a non-empty failure message. Both callbacks return early when no
 * view is attached.
 */
package cn.gallerix.business.userprofile.presenter.classify;

import cn.gallerix.business.userprofile.api.UserProfileModule;
import cn.gallerix.business.userprofile.bean.WasteEntity;
import cn.gallerix.business.userprofile.view.UserWasteAtView;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class UserWasteAtPresenter extends BasePresenter<UserWasteAtView> {

    public UserWasteAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity v) {
        super(provider, v);
    }

    /**
     * Returns before the data arrives. isRefresh is final so the observer can pass it back with
     * this request's records.
     */
    public void toGetUserWasteList(int pageIndex, int pageSize, SearchModel searchModel, final boolean isRefresh){

        UserProfileModule.getInstance().getUserProfileWaste(pageIndex, pageSize, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<WasteEntity>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<WasteEntity>> response) {
                // Does nothing when isViewAttached() is false, so getView() is only used with an
                // attached view.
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

                // The code argument is ignored; when StringUtil.isEmptyStr reports msg as empty
                // the failure produces no view call.
                if (!StringUtil.isEmptyStr(msg)) {
                    getView().showError(msg, 100);
                }
            }

        });

    }

}
