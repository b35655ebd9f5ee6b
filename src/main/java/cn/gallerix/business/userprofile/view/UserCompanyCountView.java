/*
 * Screen contract that gets a UserCompanyEntity list with a refresh flag and an overall total
 * count.
 */
package cn.gallerix.business.userprofile.view;

import cn.gallerix.core.base.mvp.BaseView;
import cn.gallerix.core.bean.UserCompanyEntity;

import java.util.List;

public interface UserCompanyCountView extends BaseView {

    void setSuccessData(boolean isRefresh, List<UserCompanyEntity> list, int total);
}
