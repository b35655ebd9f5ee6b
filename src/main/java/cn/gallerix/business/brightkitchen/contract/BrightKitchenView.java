/*
 * Callback set for the kitchen live-video list screen. It receives a page of entries, statistics,
 * outside-school data and the reply to a like, which carries the row position it concerns.
 */
package cn.gallerix.business.brightkitchen.contract;

import cn.gallerix.business.brightkitchen.bean.BrightKitchenEntity;
import cn.gallerix.business.brightkitchen.bean.SchoolOutsideEntity;
import cn.gallerix.business.brightkitchen.bean.StatisticsEntity;
import cn.gallerix.core.base.mvp.BaseView;

import java.util.List;

/**
 * 后厨视频直播列表数据
 */
public interface BrightKitchenView extends BaseView {

    void setLikeSuccess(String data,int position);
    void setSuccessData(boolean isRefresh, List<BrightKitchenEntity> data);
    void setSuccessStatisticsData(boolean isRefresh, StatisticsEntity data);

    void setSuccessSchoolOutsideData(boolean isRefresh, SchoolOutsideEntity data);
}
