/*
 * Presenter callback handing a screen a list of BillManagerEntity items with a success flag.
 */
package cn.gallerix.business.userprofile.view;

import cn.gallerix.business.userprofile.bean.BillManagerEntity;
import cn.gallerix.core.base.mvp.BaseView;

import java.util.List;

public interface UserBillManagerAtView extends BaseView {

	void setSuccessData(boolean isSuccess, List<BillManagerEntity> data);

}
