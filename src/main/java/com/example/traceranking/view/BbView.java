/*
 * Declares the three setters BbPresenter calls on success, one per request, each also receiving
 * the int code the presenter passes, which is 200 every time.
 */
package com.example.traceranking.view;

import cn.gallerix.core.base.mvp.BaseView;

import com.example.traceranking.bean.BBUnqualifiedBean;
import com.example.traceranking.bean.BbCntEntity;
import com.example.traceranking.bean.BbInfoByJobCodeEntity;

import java.util.List;

public interface BbView extends BaseView {

    void setBbCount(BbCntEntity data, int type);

    void setBbInfoList(List<BbInfoByJobCodeEntity> data, int type);

    void setBbUnqualifiedList(List<BBUnqualifiedBean> data, int type);
}
