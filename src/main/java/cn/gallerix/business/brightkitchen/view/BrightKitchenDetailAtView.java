/*
 * Callback contract for a kitchen detail screen: one record's data, a list of tab detail children
 * tagged with an int type, and the result of a like action.
 */
package cn.gallerix.business.brightkitchen.view;

import cn.gallerix.business.brightkitchen.bean.BrightKitchenEntity;
import cn.gallerix.business.brightkitchen.bean.TabDetailEntity;
import cn.gallerix.core.base.mvp.BaseView;

import java.util.List;

public interface BrightKitchenDetailAtView  extends BaseView {

    void setSuccessData(boolean isSuccess, BrightKitchenEntity data);

    void setSuccessChildData(boolean isSuccess, List<TabDetailEntity> data,int type);

    void setLikeSuccess(String type);
}
