/*
 * Holds one enterprise under review as String fields: identity and licence numbers, business
 * scope, region, contacts, status flags, lock and unlock details, and audit times. The class is
 * not Serializable, so it cannot be passed as a serializable extra the way ColdChainEntity can.
 */
package cn.gallerix.coldchain.bean;

/**
 * 审核的企业实体类
 * */
public class ReviewFoodEntity {

    public String uniscid;
    public String entType;
    public String entName;
    public String businessItem;
    public String businessScope;
    public String regionCode;
    public String regionName;
    public String contact;
    public String contactTel;
    public String licNo;
    public String regno;
    public String regpwd;
    public String director;
    /**
     * Coordinates are Strings here, while the supplier and distributor in ReviewTicketEntity hold
     * them as Double, so moving values between the two needs parsing.
     */
    public String longitude;
    public String latitude;
    public String isUnitCanteen;
    public String changFlag;
    public String freezerFlag;
    public String claimFlag;
    public String mainType;
    public String entStatus;
    public String businessAddr;
    public String businessType;
    public String id;
    public String creditGrade;
    public String regTime;
    public String auditTime;
    public String tenantId;
    public String activationFlag;
    public String entTag;
    public String createBy;
    public String lockUser;
    public String unlockUser;
    public String lockTime;
    public String lockType;
    public String lockReason;
    public String unlockReason;
    public String createTime;
    public String bindPhone;
    public String isLicComplete;
    public String reviewer;
    public String email;
    public String provinceFlag;
    public String smallFlag;
    public String source;

}
