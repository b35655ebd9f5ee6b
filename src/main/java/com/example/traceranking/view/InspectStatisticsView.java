/*
 * Declares one callback that receives an InspectStatisticsDetailEntity, passed without any request
 * code.
 */
package com.example.traceranking.view;

import cn.gallerix.core.base.mvp.BaseView;

import com.example.traceranking.bean.InspectStatisticsDetailEntity;

public interface InspectStatisticsView extends BaseView {
    void setInspectCheckStatisticsDetail(InspectStatisticsDetailEntity data);
}
