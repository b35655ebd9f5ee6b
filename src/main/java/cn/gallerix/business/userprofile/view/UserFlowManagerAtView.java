/*
 * Presenter callback handing a screen a list of InOutFlowEntity items with a success flag.
 */
package cn.gallerix.business.userprofile.view;

import cn.gallerix.business.userprofile.bean.InOutFlowEntity;
import cn.gallerix.core.base.mvp.BaseView;

import java.util.List;

public interface UserFlowManagerAtView extends BaseView {

	void setSuccessData(boolean isSuccess, List<InOutFlowEntity> data);

}
