/*
 * View callback receiving a list of company entities alongside a detail flag.
 */
package cn.gallerix.coldchain.view;

import cn.gallerix.core.base.mvp.BaseView;
import cn.gallerix.core.bean.CompanyEntity;

import java.util.List;

public interface ColdChainReviewAtView extends BaseView {
    void setSuccessData(boolean isDetail, List<CompanyEntity> entity);


}
