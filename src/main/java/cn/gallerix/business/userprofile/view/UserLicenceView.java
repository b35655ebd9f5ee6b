package cn.gallerix.business.userprofile.view;

import cn.gallerix.business.userprofile.bean.UserLicenceEntity;
import cn.gallerix.core.base.mvp.BaseView;

import java.util.List;

/**
 * View contract for screens that show UserLicenceEntity lists; takes the isRefresh flag.
 */
public interface UserLicenceView extends BaseView {

    void setSuccessData(boolean isRefresh, List<UserLicenceEntity> list);
}
