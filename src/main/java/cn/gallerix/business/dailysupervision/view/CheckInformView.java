/*
 * View callback that takes a success flag together with a single CheckTableEntity result.
 */
package cn.gallerix.business.dailysupervision.view;

import cn.gallerix.business.dailysupervision.bean.CheckTableEntity;
import cn.gallerix.core.base.mvp.BaseView;

public interface CheckInformView extends BaseView {

    void setSuccessData(boolean success, CheckTableEntity data);
}
