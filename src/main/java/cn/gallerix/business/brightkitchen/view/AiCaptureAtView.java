/*
 * Callback contract through which a presenter delivers a list of AI capture records and a success
 * flag.
 */
package cn.gallerix.business.brightkitchen.view;

import cn.gallerix.business.brightkitchen.bean.AiCaptureEntity;
import cn.gallerix.core.base.mvp.BaseView;

import java.util.List;

public interface AiCaptureAtView extends BaseView {

	void setSuccessData(boolean isSuccess, List<AiCaptureEntity> data);

}
