/*
 * View callback receiving one AiCaptureEntity and whether loading it succeeded.
 */
package cn.gallerix.business.remotesupervision.view;

import cn.gallerix.business.remotesupervision.bean.AiCaptureEntity;
import cn.gallerix.core.base.mvp.BaseView;

public interface AiCaptureDetailsAtView extends BaseView {
    void setSuccessDetailsData(boolean isSuccess, AiCaptureEntity entity);
}
