/*
 * Callbacks delivering a page of company entities and reporting a finished lock action by id and
 * type.
 */
package cn.gallerix.business.dailywork.view;

import cn.gallerix.core.base.mvp.BaseView;
import cn.gallerix.core.bean.CompanyEntity;

import java.util.List;

public interface CompanyLockView extends BaseView {

    void setSuccessData(boolean isRefresh, List<CompanyEntity> listChild);

    void lockSuccessData(String id, int type);


}
