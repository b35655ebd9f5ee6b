/*
 * Serves the review screen's lists, and the method the screen calls decides which backend query
 * runs. Method names do not always match the query behind them, so check the repository call
 * rather than the name. One further method reads a JSON string saved under the key
 * ColdChainResponse through SaveUtils and parses it as ResponseCompany. The presenter keeps no
 * fields of its own, so requests do not depend on one another, and overlapping replies each reach
 * the view in whatever order they arrive.
 */
package cn.gallerix.coldchain.presenter;

import cn.gallerix.coldchain.ColdChainReviewActivity;
import cn.gallerix.coldchain.api.ColdChainRepository;
import cn.gallerix.coldchain.bean.ColdChainEntity;
import cn.gallerix.coldchain.view.ColdChainAtView;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.bean.response.ResponseCompany;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.SaveUtils;
import cn.gallerix.core.utils.StringUtil;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * Presenter for the review screen. Each list method forwards page number, page size, search model
 * and isRefresh to one ColdChainRepository call. On success it hands records and total to the view; on
 * failure it shows only a non-empty message.
 */
public class ColdChainReviewAtPresenter extends BasePresenter<ColdChainAtView> {
    /**
     * Takes the concrete ColdChainReviewActivity rather than a BaseActivity, so only that activity
     * can build this presenter.
     */
    public ColdChainReviewAtPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, ColdChainReviewActivity context) {
        super(lifecycleProvider,context);

    }

    /**
     * 获取缓存
     */
    public void toGetUserProfileListCache(boolean isRefresh){
        // Reads the cached string stored under the key ColdChainResponse.
        String response = SaveUtils.getString("ColdChainResponse");

        // An empty cached string returns before any parsing is attempted.
        if(response.equals(""))
            return;

        // Malformed JSON is caught and its stack trace printed, so a bad cache entry ends the
        // method quietly instead of throwing to the caller.
        try {
            ResponseCompany data = new Gson().fromJson(response,  ResponseCompany.class);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 拿取冷链食品目录
     */
    public void toGetUserProfileList( int pageNumber, int pageSize, SearchModel searchModel, boolean isRefresh){

        // Page number, page size and search model are forwarded unchanged to queryImportedGoodsIn.
        ColdChainRepository.getInstance().queryImportedGoodsIn(pageNumber,pageSize,searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<ColdChainEntity>>>(){
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<ColdChainEntity>>  response) {
                if (!isViewAttached()) {
                    return;
                }
                // Records and total both come from the paged body returned by getData(). The total
                // is passed next to the current page's records, and isRefresh is passed through
                // unchanged.
                getView().setSuccessData(isRefresh, response.getData().records, response.getData().total);

            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (!isViewAttached()) {
                    return;
                }

                // An empty or null failure message produces no view call. Every other failure is
                // shown with the fixed code 100, the same handling every list method in this class
                // uses.
                if (!StringUtil.isEmptyStr(msg)) {
                    getView().showError(msg, 100);
                }


            }
        });

    }

    /**
     * @Description 关联企业接口
     * @Return
     */
    public void getSourceAPi_5(int pageNumber, int pageSize, SearchModel searchModel, boolean isRefresh){

        // Runs queryImportedGoodsOut with the same paging arguments and the same reply handling as
        // toGetUserProfileList.
        ColdChainRepository.getInstance().queryImportedGoodsOut(pageNumber,pageSize,searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<ColdChainEntity>>>(){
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
     * @Description 关联企业接口-消毒单信息
     * @Return
     */
    public void getSourceAPi_6(int pageNumber, int pageSize, SearchModel searchModel, boolean isRefresh){

        // Runs queryTraceChain. Only the repository method differs from the other list methods
        // here.
        ColdChainRepository.getInstance().queryTraceChain(pageNumber,pageSize,searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<ColdChainEntity>>>(){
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
     * @Description 货物体温接口
     * @Return
     */
    public void getSourceAPi_7(int pageNumber, int pageSize, SearchModel searchModel, boolean isRefresh){

        // Runs queryOneTicketPass, and its records and total reach the view through the same
        // setSuccessData call.
        ColdChainRepository.getInstance().queryOneTicketPass(pageNumber,pageSize,searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<ColdChainEntity>>>(){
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


    /****
     * @Description 采集到岗数量和时间
     * @Return
     */
    public void getSourceAPi_1(int pageNumber, int pageSize, SearchModel searchModel, boolean isRefresh){

        // Runs queryEntInfo with the caller's page number, page size and search model.
        ColdChainRepository.getInstance().queryEntInfo(pageNumber,pageSize,searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<ColdChainEntity>>>(){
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



    /***
     * @Description  收货接口
     * @Return
     */
    public void getSourceAPi_11_detail( int pageNumber, int pageSize, SearchModel searchModel, boolean isRefresh){

        // Runs queryAllGoodsRecord. getSourceAPi_9 below issues this same request with identical
        // handling.
        ColdChainRepository.getInstance().queryAllGoodsRecord(pageNumber,pageSize,searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<ColdChainEntity>>>(){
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

    /****
     * @Description  采集到货数量和时间
     * @Return
     */
    public void getSourceAPi_1_detail( int pageNumber, int pageSize, SearchModel searchModel, boolean isRefresh){

        // Runs queryGoodsRecord, which is a different query from the queryAllGoodsRecord used by
        // getSourceAPi_11_detail above.
        ColdChainRepository.getInstance().queryGoodsRecord(pageNumber,pageSize,searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<ColdChainEntity>>>(){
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
     * Makes the same queryAllGoodsRecord request as getSourceAPi_11_detail and handles the reply
     * the same way. Callers get the same result from either method.
     */
    public void getSourceAPi_9( int pageNumber, int pageSize, SearchModel searchModel, boolean isRefresh){

        ColdChainRepository.getInstance().queryAllGoodsRecord(pageNumber,pageSize,searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<ColdChainEntity>>>(){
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

}
