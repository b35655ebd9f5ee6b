/*
 * Extends BaseView with one callback that takes a clearMode flag, a list of CompanyEntityWork
 * records and an integer total.
 */
package cn.gallerix.business.dailywork.view;

import cn.gallerix.core.base.mvp.BaseView;
import cn.gallerix.core.bean.CompanyEntityWork;

import java.util.List;

public interface CompanyAuditAtView extends BaseView {
    void setSuccessData(boolean clearMode, List<CompanyEntityWork> mData, int total);
}
