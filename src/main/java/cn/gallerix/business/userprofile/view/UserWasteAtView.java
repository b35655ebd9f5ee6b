/*
 * Presenter callback handing a screen WasteEntity items with a success flag.
 */
package cn.gallerix.business.userprofile.view;

import cn.gallerix.business.userprofile.bean.WasteEntity;
import cn.gallerix.core.base.mvp.BaseView;

import java.util.List;

public interface UserWasteAtView extends BaseView {

	void setSuccessData(boolean isSuccess, List<WasteEntity> data);

}
