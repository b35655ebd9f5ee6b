/*
 * Callbacks for a screen receiving one company work record with a refresh flag, plus update
 * success.
 */
package cn.gallerix.business.dailywork.view;

import cn.gallerix.core.base.mvp.BaseView;
import cn.gallerix.core.bean.CompanyEntityWork;

public interface CompanyEntityView extends BaseView {

    void setSuccessData(boolean isRefresh, CompanyEntityWork companyEntityWork);


    void updateSuccess(Object entity);

}
