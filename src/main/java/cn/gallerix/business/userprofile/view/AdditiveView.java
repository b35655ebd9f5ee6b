package cn.gallerix.business.userprofile.view;

import cn.gallerix.business.userprofile.bean.AdditiveEntity;
import cn.gallerix.core.base.mvp.BaseView;

import java.util.List;

/**
 * View contract for screens that show AdditiveEntity lists; takes the isRefresh flag.
 */
public interface AdditiveView extends BaseView {

    void setSuccessData(boolean isRefresh, List<AdditiveEntity> list);
}
