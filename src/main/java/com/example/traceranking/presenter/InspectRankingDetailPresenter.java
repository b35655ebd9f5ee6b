/*
 * Fetches a single InspectRankingDetailEntity for a uniscid and year through
 * RankingRepository.loadInspectRank and hands it to an InspectRankingView via
 * setInspectRankingDetail. The payload is passed on without checks, so a null data field reaches
 * the view as null. Failures go to showError with code 100. They carry the server message when it
 * is present, and otherwise the fallback text plus the status.
 */
package com.example.traceranking.presenter;

import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.example.traceranking.api.RankingRepository;
import com.example.traceranking.bean.InspectRankingDetailEntity;
import com.example.traceranking.view.InspectRankingView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class InspectRankingDetailPresenter extends BasePresenter<InspectRankingView> {

    public InspectRankingDetailPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, BaseActivity activity) {
        super(lifecycleProvider, activity);
    }

    public void loadInspectRankingDetail(String uniscid, String year) {
        RankingRepository.getInstance().loadInspectRank(uniscid, year, new BaseHttpObserver<BaseResBean<InspectRankingDetailEntity>>() {
            @Override
            public void onFailure(int status, String msg) {
                // Both callbacks stop here once the view is detached, so a late response is
                // dropped instead of being delivered.
                if (!isViewAttached()) return;
                if (!StringUtil.isEmptyStr(msg)) {
                    getView().showError(msg, 100);
                } else {
                    getView().showError("没有相关数据" + status, 100);
                }
            }

            @Override
            public void onSuccess(BaseResBean<InspectRankingDetailEntity> inspectRankingDetailEntityBaseResBean) {
                if (!isViewAttached()) return;
                InspectRankingDetailEntity data = inspectRankingDetailEntityBaseResBean.getData();
                getView().setInspectRankingDetail(data);
            }
        });

    }

}
