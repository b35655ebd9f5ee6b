/*
 * Callback set for the kitchen live-video detail screen. It receives the detail record, the text
 * of a like reply, and pages of child records.
 */
package cn.gallerix.business.brightkitchen.contract;

import cn.gallerix.business.brightkitchen.bean.BrightKitchenEntity;
import cn.gallerix.business.brightkitchen.bean.TabDetailEntity;
import cn.gallerix.core.base.mvp.BaseView;

import java.util.List;

/**
 * 后厨视频直播详情数据
 */
public interface BrightKitchenDetailView extends BaseView {

    void setSuccessData(boolean isRefresh, BrightKitchenEntity data);
    void setLikeSuccess(String data);
    /**
     * BrightKitchenPresenter2 passes its caller's index here as pageType, so a single view can
     * tell apart the replies of its several list requests.
     */
    void setSuccessChildData(boolean isRefresh, List<TabDetailEntity> data,int pageType);
}
