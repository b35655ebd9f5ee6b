/*
 * Loads one page of daily-supervision companies for a CompanyListView via DailySupervisionModule
 * and passes the records and total back, or an error tagged 100. Both callbacks do nothing once
 * the view is no longer attached.
 */
package cn.gallerix.business.dailysupervision.presenter;

import cn.gallerix.business.dailysupervision.api.DailySupervisionModule;
import cn.gallerix.business.dailysupervision.view.CompanyListView;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class SuperviseCompanyAtPresenter extends BasePresenter<CompanyListView> {

    public SuperviseCompanyAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity context) {
        super(provider, context);
    }

    public void getDailySupervisionCompanyList(int pageNum, int pageSize, SearchModel filters, final boolean isRefresh) {
        // The observer is an anonymous class, so isRefresh must be final to be captured and
        // returned to the view with the page.
        DailySupervisionModule.getInstance().getDailySupervisionCompanyList(pageNum, pageSize, filters, new BaseHttpObserver<BaseResBean<BaseResListBean<CompanyEntity>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<CompanyEntity>> result) {
                // Returns early when the reply arrives after the view has detached, so getView()
                // is never called then.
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
                // When StringUtil.isEmptyStr reports the message empty, nothing is shown and the
                // view gets no failure call at all.
                if (!StringUtil.isEmptyStr(msg)) {
                    getView().showError(msg, 100);
                }
            }
        });
    }
}
