/*
 * Extends BaseView with one callback that takes a clearMode flag and a list of CompanyEntityWork
 * records.
 */
package cn.gallerix.business.dailywork.view;

import cn.gallerix.core.base.mvp.BaseView;
import cn.gallerix.core.bean.CompanyEntityWork;

import java.util.List;

public interface HealthCheckAtView extends BaseView {
    void setSuccessData(boolean clearMode, List<CompanyEntityWork> mData);
}
