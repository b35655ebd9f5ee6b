/*
 * Presenter callback handing a screen a list of UserOrderEnterEntity items with a success flag.
 */
package cn.gallerix.business.userprofile.view;

import cn.gallerix.business.userprofile.bean.UserOrderEnterEntity;
import cn.gallerix.core.base.mvp.BaseView;

import java.util.List;

public interface UserOrderEnterAtView extends BaseView {

	void setSuccessData(boolean isSuccess, List<UserOrderEnterEntity> data);

}
