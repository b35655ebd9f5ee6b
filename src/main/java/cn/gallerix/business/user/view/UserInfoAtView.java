/*
 * Callbacks the user info screen implements to receive the loaded user info and the task list,
 * each with its refresh flag.
 */
package cn.gallerix.business.user.view;

import cn.gallerix.business.user.bean.TaskEntity;
import cn.gallerix.core.base.mvp.BaseView;
import cn.gallerix.core.bean.UserInfo;

import java.util.List;

public interface UserInfoAtView extends BaseView {
    void setSuccessData(boolean isRefresh, UserInfo responseBean);

    void setSuccessTaskData(boolean isRefresh, List<TaskEntity> data);
}
