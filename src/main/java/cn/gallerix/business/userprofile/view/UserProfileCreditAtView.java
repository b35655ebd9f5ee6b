/*
 * Presenter callback handing a screen CheckInfoEntity items with a success flag, the same shape as
 * the check view.
 */
package cn.gallerix.business.userprofile.view;

import cn.gallerix.business.userprofile.bean.CheckInfoEntity;
import cn.gallerix.core.base.mvp.BaseView;

import java.util.List;

public interface UserProfileCreditAtView extends BaseView {

	void setSuccessData(boolean isSuccess, List<CheckInfoEntity> data);
}
