/*
 * Carries one enterprise's details as plain public fields with no methods, so callers read and
 * write them directly. Every field starts as null. All fields except the two licence references
 * are Strings, so dates, flags and coordinates are held as text for callers to parse.
 */
package cn.gallerix.business.dailywork.bean;

import cn.gallerix.core.bean.LicenceVoBean;

import java.io.Serializable;

public class CompanyEntity implements Serializable {

    // 是否是单位食堂
    public String isUnitCanteen;
    /**
     * Flags here are text, so an unset flag is null rather than false, and any check on one is a
     * string comparison.
     */
    public String activationFlag;
    public String auditStatus;
    public String bindPhone;
    public String businessAddr;
    public String businessItem;
    public String businessType;
    public String changFlag;
    public String claimFlag;
    public String contact;
    public String contactTel;
    public String createBy;
    public String createTime;
    public String creditGrade;
    public String delFlag;
    public String director;
    public String email;
    public String entName;
    public String entStatus;
    public String entType;
    public String entTypeName;
    public String freezerFlag;
    public String id;
    public String licNo;
    public String mainType;
    public String provinceFlag;
    public String reason;
    public String regTime;
    public String regionCode;
    public String regno;
    public String remark;
    public String smallFlag;
    public String source;
    public String tenantId;
    public String uniscid;
    public String updateBy;
    public String updateTime;
    public String regpwd;
    /**
     * Coordinates are text, so numeric use needs a null check and parsing first.
     */
    public String latitude;
    public String longitude;
    /**
     * Both licence fields share one type but are independent, and either may be null.
     */
    public LicenceVoBean permitVo;
    public LicenceVoBean licenceVo;


}
