package cn.gallerix.business.userprofile.view;

import cn.gallerix.business.userprofile.bean.DisinfectEntity;
import cn.gallerix.core.base.mvp.BaseView;

import java.util.List;

/**
 * View contract for screens that show DisinfectEntity lists; takes the isRefresh flag.
 */
public interface DisinfectView extends BaseView {

    void setSuccessData(boolean isRefresh, List<DisinfectEntity> list);
}
