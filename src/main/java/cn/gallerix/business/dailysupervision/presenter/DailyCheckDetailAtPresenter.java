/*
 * Presenter for the check detail screen. It loads a record, claims a case for a user, and updates
 * the case's region, reporting to a CheckClaimDetailView. A claim always triggers the region
 * update right after it is sent, and the two requests run independently, so their responses may
 * arrive in any order. Results of the region update are discarded entirely. The other callbacks
 * are dropped when the view has detached.
 */
package cn.gallerix.business.dailysupervision.presenter;

import cn.gallerix.business.dailysupervision.api.DailySupervisionModule;
import cn.gallerix.business.dailysupervision.bean.CheckTableEntity;
import cn.gallerix.business.dailysupervision.view.CheckClaimDetailView;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class DailyCheckDetailAtPresenter extends BasePresenter<CheckClaimDetailView> {
    public DailyCheckDetailAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity context) {
        super(provider, context);
    }

    /**
     * Loads the record by caseId and passes isRefresh back unchanged with the entity.
     */
    public void getDailyCheckDetail(String caseId, boolean isRefresh) {
        DailySupervisionModule.getInstance().getDailyCheckDetail(caseId, new BaseHttpObserver<BaseResBean<CheckTableEntity>>() {
            @Override
            public void onSuccess(BaseResBean<CheckTableEntity> res) {
                if (!isViewAttached())
                    return;
                getView().setSuccessData(isRefresh, res.getData());
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (!isViewAttached())
                    return;
                if (!StringUtil.isEmptyStr(errorMsg)) {
                    getView().showError(errorMsg, 100);
                }
            }
        });
    }


    /**
     * The claim returns no payload the view uses; on success the server message, not the data,
     * goes to updateSuccessData with the flag fixed to true.
     */
    public void getDailyCheckClaim(String caseId, String userId) {
        DailySupervisionModule.getInstance().getDailyCheckClaim(caseId, userId, new BaseHttpObserver<BaseResBean<Object>>() {
            @Override
            public void onSuccess(BaseResBean<Object> res) {
                if (!isViewAttached()) {
                    return;
                }
                getView().updateSuccessData(true, res.getMsg());
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (!isViewAttached())
                    return;
                if (!StringUtil.isEmptyStr(errorMsg)) {
                    getView().showError(errorMsg, 100);
                }
            }
        });
        // Sent immediately after the claim is queued, without waiting for its result. The userId
        // given to this method is passed on as the regionCode argument.
        getDailyCheckUpdateRegion(caseId, userId);
    }

    /**
     * Fire-and-forget: both callbacks are empty, so neither success nor failure reaches the view
     * and no attach check is needed.
     */
    public void getDailyCheckUpdateRegion(String caseId, String regionCode) {
        DailySupervisionModule.getInstance().getDailyCheckUpdateRegion(caseId, regionCode, new BaseHttpObserver<BaseResBean<Object>>() {
            @Override
            public void onSuccess(BaseResBean<Object> res) {
            }

            @Override
            public void onFailure(int code, String errorMsg) {
            }
        });
    }
}
