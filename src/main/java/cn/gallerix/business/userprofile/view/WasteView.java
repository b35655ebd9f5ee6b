package cn.gallerix.business.userprofile.view;

import cn.gallerix.business.userprofile.bean.WasteEntity;
import cn.gallerix.core.base.mvp.BaseView;

import java.util.List;

/**
 * View contract for screens that show WasteEntity lists; takes the isRefresh flag.
 */
public interface WasteView extends BaseView {

    void setSuccessData(boolean isRefresh, List<WasteEntity> list);
}
