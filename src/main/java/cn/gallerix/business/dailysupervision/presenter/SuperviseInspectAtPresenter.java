/*
 * Loads two paged inspection lists for a SuperviseInspectView through DailySupervisionModule:
 * check tables and random checks. Each call's observer returns records through its own setter,
 * setSuccessData or setSuccessDataRandom. Failures share showError and are told apart by tag 100
 * for check tables and 200 for random checks. Neither success path forwards a total count, and an
 * empty failure message produces no view call.
 */
package cn.gallerix.business.dailysupervision.presenter;

import cn.gallerix.business.dailysupervision.api.DailySupervisionModule;
import cn.gallerix.business.dailysupervision.bean.CheckTableEntity;
import cn.gallerix.business.dailysupervision.bean.RandomCheckEntity;
import cn.gallerix.business.dailysupervision.view.SuperviseInspectView;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class SuperviseInspectAtPresenter extends BasePresenter<SuperviseInspectView> {

    public SuperviseInspectAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity context) {
        super(provider, context);
    }

    /**
     * Parameters go straight to getDailySupervisionCheckList; isRefresh rides in the observer and
     * comes back unchanged with the records.
     */
    public void toGetCheckList(int pageNum, int pageSize, SearchModel filters, final boolean isRefresh) {
        DailySupervisionModule.getInstance().getDailySupervisionCheckList(pageNum, pageSize, filters, new BaseHttpObserver<BaseResBean<BaseResListBean<CheckTableEntity>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<CheckTableEntity>> result) {
                // Skips all view work when the view has detached before the reply arrives.
                if (!isViewAttached()) {
                    return;
                }
                //获取列表数据
                getView().setSuccessData(isRefresh, result.getData().records);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!isViewAttached()) {
                    return;
                }
                // Only a non-empty message reaches the view; otherwise this failure is silent.
                if (!StringUtil.isEmptyStr(msg)) {
                    getView().showError(msg, 100);
                }
            }
        });
    }

    /**
     * Same flow as toGetCheckList, but against getDailySupervisionCheckRandomList; its replies use
     * setSuccessDataRandom and tag 200, so both calls can run on one view without their results
     * mixing.
     */
    public void toGetCheckRandomList(int pageNum, int pageSize, SearchModel filters, final boolean isRefresh) {
        DailySupervisionModule.getInstance().getDailySupervisionCheckRandomList(pageNum, pageSize, filters, new BaseHttpObserver<BaseResBean<BaseResListBean<RandomCheckEntity>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<RandomCheckEntity>> result) {
                if (!isViewAttached()) {
                    return;
                }
                //获取列表数据
                getView().setSuccessDataRandom(isRefresh, result.getData().records);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!isViewAttached()) {
                    return;
                }
                if (!StringUtil.isEmptyStr(msg)) {
                    getView().showError(msg, 200);
                }
            }
        });
    }
}
