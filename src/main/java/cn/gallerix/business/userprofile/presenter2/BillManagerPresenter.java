/*
 * Presenter behind a BillManagerView that offers four paged bill queries, each calling a different
 * UserProfileRepository method with the same paging arguments. The four share one shape: an
 * asynchronous request whose observer either shows a non-blank error message with code 100 or
 * passes the page's records and the caller's isRefresh flag to setSuccessData. All four feed the
 * same view method, and none of them touches the view once it is detached.
 */
package cn.gallerix.business.userprofile.presenter2;

import cn.gallerix.business.userprofile.bean.BillManagerEntity;
import cn.gallerix.business.userprofile.api.UserProfileRepository;
import cn.gallerix.business.userprofile.view.BillManagerView;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class BillManagerPresenter extends BasePresenter<BillManagerView> {

    public BillManagerPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, BaseActivity context) {
        super(lifecycleProvider, context);
    }

    /**
     * Fetches through getBillManagerList.
     */
    public void loadBills(int pageNum, int pageSize, SearchModel searchModel, boolean isRefresh) {
        UserProfileRepository.getInstance().getBillManagerList(pageNum, pageSize, searchModel,
                new BaseHttpObserver<BaseResBean<BaseResListBean<BillManagerEntity>>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        // The attachment check comes first, so a failure after the view is
                        // detached is dropped even if it carries a message.
                        if (isViewAttached()) {
                            if (!StringUtil.isEmptyStr(msg))
                                getView().showError(msg, 100);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResBean<BaseResListBean<BillManagerEntity>> bean) {
                        if (isViewAttached()) {
                            // Only records is read from the page wrapper.
                            getView().setSuccessData(isRefresh, bean.getData().records);
                        }
                    }
                });
    }

    /**
     * Fetches through getBillManagerHistoryPage; the response has the same BillManagerEntity page
     * shape as the other three queries.
     */
    public void loadPendingBills(int pageNum, int pageSize, SearchModel searchModel, boolean isRefresh) {
        UserProfileRepository.getInstance().getBillManagerHistoryPage(pageNum, pageSize, searchModel,
                new BaseHttpObserver<BaseResBean<BaseResListBean<BillManagerEntity>>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        // A blank message leaves the view unchanged; otherwise code 100 is shown
                        // with it.
                        if (isViewAttached()) {
                            if (!StringUtil.isEmptyStr(msg))
                                getView().showError(msg, 100);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResBean<BaseResListBean<BillManagerEntity>> bean) {
                        if (isViewAttached()) {
                            // The flag passed in by the caller is handed back unchanged with the
                            // rows.
                            getView().setSuccessData(isRefresh, bean.getData().records);
                        }
                    }
                });
    }

    /**
     * Fetches through getBillManagerPage.
     */
    public void loadPaidBills(int pageNum, int pageSize, SearchModel searchModel, boolean isRefresh) {
        UserProfileRepository.getInstance().getBillManagerPage(pageNum, pageSize, searchModel,
                new BaseHttpObserver<BaseResBean<BaseResListBean<BillManagerEntity>>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        // Failures with an empty or null message produce no visible error.
                        if (isViewAttached()) {
                            if (!StringUtil.isEmptyStr(msg))
                                getView().showError(msg, 100);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResBean<BaseResListBean<BillManagerEntity>> bean) {
                        if (isViewAttached()) {
                            // Delivers the page's records to the same setSuccessData used by every
                            // query here.
                            getView().setSuccessData(isRefresh, bean.getData().records);
                        }
                    }
                });
    }


    /**
     * Fetches through getPendingBillPage.
     */
    public void loadBillDetails(int pageNum, int pageSize, SearchModel searchModel, boolean isRefresh) {
        UserProfileRepository.getInstance().getPendingBillPage(pageNum, pageSize, searchModel,
                new BaseHttpObserver<BaseResBean<BaseResListBean<BillManagerEntity>>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        // Same error rule as the other queries: a non-blank message is shown with
                        // code 100, and a blank one is ignored.
                        if (isViewAttached()) {
                            if (!StringUtil.isEmptyStr(msg))
                                getView().showError(msg, 100);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResBean<BaseResListBean<BillManagerEntity>> bean) {
                        if (isViewAttached()) {
                            // Records of the page go to the view only while it is attached.
                            getView().setSuccessData(isRefresh, bean.getData().records);
                        }
                    }
                });
    }

}
