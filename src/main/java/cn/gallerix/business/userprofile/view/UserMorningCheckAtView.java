/*
 * Presenter callback handing a screen a list of MorningCheckEntity items with a success flag.
 */
package cn.gallerix.business.userprofile.view;

import cn.gallerix.business.userprofile.bean.MorningCheckEntity;
import cn.gallerix.core.base.mvp.BaseView;

import java.util.List;

public interface UserMorningCheckAtView extends BaseView {

	void setSuccessData(boolean isSuccess, List<MorningCheckEntity> data);

}
