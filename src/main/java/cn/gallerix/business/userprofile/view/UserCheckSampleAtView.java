/*
 * Presenter callback handing a screen a list of UserFoodCheckEntity items with a success flag.
 */
package cn.gallerix.business.userprofile.view;

import cn.gallerix.business.userprofile.bean.UserFoodCheckEntity;
import cn.gallerix.core.base.mvp.BaseView;

import java.util.List;

public interface UserCheckSampleAtView extends BaseView {

	void setSuccessData(boolean isSuccess, List<UserFoodCheckEntity> data);

}
