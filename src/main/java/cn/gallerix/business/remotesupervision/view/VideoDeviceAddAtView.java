/*
 * View callback reporting whether adding a device succeeded, with the resulting entity.
 */
package cn.gallerix.business.remotesupervision.view;

import cn.gallerix.core.base.mvp.BaseView;
import cn.gallerix.core.bean.DeviceEntity;

public interface VideoDeviceAddAtView extends BaseView {
    void addDataSuccess(boolean isSuccess, DeviceEntity deviceEntity);
}
