/*
 * Callback delivering one page of company works and a refresh flag, without any total count.
 */
package cn.gallerix.business.dailywork.view;

import cn.gallerix.core.base.mvp.BaseView;
import cn.gallerix.core.bean.CompanyEntityWork;

import java.util.List;

public interface CompanyWorkListView extends BaseView {

    void setSuccessData(boolean isRefresh, List<CompanyEntityWork> workList);

}
