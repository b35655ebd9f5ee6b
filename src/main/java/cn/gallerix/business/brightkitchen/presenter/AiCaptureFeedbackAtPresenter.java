/*
 * Requests one page of AI capture feedback entries, typed as AiFeedBackEntity, and delivers the
 * page's records or the error text to an AiCaptureFeedbackAtView. The call goes through the
 * BrightKitchenModule singleton with page, rows and a SearchModel filter. The presenter keeps no
 * state of its own between calls.
 */
package cn.gallerix.business.brightkitchen.presenter;

import cn.gallerix.business.brightkitchen.api.BrightKitchenModule;
import cn.gallerix.business.brightkitchen.bean.AiFeedBackEntity;
import cn.gallerix.business.brightkitchen.view.AiCaptureFeedbackAtView;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class AiCaptureFeedbackAtPresenter extends BasePresenter<AiCaptureFeedbackAtView> {

    public AiCaptureFeedbackAtPresenter( LifecycleProvider<ActivityEvent> provider, BaseActivity baseActivity) {
        super(provider, baseActivity);
    }

    /**
     * page and rows pass straight to the module. isRefresh stays local and is echoed back to
     * setSuccessData along with the records.
     */
    public void getAiCaptureFeedback(int page, int rows, SearchModel model, final boolean isRefresh){
        BrightKitchenModule.getInstance().getAiCaptureFeedback(page,rows,model, new BaseHttpObserver<BaseResBean<BaseResListBean<AiFeedBackEntity>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<AiFeedBackEntity>> t) {
                if (!isViewAttached()) {
                    return;
                }

                // Only the records list inside the paged wrapper reaches the view.
                getView().setSuccessData(isRefresh,t.getData().records);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!isViewAttached()) {
                    return;
                }
                // The second argument 100 matches the value the other list presenters in this
                // package pass.
                if (!StringUtil.isEmptyStr(msg)) {
                    getView().showError(msg,100);
                }
            }
        });

    }

}
