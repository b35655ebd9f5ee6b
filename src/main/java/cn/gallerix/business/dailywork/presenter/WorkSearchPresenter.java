/*
 * Loads one page of CompanyEntityWork records for a search through
 * CompanyRepository.pageJgEnterprises and passes them, with the overall total, to
 * CompanyAuditView. The call is asynchronous; each callback checks that the view is still
 * attached, so a response that arrives after the screen has gone makes no view call.
 */
package cn.gallerix.business.dailywork.presenter;

import cn.gallerix.business.dailywork.b.CompanyRepository;
import cn.gallerix.business.dailywork.view.CompanyAuditView;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.bean.CompanyEntityWork;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class WorkSearchPresenter extends BasePresenter<CompanyAuditView> {

    public WorkSearchPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity activity) {
        super(provider, activity);
    }

    /**
     * 根据条件，加载某页列表数据
     * @param pageIndex 页码
     * @param pageSize 页大小
     * @param searchModel 搜索参数
     * @param isRefresh 是否刷新
     */
    public void loadWorkPage(int pageIndex, int pageSize, SearchModel searchModel, boolean isRefresh) {
        // The search criteria travel in searchModel; pageIndex and pageSize pass through
        // unchanged.
        CompanyRepository.getInstance().pageJgEnterprises(pageIndex, pageSize, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<CompanyEntityWork>>>() {

            @Override
            public void onFailure(int errorCode, String msg) {
                if (!isViewAttached()) {
                    return;
                }
                // A null or empty failure message shows nothing; others are tagged 100.
                if (!StringUtil.isEmptyStr(msg)) getView().showError(msg, 100);
            }

            @Override
            public void onSuccess(BaseResBean<BaseResListBean<CompanyEntityWork>> baseHttpResult) {
                if (!isViewAttached()) {
                    return;
                }
                // isRefresh goes through as given, with the page's records and the overall total.
                getView().setSuccessData(isRefresh, baseHttpResult.getData().records, baseHttpResult.getData().total);
            }

        });
    }

}
