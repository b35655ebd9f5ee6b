package cn.gallerix.business.userprofile.view;

import cn.gallerix.business.userprofile.bean.UserFoodCheckEntity;
import cn.gallerix.core.base.mvp.BaseView;

import java.util.List;

/**
 * View contract for screens that show UserFoodCheckEntity lists; takes the isRefresh flag.
 */
public interface UserFoodCheckView extends BaseView {

    void setSuccessData(boolean isRefresh, List<UserFoodCheckEntity> list);
}
