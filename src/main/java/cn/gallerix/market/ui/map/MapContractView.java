/*
 * View side of the map screen contract: it receives one page of companies to show.
 */
package cn.gallerix.market.ui.map;

import cn.gallerix.core.base.mvp.BaseView;
import cn.gallerix.core.bean.CompanyEntity2;

import java.util.List;

public interface MapContractView extends BaseView {
    void showCompanies(boolean isReset, List<CompanyEntity2> elementList, int totalPage);
}
