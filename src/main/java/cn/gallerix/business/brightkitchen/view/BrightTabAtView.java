/*
 * Callback contract through which a presenter delivers a list of bright kitchen records and a
 * success flag.
 */
package cn.gallerix.business.brightkitchen.view;

import cn.gallerix.business.brightkitchen.bean.BrightKitchenEntity;
import cn.gallerix.core.base.mvp.BaseView;

import java.util.List;

public interface BrightTabAtView extends BaseView {
	void setSuccessData(boolean isSuccess, List<BrightKitchenEntity> data);
}
