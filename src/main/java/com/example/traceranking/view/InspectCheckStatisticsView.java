package com.example.traceranking.view;

import cn.gallerix.core.base.mvp.BaseView;

import com.example.traceranking.bean.InspectDataStatisticsEntity;
import com.example.traceranking.bean.InspectMonthRankingDetailEntity;

import java.util.List;

/**
 * The inspection statistics and the month ranking details that InspectStatisticsPresenter hands on.
 */
public interface InspectCheckStatisticsView extends BaseView {
    void setInspectCheckStatisticsData(InspectDataStatisticsEntity data);

    void setInspectMonthRankingDetail(List<InspectMonthRankingDetailEntity> data);
}
