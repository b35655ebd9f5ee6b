/*
 * Callbacks through which HomeAtPresenter hands the home screen its merged statistics, the claim
 * string and a non-empty red-code list.
 */
package cn.gallerix.market.ui.home;

import cn.gallerix.core.base.mvp.BaseView;
import cn.gallerix.core.bean.HomeStatisticsEntity;

import java.util.List;

public interface HomeAtView extends BaseView {

    void onStatisticsData(HomeStatisticsEntity data);

    void onDesktopWorkClaimData(String data);

    void onStatisticsRedCodeData(List<HomeStatisticsEntity> data);

    void onStatisticsAppealData(int data);
}
