/*
 * View callback that takes one CheckTableEntity together with a flag marking success.
 */
package cn.gallerix.business.dailysupervision.view;

import cn.gallerix.business.dailysupervision.bean.CheckTableEntity;
import cn.gallerix.core.base.mvp.BaseView;

public interface CheckTableView extends BaseView {

    void setSuccessData(boolean success, CheckTableEntity data);
}
