/*
 * Submits a sampled check table by starting two independent requests with the same table id and
 * barcode. The first is a status change whose outcome reaches the CheckClaimDetailView. The second
 * is a record binding whose outcome is not passed on. The binding is started right after the
 * status change, not from its callbacks, so it is sent whether or not the status change succeeds.
 */
package cn.gallerix.business.dailysupervision.presenter;

import cn.gallerix.business.dailysupervision.api.SupervisionApi;
import cn.gallerix.business.dailysupervision.view.CheckClaimDetailView;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class CheckTableSubmitPresenter extends BasePresenter<CheckClaimDetailView> {

    public CheckTableSubmitPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider,
                                     BaseActivity activity) {
        super(lifecycleProvider, activity);
    }

    /**
     * On success the view gets the server's message text through updateSuccessData, with the
     * refresh flag always true.
     */
    public void submitCheckTable(String checkTableId, String barcode) {
        SupervisionApi.getInstance().changeSampleStatus(checkTableId, barcode, new BaseHttpObserver<BaseResBean<Object>>() {

            @Override
            public void onSuccess(BaseResBean<Object> result) {
                if (!isViewAttached()) return;
                getView().updateSuccessData(true, result.getMsg());
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!isViewAttached()) return;
                if (!StringUtil.isEmptyStr(msg)) {
                    getView().showError(msg, 100);
                }
            }

        });

        // Called unconditionally, so every submit also sends a bind request. Calling
        // reportCheckTable separately afterwards would send the binding a second time.
        reportCheckTable(checkTableId, barcode);
    }

    /**
     * Public, so it can also be used on its own. Neither callback touches the view, so callers get
     * no signal of its result.
     */
    public void reportCheckTable(String checkTableId, String barcode) {
        SupervisionApi.getInstance().bindSampleRecord(checkTableId, barcode, new BaseHttpObserver<BaseResBean<Object>>() {

            @Override
            public void onSuccess(BaseResBean<Object> result) {

            }

            @Override
            public void onFailure(int code, String msg) {

            }

        });
    }

}
