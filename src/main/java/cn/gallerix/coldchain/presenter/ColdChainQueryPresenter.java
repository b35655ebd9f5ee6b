/*
 * Fetches ColdChainEntity data for a ColdChainDetailView in three shapes. It can take the first
 * record of a list looked up by barcode and entCode, a single entity looked up by barcode, or a
 * paged record list. Each callback returns early when isViewAttached is false, and a failure with
 * a non-empty message goes to showError with code 100. Single results reach the view through
 * setSuccessData, while the paged list goes through setSuccessDataList.
 */
package cn.gallerix.coldchain.presenter;

import cn.gallerix.coldchain.api.ColdChainRepository;
import cn.gallerix.coldchain.appeal.ColdChainDetailView;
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

import java.util.List;

public class ColdChainQueryPresenter extends BasePresenter<ColdChainDetailView> {

    public ColdChainQueryPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity activity) {
        super(provider, activity);
    }

    /**
     * Only the first matching record is used. For example, a response with 3 records passes
     * records.get(0) to the view, and the other two are dropped.
     */
    public void loadFirstRecord(String barcode, String entCode, boolean refresh) {
        ColdChainRepository.getInstance().queryTraceChainByBarcode(barcode, entCode, new BaseHttpObserver<BaseResBean<BaseResListBean<ColdChainEntity>>>() {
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

                // Data must be present and its records list must contain at least one entry before
                // index 0 is read.
                if (response.getData() != null && response.getData().records.size() > 0) {
                    getView().setSuccessData(refresh, response.getData().records.get(0));
                } else {
                    // Missing data and an empty list both end here with the fixed message. To the
                    // view, this looks the same as a request failure.
                    getView().showError("暂无", 100);
                }
            }
        });
    }

    public void loadEntity(String barcode, boolean refresh) {
        ColdChainRepository.getInstance().queryTraceCode(barcode, new BaseHttpObserver<BaseResBean<ColdChainEntity>>() {
            @Override
            public void onFailure(int status, String message) {
                if (!isViewAttached()) return;

                if (!StringUtil.isEmptyStr(message)) {
                    getView().showError(message, 100);
                }
            }

            @Override
            public void onSuccess(BaseResBean<ColdChainEntity> response) {
                if (!isViewAttached()) return;

                // Unlike the other success paths, the data is passed as it stands, with no null
                // check, so the view's setSuccessData must cope with a null entity.
                getView().setSuccessData(refresh, response.getData());
            }
        });
    }


    public void loadRecordList(int pageNum, int pageSize, SearchModel searchModel, boolean refresh) {
        ColdChainRepository.getInstance().queryFoodStockByEnt(pageNum, pageSize, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<ColdChainEntity>>>() {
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

                // No total is passed on here, only the list; it is null when the response carries
                // no data.
                List<ColdChainEntity> records = response.getData() != null ? response.getData().records : null;
                getView().setSuccessDataList(refresh, records);
            }
        });
    }

}
