/*
 * Fetches a single AI capture record by id and passes it, or the failure message, to an
 * AiCaptureDetailsAtView. toGetAiCaptureDetails starts the request through the BrightKitchenModule
 * singleton. The anonymous observer checks that a view is still attached before either callback
 * touches it.
 */
package cn.gallerix.business.brightkitchen.presenter;

import cn.gallerix.business.brightkitchen.api.BrightKitchenModule;
import cn.gallerix.business.brightkitchen.bean.AiCaptureEntity;
import cn.gallerix.business.brightkitchen.view.AiCaptureDetailsAtView;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class AiCaptureDetailsAtPresenter extends BasePresenter<AiCaptureDetailsAtView> {

    public AiCaptureDetailsAtPresenter( LifecycleProvider<ActivityEvent> provider, BaseActivity baseActivity) {
        super(provider, baseActivity);
    }

    public void toGetAiCaptureDetails(String id,final boolean isRefresh){
        BrightKitchenModule.getInstance().getAiCaptureDetails(id, new BaseHttpObserver<BaseResBean<AiCaptureEntity>>() {
            @Override
            public void onSuccess(BaseResBean<AiCaptureEntity> t) {
                // The response may arrive after the view is gone, so both callbacks return early
                // rather than call getView.
                if (!isViewAttached()) {
                    return;
                }
                getView().setSuccessDetailsData(isRefresh,t.getData());
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!isViewAttached()) {
                    return;
                }
                // Failures with an empty message produce no view call.
                if (!StringUtil.isEmptyStr(msg)) {
                    getView().showError(msg,100);
                }
            }
        });


    }

}
