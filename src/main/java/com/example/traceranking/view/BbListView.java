/*
 * Declares the callbacks a Bb list screen receives: single items, batch and unqualified lists, and
 * areas, each with an int code. The setters for BBListBean and BBBatchBean lists also take an
 * isRefresh flag.
 */
package com.example.traceranking.view;

import cn.gallerix.core.base.mvp.BaseView;
import cn.gallerix.core.bean.AreaListBean;

import com.example.traceranking.bean.BBBatchBean;
import com.example.traceranking.bean.BBListBean;
import com.example.traceranking.bean.BBUnqualifiedBean;

import java.util.List;

public interface BbListView extends BaseView {
    void setSuccessData(BBListBean data, int i);

    void setSuccessBatchData(List<BBUnqualifiedBean.XlInfoBean> data, int i);

    void setSuccessListData(boolean isRefresh, List<BBListBean> data, int i);

    void setSuccessBatchListData(boolean isRefresh, List<BBBatchBean> data, int i);

    void setSuccessUnqualifiedData(List<BBUnqualifiedBean> data, int i);

    void setSuccessAreaData(List<AreaListBean> data, int i);
}
