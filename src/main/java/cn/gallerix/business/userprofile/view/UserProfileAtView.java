/*
 * Presenter callback handing a screen UserCompanyEntity items together with the page number they
 * belong to.
 */
package cn.gallerix.business.userprofile.view;

import cn.gallerix.core.base.mvp.BaseView;
import cn.gallerix.core.bean.UserCompanyEntity;

import java.util.List;

public interface UserProfileAtView extends BaseView {

	void setSuccessData(boolean isSuccess, List<UserCompanyEntity> data, int page);
}
