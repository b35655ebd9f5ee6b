/*
 * View callback receiving a list of AiCaptureEntity items and whether loading succeeded.
 */
package cn.gallerix.business.remotesupervision.view;

import cn.gallerix.business.remotesupervision.bean.AiCaptureEntity;
import cn.gallerix.core.base.mvp.BaseView;

import java.util.List;

public interface AiCaptureAtView extends BaseView {
    void setSuccessData(boolean isSuccess, List<AiCaptureEntity> list);
}
