/*
 * Loads market ranking data through the RankingRepository singleton and pushes the results to a
 * RankingView held in its own rankingView field instead of through getView(). loadMarketRankings
 * fetches a page and forwards only its records list. loadMarketRankingDetail fetches one
 * RankingMarketBean for an orgCode. loadRankingDetail fetches one RankingBean and returns it
 * together with the orgCode. Every callback checks rankingView for null, and detachView sets it to
 * null, so responses that arrive after detaching are dropped. Errors use code 300, 200 and 100 for
 * the three requests respectively.
 */
package com.example.traceranking.presenter;

import android.util.Log;

import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.example.traceranking.api.RankingRepository;
import com.example.traceranking.bean.RankingBean;
import com.example.traceranking.bean.RankingMarketBean;
import com.example.traceranking.view.RankingView;

import java.util.List;

public class MarketRankingPresenter extends BasePresenter<RankingView> {

    /**
     * Set by the constructor and cleared only by detachView. Every callback in this class reaches
     * the view through this field.
     */
    private RankingView rankingView;

    public MarketRankingPresenter(RankingView view) {
        this.rankingView = view;
    }

    public void loadMarketRankings() {
        RankingRepository.getInstance().loadMarketPage(new BaseHttpObserver<BaseResBean<BaseResListBean<RankingMarketBean>>>() {
            @Override
            public void onFailure(int status, String msg) {
                if (null != rankingView) {
                    if (!StringUtil.isEmptyStr(msg)) {
                        rankingView.showError(msg, 300);
                    } else {
                        rankingView.showError("没有相关数据" + status, 300);
                    }
                }

            }

            @Override
            public void onSuccess(BaseResBean<BaseResListBean<RankingMarketBean>> listBaseResBeanBean) {
                if (null != rankingView) {

                    // Only the records of the paged response are forwarded. Any other fields of
                    // BaseResListBean are not used here.
                    List<RankingMarketBean> data = listBaseResBeanBean.getData().records;
                    rankingView.setRankingMarketList(data);
                }

            }
        });
    }

    public void loadMarketRankingDetail(String orgCode) {
        RankingRepository.getInstance().loadMarketAvg(orgCode, new BaseHttpObserver<BaseResBean<RankingMarketBean>>() {
            @Override
            public void onFailure(int status, String msg) {
                Log.e("TAG", "getData_03_top onFailure: " + msg);
                if (null != rankingView) {
                    if (!StringUtil.isEmptyStr(msg)) {
                        rankingView.showError(msg, 200);
                    } else {
                        rankingView.showError("没有相关数据" + status, 200);
                    }
                }
            }

            @Override
            public void onSuccess(BaseResBean<RankingMarketBean> rankingMarketBeanBaseResBean) {
                RankingMarketBean data = rankingMarketBeanBaseResBean.getData();
                // Unlike the other two requests, this one also filters out a null data payload, so
                // setRankingMarket is never called with null.
                if (null != rankingView && null != data) {
                    rankingView.setRankingMarket(data);
                }
            }
        });

    }

    /**
     * 使用监管排名
     *
     * @param orgCode
     */
    public void loadRankingDetail(String orgCode) {
        RankingRepository.getInstance().loadUseRank(orgCode, new BaseHttpObserver<BaseResBean<RankingBean>>() {
            @Override
            public void onFailure(int status, String msg) {
                if (null != rankingView) {
                    if (!StringUtil.isEmptyStr(msg)) {
                        rankingView.showError(msg, 100);
                    } else {
                        rankingView.showError("没有相关数据" + status, 100);
                    }
                }
            }

            @Override
            public void onSuccess(BaseResBean<RankingBean> rankingDetailBeanBaseResBean) {
                if (null != rankingView) {
                    RankingBean data = rankingDetailBeanBaseResBean.getData();
                    rankingView.setRankingData(data, orgCode);
                }
            }
        });

    }


    @Override
    public void detachView() {
        // Clears and drops the inherited mViewRef, then nulls rankingView. Nulling rankingView is
        // what stops this class's callbacks, because they check that field rather than mViewRef.
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
        if (rankingView != null) {
            rankingView = null;
        }
    }
}
