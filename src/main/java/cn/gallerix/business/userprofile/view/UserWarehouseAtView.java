/*
 * Two presenter callbacks for one screen: one delivers WarehouseEntity items, the other
 * WarehouseVideoEntity items, each with its own success flag.
 */
package cn.gallerix.business.userprofile.view;

import cn.gallerix.business.userprofile.bean.WarehouseEntity;
import cn.gallerix.business.userprofile.bean.WarehouseVideoEntity;
import cn.gallerix.core.base.mvp.BaseView;

import java.util.List;

public interface UserWarehouseAtView extends BaseView {

	void setSuccessData(boolean isSuccess, List<WarehouseEntity> data);

	void setSuccessDataVideo(boolean isSuccess, List<WarehouseVideoEntity> data);
}
