/*
 * Presenter callback handing a screen a list of CheckInfoEntity items with a success flag.
 */
package cn.gallerix.business.userprofile.view;

import cn.gallerix.business.userprofile.bean.CheckInfoEntity;
import cn.gallerix.core.base.mvp.BaseView;

import java.util.List;

public interface UserProfileCheckAtView extends BaseView {

	void setSuccessData(boolean isSuccess, List<CheckInfoEntity> data);
}
