package com.example.traceranking.view;

import cn.gallerix.core.base.mvp.BaseView;

import com.example.traceranking.bean.StatisticsCheckBean;
import com.example.traceranking.bean.StatisticsCheckListBean;

import java.util.List;

/**
 * StatisticsCheckAtPresenter passes 100 for the counts, 200 for the batches, and 300 or 400 for lists.
 */
public interface StatisticsCheckAtView extends BaseView {
    void setSuccessData(StatisticsCheckBean bean, int type);

    void setSuccessListData(List<StatisticsCheckListBean> data, int type);
}
