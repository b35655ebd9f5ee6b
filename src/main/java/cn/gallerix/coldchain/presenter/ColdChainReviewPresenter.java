/*
 * Loads pages of ColdChainEntity records for a ColdChainListView, one loader per list, each backed
 * by a different ColdChainRepository query. Every loader sends page, size and SearchModel to its
 * query. On success it gives setSuccessData the isRefresh flag, the records and the total; on
 * failure with a non-empty message it calls showError with code 100. Each callback does nothing
 * when isViewAttached is false. There are no fields of its own, so loaders can be called in any
 * order and share no state.
 */
package cn.gallerix.coldchain.presenter;

import cn.gallerix.coldchain.ColdChainReviewActivity;
import cn.gallerix.coldchain.api.ColdChainRepository;
import cn.gallerix.coldchain.appeal.ColdChainListView;
import cn.gallerix.coldchain.bean.ColdChainEntity;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class ColdChainReviewPresenter extends BasePresenter<ColdChainListView> {

    /**
     * Unlike the other presenters, this constructor accepts only a ColdChainReviewActivity, not
     * any BaseActivity.
     */
    public ColdChainReviewPresenter(LifecycleProvider<ActivityEvent> provider, ColdChainReviewActivity activity) {
        super(provider, activity);
    }

    /**
     * Fetches through queryEntInfo. isRefresh is captured by the callback and returned to the view
     * unchanged.
     */
    public void loadUnreviewed(int page, int size, SearchModel model, boolean isRefresh) {
        ColdChainRepository.getInstance().queryEntInfo(page, size, model, new BaseHttpObserver<BaseResBean<BaseResListBean<ColdChainEntity>>>() {
            @Override
            public void onFailure(int status, String message) {
                if (!isViewAttached()) return;

                // A failure whose message is empty gives the view no call, leaving it without any
                // error or data for that request.
                if (!StringUtil.isEmptyStr(message)) {
                    getView().showError(message, 100);
                }
            }

            @Override
            public void onSuccess(BaseResBean<BaseResListBean<ColdChainEntity>> response) {
                if (!isViewAttached()) return;

                // A response without data is passed on as no records and a total of 0.
                BaseResListBean<ColdChainEntity> data = response.getData();
                // For example, data holding 20 records with total 45 gives
                // setSuccessData(isRefresh, those 20 records, 45).
                getView().setSuccessData(isRefresh, data != null ? data.records : null, data != null ? data.total : 0);
            }
        });
    }

    /**
     * Same flow as loadUnreviewed, but through queryAllGoodsRecord.
     */
    public void loadReviewed(int page, int size, SearchModel model, boolean isRefresh) {
        ColdChainRepository.getInstance().queryAllGoodsRecord(page, size, model, new BaseHttpObserver<BaseResBean<BaseResListBean<ColdChainEntity>>>() {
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
                getView().setSuccessData(isRefresh, data != null ? data.records : null, data != null ? data.total : 0);
            }
        });
    }

    /**
     * Same flow as loadUnreviewed, but through queryGoodsRecord.
     */
    public void loadExpired(int page, int size, SearchModel model, boolean isRefresh) {
        ColdChainRepository.getInstance().queryGoodsRecord(page, size, model, new BaseHttpObserver<BaseResBean<BaseResListBean<ColdChainEntity>>>() {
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
                getView().setSuccessData(isRefresh, data != null ? data.records : null, data != null ? data.total : 0);
            }
        });
    }

    /**
     * Same flow as loadUnreviewed, but through queryImportedGoodsOut.
     */
    public void loadOverdue(int page, int size, SearchModel model, boolean isRefresh) {
        ColdChainRepository.getInstance().queryImportedGoodsOut(page, size, model, new BaseHttpObserver<BaseResBean<BaseResListBean<ColdChainEntity>>>() {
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
                getView().setSuccessData(isRefresh, data != null ? data.records : null, data != null ? data.total : 0);
            }
        });
    }

    /**
     * Same flow as loadUnreviewed, but through queryTraceChain.
     */
    public void loadChecked(int page, int size, SearchModel model, boolean isRefresh) {
        ColdChainRepository.getInstance().queryTraceChain(page, size, model, new BaseHttpObserver<BaseResBean<BaseResListBean<ColdChainEntity>>>() {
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
                getView().setSuccessData(isRefresh, data != null ? data.records : null, data != null ? data.total : 0);
            }
        });
    }

    /**
     * Same flow as loadUnreviewed, but through queryOneTicketPass.
     */
    public void loadPending(int page, int size, SearchModel model, boolean isRefresh) {
        ColdChainRepository.getInstance().queryOneTicketPass(page, size, model, new BaseHttpObserver<BaseResBean<BaseResListBean<ColdChainEntity>>>() {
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
                getView().setSuccessData(isRefresh, data != null ? data.records : null, data != null ? data.total : 0);
            }
        });
    }

    /**
     * Same flow as loadUnreviewed, but through queryImportedGoodsIn.
     */
    public void loadAbnormal(int page, int size, SearchModel model, boolean isRefresh) {
        ColdChainRepository.getInstance().queryImportedGoodsIn(page, size, model, new BaseHttpObserver<BaseResBean<BaseResListBean<ColdChainEntity>>>() {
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
                // The null checks read total from the same data object as records, so a missing
                // data block never yields records with a non-zero total.
                getView().setSuccessData(isRefresh, data != null ? data.records : null, data != null ? data.total : 0);
            }
        });
    }
}
