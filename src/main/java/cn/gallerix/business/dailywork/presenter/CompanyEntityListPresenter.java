/*
 * Loads one page of CompanyEntityWork records through the CompanyRepository singleton and passes
 * them to the attached CompanyWorkListView. The repository call is asynchronous, and its
 * BaseHttpObserver callbacks check that the view is still attached before using it, so a response
 * that arrives after the screen has gone is dropped.
 */
package cn.gallerix.business.dailywork.presenter;

import cn.gallerix.business.dailywork.b.CompanyRepository;
import cn.gallerix.business.dailywork.view.CompanyWorkListView;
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

public class CompanyEntityListPresenter extends BasePresenter<CompanyWorkListView> {

    public CompanyEntityListPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity activity) {
        super(provider, activity);
    }

    /**
     * 根据条件分页加载列表数据
     * @param pageIndex 页码
     * @param pageSize 页大小
     * @param searchModel 搜索参数
     * @param isRefresh 是否刷新
     */
    public void loadEntityList(int pageIndex, int pageSize, SearchModel searchModel, boolean isRefresh) {
        // pageIndex, pageSize and searchModel go to pageJgEmployees unchanged, and isRefresh is
        // captured for the success callback.
        CompanyRepository.getInstance().pageJgEmployees(pageIndex, pageSize, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<CompanyEntityWork>>>() {

            @Override
            public void onFailure(int errorCode, String msg) {
                // The response can arrive after the view detaches, and this check skips every view
                // call in that case.
                if (!isViewAttached()) {
                    return;
                }
                // A null or empty message, as judged by StringUtil.isEmptyStr, shows nothing; 100
                // is the tag this presenter uses for list failures.
                if (!StringUtil.isEmptyStr(msg)) getView().showError(msg, 100);
            }

            @Override
            public void onSuccess(BaseResBean<BaseResListBean<CompanyEntityWork>> baseHttpResult) {
                if (!isViewAttached()) {
                    return;
                }
                // Only the page's records are passed, not its total; isRefresh goes through as the
                // caller gave it.
                getView().setSuccessData(isRefresh, baseHttpResult.getData().records);
            }

        });
    }

}
