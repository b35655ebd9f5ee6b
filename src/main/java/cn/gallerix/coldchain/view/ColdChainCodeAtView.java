/*
 * View callback that receives a single cold-chain entity together with a detail flag.
 */
package cn.gallerix.coldchain.view;

import cn.gallerix.coldchain.bean.ColdChainEntity;
import cn.gallerix.core.base.mvp.BaseView;

public interface ColdChainCodeAtView extends BaseView {
    void setSuccessData(boolean isDetail,ColdChainEntity entity);
}
