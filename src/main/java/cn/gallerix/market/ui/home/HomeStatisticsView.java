/*
 * Receives the presenter's successful results: the ranking list with a status code, the two
 * statistics objects and a summary string. Errors arrive through showError, inherited from
 * BaseView.
 */
package cn.gallerix.market.ui.home;

import cn.gallerix.core.base.mvp.BaseView;
import cn.gallerix.core.bean.HomeStatisticsEntity;

import com.example.traceranking.bean.BBListBean;
import com.example.traceranking.bean.HomeCompanyStatisticsBean;

public interface HomeStatisticsView extends BaseView {

    /**
     * 设置成功数据
     *
     * @param bbListBean
     * @param status
     */
    void setSuccessData(BBListBean bbListBean, int status);

    void showHomeStatistics(HomeStatisticsEntity data);

    void showCompanyStatistics(HomeCompanyStatisticsBean data);

    void showSummaryText(String text);

}
