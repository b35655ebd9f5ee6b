package com.example.traceranking.view;

import cn.gallerix.core.base.mvp.BaseView;

import com.example.traceranking.bean.InspectDataStatisticsEntity;
import com.example.traceranking.bean.InspectMonthRankingDetailEntity;

import java.util.List;

/**
 * No request code is passed; each kind of data has its own setter, with the unit type it was
 * requested for.
 */
public interface InspectMonthRankingView extends BaseView {
    void setInspectMonthRankingDetail(String entType, List<InspectMonthRankingDetailEntity> data);

    void setInspectDataStatistics(String entType, InspectDataStatisticsEntity data);
}
