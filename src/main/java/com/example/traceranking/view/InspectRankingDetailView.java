package com.example.traceranking.view;

import cn.gallerix.core.base.mvp.BaseView;

import com.example.traceranking.bean.InspectMonthRankingDetailEntity;
import com.example.traceranking.bean.InspectRankingDetailEntity;

import java.util.List;

/**
 * The ranking detail and the month ranking details that InspectRankingPresenter hands on.
 */
public interface InspectRankingDetailView extends BaseView {
    void setInspectRankingDetail(InspectRankingDetailEntity data);

    void setInspectMonthRankingDetail(List<InspectMonthRankingDetailEntity> data);
}
