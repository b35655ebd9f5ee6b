/*
 * Callback for the exam person list, receiving a page of ExamUserInfo plus the overall total.
 */
package cn.gallerix.business.onlineexam.view;

import cn.gallerix.core.base.mvp.BaseView;
import cn.gallerix.core.bean.ExamUserInfo;

import java.util.List;

public interface ExamPersionListAtView extends BaseView {
    void setSuccessData(boolean isRefresh, List<ExamUserInfo> list, int total);
}
