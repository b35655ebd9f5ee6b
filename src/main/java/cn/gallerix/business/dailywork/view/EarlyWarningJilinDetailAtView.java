/*
 * Extends BaseView with two callbacks: one for a single WarnCollect record, the other for a lock
 * result given as an id and an integer status.
 */
package cn.gallerix.business.dailywork.view;

import cn.gallerix.business.dailywork.bean.WarnCollect;
import cn.gallerix.core.base.mvp.BaseView;

public interface EarlyWarningJilinDetailAtView extends BaseView {
    void setSuccessData(WarnCollect mData);
    void lockSuccessData(String id, int status);
}
