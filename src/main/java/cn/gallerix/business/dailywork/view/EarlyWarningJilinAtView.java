/*
 * Extends BaseView with one callback that takes a clearMode flag and a list of WarnCollect
 * records.
 */
package cn.gallerix.business.dailywork.view;

import cn.gallerix.business.dailywork.bean.WarnCollect;
import cn.gallerix.core.base.mvp.BaseView;

import java.util.List;

public interface EarlyWarningJilinAtView extends BaseView {
    void setSuccessData(boolean clearMode, List<WarnCollect> mData);
}
