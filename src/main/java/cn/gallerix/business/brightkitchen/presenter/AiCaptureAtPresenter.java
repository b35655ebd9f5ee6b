/*
 * Loads one page of AI capture records for a list screen and passes the records, or the server's
 * error message, to an AiCaptureAtView. getAiCaptureInfoList sends page, rows and the search model
 * to the BrightKitchenModule singleton together with an observer. That observer's callbacks are
 * the only path back to the view.
 */
package cn.gallerix.business.brightkitchen.presenter;

import cn.gallerix.business.brightkitchen.api.BrightKitchenModule;
import cn.gallerix.business.brightkitchen.bean.AiCaptureEntity;
import cn.gallerix.business.brightkitchen.view.AiCaptureAtView;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class AiCaptureAtPresenter extends BasePresenter<AiCaptureAtView> {

    public AiCaptureAtPresenter( LifecycleProvider<ActivityEvent> provider, BaseActivity baseActivity) {
        super(provider, baseActivity);
    }

    /**
     * isRefresh is not sent to the server. The observer captures it and returns it with the
     * records, so the view learns which kind of load this page answers.
     */
    public void getAiCaptureInfoList(int page, int rows, SearchModel model, final boolean isRefresh){
        BrightKitchenModule.getInstance().getAiCaptureInfoList(page,rows,model, new BaseHttpObserver<BaseResBean<BaseResListBean<AiCaptureEntity>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<AiCaptureEntity>> t) {
                // The response arrives asynchronously, so the view may already be detached; in
                // that case the result is dropped.
                if (!isViewAttached()) {
                    return;
                }
                getView().setSuccessData(isRefresh,t.getData().records);

            }

            @Override
            public void onFailure(int code, String msg) {
                if (!isViewAttached()) {
                    return;
                }
                // A failure whose message StringUtil treats as empty reaches the view not at all.
                if (!StringUtil.isEmptyStr(msg)) {
                    getView().showError(msg,100);
                }
            }
        });

    }

}
