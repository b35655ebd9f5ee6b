/*
 * Drives a check-result screen with two requests: one fetches a check table's recorded detail and
 * the other saves a review result, and each hands the server's reply to the attached
 * CheckClaimDetailView. Both keep the same shape. The caller's isRefresh flag is carried unchanged
 * into the success call. A failure reaches the view only when the server supplies a non-empty
 * message, and it is always tagged 100.
 */
package cn.gallerix.business.dailysupervision.presenter;

import cn.gallerix.business.dailysupervision.api.SupervisionApi;
import cn.gallerix.business.dailysupervision.bean.CheckTableEntity;
import cn.gallerix.business.dailysupervision.view.CheckClaimDetailView;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.blankj.utilcode.util.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class CheckResultPresenter extends BasePresenter<CheckClaimDetailView> {

    public CheckResultPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider,
                                BaseActivity activity) {
        super(lifecycleProvider, activity);
    }

    /**
     * Fetches the detail for param and passes the reply body to setSuccessData. No progress dialog
     * is shown or hidden here, so the caller owns any loading indicator.
     */
    public void loadCheckTableRecord(String param, boolean isRefresh) {
        SupervisionApi.getInstance().getCheckTableDetail(param, new BaseHttpObserver<BaseResBean<CheckTableEntity>>() {

            @Override
            public void onSuccess(BaseResBean<CheckTableEntity> result) {
                // Returns early when no view is attached once the reply arrives, so getView() is
                // never used on a detached screen.
                if (!isViewAttached()) return;
                getView().setSuccessData(isRefresh, result.getData());
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!isViewAttached()) return;
                // A message that StringUtil.isEmptyStr treats as empty produces no error display,
                // so such a failure leaves the screen unchanged.
                if (!StringUtil.isEmptyStr(msg)) {
                    getView().showError(msg, 100);
                }
            }

        });
    }

    /**
     * Sends all six strings to reviewRiceSample. The returned string body goes to
     * updateSuccessData rather than setSuccessData, which lets the view tell a save apart from a
     * load.
     */
    public void saveCheckResult(String folderName, String waybillCode, String param, String typeId, String typeName, String checkTipIds, boolean isRefresh) {
        // Logs the arguments at error level, joined by "=" in the order they are sent.
        LogUtils.e(folderName + "=" + waybillCode + "=" + param + "=" + typeId + "=" + typeName + "=" + checkTipIds);
        SupervisionApi.getInstance().reviewRiceSample(folderName, waybillCode, param, typeId, typeName, checkTipIds, new BaseHttpObserver<BaseResBean<String>>() {

            @Override
            public void onSuccess(BaseResBean<String> result) {
                if (!isViewAttached()) return;
                getView().updateSuccessData(isRefresh, result.getData());
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!isViewAttached()) return;
                if (!StringUtil.isEmptyStr(msg)) {
                    getView().showError(msg, 100);
                }
            }

        });
    }

}
