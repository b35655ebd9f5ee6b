/*
 * Callback for the exam result screen, receiving the whole response wrapper holding a
 * SubjectDetail.
 */
package cn.gallerix.business.onlineexam.view;

import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseView;
import cn.gallerix.core.bean.SubjectDetail;

public interface ExamResultAtView extends BaseView {
    void addDataSuccess(BaseResBean<SubjectDetail> data);
}
