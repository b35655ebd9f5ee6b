/*
 * Pages five separate lists of CompanyEntityWork for CompanyAuditView, with one method per list,
 * each backed by a different CompanyRepository paging call. All five use the same callbacks: a
 * failure with a non-empty message shows it with tag 100, and a success passes the page's records
 * and total, with the caller's isRefresh, to setSuccessData. Each callback first checks that the
 * view is still attached. Nothing in the calls tells the view which list a page came from, so the
 * caller must keep track of that itself.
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

public class CompanyWorkListPresenter extends BasePresenter<CompanyAuditView> {

    public CompanyWorkListPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity activity) {
        super(provider, activity);
    }

    /**
     * 分页加载列表数据
     * @param pageIndex 页码
     * @param pageSize 页大小
     * @param searchModel 搜索参数
     * @param isRefresh 是否刷新
     */
    public void loadPendingWorks(int pageIndex, int pageSize, SearchModel searchModel, boolean isRefresh) {
        // The pending list comes from pageChangeInfo; the paging arguments and searchModel go
        // through unchanged.
        CompanyRepository.getInstance().pageChangeInfo(pageIndex, pageSize, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<CompanyEntityWork>>>() {

            @Override
            public void onFailure(int errorCode, String msg) {
                // This skips the view call when the response arrives after the view has detached.
                if (!isViewAttached()) {
                    return;
                }
                // A null or empty message is dropped, so such a failure leaves the view with no
                // signal.
                if (!StringUtil.isEmptyStr(msg)) getView().showError(msg, 100);
            }

            @Override
            public void onSuccess(BaseResBean<BaseResListBean<CompanyEntityWork>> baseHttpResult) {
                if (!isViewAttached()) {
                    return;
                }
                // total is sent with the records, so the view receives the overall count alongside
                // each page.
                getView().setSuccessData(isRefresh, baseHttpResult.getData().records, baseHttpResult.getData().total);
            }

        });
    }

    /**
     * 分页加载列表数据
     * @param pageIndex 页码
     * @param pageSize 页大小
     * @param searchModel 搜索参数
     * @param isRefresh 是否刷新
     */
    public void loadApprovedWorks(int pageIndex, int pageSize, SearchModel searchModel, boolean isRefresh) {
        // The approved list uses pageJgEnterprises, the same call used by PendingWorkListPresenter
        // and WorkSearchPresenter.
        CompanyRepository.getInstance().pageJgEnterprises(pageIndex, pageSize, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<CompanyEntityWork>>>() {

            @Override
            public void onFailure(int errorCode, String msg) {
                if (!isViewAttached()) {
                    return;
                }
                // The same failure handling as the other four lists: tag 100, and empty messages
                // are dropped.
                if (!StringUtil.isEmptyStr(msg)) getView().showError(msg, 100);
            }

            @Override
            public void onSuccess(BaseResBean<BaseResListBean<CompanyEntityWork>> baseHttpResult) {
                if (!isViewAttached()) {
                    return;
                }
                getView().setSuccessData(isRefresh, baseHttpResult.getData().records, baseHttpResult.getData().total);
            }

        });
    }

    /**
     * 分页加载列表数据
     * @param pageIndex 页码
     * @param pageSize 页大小
     * @param searchModel 搜索参数
     * @param isRefresh 是否刷新
     */
    public void loadRejectedWorks(int pageIndex, int pageSize, SearchModel searchModel, boolean isRefresh) {
        // The rejected list is served by pageStockWarning; the method name and the repository call
        // name differ, so go by the call when changing either.
        CompanyRepository.getInstance().pageStockWarning(pageIndex, pageSize, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<CompanyEntityWork>>>() {

            @Override
            public void onFailure(int errorCode, String msg) {
                if (!isViewAttached()) {
                    return;
                }
                if (!StringUtil.isEmptyStr(msg)) getView().showError(msg, 100);
            }

            @Override
            public void onSuccess(BaseResBean<BaseResListBean<CompanyEntityWork>> baseHttpResult) {
                if (!isViewAttached()) {
                    return;
                }
                // The callback is identical to the other lists', so a change to the view's
                // signature must be made in all five.
                getView().setSuccessData(isRefresh, baseHttpResult.getData().records, baseHttpResult.getData().total);
            }

        });
    }

    /**
     * 分页加载列表数据
     * @param pageIndex 页码
     * @param pageSize 页大小
     * @param searchModel 搜索参数
     * @param isRefresh 是否刷新
     */
    public void loadArchivedWorks(int pageIndex, int pageSize, SearchModel searchModel, boolean isRefresh) {
        // The archived list is served by pageEarlyWarning.
        CompanyRepository.getInstance().pageEarlyWarning(pageIndex, pageSize, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<CompanyEntityWork>>>() {

            @Override
            public void onFailure(int errorCode, String msg) {
                if (!isViewAttached()) {
                    return;
                }
                if (!StringUtil.isEmptyStr(msg)) getView().showError(msg, 100);
            }

            @Override
            public void onSuccess(BaseResBean<BaseResListBean<CompanyEntityWork>> baseHttpResult) {
                if (!isViewAttached()) {
                    return;
                }
                getView().setSuccessData(isRefresh, baseHttpResult.getData().records, baseHttpResult.getData().total);
            }

        });
    }

    /**
     * 分页加载列表数据
     * @param pageIndex 页码
     * @param pageSize 页大小
     * @param searchModel 搜索参数
     * @param isRefresh 是否刷新
     */
    public void loadExpiredWorks(int pageIndex, int pageSize, SearchModel searchModel, boolean isRefresh) {
        // The expired list is served by pageLicenseWarning.
        CompanyRepository.getInstance().pageLicenseWarning(pageIndex, pageSize, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<CompanyEntityWork>>>() {

            @Override
            public void onFailure(int errorCode, String msg) {
                if (!isViewAttached()) {
                    return;
                }
                if (!StringUtil.isEmptyStr(msg)) getView().showError(msg, 100);
            }

            @Override
            public void onSuccess(BaseResBean<BaseResListBean<CompanyEntityWork>> baseHttpResult) {
                if (!isViewAttached()) {
                    return;
                }
                // records and total are read from the same data object, which the code does not
                // check for null.
                getView().setSuccessData(isRefresh, baseHttpResult.getData().records, baseHttpResult.getData().total);
            }

        });
    }

}
