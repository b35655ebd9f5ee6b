/*
 * Fetches one page of kitchen entries for BrightTabView through BrightKitchenApi.pageBrightKitchen
 * and returns the records with the caller's isRefresh flag. Failures reach the view only when they
 * carry a message. Each reply is ignored once the view has detached.
 */
package cn.gallerix.business.brightkitchen.presenter;

import cn.gallerix.business.brightkitchen.api.BrightKitchenApi;
import cn.gallerix.business.brightkitchen.bean.BrightKitchenEntity;
import cn.gallerix.business.brightkitchen.contract.BrightTabView;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * 后厨视频直播Tab列表数据
 */

public class BrightTabPresenter extends BasePresenter<BrightTabView> {


    public BrightTabPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, BaseActivity activity) {
        super(lifecycleProvider, activity);
    }

  //获取后厨视频直播信息列表
    public void loadBrightKitchenList(int pageSize, int page, SearchModel searchModel, boolean isRefresh){
        // pageSize and page are forwarded to pageBrightKitchen in the order received, without
        // checks.
        BrightKitchenApi.getInstance().pageBrightKitchen(pageSize, page, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<BrightKitchenEntity>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<BrightKitchenEntity>> data) {
                if(!isViewAttached()) return;
                // The flag comes back unchanged, so the view can choose between replacing and
                // appending the list.
                getView().setSuccessData(isRefresh, data.getData().records);
            }

            @Override
            public void onFailure(int code, String msg) {
                if(!isViewAttached()) return;
                // Failures with an empty message are dropped. Others carry 100 for a refresh and
                // 101 for a load-more, so that BrightTabFragment.showError can tell them apart.
                if(!StringUtil.isEmptyStr(msg))
                    getView().showError(msg, isRefresh ? 100 : 101);
            }
        });
    }

}
