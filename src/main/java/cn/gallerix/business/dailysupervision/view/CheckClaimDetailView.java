/*
 * View callback contract for one CheckTableEntity result, plus a separate success flag with a tip
 * string for an update.
 */
package cn.gallerix.business.dailysupervision.view;

import cn.gallerix.business.dailysupervision.bean.CheckTableEntity;
import cn.gallerix.core.base.mvp.BaseView;

public interface CheckClaimDetailView extends BaseView {

    void setSuccessData(boolean success, CheckTableEntity data);

    void updateSuccessData(boolean success, String tips);
}
