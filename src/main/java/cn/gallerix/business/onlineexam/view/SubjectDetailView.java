/*
 * Receives the full response wrapper for a subject detail rather than the unwrapped SubjectDetail.
 */
package cn.gallerix.business.onlineexam.view;

import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseView;
import cn.gallerix.core.bean.SubjectDetail;

public interface SubjectDetailView extends BaseView {
  void addDataSuccess(BaseResBean<SubjectDetail> result);
}
