/*
 * View callback with two results: a RiceSampleEntity with a total, and a separate string value
 * with its own total.
 */
package cn.gallerix.business.dailysupervision.view;

import cn.gallerix.business.dailysupervision.bean.RiceSampleEntity;
import cn.gallerix.core.base.mvp.BaseView;

public interface RiceAddResultView extends BaseView {

    void setSuccessData(boolean success, RiceSampleEntity data, int total);

    void setSuccessNumber(boolean success, String data, int total);

}
