/*
 * Presenter callback handing a screen a list of DisinfectEntity items with a success flag.
 */
package cn.gallerix.business.userprofile.view;

import cn.gallerix.business.userprofile.bean.DisinfectEntity;
import cn.gallerix.core.base.mvp.BaseView;

import java.util.List;

public interface UserDisinfectAtView extends BaseView {

	void setSuccessData(boolean isSuccess, List<DisinfectEntity> data);

}
