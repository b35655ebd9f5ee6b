/*
 * Callbacks for a screen showing one company work record and hearing that an update succeeded.
 */
package cn.gallerix.business.dailywork.view;

import cn.gallerix.core.base.mvp.BaseView;
import cn.gallerix.core.bean.CompanyEntityWork;

public interface CompanyDetailView extends BaseView {

    void setSuccessData(CompanyEntityWork companyEntityWork);


    void updateSuccess(Object entity);

}
