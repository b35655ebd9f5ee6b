/*
 * Fetches three kinds of Bb data through the RankingRepository singleton and hands each result to
 * a BbView. Each public method starts one request and passes an anonymous BaseHttpObserver. On
 * success its callback calls the matching BbView setter with the response's data; on failure it
 * hides the progress dialog and shows an error. Both callbacks first check that a view is
 * attached. No state is kept between calls, so the methods can be called in any order.
 */
package com.example.traceranking.presenter;

import android.text.TextUtils;

import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.net.BaseHttpObserver;

import com.example.traceranking.api.RankingRepository;
import com.example.traceranking.bean.BBUnqualifiedBean;
import com.example.traceranking.bean.BbCntEntity;
import com.example.traceranking.bean.BbInfoByJobCodeEntity;
import com.example.traceranking.view.BbView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

public class BbPresenter extends BasePresenter<BbView> {

    /**
     * Passes the lifecycle provider and activity to BasePresenter unchanged; this class adds no
     * fields.
     */
    public BbPresenter(LifecycleProvider<ActivityEvent> lifecycle, BaseActivity activity) {
        super(lifecycle, activity);
    }

    public void loadBbCount(String guid) {
        RankingRepository.getInstance().loadBbCnt(guid, new BaseHttpObserver<BaseResBean<BbCntEntity>>() {
            @Override
            public void onSuccess(BaseResBean<BbCntEntity> baseResBean) {
                // Skips the view call whenever isViewAttached reports false, so a response that
                // arrives late is dropped instead of being passed to getView().
                if (!isViewAttached()) return;
                getView().setBbCount(baseResBean.getData(), 200);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (!isViewAttached()) return;
                getView().hideProgressDialog();
                // A null or empty message is replaced with a fixed fallback text. The code 200 is
                // the same for all three requests here, so it does not say which one failed; on
                // success the setter that is called tells them apart.
                getView().showError(TextUtils.isEmpty(msg) ? "未知错误" : msg, 200);
            }
        });
    }

    public void loadBbInfoByJobCode(String jobType) {
        RankingRepository.getInstance().loadBbInfoByJobCode(jobType, new BaseHttpObserver<BaseResBean<List<BbInfoByJobCodeEntity>>>() {
            @Override
            public void onSuccess(BaseResBean<List<BbInfoByJobCodeEntity>> baseResBean) {
                if (!isViewAttached()) return;
                getView().setBbInfoList(baseResBean.getData(), 200);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (!isViewAttached()) return;
                getView().hideProgressDialog();
                getView().showError(TextUtils.isEmpty(msg) ? "未知错误" : msg, 200);
            }
        });
    }

    public void loadBbUnqualified(String year) {
        RankingRepository.getInstance().loadBbInfoByYear(year, new BaseHttpObserver<BaseResBean<List<BBUnqualifiedBean>>>() {
            @Override
            public void onSuccess(BaseResBean<List<BBUnqualifiedBean>> baseResBean) {
                if (!isViewAttached()) return;
                getView().setBbUnqualifiedList(baseResBean.getData(), 200);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (!isViewAttached()) return;
                getView().hideProgressDialog();
                getView().showError(TextUtils.isEmpty(msg) ? "未知错误" : msg, 200);
            }
        });
    }
}
