/*
 * Declares one callback that receives an InspectRankingDetailEntity, with no request code.
 */
package com.example.traceranking.view;

import cn.gallerix.core.base.mvp.BaseView;

import com.example.traceranking.bean.InspectRankingDetailEntity;

public interface InspectRankingView extends BaseView {
    void setInspectRankingDetail(InspectRankingDetailEntity data);
}
