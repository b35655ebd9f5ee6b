package com.example.traceranking.presenter;

import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.example.traceranking.api.RankingModule;
import com.example.traceranking.bean.BrightKitchenBean;
import com.example.traceranking.ui.StatisticsActivity;
import com.example.traceranking.view.StatisticsAtView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

public class StatisticsAtPresenter extends BasePresenter<StatisticsAtView>{

    public StatisticsAtPresenter(LifecycleProvider<ActivityEvent> provider, StatisticsActivity context) {
        super(provider, context);
    }


    public void getStatisticsList(String regionCode) {
        RankingModule.getInstance().getStatisticsList(regionCode, new BaseHttpObserver<BaseResBean<List<BrightKitchenBean>>>() {

            @Override
            public void onSuccess(BaseResBean<List<BrightKitchenBean>> baseBeanArrayListBaseResBean) {
                if (!isViewAttached()) return;
                List<BrightKitchenBean> bean = baseBeanArrayListBaseResBean.getData();
                getView().setSuccessData(bean, regionCode);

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

    public void getViolationsList(String regionCode) {
        RankingModule.getInstance().getViolationsList(regionCode, new BaseHttpObserver<BaseResBean<List<BrightKitchenBean>>>() {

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
