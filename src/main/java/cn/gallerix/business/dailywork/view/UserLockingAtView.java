/*
 * Extends BaseView with two callbacks: one for a UserCompanyEntity list with clearMode, the other
 * for a lock result whose String parameter is named clearMode, plus an integer status.
 */
package cn.gallerix.business.dailywork.view;

import cn.gallerix.core.base.mvp.BaseView;
import cn.gallerix.core.bean.UserCompanyEntity;

import java.util.List;

public interface UserLockingAtView extends BaseView {
    void setSuccessData(boolean clearMode, List<UserCompanyEntity> mData);
    void lockSuccessData(String clearMode, int status);
}
