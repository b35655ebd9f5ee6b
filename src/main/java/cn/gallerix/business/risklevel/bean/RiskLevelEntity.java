/*
 * Holds one enterprise's risk-level record as public String fields only: identity, licence,
 * contact, location, cold storage, lock and scoring data. Because every field is a String, scores,
 * times and coordinates reach callers as text and must be parsed before any arithmetic or
 * comparison. The class implements Serializable and holds only Strings, so Java serialization
 * writes an instance in full.
 */
package cn.gallerix.business.risklevel.bean;

import java.io.Serializable;

public class RiskLevelEntity implements Serializable {


    public String id;
    public String entId;
    public String entName;
    public String regno;
    public String regpwd;
    public String uniscid;
    public String orgName;
    public String addr;
    public String contact;
    public String director;
    public String contactTel;
    public String phone;
    public String bindPhone;
    public String provinceFlag;
    public String enttype;
    /**
     * enttype and entType are two separate fields; setting one leaves the other unchanged.
     */
    public String entType;
    public String mainType;
    public String status;
    public String type;
    public String email;
    public String licId;
    public String regionCode;
    public String businessType;
    public String businessMode;
    public String businessAddr;
    public String licNo;
    public String licDetailPath;
    public String issueDate;
    public String expireTime;
    public String freezerFlag;
    public String lastYearLevel;
    public String creditGrade;
    public String dynScore;
    /**
     * firstlEvel, finalLevel and endLevel are independent fields; nothing here derives one from
     * another.
     */
    public String firstlEvel;
    public String finalLevel;
    public String regTime;
    public String businessItem;
    public String year;
    public String source;
    public String picPath1;
    public String picPath2;
    public String smallFlag;
    public String claimFlag;
    public String staticScore;
    public String examineTime;
    public String examinEname;
    public String rater;
    public String lockTime;
    public String lockUser;
    public String lockReason;
    public String delFlag;
    public String staticriskScore;
    public String staticriskTime;
    public String staticriskPatrolResult;
    public String dynamicRiskScore;
    public String createTime;
    public String createBy;
    public String updateTime;
    public String updateBy;
    public String defaultFlag;
    public String staticriskExamineName;
    public String endRiskResult;
    public String writreName;
    public String writeTime;
    public String endLevel;
    public String tenantId;
    public String changFlag;

    public String coldStorageBusinessType;
    public String coldStorageBusinessItem;
    public String coldStorageCapacity;
    public String coldStorageArea;
    public String coldStorageType;
    public String activationFlag;
    public String checkTemplateId;

    public String unlockReason;
    public String unlockUser;

    /**
     * Latitude and longitude are text; a caller needs Double.parseDouble or something like it
     * before using them as numbers.
     */
    public String latitude;
    public String longitude;
}
