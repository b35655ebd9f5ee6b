/*
 * Screen contract that gets MenuTab lists with a refresh flag, plus a separate
 * WarehouseVideoEntity callback through setRickGrade.
 */
package cn.gallerix.business.userprofile.view;

import cn.gallerix.business.userprofile.bean.WarehouseVideoEntity;
import cn.gallerix.core.base.mvp.BaseView;
import cn.gallerix.core.bean.MenuTab;

import java.util.List;

public interface MenuTabView extends BaseView {

    void setSuccessData(boolean isRefresh, List<MenuTab> list);

    void setRickGrade(WarehouseVideoEntity entity);
}
