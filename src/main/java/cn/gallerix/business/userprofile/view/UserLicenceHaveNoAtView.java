/*
 * Presenter callback handing a screen a list of UserLicenceEntity items with a success flag.
 */
package cn.gallerix.business.userprofile.view;

import cn.gallerix.business.userprofile.bean.UserLicenceEntity;
import cn.gallerix.core.base.mvp.BaseView;

import java.util.List;

public interface UserLicenceHaveNoAtView extends BaseView {

	void setSuccessData(boolean isSuccess, List<UserLicenceEntity> data);

}
