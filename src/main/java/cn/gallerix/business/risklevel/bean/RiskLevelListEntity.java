/*
 * Holds one row of the company risk-level list as public String fields, from which
 * RiskLevelCompanyAdapter reads entName, uniscid, lastYearLevel, orgName, activationFlag, tenantId
 * and finalLevel. It implements Serializable and has only String fields, so Java serialization
 * covers every field.
 */
package cn.gallerix.business.risklevel.bean;

import java.io.Serializable;

public class RiskLevelListEntity implements Serializable {
    public String id;
    public String entId;
    public String entName;
    public String regno;
    public String regpwd;

    public String uniscid;
    public String orgName;
    public String regionCode;
    public String businessAddr;
    public String contact;
    public String contactTel;
    public String bindPhone;

    public String email;
    public String licId;
    public String licNo;
    public String licDetailPath;
    public String businessType;
    public String businessTypeName;
    public String createBy;
    public String businessItem;
    public String businessMode;
    public String source;

    public String tenantId;
    public String issueDate;
    public String expireTime;
    public String freezerFlag;
    public String claimFlag;
    public String entType;
    public String provinceFlag;
    public String defaultFlag;
    public String changFlag;

    /**
     * lastYearLevel and finalLevel feed the two level lines of a list row; when
     * StringUtils.isEmpty holds for either, the row shows "无" in its place.
     */
    public String lastYearLevel;
    public String dynScore;
    public String finalLevel;
    public String entStatus;
    public String delFlag;
    public String updateBy;

    public String creditGrade;
    public String staticScore;
    public String smallFlag;
    public String status;
    public String director;
    public String regTime;
    public String type;
    public String mainType;

    public String coldStorageBusinessType;
    public String coldStorageBusinessItem;
    public String coldStorageCapacity;
    public String coldStorageArea;
    public String coldStorageType;
    /**
     * activationFlag is not shown directly: RiskLevelCompanyAdapter passes it to
     * CommonDataUtils.getCompanyStatusType to get the status text.
     */
    public String activationFlag;
    public String unlockReason;
    public String unlockUser;
    public String lockTime;
    public String lockUser;
    public String lockReason;
    public String createTime;
    public String updateTime;
    public String picPath1;
    public String picPath2;
    public String latitude;
    public String longitude;

}
