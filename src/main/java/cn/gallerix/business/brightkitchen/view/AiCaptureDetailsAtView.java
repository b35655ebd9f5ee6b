/*
 * Callback contract through which a presenter delivers one AI capture record's details with a
 * success flag.
 */
package cn.gallerix.business.brightkitchen.view;

import cn.gallerix.business.brightkitchen.bean.AiCaptureEntity;
import cn.gallerix.core.base.mvp.BaseView;

public interface AiCaptureDetailsAtView extends BaseView {

	void setSuccessDetailsData(boolean isSuccess, AiCaptureEntity entity);

}
