/*
 * View callbacks for either one cold-chain entity with a detail flag, or an entity list with a
 * load-more flag.
 */
package cn.gallerix.coldchain.view;

import cn.gallerix.coldchain.bean.ColdChainEntity;
import cn.gallerix.core.base.mvp.BaseView;

import java.util.List;

public interface ColdChainDetailAtView extends BaseView {
    void setSuccessData(boolean isDetail,ColdChainEntity entity);



    void setSuccessDataList( boolean isLoadMore,List<ColdChainEntity> list);
}
