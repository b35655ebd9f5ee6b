/*
 * View callback that takes two kinds of list, each with a success flag: CheckTableEntity items
 * through one method and RandomCheckEntity items through another.
 */
package cn.gallerix.business.dailysupervision.view;

import cn.gallerix.business.dailysupervision.bean.CheckTableEntity;
import cn.gallerix.business.dailysupervision.bean.RandomCheckEntity;
import cn.gallerix.core.base.mvp.BaseView;

import java.util.List;

public interface SuperviseInspectView extends BaseView {

    void setSuccessData(boolean success, List<CheckTableEntity> data);
    void setSuccessDataRandom(boolean success, List<RandomCheckEntity> data);
}
