/*
 * Loads paged cold-chain lists for a goods screen and hands each page to a ColdGoodsAtView. Each
 * of the five methods forwards page number, page size and search model to one ColdChainRepository
 * query. On success, if the view is still attached, it passes records, total and the caller's
 * isRefresh to setSuccessData. On failure it shows the message with code 100, but only when the
 * message is non-empty. The presenter keeps no fields, so calls need no particular order.
 */
package cn.gallerix.coldchain.presenter;

import cn.gallerix.coldchain.api.ColdChainRepository;
import cn.gallerix.coldchain.bean.ColdChainEntity;
import cn.gallerix.coldchain.view.ColdGoodsAtView;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class ColdGoodsAtPresenter extends BasePresenter<ColdGoodsAtView> {
    /**
     * Passes the lifecycle provider and activity to BasePresenter; the presenter holds no other
     * state.
     */
    public ColdGoodsAtPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, BaseActivity  context) {
        super(lifecycleProvider,context);
    }

    /***
     * @Description 产品批次
     * @Return
     */
    public void getColdProduceGoodBatch( int pageNumber, int pageSize, SearchModel searchModel, boolean isRefresh){

        // Requests the product-batch page through queryStockRecord.
        ColdChainRepository.getInstance().queryStockRecord(pageNumber,pageSize,searchModel,new BaseHttpObserver<BaseResBean<BaseResListBean<ColdChainEntity>>>(){
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<ColdChainEntity>>  response) {
                if (!isViewAttached()) {
                    return;
                }

                // Both records and total are read from getData(), so one reply supplies the page
                // contents and the overall count together.
                getView().setSuccessData(isRefresh, response.getData().records, response.getData().total);

            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (!isViewAttached()) {
                    return;
                }

                // Null or empty messages are skipped entirely, so such a failure leaves the view
                // without any callback.
                if (!StringUtil.isEmptyStr(msg)) {
                    getView().showError(msg, 100);
                }


            }
        });

    }


    /**
     * @Description 查询条形码
     * @Return
     */
    public void getColdFindByBarcode2( int pageNumber, int pageSize, SearchModel searchModel, boolean isRefresh){

        // The barcode lookup is a paged query here, so the barcode has to travel inside
        // searchModel rather than as its own argument.
        ColdChainRepository.getInstance().queryByBarcode(pageNumber,pageSize,searchModel,new BaseHttpObserver<BaseResBean<BaseResListBean<ColdChainEntity>>>(){
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<ColdChainEntity>>  response) {
                if (!isViewAttached()) {
                    return;
                }

                getView().setSuccessData(isRefresh, response.getData().records, response.getData().total);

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
     * @Description 查询企业
     * @Return
     */
    public void getColdInvolveCompany( int pageNumber, int pageSize, SearchModel searchModel, boolean isRefresh){

        // Requests the involved-company list through queryOrgfoodInfo.
        ColdChainRepository.getInstance().queryOrgfoodInfo(pageNumber,pageSize,searchModel,new BaseHttpObserver<BaseResBean<BaseResListBean<ColdChainEntity>>>(){
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<ColdChainEntity>>  response) {
                if (!isViewAttached()) {
                    return;
                }

                getView().setSuccessData(isRefresh, response.getData().records, response.getData().total);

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
     * @Description 关联企业数量
     * @Return
     */
    public void getColdInvolveCompanyNum( int pageNumber, int pageSize, SearchModel searchModel, boolean isRefresh){

        // This method asks ColdChainRepository for queryEntStock, not a method named after
        // the company count, and treats the reply as an ordinary paged list.
        ColdChainRepository.getInstance().queryEntStock(pageNumber,pageSize,searchModel,new BaseHttpObserver<BaseResBean<BaseResListBean<ColdChainEntity>>>(){
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<ColdChainEntity>>  response) {
                if (!isViewAttached()) {
                    return;
                }

                // Even for this count-named method, the view receives a records list and a total
                // through the same setSuccessData call.
                getView().setSuccessData(isRefresh, response.getData().records, response.getData().total);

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
     * @Description 冷链主页积压
     * @Return
     */
    public void getColdRedCodeList( int pageNumber, int pageSize, SearchModel searchModel, boolean isRefresh){

        // Requests the home-page backlog list through queryTraceChainList with the caller's paging
        // arguments.
        ColdChainRepository.getInstance().queryTraceChainList(pageNumber,pageSize,searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<ColdChainEntity>>>(){
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<ColdChainEntity>>  response) {
                if (!isViewAttached()) {
                    return;
                }

                // isRefresh is handed back unchanged, so the caller's own flag decides how the
                // view treats this page.
                getView().setSuccessData(isRefresh, response.getData().records, response.getData().total);

            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (!isViewAttached()) {
                    return;
                }

                // This failure handling matches the other four methods: code 100, and no call at
                // all for an empty message.
                if (!StringUtil.isEmptyStr(msg)) {
                    getView().showError(msg, 100);
                }


            }
        });

    }


}
