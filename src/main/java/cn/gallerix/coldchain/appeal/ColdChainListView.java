/*
 * Callback for a list screen that receives one page of ColdChainEntity rows and a page total.
 */
package cn.gallerix.coldchain.appeal;

import cn.gallerix.coldchain.bean.ColdChainEntity;
import cn.gallerix.core.base.mvp.BaseView;

import java.util.List;

public interface ColdChainListView extends BaseView {

    void setSuccessData(boolean isRefresh, List<ColdChainEntity> list, int totalpages);
}
