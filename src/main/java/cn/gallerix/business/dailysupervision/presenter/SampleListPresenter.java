/*
 * Backs a rice-sample list screen with three requests: an action on a sample number, a paged
 * company lookup, and a paged sample list. The two list requests are driven by the caller's page,
 * limit and SearchModel. Companies and samples reach separate SuperviseRiceView methods, and all
 * callbacks skip work once the view has detached. The number action reports both outcomes through
 * deleteSuccess, passing the server's msg on success and the failure message otherwise. Only the
 * company-lookup failure path hides the progress dialog.
 */
package cn.gallerix.business.dailysupervision.presenter;

import cn.gallerix.business.dailysupervision.api.SupervisionApi;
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

public class SampleListPresenter extends BasePresenter<SuperviseRiceView> {

    public SampleListPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, BaseActivity context) {
        super(lifecycleProvider, context);
    }

    /**
     * Calls the API's submitSample with the number. Because the view gets a text message through
     * deleteSuccess either way, it cannot tell success from failure by which method is called.
     */
    public void deleteSample(String number) {
        SupervisionApi.getInstance().submitSample(number,new BaseHttpObserver<BaseResBean<Object>>() {
            @Override
            public void onSuccess(BaseResBean<Object> stringResBean) {
                if(!isViewAttached())return;
                // The server's msg field is what the view shows on success.
                getView().deleteSuccess(stringResBean.getMsg());
            }

            @Override
            public void onFailure(int code, String message) {
                if(!isViewAttached())return;
                // A failure with an empty message triggers no callback at all, so the view gets no
                // signal for that case.
                if(!StringUtil.isEmptyStr(message))getView().deleteSuccess(message);
            }
        });
    }

    public void loadCompanies(int page, int limit, SearchModel searchModel, boolean isRefreshing) {
        SupervisionApi.getInstance().getCompanyPage(page,limit,searchModel,new BaseHttpObserver<BaseResBean<BaseResListBean<CompanyEntity>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<CompanyEntity>> resListBeanBaseResBean) {
                if(!isViewAttached())return;
                // Only records are passed; the total in the response is not used here, unlike
                // loadSamples.
                getView().setSuccessCompanyData(isRefreshing,resListBeanBaseResBean.getData().records);
            }

            @Override
            public void onFailure(int code, String message) {
                if(!isViewAttached())return;
                getView().hideProgressDialog();
                // Both list requests share showError, so tag 100 marks a company failure and 200 a
                // sample failure.
                if(!StringUtil.isEmptyStr(message))getView().showError(message,100);
            }
        });
    }

    public void loadSamples(int page, int limit, SearchModel searchModel, boolean isRefreshing) {
        SupervisionApi.getInstance().getRiceSamplePage(page,limit,searchModel,new BaseHttpObserver<BaseResBean<BaseResListBean<RiceSampleEntity>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<RiceSampleEntity>> resListBeanBaseResBean) {
                if(!isViewAttached())return;
                // Both records and total from the response go to setSuccessListData.
                getView().setSuccessListData(isRefreshing, resListBeanBaseResBean.getData().records,resListBeanBaseResBean.getData().total);
            }

            @Override
            public void onFailure(int code, String message) {
                if(!isViewAttached())return;
                // No progress dialog is hidden on this path, so the view must close any it opened
                // itself.
                if(!StringUtil.isEmptyStr(message))getView().showError(message,200);
            }
        });
    }
}
