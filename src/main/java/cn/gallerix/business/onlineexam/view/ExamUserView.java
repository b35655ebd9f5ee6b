/*
 * Receives one page of exam users, the presenter's isRefresh flag as isAdd, and the total count.
 */
package cn.gallerix.business.onlineexam.view;

import cn.gallerix.core.base.mvp.BaseView;
import cn.gallerix.core.bean.ExamUserInfo;

import java.util.List;

public interface ExamUserView extends BaseView {
  void setSuccessData(boolean isAdd, List<ExamUserInfo> users, int total);
}
