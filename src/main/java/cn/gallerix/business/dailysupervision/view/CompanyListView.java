/*
 * View callback that takes a success flag, a list of CompanyEntity items and an integer total.
 */
package cn.gallerix.business.dailysupervision.view;

import cn.gallerix.core.base.mvp.BaseView;
import cn.gallerix.core.bean.CompanyEntity;

import java.util.List;

public interface CompanyListView extends BaseView {

    void setSuccessData(boolean success, List<CompanyEntity> companyEntityList,int total);
}
