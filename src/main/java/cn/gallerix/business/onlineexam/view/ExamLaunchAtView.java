/*
 * Callback for the exam launch screen, receiving the raw response string with the refresh flag.
 */
package cn.gallerix.business.onlineexam.view;

import cn.gallerix.core.base.mvp.BaseView;

public interface ExamLaunchAtView extends BaseView {
    void addDataSuccess(boolean isRefresh, String response);
}
