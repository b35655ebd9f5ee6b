/*
 * View callback receiving a list of cold-chain entities, a load-more flag and an integer count.
 */
package cn.gallerix.coldchain.view;

import cn.gallerix.coldchain.bean.ColdChainEntity;
import cn.gallerix.core.base.mvp.BaseView;

import java.util.List;

public interface ColdChainAtView extends BaseView {
    void setSuccessData(boolean isLoadMore, List<ColdChainEntity> entity,int count);
}
