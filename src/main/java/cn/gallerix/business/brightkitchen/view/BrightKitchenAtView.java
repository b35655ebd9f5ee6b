/*
 * Callback contract for the bright kitchen screen: a presenter reports list, statistics and
 * school-outside results, each with a success flag, and the outcome of a like action with its
 * type.
 */
package cn.gallerix.business.brightkitchen.view;

import cn.gallerix.business.brightkitchen.bean.BrightKitchenEntity;
import cn.gallerix.business.brightkitchen.bean.SchoolOutsideEntity;
import cn.gallerix.business.brightkitchen.bean.StatisticsEntity;
import cn.gallerix.core.base.mvp.BaseView;

import java.util.List;

public interface BrightKitchenAtView extends BaseView {
	void setSuccessData(boolean isSuccess, List<BrightKitchenEntity> data);
	void setSuccessStatisticsData(boolean isSuccess, StatisticsEntity data);
	void setLikeSuccess(String isLike,int type);
	void setSuccessSchoolOutsideData(boolean isSuccess, SchoolOutsideEntity entity);

}
