package cn.gallerix.business.userprofile.view;

import cn.gallerix.business.userprofile.bean.WarehouseEntity;
import cn.gallerix.business.userprofile.bean.WarehouseVideoEntity;
import cn.gallerix.core.base.mvp.BaseView;

import java.util.List;

public interface WarehouseView extends BaseView {

    void setSuccessData(boolean isRefresh, List<WarehouseEntity> list);

    /**
     * Video entries come through their own callback, separate from the warehouse list, each with
     * its own isRefresh flag.
     */
    void setSuccessDataVideo(boolean isRefresh, List<WarehouseVideoEntity> list);
}
