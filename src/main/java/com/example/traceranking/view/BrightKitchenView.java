/*
 * Declares two setters with the same parameters, a list of BrightKitchenBean and a message string.
 */
package com.example.traceranking.view;

import cn.gallerix.core.base.mvp.BaseView;

import com.example.traceranking.bean.BrightKitchenBean;

import java.util.List;

public interface BrightKitchenView extends BaseView {
    void setSuccessData(List<BrightKitchenBean> data, String msg);
    void setSuccessData2(List<BrightKitchenBean> data, String msg);
}
