package cn.gallerix.business.userprofile.view;

import cn.gallerix.business.userprofile.bean.GoodsEntity;
import cn.gallerix.core.base.mvp.BaseView;

import java.util.List;

/**
 * View contract for screens that show GoodsEntity lists; takes the isRefresh flag.
 */
public interface GoodsView extends BaseView {

    void setSuccessData(boolean isRefresh, List<GoodsEntity> list);
}
