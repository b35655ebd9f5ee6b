/*
 * Receives a list of SuperviseBean records and the presenter's refresh flag as isAdd, with no
 * total count.
 */
package cn.gallerix.business.onlineexam.view;

import cn.gallerix.core.base.mvp.BaseView;
import cn.gallerix.core.bean.SuperviseBean;

import java.util.List;

public interface SuperviseView extends BaseView {
  void setSuccessData(boolean isAdd, List<SuperviseBean> companies);
}
