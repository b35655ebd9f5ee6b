/*
 * Single callback telling an add screen only whether its add succeeded.
 */
package cn.gallerix.business.userprofile.view;

import cn.gallerix.core.base.mvp.BaseView;

public interface UserProfileAddAtView extends BaseView {

	/**
	 * 添加列表数据
	 * @param isSuccess
	 */
	void addDataSuccess(boolean isSuccess);
}
