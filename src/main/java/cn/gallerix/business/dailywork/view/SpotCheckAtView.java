/*
 * Extends BaseView with two callbacks, each with a clearMode flag: one receives a list of
 * SpotCheckEntity records, the other a single SpotCheckEntity.
 */
package cn.gallerix.business.dailywork.view;

import cn.gallerix.business.dailywork.bean.SpotCheckEntity;
import cn.gallerix.core.base.mvp.BaseView;

import java.util.List;

public interface SpotCheckAtView extends BaseView {
    void setSuccessData(boolean clearMode, List<SpotCheckEntity> mData);
    void setSuccessDataDetail(boolean clearMode, SpotCheckEntity mData);
}
