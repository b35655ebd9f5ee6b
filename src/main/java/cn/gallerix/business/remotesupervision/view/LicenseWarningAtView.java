/*
 * View callback receiving a list of LicenseWarningEntity items and whether loading succeeded.
 */
package cn.gallerix.business.remotesupervision.view;

import cn.gallerix.business.remotesupervision.bean.LicenseWarningEntity;
import cn.gallerix.core.base.mvp.BaseView;

import java.util.List;

public interface LicenseWarningAtView extends BaseView {
    void setSuccessData(boolean isSuccess, List<LicenseWarningEntity> list);
}
