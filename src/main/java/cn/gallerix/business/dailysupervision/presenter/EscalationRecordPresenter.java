/*
 * Requests one page of day, week or month escalation records through the shared SupervisionApi
 * singleton and hands the response to the attached view, or its error text on failure. Each
 * callback first checks isViewAttached, so a response that arrives after the view has detached
 * does nothing.
 */
package cn.gallerix.business.dailysupervision.presenter;

import cn.gallerix.business.dailysupervision.api.SupervisionApi;
import cn.gallerix.business.dailysupervision.bean.DayWeekMonthEscalationRecordBean;
import cn.gallerix.business.dailysupervision.view.DayEscalationCompanyView;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

public class EscalationRecordPresenter extends BasePresenter<DayEscalationCompanyView> {

    public EscalationRecordPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, BaseActivity context) {
        super(lifecycleProvider, context);
    }

    /**
     * pageNum, size and para go to the API unchanged; isRefreshing is not used here and is only
     * passed on to the view with the data.
     */
    public void loadEscalationRecords(int pageNum, int size, Map<String, Object> para, boolean isRefreshing) {
        SupervisionApi.getInstance().getDayWeekMonthEscalationRecord(pageNum,size, para, new BaseHttpObserver<BaseResBean<DayWeekMonthEscalationRecordBean>>() {
            @Override
            public void onSuccess(BaseResBean<DayWeekMonthEscalationRecordBean> resListBeanBaseResBean) {
                if(!isViewAttached())return;
                // The whole payload object is passed, not a records list, with 0 in the third
                // argument slot.
                getView().setSuccessDataNew(isRefreshing, resListBeanBaseResBean.getData(), 0);
            }

            @Override
            public void onFailure(int code, String message) {
                if(!isViewAttached())return;
                // When isEmptyStr reports the message empty, no error is shown; unlike the other
                // presenters, no progress dialog is hidden on this path.
                if(!StringUtil.isEmptyStr(message))getView().showError(message,100);
            }
        });
    }
}
