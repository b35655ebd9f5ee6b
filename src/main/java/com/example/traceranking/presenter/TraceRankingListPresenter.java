/*
 * Drives the BbListView screens. Each public method issues one RankingRepository request and
 * routes its result to a BbListView method. The paged loads, loadBbList and loadBatchList, take
 * pageNum, pageSize and a SearchModel, and pass an isScroll flag straight back with the records
 * and total. The other loads return a whole list or a single bean. Each method uses its own
 * numeric code, and the view receives that code with every error and with most successes. Every
 * callback checks isViewAttached first, and failures hide the progress dialog before the error is
 * shown.
 */
package com.example.traceranking.presenter;

import android.text.TextUtils;

import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.bean.AreaListBean;
import cn.gallerix.core.net.BaseHttpObserver;

import com.example.traceranking.api.RankingRepository;
import com.example.traceranking.bean.BBBatchBean;
import com.example.traceranking.bean.BBListBean;
import com.example.traceranking.bean.BBUnqualifiedBean;
import com.example.traceranking.view.BbListView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

public class TraceRankingListPresenter extends BasePresenter<BbListView> {

    public TraceRankingListPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, BaseActivity activity) {
        super(lifecycleProvider, activity);
    }

    /**
     * isScroll plays no part in the request itself. It is captured and handed back to
     * setSuccessListData together with the page's records and the response's total. For example,
     * loading page 2 with isScroll true gives the view true, that page's records and the total.
     */
    public void loadBbList(int pageNum,int pageSize,SearchModel searchModel, boolean isScroll) {
        RankingRepository.getInstance().loadBbInfoByFxdj(pageNum,pageSize,searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<BBListBean>>>() {
            @Override
            public void onFailure(int status, String msg) {
                if (!isViewAttached()) return;
                // The dialog is hidden before the message appears, so it does not stay up after a
                // failure. Only the failure paths in this class call hideProgressDialog. A null or
                // empty msg is replaced by the fixed unknown-error text.
                getView().hideProgressDialog();
                //网络请求失败
                getView().showError(TextUtils.isEmpty(msg) ? "未知错误" : msg, 300);
            }

            @Override
            public void onSuccess(BaseResBean<BaseResListBean<BBListBean>> bbListBeanBaseResBean) {
                if (!isViewAttached()) return;
                //网络请求成功
                getView().setSuccessListData(isScroll,bbListBeanBaseResBean.getData().records,bbListBeanBaseResBean.getData().total);
            }
        });
    }

    /**
     * Requests a single BBListBean for the SearchModel via loadBbInfoCntByFxdj and passes it with
     * code 400 to setSuccessData. The error path uses the same 400.
     */
    public void loadBbPage(SearchModel searchModel) {
        RankingRepository.getInstance().loadBbInfoCntByFxdj(searchModel, new BaseHttpObserver<BaseResBean<BBListBean>>() {
            @Override
            public void onFailure(int status, String msg) {
                if (!isViewAttached()) return;
                getView().hideProgressDialog();
                //网络请求失败
                getView().showError(TextUtils.isEmpty(msg) ? "未知错误" : msg, 400);
            }

            @Override
            public void onSuccess( BaseResBean<BBListBean> pageBean) {
                if (!isViewAttached()) return;

                //网络请求成功
                getView().setSuccessData(pageBean.getData(),400);
            }
        });
    }

    /**
     * altList picks the code for both outcomes: true gives 200 and false gives 100. Two area lists
     * loaded through this one method therefore reach the view under different codes.
     */
    public void loadAreaList(String areaCode, boolean altList) {
        RankingRepository.getInstance().loadDmXzqh(areaCode, new BaseHttpObserver<BaseResBean<List<AreaListBean>>>() {
            @Override
            public void onFailure(int status, String msg) {
                if (!isViewAttached()) return;

                //网络请求失败
                getView().hideProgressDialog();
                getView().showError(TextUtils.isEmpty(msg) ? "未知错误" : msg, altList ? 200 : 100);
            }

            @Override
            public void onSuccess(BaseResBean<List<AreaListBean>> listBaseResBeanBean) {
                if (!isViewAttached()) return;
                //网络请求成功
                getView().setSuccessAreaData(listBaseResBeanBean.getData(), altList ? 200 : 100);
            }
        });
    }

    /**
     * Unlike loadBbList, this passes isScroll as false and puts code 600 in the third argument of
     * setSuccessListData. The list arrives whole, without paging.
     */
    public void loadListByCode(String areaCode) {
        RankingRepository.getInstance().loadXlBhglInfo(areaCode, new BaseHttpObserver<BaseResBean<List<BBListBean>>>() {
            @Override
            public void onFailure(int status, String msg) {
                if (!isViewAttached()) return;
                //网络请求失败
                getView().hideProgressDialog();
                getView().showError(TextUtils.isEmpty(msg) ? "未知错误" : msg, 600);
            }

            @Override
            public void onSuccess(BaseResBean<List<BBListBean>> listBaseResBeanBean) {
                if (!isViewAttached()) return;
                //网络请求成功
                getView().setSuccessListData(false, listBaseResBeanBean.getData(), 600);
            }
        });
    }

    /**
     * The five BBUnqualifiedBean loads below all end in setSuccessUnqualifiedData and differ only
     * in the repository call and the code. This one uses loadXlInfoByUniscidArr with 900. The
     * others are loadXlInfoByUniscid with 500, loadBbInfoByUniscid with 501,
     * loadBbInfoByUniscidArr with 800 and loadBhglInfoByUniscid with 700.
     */
    public void loadUnqualifiedByFilter(SearchModel filters) {
        RankingRepository.getInstance().loadXlInfoByUniscidArr(filters, new BaseHttpObserver<BaseResBean<List<BBUnqualifiedBean>>>() {
            @Override
            public void onFailure(int status, String msg) {
                if (!isViewAttached()) return;
                //网络请求失败
                getView().hideProgressDialog();
                getView().showError(TextUtils.isEmpty(msg) ? "未知错误" : msg, 900);
            }

            @Override
            public void onSuccess(BaseResBean<List<BBUnqualifiedBean>> listBaseResBean) {
                if (!isViewAttached()) return;
                //网络请求成功
                getView().setSuccessUnqualifiedData(listBaseResBean.getData(), 900);
            }
        });
    }


    /**
     * Takes a single string where loadUnqualifiedByFilter takes a SearchModel. The view gets the
     * list, or the error, under code 500.
     */
    public void loadUnqualifiedByNumber(String number) {
        RankingRepository.getInstance().loadXlInfoByUniscid(number, new BaseHttpObserver<BaseResBean<List<BBUnqualifiedBean>>>() {
            @Override
            public void onFailure(int status, String msg) {
                if (!isViewAttached()) return;
                //网络请求失败
                getView().hideProgressDialog();
                getView().showError(TextUtils.isEmpty(msg) ? "未知错误" : msg, 500);
            }

            @Override
            public void onSuccess(BaseResBean<List<BBUnqualifiedBean>> listBaseResBean) {
                if (!isViewAttached()) return;
                //网络请求成功
                getView().setSuccessUnqualifiedData(listBaseResBean.getData(), 500);
            }
        });
    }

    /**
     * Here filters is a plain String, passed unchanged to loadBbInfoByUniscid. Results arrive
     * under code 501, one above the 500 used by loadUnqualifiedByNumber.
     */
    public void loadUnqualifiedByKey(String filters) {
        RankingRepository.getInstance().loadBbInfoByUniscid(filters, new BaseHttpObserver<BaseResBean<List<BBUnqualifiedBean>>>() {
            @Override
            public void onFailure(int status, String msg) {
                if (!isViewAttached()) return;
                //网络请求失败
                getView().hideProgressDialog();
                getView().showError(TextUtils.isEmpty(msg) ? "未知错误" : msg, 501);
            }

            @Override
            public void onSuccess(BaseResBean<List<BBUnqualifiedBean>> listBaseResBean) {
                if (!isViewAttached()) return;
                //网络请求成功
                getView().setSuccessUnqualifiedData(listBaseResBean.getData(), 501);
            }
        });
    }

    /**
     * SearchModel counterpart of loadUnqualifiedByKey, calling loadBbInfoByUniscidArr. Both
     * outcomes carry code 800.
     */
    public void loadUnqualifiedBySearch(SearchModel filters) {
        RankingRepository.getInstance().loadBbInfoByUniscidArr(filters, new BaseHttpObserver<BaseResBean<List<BBUnqualifiedBean>>>() {
            @Override
            public void onFailure(int status, String msg) {
                if (!isViewAttached()) return;
                //网络请求失败
                getView().hideProgressDialog();
                getView().showError(TextUtils.isEmpty(msg) ? "未知错误" : msg, 800);
            }

            @Override
            public void onSuccess(BaseResBean<List<BBUnqualifiedBean>> listBaseResBean) {
                if (!isViewAttached()) return;
                //网络请求成功
                getView().setSuccessUnqualifiedData(listBaseResBean.getData(), 800);
            }
        });
    }

    /**
     * Uses loadBhglInfoByUniscid with a single id string. Both outcomes carry code 700.
     */
    public void loadUnqualifiedById(String number) {
        RankingRepository.getInstance().loadBhglInfoByUniscid(number, new BaseHttpObserver<BaseResBean<List<BBUnqualifiedBean>>>() {
            @Override
            public void onFailure(int status, String msg) {
                if (!isViewAttached()) return;
                //网络请求失败
                getView().hideProgressDialog();
                getView().showError(TextUtils.isEmpty(msg) ? "未知错误" : msg, 700);
            }

            @Override
            public void onSuccess(BaseResBean<List<BBUnqualifiedBean>> listBaseResBean) {
                if (!isViewAttached()) return;
                //网络请求成功
                getView().setSuccessUnqualifiedData(listBaseResBean.getData(), 700);
            }
        });
    }

    /**
     * Paged in the same way as loadBbList. pageNum, pageSize and filters go to
     * loadBhglInfoByUniscidArrYear, and isScroll comes back to setSuccessBatchListData with the
     * records and total. Only the error path carries a code, 1000.
     */
    public void loadBatchList(int pageNum,int pageSize,SearchModel filters, boolean isScroll) {
        RankingRepository.getInstance().loadBhglInfoByUniscidArrYear(pageNum,pageSize,filters, new BaseHttpObserver<BaseResBean<BaseResListBean<BBBatchBean>>>() {
            @Override
            public void onFailure(int status, String msg) {
                if (!isViewAttached()) return;
                //网络请求失败
                getView().hideProgressDialog();
                getView().showError(TextUtils.isEmpty(msg) ? "未知错误" : msg, 1000);
            }

            @Override
            public void onSuccess(BaseResBean<BaseResListBean<BBBatchBean>> listBaseResBean) {
                if (!isViewAttached()) return;
                //网络请求成功
                getView().setSuccessBatchListData(isScroll,listBaseResBean.getData().records,listBaseResBean.getData().total);
            }
        });
    }


    /**
     * Loads the nested BBUnqualifiedBean.XlInfoBean list for a number and time via
     * loadBhglInfoByUniscidYear and delivers it with code 1100. time is forwarded unchanged, and
     * the error path uses the same 1100.
     */
    public void loadBatchData(String number, String time) {
        RankingRepository.getInstance().loadBhglInfoByUniscidYear(number, time, new BaseHttpObserver<BaseResBean<List<BBUnqualifiedBean.XlInfoBean>>>() {
            @Override
            public void onFailure(int status, String msg) {
                if (!isViewAttached()) return;
                //网络请求失败
                getView().hideProgressDialog();
                getView().showError(TextUtils.isEmpty(msg) ? "未知错误" : msg, 1100);
            }

            @Override
            public void onSuccess(BaseResBean<List<BBUnqualifiedBean.XlInfoBean>> listBaseResBean) {
                if (!isViewAttached()) return;
                //网络请求成功
                getView().setSuccessBatchData(listBaseResBean.getData(), 1100);
            }
        });
    }
}
