/*
 * Loads two inspection datasets for an organisation through the RankingRepository singleton and
 * passes each one to an InspectMonthRankingView, tagged with the orgCode that was requested.
 * loadInspectMonthRanking sends orgCode and collectTime to loadInspectLineChart and receives a
 * list of monthly detail entries. loadInspectDataStatistics sends orgCode alone to
 * loadInspectHzStat and receives a single summary entity. The two calls do not depend on each
 * other and can be issued in any order. Each callback checks isViewAttached before touching the
 * view and reports failures through showError with code 100.
 */
package com.example.traceranking.presenter;

import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.example.traceranking.api.RankingRepository;
import com.example.traceranking.bean.InspectDataStatisticsEntity;
import com.example.traceranking.bean.InspectMonthRankingDetailEntity;
import com.example.traceranking.view.InspectMonthRankingView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

public class InspectMonthDataPresenter extends BasePresenter<InspectMonthRankingView> {


    public InspectMonthDataPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, BaseActivity activity) {
        super(lifecycleProvider, activity);
    }

    /**
     * 检验情况月度详情
     * @param orgCode
     * @param collectTime
     */
    public void loadInspectMonthRanking(String orgCode, String collectTime) {
        // collectTime is passed to the repository unchanged. The returned list reaches the view
        // exactly as received, with no sorting or filtering in between.
        RankingRepository.getInstance().loadInspectLineChart(orgCode, collectTime, new BaseHttpObserver<BaseResBean<List<InspectMonthRankingDetailEntity>>>() {
            @Override
            public void onFailure(int status, String msg) {
                if (!isViewAttached()) return;
                // When StringUtil.isEmptyStr reports msg empty, the fallback text with the status
                // appended is shown instead, so the user still sees the status number.
                if (!StringUtil.isEmptyStr(msg)) {
                    getView().showError(msg, 100);
                } else {
                    getView().showError("没有相关数据" + status, 100);
                }
            }

            @Override
            public void onSuccess(BaseResBean<List<InspectMonthRankingDetailEntity>> inspectRankingDetailEntityBaseResBean) {
                if (!isViewAttached()) return;
                List<InspectMonthRankingDetailEntity> data = inspectRankingDetailEntityBaseResBean.getData();
                getView().setInspectMonthRankingDetail(orgCode, data);
            }
        });

    }

    /**
     * 检验数据汇总
     * @param orgCode
     */
    public void loadInspectDataStatistics(String orgCode) {
        RankingRepository.getInstance().loadInspectHzStat(orgCode, new BaseHttpObserver<BaseResBean<InspectDataStatisticsEntity>>() {
            @Override
            public void onFailure(int status, String msg) {
                if (!isViewAttached()) return;
                if (!StringUtil.isEmptyStr(msg)) {
                    getView().showError(msg, 100);
                } else {
                    getView().showError("没有相关数据" + status, 100);
                }
            }

            @Override
            public void onSuccess(BaseResBean<InspectDataStatisticsEntity> inspectDataStatisticsEntityBaseResBean) {
                if (!isViewAttached()) return;
                InspectDataStatisticsEntity data = inspectDataStatisticsEntityBaseResBean.getData();
                // orgCode is the method parameter, captured by the anonymous observer. It is read
                // when the response arrives, so the view gets back the code this particular
                // request was made for.
                getView().setInspectDataStatistics(orgCode, data);
            }
        });

    }
}
