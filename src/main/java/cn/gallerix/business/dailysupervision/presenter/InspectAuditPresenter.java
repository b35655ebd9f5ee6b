/*
 * Drives a system-inspection screen through three requests: submitting an audit, loading one
 * inspection by id, and loading a filtered page of inspections. All results go to the same two
 * SystemInspectView methods, setSuccessData and showError, so a trailing integer tells the view
 * which request answered. On failure that integer is 300 for the audit, 200 for the single record
 * and 100 for the page. On success the audit and single load pass 300 and 200, while the page load
 * puts the total count in that slot. Every callback returns early once the view has detached, and
 * each failure hides the progress dialog before showing the error.
 */
package cn.gallerix.business.dailysupervision.presenter;

import android.text.TextUtils;

import cn.gallerix.business.dailysupervision.api.SupervisionApi;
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

public class InspectAuditPresenter extends BasePresenter<SystemInspectView> {

    public InspectAuditPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, BaseActivity context) {
        super(lifecycleProvider, context);
    }

    /**
     * The server's reply body is not read; isRefreshing is only forwarded to the view.
     */
    public void auditInspect(InspectAuditBean auditBean, boolean isRefreshing){
        SupervisionApi.getInstance().auditInspect(auditBean, new BaseHttpObserver<BaseResBean<Object>>() {
            @Override
            public void onSuccess(BaseResBean<Object> result) {
                if (!isViewAttached())
                    return;
                // Success is reported with a freshly built, empty SystemInspectBean, so the view
                // receives no server data for an audit.
                getView().setSuccessData(isRefreshing,new SystemInspectBean(),300);
            }

            @Override
            public void onFailure(int code, String message) {
                if (!isViewAttached())
                    return;
                getView().hideProgressDialog();
                // TextUtils.isEmpty treats null and "" alike, so a failure without text still
                // shows the fixed fallback message instead of nothing.
                getView().showError(TextUtils.isEmpty(message) ? "未知错误" : message, 300);
            }
        });
    }

    /**
     * Fetches one inspection by id, using tag 200 on both the success and failure paths.
     */
    public void loadInspect(String id, boolean isRefreshing) {
        SupervisionApi.getInstance().getSystemInspect(id, new BaseHttpObserver<BaseResBean<SystemInspectBean>>() {

            @Override
            public void onSuccess(BaseResBean<SystemInspectBean> baseResBean) {
                if (!isViewAttached())
                    return;
                // The inspection in the response payload goes straight to the view.
                getView().setSuccessData(isRefreshing,baseResBean.getData(),200);
            }

            @Override
            public void onFailure(int code, String message) {
                if (!isViewAttached())
                    return;
                getView().hideProgressDialog();
                getView().showError(TextUtils.isEmpty(message) ? "未知错误" : message, 200);
            }
        });
    }

    //体系检查 分页查询接口
    public void loadInspects(int page, int size, SearchModel searchModel, boolean isRefreshing) {
        SupervisionApi.getInstance().getSystemInspectPage(page, size,searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<SystemInspectBean>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<SystemInspectBean>> resListBeanBaseResBean) {
                if (!isViewAttached())
                    return;
                // Records and total both come from the same list wrapper. Here the third argument
                // is a count, not a tag, so the view must tell this call apart from the tag-200
                // and tag-300 calls some other way.
                getView().setSuccessData(isRefreshing, resListBeanBaseResBean.getData().records,resListBeanBaseResBean.getData().total);
            }

            @Override
            public void onFailure(int code, String message) {
                if (!isViewAttached())
                    return;
                getView().hideProgressDialog();
                // Tag 100 marks a page-load failure.
                getView().showError(TextUtils.isEmpty(message) ? "未知错误" : message, 100);
            }
        });
    }


}
