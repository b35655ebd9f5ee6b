/*
 * Fetches two paged lists for a SampleHistoryView through DailySupervisionModule: a company list
 * and a sample-history list. Each method hands the module a BaseHttpObserver whose callbacks first
 * check that the view is still attached. They then forward the page records (and, for samples, the
 * total) or an error message. Failures are tagged 100 for companies and 200 for samples, so the
 * one showError method can tell the two calls apart.
 */
package cn.gallerix.business.dailysupervision.presenter;

import android.text.TextUtils;

import cn.gallerix.business.dailysupervision.api.DailySupervisionModule;
import cn.gallerix.business.dailysupervision.bean.SampleHistoryVo;
import cn.gallerix.business.dailysupervision.view.SampleHistoryView;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.net.BaseHttpObserver;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class SamplingListAtPresenter extends BasePresenter<SampleHistoryView> {

    public SamplingListAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity context) {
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
        // pageNum, pageSize and filters go to the module unchanged; isRefresh is final so the
        // anonymous observer can carry it back to the view.
        DailySupervisionModule.getInstance().getSuperviseRiceCompanyList(pageNum, pageSize, filters, new BaseHttpObserver<BaseResBean<BaseResListBean<CompanyEntity>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<CompanyEntity>> result) {
                if (!isViewAttached()) {
                    return;
                }
                // Only the records are forwarded here, without the total count that the sample
                // list also passes.
                getView().setSuccessCompanyData(isRefresh, result.getData().records);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideProgressDialog();
                // TextUtils.isEmpty is true for both null and zero-length text, so the view always
                // gets a message: a null or empty msg shows the fixed fallback string.
                getView().showError(TextUtils.isEmpty(msg) ? "未知错误" : msg, 100);
            }
        });
    }

    /**
     * 获取食用农产品快检
     *
     * @param pageNum
     * @param pageSize
     * @param filters
     */
    public void getSampleList(int pageNum, int pageSize, SearchModel filters, final boolean isRefresh) {
        DailySupervisionModule.getInstance().getSampleList(pageNum, pageSize, filters, new BaseHttpObserver<BaseResBean<BaseResListBean<SampleHistoryVo>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<SampleHistoryVo>> result) {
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
                // Same fallback text as the company call, but tagged 200 and without hiding the
                // progress dialog first.
                getView().showError(TextUtils.isEmpty(msg) ? "未知错误" : msg, 200);
            }
        });
    }
}
