/*
 * Presenter callback handing a screen ExamUserInfo items with a success flag.
 */
package cn.gallerix.business.userprofile.view;

import cn.gallerix.core.base.mvp.BaseView;
import cn.gallerix.core.bean.ExamUserInfo;

import java.util.List;

public interface UserEmployeesExamAtView extends BaseView {

	void setSuccessData(boolean isSuccess, List<ExamUserInfo> data);

}
