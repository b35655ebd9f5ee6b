/*
 * View contract that receives a list of risk level entries together with an isLoadMore flag.
 */
package cn.gallerix.business.risklevel.view;

import cn.gallerix.business.risklevel.bean.RiskLevelListEntity;
import cn.gallerix.core.base.mvp.BaseView;

import java.util.List;

public interface RiskListView extends BaseView {

    void setSuccessData(boolean isLoadMore, List<RiskLevelListEntity> list);
}
