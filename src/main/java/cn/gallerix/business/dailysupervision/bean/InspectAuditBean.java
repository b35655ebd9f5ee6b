/*
 * Serializable audit record whose fields are all Strings, linking an inspection by id and number
 * to its auditor, status, description and pictures.
 */
package cn.gallerix.business.dailysupervision.bean;

import java.io.Serializable;

/**
 * 消杀审核实体
 */
public class InspectAuditBean implements Serializable {
    public String id;
    public String inspectionNo;
    public String inspectionId;
    public String auditTime;
    public String auditor;
    public String auditorId;
    public String auditorSign;
    public String auditPic;
    public String auditPicUrl;
    public String auditStatus;
    public String auditDescription;
    public String checkType;

}
