package cn.gallerix.business.userprofile.view;

import cn.gallerix.core.base.mvp.BaseView;
import cn.gallerix.core.bean.EmployeesEntity;

import java.util.List;

/**
 * View contract for screens that show EmployeesEntity lists; takes the isRefresh flag.
 */
public interface EmployeesView extends BaseView {

    void setSuccessData(boolean isRefresh, List<EmployeesEntity> list);
}
