/*
 * Presenter that loads and saves feedback for a daily check case. A read returns the
 * CheckTableEntity through setSuccessData, and a write returns the server's String data through
 * updateSuccessData. Both calls report through the same attached-view checks, and an empty error
 * message shows nothing. No progress dialog is shown or hidden here, so any dialog is managed by
 * the screen.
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

import com.blankj.utilcode.util.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * Uses CheckClaimDetailView, so the feedback screen shares setSuccessData and updateSuccessData
 * with the detail screen.
 */
public class DailyCheckFeedbackAtPresenter extends BasePresenter<CheckClaimDetailView> {
    public DailyCheckFeedbackAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity context) {
        super(provider, context);
    }

    /**
     * Fetches the case's existing feedback; isRefresh is only handed back to the view with the
     * entity.
     */
    public void getDailyCheckFeedback(String caseId, boolean isRefresh) {
        DailySupervisionModule.getInstance().getDailyCheckFeedback(caseId, new BaseHttpObserver<BaseResBean<CheckTableEntity>>() {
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
     * Every argument is forwarded unchanged; none is checked for null or empty here.
     */
    public void updateDailyCheckFeedback(String caseId, String feedbackItem, String feedbackUser, String feedbackDate, String feedbackRemark, String feedbackEvaluation, boolean isRefresh) {
        // Logs all six values joined by "=" at error level before the request goes out, whatever
        // the outcome.
        LogUtils.e(caseId + "=" + feedbackItem + "=" + feedbackUser + "=" + feedbackDate + "=" + feedbackRemark + "=" + feedbackEvaluation);
        DailySupervisionModule.getInstance().updateDailyCheckFeedback(caseId, feedbackItem, feedbackUser, feedbackDate, feedbackRemark, feedbackEvaluation, new BaseHttpObserver<BaseResBean<String>>() {
            @Override
            public void onSuccess(BaseResBean<String> res) {
                if (!isViewAttached())
                    return;
                // Here updateSuccessData receives the response's data field, whereas the detail
                // presenter's claim passes the response message.
                getView().updateSuccessData(isRefresh, res.getData());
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
}
