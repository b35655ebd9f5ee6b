/*
 * Loads pages of ColdChainEntity records for a ColdChainPageView. Each of the five public methods
 * sends its page number, page size and SearchModel to a different ColdChainRepository query, then
 * hands the outcome back to the view. All five share one callback shape: a failure shows its
 * message through showError, and a success passes the refresh flag, the page records and the total
 * to setSuccessData. The presenter keeps no fields of its own. The refresh flag reaches each
 * callback by capture, so every response is paired with the flag of the call that started it.
 */
package cn.gallerix.coldchain.presenter;

import cn.gallerix.coldchain.api.ColdChainRepository;
import cn.gallerix.coldchain.appeal.ColdChainPageView;
import cn.gallerix.coldchain.bean.ColdChainEntity;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * The constructor only forwards the lifecycle provider and activity to BasePresenter; view
 * attachment is handled there.
 */
public class ColdChainListPresenter extends BasePresenter<ColdChainPageView> {

    public ColdChainListPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity activity) {
        super(provider, activity);
    }

    /**
     * Fetches a page through queryByBarcode. The refresh flag is not sent to the repository; it is
     * only handed back to the view with the result.
     */
    public void loadDaily(int pageNum, int pageSize, SearchModel searchModel, boolean refresh) {
        ColdChainRepository.getInstance().queryByBarcode(pageNum, pageSize, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<ColdChainEntity>>>() {
            @Override
            public void onFailure(int status, String message) {
                // Every callback checks isViewAttached first and returns when it is false, so
                // getView() is only reached after that check passes.
                if (!isViewAttached()) return;

                // When isEmptyStr reports the message empty, nothing is shown, so that failure
                // produces no view call at all. The code 100 is passed unchanged on every error
                // path in these presenters.
                if (!StringUtil.isEmptyStr(message)) {
                    getView().showError(message, 100);
                }
            }

            @Override
            public void onSuccess(BaseResBean<BaseResListBean<ColdChainEntity>> response) {
                if (!isViewAttached()) return;

                BaseResListBean<ColdChainEntity> data = response.getData();
                // Both values come from the same data object, so the view always gets a consistent
                // pair. For example, data holding 10 records with total 57 gives
                // setSuccessData(refresh, those 10 records, 57). Missing data gives
                // setSuccessData(refresh, null, 0).
                getView().setSuccessData(refresh, data != null ? data.records : null, data != null ? data.total : 0);
            }
        });
    }

    /**
     * Same flow as loadDaily, but through queryOrgfoodInfo.
     */
    public void loadWeekly(int pageNum, int pageSize, SearchModel searchModel, boolean refresh) {
        ColdChainRepository.getInstance().queryOrgfoodInfo(pageNum, pageSize, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<ColdChainEntity>>>() {
            @Override
            public void onFailure(int status, String message) {
                if (!isViewAttached()) return;

                if (!StringUtil.isEmptyStr(message)) {
                    getView().showError(message, 100);
                }
            }

            @Override
            public void onSuccess(BaseResBean<BaseResListBean<ColdChainEntity>> response) {
                if (!isViewAttached()) return;

                BaseResListBean<ColdChainEntity> data = response.getData();
                getView().setSuccessData(refresh, data != null ? data.records : null, data != null ? data.total : 0);
            }
        });
    }

    /**
     * Same flow as loadDaily, but through queryEntStock.
     */
    public void loadMonthly(int pageNum, int pageSize, SearchModel searchModel, boolean refresh) {
        ColdChainRepository.getInstance().queryEntStock(pageNum, pageSize, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<ColdChainEntity>>>() {
            @Override
            public void onFailure(int status, String message) {
                if (!isViewAttached()) return;

                if (!StringUtil.isEmptyStr(message)) {
                    getView().showError(message, 100);
                }
            }

            @Override
            public void onSuccess(BaseResBean<BaseResListBean<ColdChainEntity>> response) {
                if (!isViewAttached()) return;

                BaseResListBean<ColdChainEntity> data = response.getData();
                getView().setSuccessData(refresh, data != null ? data.records : null, data != null ? data.total : 0);
            }
        });
    }

    /**
     * Same flow as loadDaily, but through queryStockRecord.
     */
    public void loadQuarterly(int pageNum, int pageSize, SearchModel searchModel, boolean refresh) {
        ColdChainRepository.getInstance().queryStockRecord(pageNum, pageSize, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<ColdChainEntity>>>() {
            @Override
            public void onFailure(int status, String message) {
                if (!isViewAttached()) return;

                if (!StringUtil.isEmptyStr(message)) {
                    getView().showError(message, 100);
                }
            }

            @Override
            public void onSuccess(BaseResBean<BaseResListBean<ColdChainEntity>> response) {
                if (!isViewAttached()) return;

                BaseResListBean<ColdChainEntity> data = response.getData();
                getView().setSuccessData(refresh, data != null ? data.records : null, data != null ? data.total : 0);
            }
        });
    }

    /**
     * Same flow as loadDaily, but through queryTraceChainList. To add another loader, copy this
     * shape and change only the repository call.
     */
    public void loadYearly(int pageNum, int pageSize, SearchModel searchModel, boolean refresh) {
        ColdChainRepository.getInstance().queryTraceChainList(pageNum, pageSize, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<ColdChainEntity>>>() {
            @Override
            public void onFailure(int status, String message) {
                if (!isViewAttached()) return;

                if (!StringUtil.isEmptyStr(message)) {
                    getView().showError(message, 100);
                }
            }

            @Override
            public void onSuccess(BaseResBean<BaseResListBean<ColdChainEntity>> response) {
                if (!isViewAttached()) return;

                BaseResListBean<ColdChainEntity> data = response.getData();
                getView().setSuccessData(refresh, data != null ? data.records : null, data != null ? data.total : 0);
            }
        });
    }

}
