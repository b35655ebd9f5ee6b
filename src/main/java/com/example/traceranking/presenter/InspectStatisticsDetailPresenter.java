/*
 * Fetches one InspectStatisticsDetailEntity for an orgCode and collectTime through
 * RankingRepository.loadInspectDetail and delivers it to an InspectStatisticsView through
 * setInspectCheckStatisticsDetail. Unlike InspectMonthDataPresenter, this class does not pass
 * orgCode back with the result. The view receives only the entity, or null if the response carries
 * no data.
 */
package com.example.traceranking.presenter;

import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.example.traceranking.api.RankingRepository;
import com.example.traceranking.bean.InspectStatisticsDetailEntity;
import com.example.traceranking.view.InspectStatisticsView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class InspectStatisticsDetailPresenter extends BasePresenter<InspectStatisticsView> {


    public InspectStatisticsDetailPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, BaseActivity activity) {
        super(lifecycleProvider, activity);
    }

    /**
     * 监督检查详情
     *
     * @param orgCode
     * @param collectTime
     */
    public void loadInspectStatisticsDetail(String orgCode, String collectTime) {
        RankingRepository.getInstance().loadInspectDetail(orgCode, collectTime, new BaseHttpObserver<BaseResBean<InspectStatisticsDetailEntity>>() {
            @Override
            public void onFailure(int status, String msg) {
                // Both the error and the success handling are skipped once isViewAttached is
                // false, so nothing is shown on a detached view.
                if (!isViewAttached()) return;
                // A non-empty server message is shown directly. Otherwise the fallback text is
                // shown with the status number appended. Both cases use code 100.
                if (!StringUtil.isEmptyStr(msg)) {
                    getView().showError(msg, 100);
                } else {
                    getView().showError("没有相关数据" + status, 100);
                }
            }

            @Override
            public void onSuccess(BaseResBean<InspectStatisticsDetailEntity> inspectStatisticsDetailEntityBaseResBean) {
                if (!isViewAttached()) return;
                InspectStatisticsDetailEntity data = inspectStatisticsDetailEntityBaseResBean.getData();
                getView().setInspectCheckStatisticsDetail(data);
            }
        });

    }
}
