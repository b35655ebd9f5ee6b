/*
 * Backs an inspection statistics screen with two requests through the RankingRepository singleton.
 * One fetches aggregate statistics for a region code, and the other fetches the monthly ranking
 * list for a province and city. Results and errors go to an InspectCheckStatisticsView. Every
 * callback first returns when isViewAttached() is false, so late responses are discarded.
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
import com.example.traceranking.view.InspectCheckStatisticsView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

/**
 * 检查统计
 */
public class InspectStatisticsPresenter extends BasePresenter<InspectCheckStatisticsView> {

    public InspectStatisticsPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity context) {
        super(provider, context);
    }

    /**
     * Keyed by a single region code rather than province and city names; the statistics entity
     * from getData() is forwarded without checks.
     */
    public void getInspectStatistics(String regionCode) {
        RankingRepository.getInstance().loadInspectHzStat(regionCode, new BaseHttpObserver<BaseResBean<InspectDataStatisticsEntity>>() {

            @Override
            public void onSuccess(BaseResBean<InspectDataStatisticsEntity> statisticsEntityBaseResBean) {
                if (!isViewAttached()) return;
                InspectDataStatisticsEntity entity = statisticsEntityBaseResBean.getData();
                getView().setInspectCheckStatisticsData(entity);
            }

            @Override
            public void onFailure(int i, String s) {
                if (!isViewAttached()) return;
                // Falls back to a fixed text plus the numeric code when the message is empty, e.g.
                // code 404 gives "没有相关数据404"; tag 100 is used for both requests.
                if (!StringUtil.isEmptyStr(s)) {
                    getView().showError(s, 100);
                } else {
                    getView().showError("没有相关数据" + i, 100);
                }
            }
        });
    }

    /**
     * Same request and view call as the month ranking in InspectRankingPresenter, here delivered
     * to InspectCheckStatisticsView.
     */
    public void getInspectMonthRanking(String provinceName, String cityName) {
        RankingRepository.getInstance().loadInspectLineChart(provinceName, cityName, new BaseHttpObserver<BaseResBean<List<InspectMonthRankingDetailEntity>>>() {

            @Override
            public void onSuccess(BaseResBean<List<InspectMonthRankingDetailEntity>> detailEntityBaseResBean) {
                if (!isViewAttached()) return;
                List<InspectMonthRankingDetailEntity> entityList = detailEntityBaseResBean.getData();
                getView().setInspectMonthRankingDetail(entityList);
            }

            @Override
            public void onFailure(int i, String s) {
                if (!isViewAttached()) return;
                if (!StringUtil.isEmptyStr(s)) {
                    getView().showError(s, 100);
                } else {
                    getView().showError("没有相关数据" + i, 100);
                }
            }
        });
    }
}
