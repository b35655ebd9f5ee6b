/*
 * View callback for two results delivered separately: a list of SampleHistoryVo entries with a
 * total count, and a list of CompanyEntity items.
 */
package cn.gallerix.business.dailysupervision.view;

import cn.gallerix.business.dailysupervision.bean.SampleHistoryVo;
import cn.gallerix.core.base.mvp.BaseView;
import cn.gallerix.core.bean.CompanyEntity;

import java.util.List;

public interface SampleHistoryView extends BaseView {
    void setSuccessListData(boolean success,List<SampleHistoryVo> data,int total);
    void setSuccessCompanyData(boolean success, List<CompanyEntity> data);
}
