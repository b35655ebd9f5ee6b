/*
 * View callback with one method per loaded list, each paired with a success flag; the company list
 * reuses the AiCaptureEntity type, and devices use the shared DeviceEntity.
 */
package cn.gallerix.business.remotesupervision.view;

import cn.gallerix.business.remotesupervision.bean.AiCaptureEntity;
import cn.gallerix.business.remotesupervision.bean.LicenseWarningEntity;
import cn.gallerix.core.base.mvp.BaseView;
import cn.gallerix.core.bean.DeviceEntity;

import java.util.List;

public interface RemoteSupervisionAtView extends BaseView {
    void setSuccessAiData(boolean isSuccess, List<AiCaptureEntity> list);

    void setSuccessWarningData(boolean isSuccess, List<LicenseWarningEntity> list);

    void setSuccessDeviceData(boolean isSuccess, List<DeviceEntity> list);

    void setSuccessCompanyData(boolean isSuccess, List<AiCaptureEntity> list);
}
