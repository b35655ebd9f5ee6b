/*
 * Declares three callbacks: ranking data, one RankingMarketBean, and a list of them. Only the
 * first also takes a message string.
 */
package com.example.traceranking.view;

import cn.gallerix.core.base.mvp.BaseView;

import com.example.traceranking.bean.RankingBean;
import com.example.traceranking.bean.RankingMarketBean;

import java.util.List;

public interface RankingView extends BaseView {
    void setRankingData(RankingBean data, String msg);

    void setRankingMarket(RankingMarketBean data);

    void setRankingMarketList(List<RankingMarketBean> data);
}
