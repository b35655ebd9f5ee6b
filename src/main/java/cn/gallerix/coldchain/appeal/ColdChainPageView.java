/*
 * Callback for a paged screen that receives ColdChainEntity rows together with a total count.
 */
package cn.gallerix.coldchain.appeal;

import cn.gallerix.coldchain.bean.ColdChainEntity;
import cn.gallerix.core.base.mvp.BaseView;

import java.util.List;

public interface ColdChainPageView extends BaseView {
    void setSuccessData(boolean isRefresh, List<ColdChainEntity> list, int totalCount);
}
