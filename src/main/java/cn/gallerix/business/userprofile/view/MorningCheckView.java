package cn.gallerix.business.userprofile.view;

import cn.gallerix.business.userprofile.bean.MorningCheckEntity;
import cn.gallerix.core.base.mvp.BaseView;

import java.util.List;

/**
 * View contract for screens that show MorningCheckEntity lists; takes the isRefresh flag.
 */
public interface MorningCheckView extends BaseView {

    void setSuccessData(boolean isRefresh, List<MorningCheckEntity> list);
}
