/*
 * Contract through which a presenter hands the view a list of inspection entities together with an
 * isAt flag.
 */
package cn.gallerix.inspect.view;

import cn.gallerix.core.base.mvp.BaseView;
import cn.gallerix.inspect.bean.SuperviseInspectEntity;

import java.util.List;

public interface DailyInspectAtView extends BaseView {

    public void setSuccessData(boolean isAt, List<SuperviseInspectEntity> list);

}
