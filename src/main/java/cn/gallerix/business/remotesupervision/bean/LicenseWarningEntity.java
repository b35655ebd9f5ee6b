package cn.gallerix.business.remotesupervision.bean;

/**
 * Unlike AiCaptureEntity, this is not Serializable. LicenseWarningAdapter reads only entname,
 * busexpirewarn and licexpirewarn.
 */
public class LicenseWarningEntity {
    public String id;//id	string
    public String licid;//执照id	string
    public String licno;//执照编号	string
    public String orgId;//同企业id一致	string
    public String busid;//营业执照	string
    public String credlevel;//信用等级	string
    public String licexpirewarn;//许可条件发生重大变化的情况	string
    public String fromType;//类型	string
    public String regno;//统一社会信用代码/组织机构代码	string
    public String entType;//是否为重点单位	string
    public String linkman;//联系人	string
    public String fzr;//负责人	string
    public String phone;//联系电话	string
    public String busexpirewarn;//营业执照过期/逾期时间	string
    public String entname;//企业名称	string
    public String princeFlag;//是否是重点单位(1是0否)	string
    public String userId;//用户id	string


}
