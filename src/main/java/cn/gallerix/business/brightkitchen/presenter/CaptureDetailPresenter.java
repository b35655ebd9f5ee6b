/*
 * Fetches one record by id through getSpillegal and hands it to
 * AiCaptureDetailView.setSuccessDetailsData, dropping the response if the view has detached in the
 * meantime.
 */
package cn.gallerix.business.brightkitchen.presenter;

import cn.gallerix.business.brightkitchen.api.BrightKitchenApi;
import cn.gallerix.business.brightkitchen.bean.AiCaptureEntity;
import cn.gallerix.business.brightkitchen.contract.AiCaptureDetailView;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class CaptureDetailPresenter extends BasePresenter<AiCaptureDetailView> {

    public CaptureDetailPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity activity) {
        super(provider, activity);
    }

    /**
     * isRefresh plays no part in the request; it is only passed back to the view with the result.
     */
    public void loadCaptureDetail(String id, boolean isRefresh) {
        BrightKitchenApi.getInstance().getSpillegal(id, new BaseHttpObserver<BaseResBean<AiCaptureEntity>>() {
            @Override
            public void onFailure(int errCode, String errDetail) {
                if (!isViewAttached())
                    return;
                // Errors reach showError with code 100 only when errDetail is non-empty; otherwise
                // the failure produces no view callback at all.
                if (!StringUtil.isEmptyStr(errDetail))
                    getView().showError(errDetail, 100);
            }

            @Override
            public void onSuccess(BaseResBean<AiCaptureEntity> data) {
                if (!isViewAttached())
                    return;
                // The whole AiCaptureEntity is forwarded unchanged.
                getView().setSuccessDetailsData(isRefresh, data.getData());
            }
        });
    }
}
