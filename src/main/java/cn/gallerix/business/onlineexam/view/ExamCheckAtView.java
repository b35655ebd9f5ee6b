/*
 * Callback for the exam check screen, receiving a loaded page of company entities without a total.
 */
package cn.gallerix.business.onlineexam.view;

import cn.gallerix.core.base.mvp.BaseView;
import cn.gallerix.core.bean.CompanyEntity;

import java.util.List;

public interface ExamCheckAtView extends BaseView {
    void setSuccessData(boolean isRefresh, List<CompanyEntity> list);
}
