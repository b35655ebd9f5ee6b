package com.example.traceranking.view;

import cn.gallerix.core.base.mvp.BaseView;

import com.example.traceranking.bean.RankingBean;
import com.example.traceranking.bean.RankingMarketBean;

import java.util.List;

/**
 * The use ranking (with the region code asked for), the market average and the market list that
 * RankingRegionListAtPresenter hands on.
 */
public interface RankingRegionListAtView extends BaseView {
    void setSuccessData(RankingBean data, String regionCode);

    void setData03Top(RankingMarketBean data);

    void setData03List(List<RankingMarketBean> data);
}
