package cn.gallerix.market.ui.area;

import cn.gallerix.core.base.mvp.BaseView;
import cn.gallerix.core.bean.OrgListEntity;

import java.util.List;

/**
 * In AreaActivity, dataType 1 means provinces, 2 cities, and any other value counties.
 */
public interface AreaAtView extends BaseView {
    /**
     * 显示地址数据
     * @param dataType 展示的数据类型
     * @param data 数据
     */
    void onShowAreaData(int dataType,List<OrgListEntity> data);
}
