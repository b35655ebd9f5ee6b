/*
 * Fetches one page of food records, decoded as GoodsEntity, through UserProfileModule and hands
 * them to a UserGoodsAtView. UserGoodsHandleAtPresenter uses the same view and entity types, so
 * one view type can show either presenter's results. The caller's refresh flag travels with the
 * records.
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

public class UserFoodRecordAtPresenter extends BasePresenter<UserGoodsAtView> {
    public UserFoodRecordAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity mActivity) {
        super(provider, mActivity);
    }

    /**
     * Paging and filter arguments reach getUserProfileFoodRecord unchanged.
     */
    public void toGetUserFoodRecordList(int pageNo, int pageSize, SearchModel searchModel, boolean isRefresh) {
        UserProfileModule.getInstance().getUserProfileFoodRecord(pageNo, pageSize, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<GoodsEntity>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<GoodsEntity>> bean) {
                if (!isViewAttached()) return;
                // Only the records list inside the page is delivered to the view.
                getView().setSuccessData(isRefresh, bean.getData().records);
            }

            @Override
            public void onFailure(int code, String message) {
                if (!isViewAttached()) return;
                // An empty message means no error call at all, and the failure code is not used
                // here.
                if (!StringUtil.isEmptyStr(message)) {
                    getView().showError(message, 100);
                }
            }
        });
    }

}
