/*
 * Loads pages of kitchen entries for a tabbed screen and hands the records, or a non-empty error
 * message, to a BrightTabAtView. getBrightKitchenList uses the same module endpoint and response
 * type as the list request in BrightKitchenAtPresenter. It has no statistics, outside-school or
 * like calls.
 */
package cn.gallerix.business.brightkitchen.presenter;

import cn.gallerix.business.brightkitchen.api.BrightKitchenModule;
import cn.gallerix.business.brightkitchen.bean.BrightKitchenEntity;
import cn.gallerix.business.brightkitchen.view.BrightTabAtView;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class BrightTabAtPresenter extends BasePresenter<BrightTabAtView> {

    public BrightTabAtPresenter( LifecycleProvider<ActivityEvent> provider, BaseActivity baseActivity) {
        super(provider, baseActivity);
    }

    /**
     * isREReference lives only inside the observer and returns with the records; it is not sent
     * with the request.
     */
    public void getBrightKitchenList(int page, int rows, SearchModel model, final boolean isREReference){
        BrightKitchenModule.getInstance().getBrightKitchenList(page,rows,model, new BaseHttpObserver<BaseResBean<BaseResListBean<BrightKitchenEntity>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<BrightKitchenEntity>> t) {
                // If the view detached before the asynchronous response arrives, the result is
                // dropped.
                if (!isViewAttached()) {
                    return;
                }
                getView().setSuccessData(isREReference,t.getData().records);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!isViewAttached()) {
                    return;
                }
                if (!StringUtil.isEmptyStr(msg)) {
                    // Errors pass 100 as the second argument, the same value the other list
                    // requests use.
                    getView().showError(msg,100);
                }
            }
        });

    }

}
