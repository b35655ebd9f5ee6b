/*
 * Requests one statistics object and several ranking lists from the RankingRepository singleton
 * and forwards each result to a StatisticsColdView. Every list request ends in the same
 * setColdListData setter, so the int code sent with it tells the view which list arrived. The
 * codes are 500 for the full list, 100 or 200 for loadColdList, 400 for the filtered list, 600 by
 * code and 700 by date. The statistics object goes to setColdStatistics under 300. Each callback
 * skips the view when none is attached, and each failure hides the progress dialog and shows the
 * error under the code its success would use.
 */
package com.example.traceranking.presenter;

import android.text.TextUtils;
import android.util.Log;

import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.net.BaseHttpObserver;

import com.example.traceranking.api.RankingRepository;
import com.example.traceranking.bean.StatisticsColdBean;
import com.example.traceranking.bean.StatisticsColdListBean;
import com.example.traceranking.view.StatisticsColdView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

public class StatisticsColdPresenter extends BasePresenter<StatisticsColdView> {

    /**
     * Hands both arguments to BasePresenter; no fields are added here.
     */
    public StatisticsColdPresenter(LifecycleProvider<ActivityEvent> lifecycle, BaseActivity activity) {
        super(lifecycle, activity);
    }

    public void loadColdStatistics(String guid) {
        RankingRepository.getInstance().loadColdChainVo(
                guid,
                new BaseHttpObserver<BaseResBean<StatisticsColdBean>>() {
                    @Override
                    public void onSuccess(BaseResBean<StatisticsColdBean> baseResBean) {
                        if (!isViewAttached()) return;
                        // Code 300 only comes with setColdStatistics in this class; the list codes
                        // here are 100, 200, 400, 500, 600 and 700.
                        getView().setColdStatistics(baseResBean.getData(), 300);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        if (!isViewAttached()) return;
                        getView().hideProgressDialog();
                        // A null or empty message falls back to a fixed text, so showError always
                        // gets a non-empty string.
                        getView().showError(TextUtils.isEmpty(msg) ? "未知错误" : msg, 300);
                    }
                });
    }

    public void loadColdListAll() {
        // Takes no filter; its results come back under 500.
        RankingRepository.getInstance().loadVaccineRanking(new BaseHttpObserver<BaseResBean<List<StatisticsColdListBean>>>() {
            @Override
            public void onSuccess(BaseResBean<List<StatisticsColdListBean>> baseResBean) {
                if (!isViewAttached()) return;
                getView().setColdListData(baseResBean.getData(), 500);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (!isViewAttached()) return;
                getView().hideProgressDialog();
                getView().showError(TextUtils.isEmpty(msg) ? "未知错误" : msg, 500);
            }
        });
    }

    /**
     * Results are reported under code 100 when ByMarket is "0", otherwise under 200.
     */
    public void loadColdList(String market, String ByMarket) {
        RankingRepository.getInstance().loadColorCensus(market, ByMarket, new BaseHttpObserver<BaseResBean<List<StatisticsColdListBean>>>() {
            @Override
            public void onSuccess(BaseResBean<List<StatisticsColdListBean>> baseResBean) {
                if (!isViewAttached()) return;
                // The literal is on the left, so a null ByMarket does not throw and yields 200.
                // "0" yields 100, and "1" yields 200.
                getView().setColdListData(baseResBean.getData(), "0".equals(ByMarket) ? 100 : 200);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (!isViewAttached()) return;
                getView().hideProgressDialog();
                // Failure works out the same code from ByMarket, so the error carries the code the
                // success would have carried.
                getView().showError(TextUtils.isEmpty(msg) ? "未知错误" : msg, "0".equals(ByMarket) ? 100 : 200);
            }
        });
    }

    public void loadColdListByDate(String date) {
        // The date string is passed to the repository as given; its format is not checked here.
        RankingRepository.getInstance().loadImpOutRanking(date, new BaseHttpObserver<BaseResBean<List<StatisticsColdListBean>>>() {
            @Override
            public void onSuccess(BaseResBean<List<StatisticsColdListBean>> baseResBean) {
                if (!isViewAttached()) return;
                getView().setColdListData(baseResBean.getData(), 700);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (!isViewAttached()) return;
                getView().hideProgressDialog();
                getView().showError(TextUtils.isEmpty(msg) ? "未知错误" : msg, 700);
            }
        });
    }

    public void loadColdListByCode(String code) {
        RankingRepository.getInstance().loadRankingColdChain(code, new BaseHttpObserver<BaseResBean<List<StatisticsColdListBean>>>() {
            @Override
            public void onSuccess(BaseResBean<List<StatisticsColdListBean>> baseResBean) {
                if (!isViewAttached()) return;
                getView().setColdListData(baseResBean.getData(), 600);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (!isViewAttached()) return;
                getView().hideProgressDialog();
                getView().showError(TextUtils.isEmpty(msg) ? "未知错误" : msg, 600);
            }
        });
    }

    public void loadColdListFiltered(String market, String ByMarket, String queryDate) {
        // Writes ByMarket and queryDate to the debug log before the request is sent.
        Log.d("DemoUser", ByMarket + "    " + queryDate);
        RankingRepository.getInstance().loadWeightList(market, ByMarket, queryDate, new BaseHttpObserver<BaseResBean<List<StatisticsColdListBean>>>() {
            @Override
            public void onSuccess(BaseResBean<List<StatisticsColdListBean>> baseResBean) {
                if (!isViewAttached()) return;
                // Code 400 stays the same whatever market, ByMarket or queryDate are, unlike
                // loadColdList, where ByMarket picks the code.
                getView().setColdListData(baseResBean.getData(), 400);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (!isViewAttached()) return;
                getView().hideProgressDialog();
                getView().showError(TextUtils.isEmpty(msg) ? "未知错误" : msg, 400);
            }
        });
    }

}
