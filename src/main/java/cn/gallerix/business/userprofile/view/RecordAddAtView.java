/*
 * Callbacks a presenter uses to report to an add-record screen: whether an add succeeded, a list
 * of DictEntity types, and a single LicenseEntity.
 */
package cn.gallerix.business.userprofile.view;

import cn.gallerix.core.base.mvp.BaseView;
import cn.gallerix.core.bean.DictEntity;
import cn.gallerix.core.bean.LicenseEntity;

import java.util.List;

public interface RecordAddAtView extends BaseView {

	/**
	 * 添加列表数据
	 * @param isSuccess
	 */
	void addDataSuccess(boolean isSuccess);

	/**
	 * 获取违法违规类型
	 * @param data
	 */
	void getIllegalTypeSuccess(List<DictEntity> data);

	void getLicenseInfoSuccess(LicenseEntity dataBean);
}
