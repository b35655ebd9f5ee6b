/*
 * Extends BaseView with two callbacks: one delivers a single CompanyEntityWork record with a
 * clearMode flag, the other an update result passed as Object.
 */
package cn.gallerix.business.dailywork.view;

import cn.gallerix.core.base.mvp.BaseView;
import cn.gallerix.core.bean.CompanyEntityWork;

public interface CompanyAuditDetailAtView extends BaseView {
    void setSuccessData(boolean clearMode, CompanyEntityWork mData);
    void updateSuccess(Object obj);
}
