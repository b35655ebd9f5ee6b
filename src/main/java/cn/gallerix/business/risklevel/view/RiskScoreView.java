/*
 * View contract that receives one RiskLevelScoreEntity together with an isLoadMore flag.
 */
package cn.gallerix.business.risklevel.view;

import cn.gallerix.business.risklevel.bean.RiskLevelScoreEntity;
import cn.gallerix.core.base.mvp.BaseView;

public interface RiskScoreView extends BaseView {

    void setSuccessData(boolean isLoadMore, RiskLevelScoreEntity entity);
}
