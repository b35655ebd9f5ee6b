/*
 * Holds one check table's name, remark, creation time and choice items; the items are an
 * ArrayList, so the list can go straight into CheckboxAdapter.
 */
package cn.gallerix.business.risklevel.bean;

import cn.gallerix.core.bean.EditMultipleEntity;

import java.util.ArrayList;

public class RiskCheckBean {

    public String tableName;
    public String remark;
    public String createTime;

    public ArrayList<EditMultipleEntity.RadioChooseEntity> list;
}
