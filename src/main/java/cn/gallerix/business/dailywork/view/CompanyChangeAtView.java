/*
 * Extends BaseView with two callbacks: one for a single CompanyEntityWork record, the other for an
 * update result passed as Object.
 */
package cn.gallerix.business.dailywork.view;

import cn.gallerix.core.base.mvp.BaseView;
import cn.gallerix.core.bean.CompanyEntityWork;

public interface CompanyChangeAtView extends BaseView {
    void setSuccessData(CompanyEntityWork mData);
    void updateSuccess(Object obj);
}
