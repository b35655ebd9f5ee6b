/*
 * View callback with four results, each with a success flag and an integer named totalPage: two
 * plain strings, a list of SampleMethodVo entries and a list of SampleCheckVo entries.
 */
package cn.gallerix.business.dailysupervision.view;

import cn.gallerix.business.dailysupervision.bean.SampleCheckVo;
import cn.gallerix.core.base.mvp.BaseView;
import cn.gallerix.core.bean.SampleMethodVo;

import java.util.List;

public interface SampleView extends BaseView {

    void setSuccessData(boolean success, String data, int totalPage);

    void setSuccessNumber(boolean success, String data, int totalPage);

    void setSuccessList(boolean success, List<SampleMethodVo> data, int totalPage);

    void setSuccessResultList(boolean success, List<SampleCheckVo> data, int totalPage);
}
