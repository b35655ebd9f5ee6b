/*
 * Presenter callback handing a screen UserCompanyEntity items with a success flag.
 */
package cn.gallerix.business.userprofile.view;

import cn.gallerix.core.base.mvp.BaseView;
import cn.gallerix.core.bean.UserCompanyEntity;

import java.util.List;

public interface UserBusinessInfoAtView extends BaseView {

	void setSuccessData(boolean isSuccess, List<UserCompanyEntity> data);

}
