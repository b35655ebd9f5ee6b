/*
 * Loads one page of CompanyEntityWork records through CompanyRepository.pageJgEnterprises and
 * hands them, with the overall total, to CompanyListView. The request is asynchronous; both
 * callbacks first check that the view is still attached, so a late response after the screen has
 * gone makes no view call.
 */
package cn.gallerix.business.dailywork.presenter;

import cn.gallerix.business.dailywork.b.CompanyRepository;
import cn.gallerix.business.dailywork.view.CompanyListView;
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

public class PendingWorkListPresenter extends BasePresenter<CompanyListView> {

    public PendingWorkListPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity activity) {
        super(provider, activity);
    }

    /**
     * 分页加载列表数据
     * @param pageIndex 页码
     * @param pageSize 页大小
     * @param searchModel 搜索参数
     * @param isRefresh 是否刷新
     */
    public void loadPendingPage(int pageIndex, int pageSize, SearchModel searchModel, boolean isRefresh) {
        // pageIndex, pageSize and searchModel pass through unchanged, and isRefresh is captured
        // for the success callback.
        CompanyRepository.getInstance().pageJgEnterprises(pageIndex, pageSize, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<CompanyEntityWork>>>() {

            @Override
            public void onFailure(int errorCode, String msg) {
                if (!isViewAttached()) {
                    return;
                }
                // Failures with a null or empty message show nothing; others are shown with tag
                // 100.
                if (!StringUtil.isEmptyStr(msg)) getView().showError(msg, 100);
            }

            @Override
            public void onSuccess(BaseResBean<BaseResListBean<CompanyEntityWork>> baseHttpResult) {
                if (!isViewAttached()) {
                    return;
                }
                // Both records and total are sent, so the view can compare how many rows it has
                // loaded against the total count.
                getView().setSuccessData(isRefresh, baseHttpResult.getData().records, baseHttpResult.getData().total);
            }

        });
    }

}
