/*
 * Loads check statistics and check ranking lists from the RankingRepository singleton and forwards
 * them to a StatisticsCheckView. Two requests share the setCheckStatistics setter and are told
 * apart only by the int code sent with the data: 200 for the batch request and 100 for the trend
 * request. The list request uses setCheckListData with 300 or 400. Each callback checks that a
 * view is attached before touching it, and a failure hides the progress dialog and reports the
 * error under the same code as the success path.
 */
package com.example.traceranking.presenter;

import android.text.TextUtils;

import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.net.BaseHttpObserver;

import com.example.traceranking.api.RankingRepository;
import com.example.traceranking.bean.StatisticsCheckBean;
import com.example.traceranking.bean.StatisticsCheckListBean;
import com.example.traceranking.view.StatisticsCheckView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

public class StatisticsCheckPresenter extends BasePresenter<StatisticsCheckView> {

    public StatisticsCheckPresenter(LifecycleProvider<ActivityEvent> lifecycle, BaseActivity activity) {
        super(lifecycle, activity);
    }

    public void loadCheckStatistics() {
        RankingRepository.getInstance().loadKjBatch(new BaseHttpObserver<BaseResBean<StatisticsCheckBean>>() {
            @Override
            public void onSuccess(BaseResBean<StatisticsCheckBean> baseResBean) {
                if (!isViewAttached()) return;
                // Code 200 marks data from loadKjBatch, while loadCheckTrend sends 100 through
                // this same setter, so a view that handles both needs the code to tell them apart.
                getView().setCheckStatistics(baseResBean.getData(), 200);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (!isViewAttached()) return;
                getView().hideProgressDialog();
                getView().showError(TextUtils.isEmpty(msg) ? "未知错误" : msg, 200);
            }
        });
    }

    public void loadCheckTrend() {
        RankingRepository.getInstance().loadKjCnt(new BaseHttpObserver<BaseResBean<StatisticsCheckBean>>() {
            @Override
            public void onSuccess(BaseResBean<StatisticsCheckBean> baseResBean) {
                if (!isViewAttached()) return;
                getView().setCheckStatistics(baseResBean.getData(), 100);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (!isViewAttached()) return;
                getView().hideProgressDialog();
                getView().showError(TextUtils.isEmpty(msg) ? "未知错误" : msg, 100);
            }
        });
    }

    /**
     * Results are reported under code 300 when no type is given, otherwise under 400.
     */
    public void loadCheckList(String type) {
        RankingRepository.getInstance().loadKjCntSort(type, new BaseHttpObserver<BaseResBean<List<StatisticsCheckListBean>>>() {
            @Override
            public void onSuccess(BaseResBean<List<StatisticsCheckListBean>> baseResBean) {
                if (!isViewAttached()) return;
                // The code is worked out again from the captured type in each callback: null or ""
                // gives 300, and any other text, such as "1", gives 400.
                getView().setCheckListData(baseResBean.getData(), TextUtils.isEmpty(type) ? 300 : 400);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (!isViewAttached()) return;
                getView().hideProgressDialog();
                getView().showError(TextUtils.isEmpty(msg) ? "未知错误" : msg, TextUtils.isEmpty(type) ? 300 : 400);
            }
        });
    }
}
