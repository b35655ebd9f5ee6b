/*
 * View callback overloaded on its data argument: one SystemInspectBean or a list of them, each
 * with a success flag and a total.
 */
package cn.gallerix.business.dailysupervision.view;

import cn.gallerix.business.dailysupervision.bean.SystemInspectBean;
import cn.gallerix.core.base.mvp.BaseView;

import java.util.List;

public interface SystemInspectView extends BaseView {
    void setSuccessData(boolean success,List<SystemInspectBean> beanList,int total);
    void setSuccessData(boolean success,SystemInspectBean beanList,int total);
}
