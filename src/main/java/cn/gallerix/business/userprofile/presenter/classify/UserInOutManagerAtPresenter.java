/*
 * Fetches one page of flow records for a screen and hands them to its view. Each public method
 * passes the page index, page size, search filter and a new BaseHttpObserver to the
 * UserProfileModule singleton. That observer later either forwards the records list, together with
 * the caller's isRefresh flag, to setSuccessData or shows the failure message. The class declares
 * no fields of its own, so the two requests share nothing and may be issued in any order.
 */
package cn.gallerix.business.userprofile.presenter.classify;

import cn.gallerix.business.userprofile.api.UserProfileModule;
import cn.gallerix.business.userprofile.bean.InOutFlowEntity;
import cn.gallerix.business.userprofile.view.UserFlowManagerAtView;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class UserInOutManagerAtPresenter extends BasePresenter<UserFlowManagerAtView> {

    public UserInOutManagerAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity v) {
        super(provider, v);
    }

    /**
     * Returns at once and the outcome arrives later through the observer. isRefresh is final so
     * the anonymous observer can capture it and hand it back unchanged with the records of this
     * exact request.
     */
    public void toGetUserInflowList(int pageIndex, int pageSize, SearchModel searchModel, final boolean isRefresh){

        UserProfileModule.getInstance().getUserProfileInflowManager(pageIndex, pageSize, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<InOutFlowEntity>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<InOutFlowEntity>> response) {
                // Does nothing when isViewAttached() is false, so getView() is reached only while
                // a view is attached.
                if (!isViewAttached()) {
                    return;
                }
                // Only the records list inside the response data reaches the view; isRefresh is
                // passed through untouched.
                getView().setSuccessData(isRefresh, response.getData().records);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!isViewAttached()) {
                    return;
                }

                // The code argument is ignored, and an error is shown only when
                // StringUtil.isEmptyStr does not report msg as empty; otherwise the failure causes
                // no view call.
                if (!StringUtil.isEmptyStr(msg)) {
                    getView().showError(msg, 100);
                }
            }

        });

    }

    /**
     * Matches toGetUserInflowList step for step and calls getUserProfileOutFlowManager instead.
     * Because both use the same setSuccessData, the callback does not tell the view which of the
     * two requests a list came from.
     */
    public void toGetUserOutflowList(int pageIndex, int pageSize, SearchModel searchModel, final boolean isRefresh){

        UserProfileModule.getInstance().getUserProfileOutFlowManager(pageIndex, pageSize, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<InOutFlowEntity>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<InOutFlowEntity>> response) {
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

                if (!StringUtil.isEmptyStr(msg)) {
                    getView().showError(msg, 100);
                }
            }

        });

    }

}
