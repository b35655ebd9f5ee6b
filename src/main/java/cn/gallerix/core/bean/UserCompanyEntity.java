/*
 * Holds a company record linked to a user: identity codes, region, contacts, status flags and
 * coordinates. All fields are public Strings, and the class has no logic.
 */
package cn.gallerix.core.bean;

import java.io.Serializable;

public class UserCompanyEntity implements Serializable {

    public String id;
    public String createBy;
    public String createTime;
    public String updateBy;
    public String updateTime;
    public String delFlag;
    public String tenantId;
    public String freezerFlag;
    public String provinceFlag;
    /**
     * smallFlag is the only field with a starting value. A new instance holds "-1" rather than
     * null, so code that tests for null will not see it as unset.
     */
    public String smallFlag = "-1";
    public String entId;
    public String entName;
    public String licNo;
    public String uniscid;
    public String businessType;
    public String businessItem;
    public String recordType;
    public String entType;
    public String regionCode;
    public String regionName;
    public String mainType;
    public String contact;
    public String contactTel;
    public String director;
    public String entTypeName;
    public String regTime;
    public String employeeNum;
    public String email;
    public String source;
    public String mealNumber;
    public String entStatus;
    public String bindPhone;
    public String activationFlag;
    public String activationFlagName;
    public String businessAddr;
    public String tenantIdName;
    public String regno;
    public String lockReason;
    public String changFlag;
    public String reviewer;
    public String lockUser;
    public String lockTime;
    public String isSpecial;
    public String creditGrade;
    /**
     * revenue, latitude and longitude are Strings. They must be parsed before any numeric use, and
     * a null or non-numeric value will fail that parse.
     */
    public String revenue;
    public String latitude;
    public String longitude;
}
