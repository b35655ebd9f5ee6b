/*
 * Fetches two region-scoped lists of BrightKitchenBean entries, from loadVideoRanking and
 * loadVideoIllegalRectify, through the RankingRepository singleton. It passes them to a
 * BrightKitchenView. The constructor accepts a StatisticsActivity specifically as its context.
 * Each callback returns early when isViewAttached() is false, and both requests report failures
 * with the same tag 100.
 */
package com.example.traceranking.presenter;

import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.example.traceranking.api.RankingRepository;
import com.example.traceranking.bean.BrightKitchenBean;
import com.example.traceranking.ui.StatisticsActivity;
import com.example.traceranking.view.BrightKitchenView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

public class StatisticsAtPresenter extends BasePresenter<BrightKitchenView>{

    public StatisticsAtPresenter(LifecycleProvider<ActivityEvent> provider, StatisticsActivity context) {
        super(provider, context);
    }


    public void getStatisticsList(String regionCode) {
        // The region code is echoed to setSuccessData so the view can match the list to the region
        // it asked for.
        RankingRepository.getInstance().loadVideoRanking(regionCode, new BaseHttpObserver<BaseResBean<List<BrightKitchenBean>>>() {

            @Override
            public void onSuccess(BaseResBean<List<BrightKitchenBean>> baseBeanArrayListBaseResBean) {
                if (!isViewAttached()) return;
                List<BrightKitchenBean> bean = baseBeanArrayListBaseResBean.getData();
                getView().setSuccessData(bean, regionCode);

            }

            @Override
            public void onFailure(int i, String s) {
                if (!isViewAttached()) return;
                // An empty message falls back to a fixed text plus the code, e.g. code 500 gives
                // "没有相关数据500".
                if (!StringUtil.isEmptyStr(s)) {
                    getView().showError(s, 100);
                } else {
                    getView().showError("没有相关数据" + i, 100);
                }
            }
        });
    }

    public void getViolationsList(String regionCode) {
        // Results land in setSuccessData2, which keeps this list apart from the one of
        // getStatisticsList even though both are BrightKitchenBean lists.
        RankingRepository.getInstance().loadVideoIllegalRectify(regionCode, new BaseHttpObserver<BaseResBean<List<BrightKitchenBean>>>() {

            @Override
            public void onSuccess(BaseResBean<List<BrightKitchenBean>> baseBeanArrayListBaseResBean) {
                if (!isViewAttached()) return;
                List<BrightKitchenBean> bean = baseBeanArrayListBaseResBean.getData();
                getView().setSuccessData2(bean, regionCode);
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
