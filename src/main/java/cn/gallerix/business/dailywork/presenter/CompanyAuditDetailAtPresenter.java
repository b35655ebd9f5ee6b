/*
 * Backs the detail screen for one company change: it loads the record by id, submits an audit
 * decision and saves edited fields. Each action goes through DailyWorkModule with a callback that
 * reports back on CompanyAuditDetailAtView, after first checking that a view is still attached.
 * The methods share no state beyond the attached view, so they can be called in any order.
 */
package cn.gallerix.business.dailywork.presenter;

import cn.gallerix.business.dailywork.api.DailyWorkModule;
import cn.gallerix.business.dailywork.view.CompanyAuditDetailAtView;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.bean.CompanyEntityWork;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class CompanyAuditDetailAtPresenter extends BasePresenter<CompanyAuditDetailAtView> {
    public CompanyAuditDetailAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity activity) {
        super(provider, activity);
    }
    /**
     * Packs the six arguments under fixed keys into one request map. HashMap accepts null values,
     * so a missing argument is sent as a null entry rather than rejected here.
     */
    public void updateAPi(String status, String reason, String remark,String id,String entId,String auditType) {
        Map<String, Object> map = new HashMap<>();
        map.put("status", status);
        map.put("reason", reason);
        map.put("remark", remark);
        map.put("auditType", auditType);
        map.put("id",id);
        map.put("entId",entId);

        // On success the whole response, not just its data, goes to updateSuccess.
        DailyWorkModule.getInstance().updateCompanyChange(map, new BaseHttpObserver<BaseResBean<Object>>() {
            @Override
            public void onSuccess(BaseResBean<Object> bean) {
                if (!isViewAttached()) {
                    return;
                }
                getView().updateSuccess(bean);
            }

            @Override
            public void onFailure(int code, String message) {
                if (!isViewAttached()) {
                    return;
                }
                // Unlike the load path, this failure is shown even when the message is empty, and
                // it uses tag 200 instead of 100.
                getView().showError(message, 200);
            }
        });
    }

    /**
     * The id alone selects the record; isRefresh is carried untouched into setSuccessData.
     */
    public void getCompanyChangeData(String id, boolean isRefresh) {
        DailyWorkModule.getInstance().getDailyCompanyChangeDetail(id, new BaseHttpObserver<BaseResBean<CompanyEntityWork>>() {
            @Override
            public void onSuccess(BaseResBean<CompanyEntityWork> bean) {
                if (!isViewAttached()) {
                    return;
                }
                getView().setSuccessData(isRefresh, bean.getData());
            }

            @Override
            public void onFailure(int code, String message) {
                if (!isViewAttached()) {
                    return;
                }
                if (!StringUtil.isEmptyStr(message)) {
                    // Failures with an empty message are dropped here, unlike in updateAPi.
                    getView().showError(message, 100);
                }
            }
        });
    }

    //保存
    public void saveOrUpdate(Map<String, Object> map) {
        // Success is not reported to the view; failure is shown as in updateAPi.
        DailyWorkModule.getInstance().saveOrUpdate(map, new BaseHttpObserver<BaseResBean<Object>>() {
            @Override
            public void onSuccess(BaseResBean<Object> bean) {
                if (!isViewAttached()) {
                    return;
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showError(message, 200);
            }
        });
    }
}
