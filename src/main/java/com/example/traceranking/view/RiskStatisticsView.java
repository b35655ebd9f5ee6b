/*
 * Declares one callback that takes a RiskDataStatisticsDetailEntity, with no request code or
 * message.
 */
package com.example.traceranking.view;

import cn.gallerix.core.base.mvp.BaseView;

import com.example.traceranking.bean.RiskDataStatisticsDetailEntity;

public interface RiskStatisticsView extends BaseView {
    void setRiskStatisticsDetail(RiskDataStatisticsDetailEntity data);
}
