/*
 * Callback through which a presenter delivers one page of company works and the overall total to a
 * list screen.
 */
package cn.gallerix.business.dailywork.view;

import cn.gallerix.core.base.mvp.BaseView;
import cn.gallerix.core.bean.CompanyEntityWork;

import java.util.List;

public interface CompanyAuditView extends BaseView {

    void setSuccessData(boolean isRefresh, List<CompanyEntityWork> workList, int total);

}
