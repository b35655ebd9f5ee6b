/*
 * Fetches one RiskDataStatisticsDetailEntity for an orgCode and collectTime via
 * RankingRepository.loadFoodRiskDetail and hands it to a RiskStatisticsView through
 * setRiskStatisticsDetail. Both callbacks return early when isViewAttached is false. On failure
 * the view gets showError with code 100, carrying the server message or, when that is empty, the
 * fallback text with the status appended. On success the data payload is passed on without a null
 * check.
 */
package com.example.traceranking.presenter;

import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.example.traceranking.api.RankingRepository;
import com.example.traceranking.bean.RiskDataStatisticsDetailEntity;
import com.example.traceranking.view.RiskStatisticsView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class RiskStatisticsDetailPresenter extends BasePresenter<RiskStatisticsView> {


    public RiskStatisticsDetailPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, BaseActivity activity) {
        super(lifecycleProvider, activity);
    }

    /**
     * Only the entity is delivered. Neither orgCode nor collectTime is echoed back to the view.
     */
    public void loadRiskStatisticsDetail(String orgCode, String collectTime) {
        RankingRepository.getInstance().loadFoodRiskDetail(orgCode, collectTime, new BaseHttpObserver<BaseResBean<RiskDataStatisticsDetailEntity>>() {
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
            public void onSuccess(BaseResBean<RiskDataStatisticsDetailEntity> riskDataStatisticsDetailEntityBaseResBean) {
                if (!isViewAttached()) return;

                RiskDataStatisticsDetailEntity data = riskDataStatisticsDetailEntityBaseResBean.getData();
                getView().setRiskStatisticsDetail(data);
            }
        });

    }
}
