/*
 * Builds the data for sending an evaluation item by copying a RiskLevelResultEntity field by field
 * in the constructor. It has every field of RiskLevelResultEntity except id, so the copy carries
 * no id.
 */
package cn.gallerix.business.risklevel.bean;

import java.io.Serializable;
import java.util.List;

public class RiskLevelResultPostEntity implements Serializable {

    public String templateId;
    public String reviewId;
    public String parentName;
    public String parentId;
    public String content;
    public String serialNumber;
    public String parentSerialNumber;
    public String checkPoint;
    public String type;
    public String result;
    public String reviewResult;
    public String resultPic;
    public String remark;
    public String sort;
    public String score;
    public String scoreStr;
    public String checkOption;
    public String status;
    public String level;
    public String scoreOption;
    public String evaluateType;
    public String tenantId;
    public String createTime;
    public String createUser;
    public String updateTime;
    public String updateUser;
    public String delFlag;
    public String regionCode;
    public String tableId;

    /**
     * Uses the nested type of RiskLevelResultEntity so the constructor can assign the list without
     * converting it.
     */
    public List<RiskLevelResultEntity.ScoreoptionVoListBean> scoreoptionVoList;

    /**
     * A null result throws NullPointerException at the first field read. Sharing the Strings is
     * harmless because they are immutable, but scoreoptionVoList becomes the same list object as
     * in result, so adding or removing options through either object changes both.
     */
    public RiskLevelResultPostEntity(RiskLevelResultEntity result) {


        this.templateId=result.templateId;
        this.reviewId=result.reviewId;
        this.parentName=result.parentName;
        this.parentId=result.parentId;
        this.content=result.content;
        this.serialNumber=result.serialNumber;
        this.parentSerialNumber=result.parentSerialNumber;
        this.checkPoint=result.checkPoint;
        this.type=result.type;
        this.result=result.result;
        this.reviewResult=result.reviewResult;
        this.resultPic=result.resultPic;
        this.remark=result.remark;
        this.sort=result.sort;
        this.score=result.score;
        this.scoreStr=result.scoreStr;
        this.checkOption=result.checkOption;
        this.status=result.status;
        this.level=result.level;
        this.scoreOption=result.scoreOption;
        this.evaluateType=result.evaluateType;
        this.tenantId=result.tenantId;
        this.createTime=result.createTime;
        this.createUser=result.createUser;
        this.updateTime=result.updateTime;
        this.updateUser=result.updateUser;
        this.delFlag=result.delFlag;
        this.regionCode=result.regionCode;
        this.tableId=result.tableId;
        this.scoreoptionVoList=result.scoreoptionVoList;
    }

}
