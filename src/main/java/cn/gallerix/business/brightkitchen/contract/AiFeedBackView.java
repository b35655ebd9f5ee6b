/*
 * Callback through which a presenter delivers a list of feedback entries, along with the request's
 * isRefresh flag.
 */
package cn.gallerix.business.brightkitchen.contract;

import cn.gallerix.business.brightkitchen.bean.AiFeedBackEntity;
import cn.gallerix.core.base.mvp.BaseView;

import java.util.List;

public interface AiFeedBackView extends BaseView{
    void setSuccessData(boolean isRefresh, List<AiFeedBackEntity> data);

}
