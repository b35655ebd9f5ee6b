/*
 * Loads one page of companies that match a SearchModel. It hands the page's records and the
 * server's total count together to a CompanyListView, and reports failures only when they carry a
 * non-empty message.
 */
package cn.gallerix.business.dailysupervision.presenter;

import cn.gallerix.business.dailysupervision.api.SupervisionApi;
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

public class CompanyListPresenter extends BasePresenter<CompanyListView> {

    public CompanyListPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider,
                                BaseActivity activity) {

        super(lifecycleProvider, activity);
    }

    /**
     * pageCurrent and pageCount go straight to getEnterprisePage, and the presenter does not check
     * their range. isRefresh is only passed through to the view.
     */
    public void loadCompanyPage(int pageCurrent, int pageCount, SearchModel searchModel, boolean isRefresh) {
        SupervisionApi.getInstance().getEnterprisePage(pageCurrent, pageCount, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<CompanyEntity>>>() {

            @Override
            public void onSuccess(BaseResBean<BaseResListBean<CompanyEntity>> result) {
                if (!isViewAttached()) return;
                // Reads getData() twice, so the reply must carry a non-null page body. Records and
                // total both come from that same page object.
                getView().setSuccessData(isRefresh, result.getData().records, result.getData().total);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!isViewAttached()) return;
                // Failures with an empty message are not shown.
                if (!StringUtil.isEmptyStr(msg)) {
                    getView().showError(msg, 100);
                }
            }

        });
    }


}
