/*
 * Callback contract through which a presenter delivers a list of AI feedback records and a success
 * flag.
 */
package cn.gallerix.business.brightkitchen.view;

import cn.gallerix.business.brightkitchen.bean.AiFeedBackEntity;
import cn.gallerix.core.base.mvp.BaseView;

import java.util.List;

public interface AiCaptureFeedbackAtView extends BaseView {
	void setSuccessData(boolean isSuccess, List<AiFeedBackEntity> data);
}
