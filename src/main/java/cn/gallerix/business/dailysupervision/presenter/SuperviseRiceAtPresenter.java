/*
 * Backs a SuperviseRiceView with three requests to DailySupervisionModule: a company list, a paged
 * list of rice sample reports, and deletion of one report. Every callback returns early when the
 * view has detached, and failure callbacks skip the view when the message is empty. The company
 * list forwards records only, while the report list also forwards the total count.
 */
package cn.gallerix.business.dailysupervision.presenter;

import cn.gallerix.business.dailysupervision.api.DailySupervisionModule;
import cn.gallerix.business.dailysupervision.bean.RiceSampleEntity;
import cn.gallerix.business.dailysupervision.view.SuperviseRiceView;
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

/**
 * This presenter drives SuperviseRiceView. The company list uses code 100 and the sample list
 * uses 200 on failure.
 */
public class SuperviseRiceAtPresenter extends BasePresenter<SuperviseRiceView> {

    public SuperviseRiceAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity context) {
        super(provider, context);
    }

    /**
     * 获取市场食用农产品批发企业
     *
     * @param pageNum
     * @param pageSize
     * @param filters
     */
    public void getSuperviseRiceCompanyList(int pageNum, int pageSize, SearchModel filters, final boolean isRefresh) {
        // Same module call as SamplingListAtPresenter's company list, but here an empty failure
        // message shows nothing instead of a fallback text.
        DailySupervisionModule.getInstance().getSuperviseRiceCompanyList(pageNum, pageSize, filters, new BaseHttpObserver<BaseResBean<BaseResListBean<CompanyEntity>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<CompanyEntity>> result) {
                if (!isViewAttached()) {
                    return;
                }
                getView().setSuccessCompanyData(isRefresh, result.getData().records);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!isViewAttached()) {
                    return;
                }
                // The company failure hides the progress dialog before the optional error; the
                // report-list failure does not touch the dialog.
                getView().hideProgressDialog();
                if (!StringUtil.isEmptyStr(msg)) {
                    getView().showError(msg, 100);
                }
            }
        });
    }

    /**
     * 获取食用农产品检测报告列表
     *
     * @param pageNum
     * @param pageSize
     * @param filters
     */
    public void getSuperviseRiceSampleList(int pageNum, int pageSize, SearchModel filters, final boolean isRefresh) {
        DailySupervisionModule.getInstance().getSuperviseRiceSampleList(pageNum, pageSize, filters, new BaseHttpObserver<BaseResBean<BaseResListBean<RiceSampleEntity>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<RiceSampleEntity>> result) {
                // Records and total are both passed on, together with the echoed isRefresh flag.
                if (!isViewAttached()) {
                    return;
                }
                //获取列表数据
                getView().setSuccessListData(isRefresh, result.getData().records, result.getData().total);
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

    /**
     * 删除食用农产品检测报告
     *
     * @param checkTableId
     */
    public void deleteSuperviseRiceSampleItem(String checkTableId) {
        // Only the record id is sent; the response body is typed Object and never read, so only
        // its message is used.
        DailySupervisionModule.getInstance().deleteSuperviseRiceSampleItem(checkTableId, new BaseHttpObserver<BaseResBean<Object>>() {
            @Override
            public void onSuccess(BaseResBean<Object> result) {
                if (!isViewAttached()) {
                    return;
                }
                // The view receives the server's message text, not the id that was deleted.
                getView().deleteSuccess(result.getMsg());
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!isViewAttached()) {
                    return;
                }
                // An empty failure message produces no callback, so the view hears nothing back
                // for that delete.
                if (!StringUtil.isEmptyStr(msg)) {
                    getView().deleteSuccess(msg);
                }
            }
        });
    }

}
