/*
 * Holds one product type code entry; children holds nested entries of the same type, so one object
 * can carry a tree of any depth.
 */
package cn.gallerix.business.dailysupervision.bean;

import java.io.Serializable;
import java.util.List;

public class ProductCodeBean implements Serializable {

    public String tenantId;
    public String id;
    public String typeCode;
    public String superiorTypeCode;
    public String typeName;
    public String regionCode;
    public String enableType;
    public String remarks;
    public String updateTime;
    public String label;
    public String rangeType;
    public List<ProductCodeBean> children;

}
