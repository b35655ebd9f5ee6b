/*
 * View callback that takes a list of RiceSampleEntity items with a total, a list of CompanyEntity
 * items, and a string passed after a delete succeeds.
 */
package cn.gallerix.business.dailysupervision.view;

import cn.gallerix.business.dailysupervision.bean.RiceSampleEntity;
import cn.gallerix.core.base.mvp.BaseView;
import cn.gallerix.core.bean.CompanyEntity;

import java.util.List;

public interface SuperviseRiceView extends BaseView {
    void setSuccessListData(boolean success,List<RiceSampleEntity> data,int total);
    void deleteSuccess(String data);
    void setSuccessCompanyData(boolean success, List<CompanyEntity> data);
}
