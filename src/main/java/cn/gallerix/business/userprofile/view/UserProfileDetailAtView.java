/*
 * Presenter callback handing a screen one CompanyEntity with a success flag.
 */
package cn.gallerix.business.userprofile.view;

import cn.gallerix.core.base.mvp.BaseView;
import cn.gallerix.core.bean.CompanyEntity;

public interface UserProfileDetailAtView extends BaseView {

	void setSuccessData(boolean isSuccess, CompanyEntity data);
}
