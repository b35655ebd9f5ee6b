package cn.gallerix.business.userprofile.view;

import cn.gallerix.business.userprofile.bean.FoodSampleEntity;
import cn.gallerix.core.base.mvp.BaseView;

import java.util.List;

/**
 * View contract for screens that show FoodSampleEntity lists; takes the isRefresh flag.
 */
public interface FoodSampleView extends BaseView {

    void setSuccessData(boolean isRefresh, List<FoodSampleEntity> list);
}
