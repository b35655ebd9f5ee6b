package cn.gallerix.business.userprofile.view;

import cn.gallerix.business.userprofile.bean.BillManagerEntity;
import cn.gallerix.core.base.mvp.BaseView;

import java.util.List;

/**
 * View contract for screens that show BillManagerEntity lists; takes the isRefresh flag.
 */
public interface BillManagerView extends BaseView {

    void setSuccessData(boolean isRefresh, List<BillManagerEntity> list);
}
