/*
 * Callback through which a presenter delivers a list of capture entries to the screen, along with
 * the request's isRefresh flag.
 */
package cn.gallerix.business.brightkitchen.contract;

import cn.gallerix.business.brightkitchen.bean.AiCaptureEntity;
import cn.gallerix.core.base.mvp.BaseView;

import java.util.List;

/**
 * 智能抓拍列表数据
 */
public interface AiCaptureView extends BaseView {

    void setSuccessData(boolean isRefresh, List<AiCaptureEntity> data);
}
