/*
 * Extends BaseView with two callbacks, each with a clearMode flag: one for a single
 * CompanyEntityWork record, the other for a check-table result identified by the std_id string.
 */
package cn.gallerix.business.dailywork.view;

import cn.gallerix.core.base.mvp.BaseView;
import cn.gallerix.core.bean.CompanyEntityWork;

public interface HealthCheckDetailAtView extends BaseView {
    void setSuccessData(boolean clearMode, CompanyEntityWork mData);
    void getCheckTableSuccess(boolean clearMode, String std_id);
}
