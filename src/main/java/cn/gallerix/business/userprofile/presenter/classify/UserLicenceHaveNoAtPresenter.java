/*
 * Loads paged licence records through two requests that differ only in the module method they
 * call: getUserProfileLicenceHave or getUserProfileLicenceNo. Each method gives UserProfileModule
 * the page index, page size, filter and an anonymous BaseHttpObserver. The observer returns the
 * records list with the caller's isRefresh flag to the view on success, or shows a non-empty error
 * message on failure. Both results go to the same view method, so the caller must track which of
 * the two lists it asked for.
 */
package cn.gallerix.business.userprofile.presenter.classify;

import cn.gallerix.business.userprofile.api.UserProfileModule;
import cn.gallerix.business.userprofile.bean.UserLicenceEntity;
import cn.gallerix.business.userprofile.view.UserLicenceHaveNoAtView;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class UserLicenceHaveNoAtPresenter extends BasePresenter<UserLicenceHaveNoAtView> {

    public UserLicenceHaveNoAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity v) {
        super(provider, v);
    }

    /**
     * Asynchronous: the records reach the view later, not as a return value. isRefresh is final
     * because the anonymous observer captures it.
     */
    public void getUserProfileLicenceHave(int pageIndex, int pageSize, SearchModel searchModel, final boolean isRefresh){

        UserProfileModule.getInstance().getUserProfileLicenceHave(pageIndex, pageSize, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<UserLicenceEntity>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<UserLicenceEntity>> response) {
                // When isViewAttached() is false the response is dropped, so getView() is never
                // called without a view attached.
                if (!isViewAttached()) {
                    return;
                }
                // Hands the view only the records list from the response data, with isRefresh
                // passed through unchanged.
                getView().setSuccessData(isRefresh, response.getData().records);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!isViewAttached()) {
                    return;
                }

                // The code argument is not used. If StringUtil.isEmptyStr treats msg as empty,
                // nothing is shown and the request ends silently.
                if (!StringUtil.isEmptyStr(msg)) {
                    getView().showError(msg, 100);
                }
            }

        });

    }

    /**
     * Same flow as getUserProfileLicenceHave but calls the module's getUserProfileLicenceNo, and
     * it reports to the same setSuccessData and showError.
     */
    public void getUserProfileLicenceNo(int pageIndex, int pageSize, SearchModel searchModel, final boolean isRefresh){
        UserProfileModule.getInstance().getUserProfileLicenceNo(pageIndex, pageSize, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<UserLicenceEntity>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<UserLicenceEntity>> response) {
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
