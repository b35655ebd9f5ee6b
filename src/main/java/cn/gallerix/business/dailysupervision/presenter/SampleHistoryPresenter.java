/*
 * Supplies a SampleHistoryView with a paged sample-history list and a paged company list, both
 * filtered by a SearchModel. Unlike the presenters that drop empty messages, every failure here
 * reaches the view, because an empty message is replaced by a fixed fallback text. History errors
 * carry tag 200 and company errors tag 100.
 */
package cn.gallerix.business.dailysupervision.presenter;

import android.text.TextUtils;

import cn.gallerix.business.dailysupervision.api.SupervisionApi;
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

public class SampleHistoryPresenter extends BasePresenter<SampleHistoryView> {

    public SampleHistoryPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider,
                                  BaseActivity activity) {
        super(lifecycleProvider, activity);
    }

    public void loadSampleHistory(int pageNo, int pageCount, SearchModel param, boolean isRefresh) {
        SupervisionApi.getInstance().getSampleHistoryPage(pageNo, pageCount, param, new BaseHttpObserver<BaseResBean<BaseResListBean<SampleHistoryVo>>>() {

            @Override
            public void onSuccess(BaseResBean<BaseResListBean<SampleHistoryVo>> result) {
                if (!isViewAttached()) return;
                // History success passes both the records and the total. The company success below
                // passes the records only.
                getView().setSuccessListData(isRefresh, result.getData().records, result.getData().total);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!isViewAttached()) return;
                // TextUtils.isEmpty treats both null and "" as empty, so either one gets the
                // fallback text instead of being dropped.
                getView().showError(TextUtils.isEmpty(msg) ? "未知错误" : msg, 200);
            }

        });
    }

    /**
     * Calls getCompanyPage, a separate API method from the getEnterprisePage used for company
     * lists elsewhere, though both yield CompanyEntity pages.
     */
    public void loadCompanies(int pageNo, int pageCount, SearchModel param, boolean isRefresh) {
        SupervisionApi.getInstance().getCompanyPage(pageNo, pageCount, param, new BaseHttpObserver<BaseResBean<BaseResListBean<CompanyEntity>>>() {

            @Override
            public void onSuccess(BaseResBean<BaseResListBean<CompanyEntity>> result) {
                if (!isViewAttached()) return;
                getView().setSuccessCompanyData(isRefresh, result.getData().records);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!isViewAttached()) return;
                // Only the failure path hides the progress dialog; the success path leaves the
                // dialog as it is.
                getView().hideProgressDialog();
                getView().showError(TextUtils.isEmpty(msg) ? "未知错误" : msg, 100);
            }

        });
    }


}
