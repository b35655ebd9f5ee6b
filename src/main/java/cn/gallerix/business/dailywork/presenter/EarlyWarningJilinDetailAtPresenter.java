/*
 * Fetches one warning record by info_id from one of three DailyWorkModule queries, numbered 1 to 3
 * in their names, and shows it on EarlyWarningJilinDetailAtView. All three methods have the same
 * shape. Each success callback unwraps the WarnCollect data and passes it to setSuccessData, and
 * each failure is reported with tag 200. The method called decides the query; the presenter keeps
 * no state between calls.
 */
package cn.gallerix.business.dailywork.presenter;

import cn.gallerix.business.dailywork.api.DailyWorkModule;
import cn.gallerix.business.dailywork.bean.WarnCollect;
import cn.gallerix.business.dailywork.view.EarlyWarningJilinDetailAtView;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class EarlyWarningJilinDetailAtPresenter extends BasePresenter<EarlyWarningJilinDetailAtView> {
    public EarlyWarningJilinDetailAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity activity) {
        super(provider, activity);
    }

    /**
     * Passes info_id unchanged to the first warning query.
     */
    public void getWarnType_1_data( String info_id) {
        DailyWorkModule.getInstance().getWarnType_1_data(info_id,new BaseHttpObserver<BaseResBean<WarnCollect>>() {
            @Override
            public void onSuccess(BaseResBean<WarnCollect> bean) {
                if (!isViewAttached()) {
                    return;
                }
                // The data object is handed on as received; this presenter does not inspect it.
                WarnCollect data = bean.getData();
                getView().setSuccessData(data);
            }

            @Override
            public void onFailure(int code, String message) {
                if (!isViewAttached()) {
                    return;
                }
                // Unlike the other two methods, this failure reaches showError even when the
                // message is empty.
                getView().showError(message, 200);
            }
        });
    }

    /**
     * Same flow as the first method, against the second warning query.
     */
    public void getWarnType_2_data( String info_id) {
        DailyWorkModule.getInstance().getWarnType_2_data(info_id,new BaseHttpObserver<BaseResBean<WarnCollect>>() {
            @Override
            public void onSuccess(BaseResBean<WarnCollect> bean) {
                if (!isViewAttached()) {
                    return;
                }
                WarnCollect data = bean.getData();
                getView().setSuccessData(data);
            }

            @Override
            public void onFailure(int code, String message) {
                if (!isViewAttached()) {
                    return;
                }
                // Failures with an empty message are dropped here, as in the third method.
                if (!StringUtil.isEmptyStr(message)) {
                    getView().showError(message, 200);
                }
            }
        });

    }

    /**
     * Same flow against the third warning query; only the module method differs.
     */
    public void getWarnType_3_data(String info_id) {
        DailyWorkModule.getInstance().getWarnType_3_data(info_id,new BaseHttpObserver<BaseResBean<WarnCollect>>() {
            @Override
            public void onSuccess(BaseResBean<WarnCollect> bean) {
                if (!isViewAttached()) {
                    return;
                }
                WarnCollect data = bean.getData();
                getView().setSuccessData(data);
            }

            @Override
            public void onFailure(int code, String message) {
                if (!isViewAttached()) {
                    return;
                }
                if (!StringUtil.isEmptyStr(message)) {
                    getView().showError(message, 200);
                }
            }
        });
    }
}
