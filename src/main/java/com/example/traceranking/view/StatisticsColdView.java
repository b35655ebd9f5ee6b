/*
 * Declares the setters StatisticsColdPresenter calls: statistics arrive under type 300, and all
 * lists share one setter, told apart by type.
 */
package com.example.traceranking.view;

import cn.gallerix.core.base.mvp.BaseView;

import com.example.traceranking.bean.StatisticsColdBean;
import com.example.traceranking.bean.StatisticsColdListBean;

import java.util.List;

public interface StatisticsColdView extends BaseView {
    void setColdStatistics(StatisticsColdBean bean, int type);

    void setColdListData(List<StatisticsColdListBean> data, int type);
}
