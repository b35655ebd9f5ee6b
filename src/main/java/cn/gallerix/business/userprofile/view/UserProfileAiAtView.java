/*
 * Presenter callback handing a screen one AiInfoEntity, not a list.
 */
package cn.gallerix.business.userprofile.view;

import cn.gallerix.business.userprofile.bean.AiInfoEntity;
import cn.gallerix.core.base.mvp.BaseView;

public interface UserProfileAiAtView extends BaseView {

	void setSuccessData(boolean isSuccess, AiInfoEntity data);
}
