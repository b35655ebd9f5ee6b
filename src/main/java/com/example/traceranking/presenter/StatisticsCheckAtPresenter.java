/*
 * Runs three requests via the RankingRepository singleton and reports each to a
 * StatisticsCheckAtView with a numeric tag. The tags are 100 for loadKjCnt, 200 for loadKjBatch,
 * and 300 or 400 for loadKjCntSort depending on testType. The same tag accompanies both success
 * and failure, so the view can tell which request a result or error belongs to. Every callback
 * returns early when isViewAttached() is false.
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
import com.example.traceranking.view.StatisticsCheckAtView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

public class StatisticsCheckAtPresenter extends BasePresenter<StatisticsCheckAtView> {

    public StatisticsCheckAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity context) {
        super(provider, context);
    }

    public void getKjCntApi() {
        RankingRepository.getInstance().loadKjCnt(new BaseHttpObserver<BaseResBean<StatisticsCheckBean>>() {
            @Override
            public void onSuccess(BaseResBean<StatisticsCheckBean> statisticsCheckBeanBaseResBean) {
                if(!isViewAttached()) return;
                // The data is forwarded as is; the tag is the only thing telling it apart from
                // getKjBatchApi's result, which has the same bean type.
                getView().setSuccessData(statisticsCheckBeanBaseResBean.getData(), 100);
            }

            @Override
            public void onFailure(int i, String s) {
                if(!isViewAttached()) return;
                // On failure the progress dialog is hidden here before the error is shown.
                getView().hideProgressDialog();
                // TextUtils.isEmpty treats null and "" alike, so either one gives "未知错误".
                getView().showError(TextUtils.isEmpty(s) ? "未知错误" : s, 100);
            }
        });
    }

    public void getKjBatchApi() {
        RankingRepository.getInstance().loadKjBatch(new BaseHttpObserver<BaseResBean<StatisticsCheckBean>>() {
            @Override
            public void onSuccess(BaseResBean<StatisticsCheckBean> statisticsCheckBeanBaseResBean) {
                if (!isViewAttached()) return;
                getView().setSuccessData(statisticsCheckBeanBaseResBean.getData(), 200);
            }

            @Override
            public void onFailure(int i, String s) {
                if(!isViewAttached()) return;
                getView().hideProgressDialog();
                getView().showError(TextUtils.isEmpty(s) ? "未知错误" : s, 200);
            }
        });
    }

    /**
     * 请求标识：testType 为空时 300，否则 400
     */
    public void getKjCntSortApi(final String testType) {
        RankingRepository.getInstance().loadKjCntSort(testType, new BaseHttpObserver<BaseResBean<List<StatisticsCheckListBean>>>() {
            @Override
            public void onSuccess(BaseResBean<List<StatisticsCheckListBean>> listBaseResBean) {
                if(!isViewAttached()) return;
                // The tag is recomputed from the captured testType, e.g. null or "" gives 300 and
                // "A" gives 400; testType is final so the anonymous observer can read it.
                getView().setSuccessListData(listBaseResBean.getData(), TextUtils.isEmpty(testType) ? 300 : 400);
            }

            @Override
            public void onFailure(int i, String s) {
                if(!isViewAttached()) return;
                getView().hideProgressDialog();
                getView().showError(TextUtils.isEmpty(s) ? "未知错误" : s, TextUtils.isEmpty(testType) ? 300 : 400);
            }
        });
    }
}
