/*
 * Fetches the product list of one user profile by id and hands the whole list to the view. If the
 * request fails, the view gets the error message instead. Either result is delivered only while
 * the view is attached.
 */
package cn.gallerix.business.userprofile.presenter;

import cn.gallerix.business.userprofile.api.UserProfileModule;
import cn.gallerix.business.userprofile.bean.ProductInfoEntity;
import cn.gallerix.business.userprofile.view.UserProfileProductAtView;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

public class UserProfileProductAtPresenter extends BasePresenter<UserProfileProductAtView> {

    public UserProfileProductAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity activity) {
        super(provider, activity);
    }

    // 获取用户档案产品列表数据
    public void toGetUserProductList(String id, boolean isRefresh) {
        // The reply is a plain list rather than a paged one, so no page arguments are sent and
        // every product comes back in one response.
        UserProfileModule.getInstance().getUserProductInfo(id, new BaseHttpObserver<BaseResBean<List<ProductInfoEntity>>>() {
            @Override
            public void onSuccess(BaseResBean<List<ProductInfoEntity>> resData) {
                // Skips delivery if the view detached before the reply arrived.
                if (!isViewAttached()) {
                    return;
                }
                // The list is forwarded as received, without a null or empty check.
                getView().setSuccessData(isRefresh, resData.getData());
            }

            @Override
            public void onFailure(int state, final String msg) {
                if (!isViewAttached()) {
                    return;
                }
                if (!StringUtil.isEmptyStr(msg)) {
                    // An error with an empty message ends the request with no view callback.
                    getView().showError(msg, 100);
                }
            }
        });
    }
}
