/*
 * Serializable tree node for inspection result items: each node carries template, parent and
 * ordering data, a list of answer options and its child nodes.
 */
package cn.gallerix.business.dailysupervision.bean;

import java.io.Serializable;
import java.util.List;

public class InspectResultItemEntity implements Serializable {

    public String id;
    public String templateId;
    public String parentId;
    public String type;
    public String parentName;
    public String parentSerialNumber;
    public String serialNumber;
    public String itemType;
    public String itemContent;
    public String checkPoint;
    /**
     * sort is an int, so it orders numerically, while serialNumber compares only as text.
     */
    public int sort;
    public String remark;
    public String itemOption;
    public String score;
    public String regionCode;
    public String constraintCondition;
    public String keyItem;
    public String reviewResult;
    public String status;
    public String result;

    public List<ItemOption> itemOptionList;

    /**
     * Final, so ItemOption cannot be subclassed.
     */
    public static final class ItemOption implements Serializable {
        public String answer;
        public String isDefault;
        public String key;
        public String value;
        public String remark;
        public String score;
    }

    /**
     * Self-typed, so nesting has no fixed depth; unset, it is null.
     */
    public List<InspectResultItemEntity> childrenList;

}
