/*
 * Serves a SystemInspectView with three requests: the paged list of system inspection records, one
 * record's detail, and submission of an audit. Callbacks return early once the view has detached.
 * On failure they hide the progress dialog and always show text, falling back to a fixed string
 * when msg is null or empty. Tags 100, 200 and 300 mark list, detail and audit results, so the
 * overloaded setSuccessData calls and the shared showError can be told apart.
 */
package cn.gallerix.business.dailysupervision.presenter;

import android.text.TextUtils;

import cn.gallerix.business.dailysupervision.api.DailySupervisionModule;
import cn.gallerix.business.dailysupervision.bean.InspectAuditBean;
import cn.gallerix.business.dailysupervision.bean.SystemInspectBean;
import cn.gallerix.business.dailysupervision.view.SystemInspectView;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.net.BaseHttpObserver;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class SystemInspectRecordListAtPresenter extends BasePresenter<SystemInspectView> {

    public SystemInspectRecordListAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity context) {
        super(provider, context);
    }

    /**
     * 系统日常巡检记录列表
     *
     * @param pageNum
     * @param pageSize
     * @param filters
     */
    public void getInspectRecordList(int pageNum, int pageSize, SearchModel filters, final boolean isRefresh) {
        // Filters and paging go to the module unchanged; the reply supplies both records and total
        // to the list setter.
        DailySupervisionModule.getInstance().getInspectRecordList(pageNum, pageSize, filters, new BaseHttpObserver<BaseResBean<BaseResListBean<SystemInspectBean>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<SystemInspectBean>> result) {
                if (!isViewAttached()) {
                    return;
                }
                //获取列表数据
                getView().setSuccessData(isRefresh, result.getData().records, result.getData().total);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideProgressDialog();
                // TextUtils.isEmpty is true for a null or zero-length msg, so the view always
                // receives a message.
                getView().showError(TextUtils.isEmpty(msg) ? "未知错误" : msg, 100);
            }
        });
    }

    /**
     * 获取巡检记录详情
     *
     * @param id
     */
    public void getInspectRecordDetail(String id, final boolean isRefresh) {
        // Fetches one record by its String id; the detail reply uses the bean-plus-tag overload of
        // setSuccessData rather than the list one.
        DailySupervisionModule.getInstance().getInspectRecordDetail(id, new BaseHttpObserver<BaseResBean<SystemInspectBean>>() {
            @Override
            public void onSuccess(BaseResBean<SystemInspectBean> result) {
                if (!isViewAttached()) {
                    return;
                }
                //获取详情数据
                getView().setSuccessData(isRefresh, result.getData(), 200);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideProgressDialog();
                getView().showError(TextUtils.isEmpty(msg) ? "未知错误" : msg, 200);
            }
        });
    }

    /**
     * 提交巡检审核
     *
     * @param bean
     * @param isRefresh
     */
    public void addInspectAudit(InspectAuditBean bean, final boolean isRefresh) {
        // The response body is typed Object and never read, so success carries no server data.
        DailySupervisionModule.getInstance().addInspectAudit(bean, new BaseHttpObserver<BaseResBean<Object>>() {
            @Override
            public void onSuccess(BaseResBean<Object> result) {
                if (!isViewAttached()) {
                    return;
                }
                // A new, empty SystemInspectBean is passed because the overload needs a bean; tag
                // 300 is what marks the audit call as succeeded.
                getView().setSuccessData(isRefresh, new SystemInspectBean(), 300);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideProgressDialog();
                // Tag 300 pairs this failure with the audit success above.
                getView().showError(TextUtils.isEmpty(msg) ? "未知错误" : msg, 300);
            }
        });
    }
}
