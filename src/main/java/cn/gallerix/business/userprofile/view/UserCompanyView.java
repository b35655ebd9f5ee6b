package cn.gallerix.business.userprofile.view;

import cn.gallerix.core.base.mvp.BaseView;
import cn.gallerix.core.bean.UserCompanyEntity;

import java.util.List;

/**
 * View contract for screens that show UserCompanyEntity lists; takes the isRefresh flag.
 */
public interface UserCompanyView extends BaseView {

    void setSuccessData(boolean isRefresh, List<UserCompanyEntity> list);
}
