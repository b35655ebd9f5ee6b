/*
 * Presenter callback handing a screen GoodsEntity items with a success flag.
 */
package cn.gallerix.business.userprofile.view;

import cn.gallerix.business.userprofile.bean.GoodsEntity;
import cn.gallerix.core.base.mvp.BaseView;

import java.util.List;

public interface UserGoodsAtView extends BaseView {

	void setSuccessData(boolean isSuccess, List<GoodsEntity> data);

}
