/*
 * Presenter callback handing a screen EmployeesEntity items with a success flag.
 */
package cn.gallerix.business.userprofile.view;

import cn.gallerix.core.base.mvp.BaseView;
import cn.gallerix.core.bean.EmployeesEntity;

import java.util.List;

public interface UserEmployeesAtView extends BaseView {

	void setSuccessData(boolean isSuccess, List<EmployeesEntity> data);

}
