/*
 * Contract through which DesktopAtPresenter delivers the company list fetched for the map.
 */
package cn.gallerix.market.ui.desktop;

import cn.gallerix.core.base.mvp.BaseView;
import cn.gallerix.core.bean.CompanyEntity2;

import java.util.List;

public interface DesktopAtView extends BaseView {

    void onStatisticsData(List<CompanyEntity2> data);
}
