/*
 * Callbacks through which a detail screen receives one ColdChainEntity or a list, with a refresh
 * flag.
 */
package cn.gallerix.coldchain.appeal;

import cn.gallerix.coldchain.bean.ColdChainEntity;
import cn.gallerix.core.base.mvp.BaseView;

import java.util.List;

public interface ColdChainDetailView extends BaseView {

    void setSuccessData(boolean isRefresh, ColdChainEntity entity);

    void setSuccessDataList(boolean isRefresh, List<ColdChainEntity> list);
}
