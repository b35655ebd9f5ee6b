/*
 * Loads a region's ranking and market rankings and delivers them to a RankingRegionListAtView held
 * in the atView field. Unlike the other presenters, it does not use isViewAttached(). Instead,
 * each request method first fills atView from mViewRef when it is still null, and every callback
 * checks atView itself. So detachView() clearing both references is what stops late results. The
 * three requests report failures with distinct tags 100, 200 and 300, so the view can tell which
 * one failed.
 */
package com.example.traceranking.presenter;

import android.util.Log;

import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.example.traceranking.api.RankingRepository;
import com.example.traceranking.bean.RankingBean;
import com.example.traceranking.bean.RankingMarketBean;
import com.example.traceranking.view.RankingRegionListAtView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

public class RankingRegionListAtPresenter extends BasePresenter<RankingRegionListAtView> {
    /**
     * Direct view reference read by all callbacks; set by the one-argument constructor or copied
     * lazily from mViewRef.
     */
    private RankingRegionListAtView atView;

    /**
     * Skips the provider and context, so the base presenter is built through its no-argument
     * constructor and atView is known from the start.
     */
    public RankingRegionListAtPresenter(RankingRegionListAtView atView) {
        this.atView = atView;
    }

    public RankingRegionListAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity context) {
        super(provider, context);
    }


    public void getPersonList(final String regionCode) {
        // Copying here rather than in a constructor lets a view that reached mViewRef after
        // construction still receive results; an already set atView is never replaced.
        if (atView == null && mViewRef != null) atView = mViewRef.get();
        RankingRepository.getInstance().loadUseRank(regionCode, new BaseHttpObserver<BaseResBean<RankingBean>>() {

            @Override
            public void onSuccess(BaseResBean<RankingBean> rankingBeanBaseResBean) {
                if (atView != null) {
                    RankingBean bean = rankingBeanBaseResBean.getData();
                    // regionCode is passed back so the view knows which region the ranking belongs
                    // to.
                    atView.setSuccessData(bean, regionCode);
                }
            }

            @Override
            public void onFailure(int i, String s) {
                if (atView != null) {
                    if (!StringUtil.isEmptyStr(s)) {
                        atView.showError(s, 100);
                    } else {
                        atView.showError("没有相关数据" + i, 100);
                    }
                }
            }
        });
    }

    public void getData_03_top(String regionCode) {
        if (atView == null && mViewRef != null) atView = mViewRef.get();
        RankingRepository.getInstance().loadMarketAvg(regionCode, new BaseHttpObserver<BaseResBean<RankingMarketBean>>() {
            @Override
            public void onSuccess(BaseResBean<RankingMarketBean> rankingMarketBeanBaseResBean) {
                RankingMarketBean bean = rankingMarketBeanBaseResBean.getData();
                // A null data payload is ignored silently instead of being reported as an error.
                if (atView != null && bean != null) {
                    atView.setData03Top(bean);
                }
            }

            @Override
            public void onFailure(int code, String s) {
                Log.e("TAG", "getData_03_top onFailure: " + s);
                if (atView != null) {
                    if (!StringUtil.isEmptyStr(s)) {
                        atView.showError(s, 200);
                    } else {
                        atView.showError("没有相关数据" + code, 200);
                    }
                }
            }
        });
    }

    public void getData_03_list() {
        if (atView == null && mViewRef != null) atView = mViewRef.get();
        RankingRepository.getInstance().loadMarketPage(new BaseHttpObserver<BaseResBean<BaseResListBean<RankingMarketBean>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<RankingMarketBean>> baseListBeanBaseResBean) {
                if (atView != null) {
                    // The records field of the paged wrapper is the list handed to the view.
                    List<RankingMarketBean> list = baseListBeanBaseResBean.getData().records;
                    atView.setData03List(list);
                }
            }

            @Override
            public void onFailure(int code, String s) {
                if (atView != null) {
                    if (!StringUtil.isEmptyStr(s)) {
                        atView.showError(s, 300);
                    } else {
                        atView.showError("没有相关数据" + code, 300);
                    }
                }
            }
        });
    }

    /**
     * Clears both references; because the callbacks read the atView field when they run, any
     * response arriving afterwards finds it null and does nothing.
     */
    @Override
    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
        if (atView != null) {
            atView = null;
        }
    }
}
