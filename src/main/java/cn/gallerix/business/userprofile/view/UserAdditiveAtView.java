/*
 * Presenter callback handing a screen a list of AdditiveEntity items with a success flag.
 */
package cn.gallerix.business.userprofile.view;

import cn.gallerix.business.userprofile.bean.AdditiveEntity;
import cn.gallerix.core.base.mvp.BaseView;

import java.util.List;

public interface UserAdditiveAtView extends BaseView {

	void setSuccessData(boolean isSuccess, List<AdditiveEntity> data);

}
