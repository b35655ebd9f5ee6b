/*
 * Called after a company submission finishes, getting back the presenter's isNew flag and the
 * returned id string.
 */
package cn.gallerix.business.onlineexam.view;

import cn.gallerix.core.base.mvp.BaseView;

public interface CompanySubmitView extends BaseView {
  void addDataSuccess(boolean isAdd, String id);
}
