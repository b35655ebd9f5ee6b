/*
 * Callbacks implemented by UserProfileClassifyActivity: a MenuTab list that fills its grid, and a
 * WarehouseVideoEntity through setRickGrade.
 */
package cn.gallerix.business.userprofile.view;

import cn.gallerix.business.userprofile.bean.WarehouseVideoEntity;
import cn.gallerix.core.base.mvp.BaseView;
import cn.gallerix.core.bean.MenuTab;

import java.util.List;

public interface UserProfileClassifyAtView extends BaseView {

	void setSuccessData(boolean isSuccess, List<MenuTab> data);
	void setRickGrade(WarehouseVideoEntity data);
}
