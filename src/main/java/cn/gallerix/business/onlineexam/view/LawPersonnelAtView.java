/*
 * Callback for the law personnel screen, receiving a page of SuperviseBean items without a total.
 */
package cn.gallerix.business.onlineexam.view;

import cn.gallerix.core.base.mvp.BaseView;
import cn.gallerix.core.bean.SuperviseBean;

import java.util.List;

public interface LawPersonnelAtView extends BaseView {
    void setSuccessData(boolean isRefresh, List<SuperviseBean> list);
}
