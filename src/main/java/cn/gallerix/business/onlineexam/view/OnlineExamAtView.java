/*
 * Callback implemented by the online exam screen, receiving a page of companies and the overall
 * total.
 */
package cn.gallerix.business.onlineexam.view;

import cn.gallerix.core.base.mvp.BaseView;
import cn.gallerix.core.bean.CompanyEntity;

import java.util.List;

public interface OnlineExamAtView extends BaseView {
    void setSuccessData(boolean isRefresh, List<CompanyEntity> list, int total);
}
