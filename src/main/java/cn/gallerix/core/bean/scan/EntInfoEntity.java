/*
 * Plain field holder describing an enterprise record with identifiers, location, flags, contact
 * data and audit timestamps, all public and mutable.
 */
package cn.gallerix.core.bean.scan;

/**
 * Package-private, so it is usable only within cn.gallerix.core.bean.scan.
 */
class EntInfoEntity {

    public String id;
    public String regno;
    public String uniscid;

    /**
     * Coordinates are boxed Double, like tenantId's Integer, so a missing value stays null instead
     * of defaulting to zero.
     */
    public Double latitude;
    public Double longitude;
    public String businessItem;
    public String provinceFlag;
    public String smallFlag;
    public String freezerFlag;
    public String changFlag;
    public String claimFlag;

    public String businessType;
    public String mainType;
    public String regionCode;

    public String isLicComplete;
    public String activationFlag;
    public String source;
    public String isUnitCanteen;
    public String delFlag;

    public String creditGrade;

    public String entName;
    public String contact;
    public String contactTel;
    public String licNo;
    public String regpwd;
    public String director;
    public String email;

    public String bindPhone;

    public String regTime;
    /**
     * Declared as Object, so its runtime type depends on whatever fills it and callers must check
     * before casting.
     */
    public Object entTag;
    public String entType;
    public String entStatus;
    public String businessScope;
    public String businessAddr;


    public String updateBy;
    public Integer tenantId;
    public String updateTime;
    public String createTime;
    public String createBy;
}
