/*
 * View callback that takes a success flag, one DayWeekMonthEscalationRecordBean and an integer
 * total in a single call.
 */
package cn.gallerix.business.dailysupervision.view;

import cn.gallerix.business.dailysupervision.bean.DayWeekMonthEscalationRecordBean;
import cn.gallerix.core.base.mvp.BaseView;

public interface DayEscalationCompanyView extends BaseView {
    void setSuccessDataNew(boolean success, DayWeekMonthEscalationRecordBean data,int total);
}
