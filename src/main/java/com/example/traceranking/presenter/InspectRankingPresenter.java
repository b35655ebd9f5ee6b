/*
 * Fetches inspection ranking data for a province and city through the shared RankingRepository
 * instance and hands the results to an InspectRankingDetailView. Each public method starts one
 * asynchronous request whose observer either pushes the data to the view or reports an error. Both
 * callbacks return early unless isViewAttached() holds, so a result arriving after the view is
 * gone is dropped. The two methods are independent and can be called in any order.
 */
package com.example.traceranking.presenter;

import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.example.traceranking.api.RankingRepository;
import com.example.traceranking.bean.InspectMonthRankingDetailEntity;
import com.example.traceranking.bean.InspectRankingDetailEntity;
import com.example.traceranking.view.InspectRankingDetailView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

/**
 * 检查排名
 */
public class InspectRankingPresenter extends BasePresenter<InspectRankingDetailView> {

    public InspectRankingPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity context) {
        super(provider, context);
    }

    /**
     * 获取排名详情
     */
    public void getInspectRanking(String provinceName, String cityName) {
        // Loads the overall ranking detail; the entity from getData() is passed to the view as is,
        // with no null check here.
        RankingRepository.getInstance().loadInspectRank(provinceName, cityName, new BaseHttpObserver<BaseResBean<InspectRankingDetailEntity>>() {

            @Override
            public void onSuccess(BaseResBean<InspectRankingDetailEntity> detailEntityBaseResBean) {
                if (!isViewAttached()) return;
                InspectRankingDetailEntity entity = detailEntityBaseResBean.getData();
                getView().setInspectRankingDetail(entity);
            }

            @Override
            public void onFailure(int i, String s) {
                if (!isViewAttached()) return;
                // A non-empty server message is shown as is; otherwise the code is appended to a
                // fixed text, so code 500 with an empty message shows "没有相关数据500". Both requests
                // in this class report with tag 100, so the view cannot tell them apart by that
                // tag.
                if (!StringUtil.isEmptyStr(s)) {
                    getView().showError(s, 100);
                } else {
                    getView().showError("没有相关数据" + i, 100);
                }
            }
        });
    }

    /**
     * 获取月排名情况
     */
    public void getInspectMonthRanking(String provinceName, String cityName) {
        // Loads the month-by-month ranking list for the same province and city and passes it to
        // setInspectMonthRankingDetail.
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
