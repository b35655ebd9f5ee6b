/*
 * Callback BrightTabPresenter uses to hand BrightTabFragment one page of kitchen entries, with the
 * request's isRefresh flag.
 */
package cn.gallerix.business.brightkitchen.contract;

import cn.gallerix.business.brightkitchen.bean.BrightKitchenEntity;
import cn.gallerix.core.base.mvp.BaseView;

import java.util.List;

/**
 * 后厨视频直播Tab数据列表数据
 */
public interface BrightTabView extends BaseView {
    void setSuccessData(boolean isRefresh, List<BrightKitchenEntity> data);

}
