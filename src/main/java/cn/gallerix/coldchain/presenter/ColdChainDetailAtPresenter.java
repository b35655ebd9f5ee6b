/*
 * Loads cold-chain trace data for a detail screen through ColdChainRepository and passes the
 * results to a ColdChainDetailAtView. Each public method starts one request with its own
 * BaseHttpObserver, and every callback first checks isViewAttached, so a reply that arrives after
 * the view has gone is dropped. Single-record results go to setSuccessData and list results go to
 * setSuccessDataList, with the caller's isRefresh flag passed through unchanged. The presenter
 * keeps no fields of its own, so the three requests are independent and can be made in any order.
 */
package cn.gallerix.coldchain.presenter;

import cn.gallerix.coldchain.api.ColdChainRepository;
import cn.gallerix.coldchain.bean.ColdChainEntity;
import cn.gallerix.coldchain.view.ColdChainDetailAtView;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class ColdChainDetailAtPresenter extends BasePresenter<ColdChainDetailAtView> {
    /**
     * Hands the lifecycle provider and activity straight to BasePresenter; nothing else is set up
     * here.
     */
    public ColdChainDetailAtPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, BaseActivity  context) {
        super(lifecycleProvider,context);
    }

    /**
     * Looks up one trace record by its red code number. The reply's data object goes to the view
     * as it is, without a null check.
     */
    public void getColdRedCodeDetail(String redCodeNo,boolean isRefresh){

        ColdChainRepository.getInstance().queryTraceCode(redCodeNo,new BaseHttpObserver<BaseResBean<ColdChainEntity>>(){
            @Override
            public void onSuccess(BaseResBean<ColdChainEntity>  response) {
                // The same attached-view guard opens every callback in this class, so nothing
                // touches getView() once the view is detached.
                if (!isViewAttached()) {
                    return;
                }

                getView().setSuccessData(isRefresh,response.getData());

            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (!isViewAttached()) {
                    return;
                }

                // A failure whose message is null or empty makes no view call at all. Only a
                // non-empty message is shown, always with the fixed code 100.
                if (!StringUtil.isEmptyStr(msg)) {
                    getView().showError(msg, 100);
                }


            }
        });

    }

    /**
     * @Description 冷链报量积压
     * @Return
     */
    public void getColdRedCodeOther(int pageNumber, int pageSize, SearchModel searchModel,boolean isRefresh){

        // The paging arguments and search model go to queryFoodStockByEnt unchanged. Only the
        // records list of the paged body is used here, and its total is ignored.
        ColdChainRepository.getInstance().queryFoodStockByEnt(pageNumber,pageSize,searchModel,new BaseHttpObserver<BaseResBean<BaseResListBean<ColdChainEntity>>>(){
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<ColdChainEntity>>  response) {
                if (!isViewAttached()) {
                    return;
                }

                // Missing data is treated as an empty list of records.
                List<ColdChainEntity> dt = response.getData() != null ? response.getData().records : new ArrayList<ColdChainEntity>();
                // The list variant of the success callback is used here, unlike the single-record
                // setSuccessData used by the other two methods.
                getView().setSuccessDataList(isRefresh,dt);

            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (!isViewAttached()) {
                    return;
                }

                if (!StringUtil.isEmptyStr(msg)) {
                    getView().showError(msg, 100);
                }


            }
        });

    }

    /**
     * @param productCode 产品编号
     * @param barcode 条形码
     */
    public void getColdGoodsQrCode(String productCode,String barcode, boolean isRefresh){

        // The repository call takes barcode first and productCode second, which is the reverse of
        // this method's parameter order.
        ColdChainRepository.getInstance().queryTraceChainByBarcode(barcode,productCode,new BaseHttpObserver<BaseResBean<BaseResListBean<ColdChainEntity>>>(){
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<ColdChainEntity>>  response) {
                if (!isViewAttached()) {
                    return;
                }
                // Only the first record of a list reply is shown. For example, a reply with 3
                // records shows records.get(0), while null data or 0 records goes to the else
                // branch.
                if(response.getData()!=null&&response.getData().records.size()>0){
                    getView().setSuccessData(isRefresh,response.getData().records.get(0));
                }else {
                    // A successful reply with nothing to show is reported through showError with a
                    // fixed message and code 100, the same path a failure takes.
                    getView().showError("暂无",100);
                }


            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (!isViewAttached()) {
                    return;
                }

                if (!StringUtil.isEmptyStr(msg)) {
                    getView().showError(msg, 100);
                }


            }
        });

    }

}
