/*
 * Declares the two setters StatisticsCheckPresenter calls; the int type is 100 or 200 for
 * statistics and 300 or 400 for the list.
 */
package com.example.traceranking.view;

import cn.gallerix.core.base.mvp.BaseView;

import com.example.traceranking.bean.StatisticsCheckBean;
import com.example.traceranking.bean.StatisticsCheckListBean;

import java.util.List;

public interface StatisticsCheckView extends BaseView {
    void setCheckStatistics(StatisticsCheckBean bean, int type);

    void setCheckListData(List<StatisticsCheckListBean> data, int type);
}
