/*
 * Receives the loaded dictionary list together with the caller's isFresh flag.
 */
package cn.gallerix.core.api;

import cn.gallerix.core.base.mvp.BaseView;
import cn.gallerix.core.bean.DictEntity;

import java.util.List;

public interface CommonAtView extends BaseView {
    void setSuccessData(boolean isFresh, List<DictEntity> list);

}
