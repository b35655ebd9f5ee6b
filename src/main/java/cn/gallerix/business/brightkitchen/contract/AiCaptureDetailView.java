/*
 * Callback a presenter uses to hand the screen one capture detail record, with the request's
 * isRefresh flag.
 */
package cn.gallerix.business.brightkitchen.contract;

import cn.gallerix.business.brightkitchen.bean.AiCaptureEntity;
import cn.gallerix.core.base.mvp.BaseView;

/**
 * 智能抓拍详情数据
 */
public interface AiCaptureDetailView extends BaseView {

    void setSuccessDetailsData(boolean isRefresh, AiCaptureEntity data);
}
