/*
 * Requests two lists of BrightKitchenBean records for an organisation code from the
 * RankingRepository singleton and hands them to a BrightKitchenView. loadBrightKitchenData goes
 * through loadVideoRanking and ends in setSuccessData. loadBrightKitchenData2 goes through
 * loadVideoIllegalRectify and ends in setSuccessData2. Both pass orgCode back alongside the list,
 * and both report failures through showError with code 100.
 */
package com.example.traceranking.presenter;

import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.example.traceranking.api.RankingRepository;
import com.example.traceranking.bean.BrightKitchenBean;
import com.example.traceranking.view.BrightKitchenView;
import com.example.traceranking.ui.StatisticsActivity;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

public class BrightKitchenPresenter extends BasePresenter<BrightKitchenView> {


    public BrightKitchenPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, StatisticsActivity activity) {
        super(lifecycleProvider, activity);
    }

    /**
     * 明厨亮灶数据
     * @param orgCode
     */
    public void loadBrightKitchenData(String orgCode) {
        RankingRepository.getInstance().loadVideoRanking(orgCode, new BaseHttpObserver<BaseResBean<List<BrightKitchenBean>>>() {
            @Override
            public void onFailure(int status, String msg) {
                // Callbacks run only after the request completes, and the view may have been
                // detached by then. Returning when isViewAttached is false keeps getView() from
                // being used on a view that is gone.
                if (!isViewAttached()) return;

                // A non-empty server message is shown as is. When StringUtil.isEmptyStr reports it
                // empty, the fixed fallback text is shown with the numeric status appended, so
                // status 500 shows the fallback followed by 500.
                if (!StringUtil.isEmptyStr(msg)) {
                    getView().showError(msg, 100);
                } else {
                    getView().showError("没有相关数据" + status, 100);
                }
            }

            @Override
            public void onSuccess(BaseResBean<List<BrightKitchenBean>> list) {
                if (!isViewAttached()) return;

                List<BrightKitchenBean> data = list.getData();
                getView().setSuccessData(data, orgCode);
            }
        });

    }


    public void loadBrightKitchenData2(String orgCode) {
        RankingRepository.getInstance().loadVideoIllegalRectify(orgCode, new BaseHttpObserver<BaseResBean<List<BrightKitchenBean>>>() {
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
            public void onSuccess(BaseResBean<List<BrightKitchenBean>> list) {
                if (!isViewAttached()) return;

                List<BrightKitchenBean> data = list.getData();
                // Error and attachment handling match the first request, but the list goes to
                // setSuccessData2, so the two results reach separate view methods.
                getView().setSuccessData2(data, orgCode);
            }
        });

    }
}
