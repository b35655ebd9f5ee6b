package cn.gallerix.business.userprofile.view;

import cn.gallerix.business.userprofile.bean.InOutFlowEntity;
import cn.gallerix.core.base.mvp.BaseView;

import java.util.List;

/**
 * View contract for screens that show InOutFlowEntity lists; takes the isRefresh flag.
 */
public interface InOutFlowView extends BaseView {

    void setSuccessData(boolean isRefresh, List<InOutFlowEntity> list);
}
