package cn.gallerix.business.userprofile.view;

import cn.gallerix.business.userprofile.bean.UserOrderEnterEntity;
import cn.gallerix.core.base.mvp.BaseView;

import java.util.List;

/**
 * View contract for screens that show UserOrderEnterEntity lists; takes the isRefresh flag.
 */
public interface UserOrderEnterView extends BaseView {

    void setSuccessData(boolean isRefresh, List<UserOrderEnterEntity> list);
}
