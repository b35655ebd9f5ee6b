/*
 * Presenter callback handing a screen a list of FoodSampleEntity items with a success flag.
 */
package cn.gallerix.business.userprofile.view;

import cn.gallerix.business.userprofile.bean.FoodSampleEntity;
import cn.gallerix.core.base.mvp.BaseView;

import java.util.List;

public interface UserFoodSampleAtView extends BaseView {

	void setSuccessData(boolean isSuccess, List<FoodSampleEntity> data);

}
