/*
 * View callback receiving either a device list or one device's details, each with a success flag.
 */
package cn.gallerix.business.remotesupervision.view;

import cn.gallerix.core.base.mvp.BaseView;
import cn.gallerix.core.bean.DeviceEntity;

import java.util.List;

public interface VideoDeviceAtView extends BaseView {
    void setSuccessData(boolean isSuccess, List<DeviceEntity> list);

    void setSuccessDetails(boolean isSuccess, DeviceEntity deviceEntity);
}
