/*
 * Flat record for one imported-goods supervision entry: customs clearance, disinfection,
 * nucleic-acid test, inspection certificate, warehouse, carrier, driver and supplier details, plus
 * a second set of audit values and a review outcome. Every field is a public String with no
 * accessors or logic, so codes such as delFlag, positiveReportFlag, receiveStatus and status
 * travel as text, e.g. "1" rather than 1, and nothing in the class checks them. Multi-valued
 * fields such as disinfectionNo, inspectionCertificateNo and acidNumber pack several entries into
 * one comma-separated string. TraceChainVoEntity embeds one instance as its
 * centralizedSupervisionImport field.
 */
package cn.gallerix.core.bean.scan;

/**
 * Only the implicit no-argument constructor exists, so a new instance starts with every field
 * null, delFlag included; callers assign fields directly.
 */
public class CentralizedSupervisionImport {
    /**
     * 当前主键id
     */
    public String id;
    /**
     * 溯源的条形码
     */
    public String barcode;
    /**
     * 创建者
     */
    public String createBy;
    /**
     * 创建时间
     */
    public String createTime;
    /**
     * 删除标识（0 未删除  1已删除） 默认为0
     */
    public String delFlag;
    /**
     * 修改人
     */
    public String updateBy;
    /**
     * 修改时间
     */
    public String updateTime;
    /**
     * 所属区域
     */
    public String regionCode;
    /**
     * 唯一标识尾数1(入验登记)
     */
    public String uniscid;
    /**
     * 唯一标识尾数2(入验登记)
     */
    public String entId;
    /**
     * 入境货物通关单编号
     */
    public String customsCertificateNo;
    /**
     * 入境货物通关单上传
     */
    public String customsCertificatePic;
    /**
     * 入境货物通关单上传
     */
    public String customsCertificatePicHost;
    /**
     * 入境货物通关单申领日期
     */
    public String customsCertificateDate;
    /**
     * 报关单填报人备案编号 多个逗号分割
     */
    public String disinfectionNo;
    /**
     * 报关单填报人消毒有效证明 多个逗号分割
     */
    public String disinfectionPic;
    /**
     * 消毒有效证明上传文件地址
     */
    public String disinfectionPicHost;
    /**
     * 消毒日期
     */
    public String disinfectionDate;
    /**
     * 卸货时间
     */
    public String expectArrivalTime;
    /**
     * 携带企业名称
     */
    public String carryEntName;
    /**
     * 携带企业经办人
     */
    public String contact;
    /**
     * 携带企业经办人电话
     */
    public String contactTel;
    /**
     * 检验检疫证书号 多个逗号分割
     */
    public String inspectionCertificateNo;
    /**
     * No code here derives this value from inspectionCertificateNo or the reverse; each is set on
     * its own by whoever fills the object.
     */
    public String inspectionCertificateNoStr;
    /**
     * 检验检疫证书图片 多个逗号分割
     */
    public String inspectionCertificatePic;
    /**
     * 食品企业备案
     */
    public String filingNo;
    /**
     * Set independently of filingNo; the class never copies between the two.
     */
    public String filingNoStr;
    /**
     * 是否阳性报告单 0阴性 1阳性
     */
    public String positiveReportFlag;

    /**
     * 原产国
     */
    public String origin;

    /**
     * 原产国名称
     */
    public String originName;
    /**
     * 货物最小销售单元
     */
    public String minSaleUnit;
    /**
     * 货物最小销售单元名称
     */
    public String minSaleUnitName;
    /**
     * 采购方唯一标识尾数1(入验登记)
     */
    public String purchaseNum;
    /**
     * 货物名称
     */
    public String goodsName;
    /**
     * 核酸检测时间
     */
    public String acidTime;
    /**
     * 核酸检测文件地址
     */
    public String acidPic;
    /**
     * Sits beside acidPic with no documented format; nothing here joins the two.
     */
    public String acidPicHost;
    /**
     * Kept apart from acidNumber below, which holds comma-separated numbers; the class does no
     * splitting or joining between them.
     */
    public String acidNumberStr;
    /**
     * 核酸检测编号 多个逗号分割
     */
    public String acidNumber;
    /**
     * 出仓时间
     */
    public String outWarehouseTime;
    /**
     * 到仓时间
     */
    public String arrivedNumber;
    /**
     * 入库时间
     */
    public String warehousingTime;
    /**
     * 是否送审 0否 1是
     */
    public String receiveStatus;

    /**
     * A second set of acid-test, disinfection and detection values, kept separate from acidTime,
     * disinfectionNo and the related fields above; the class never copies between the two sets, so
     * each must be filled on its own.
     */
    public String auditAcidTime;
    public String auditAcidPic;
    public String auditAcidPicHost;
    public String auditAcidNumber;
    public String auditDisinfectionNo;
    public String auditDisinfectionPic;
    public String auditDisinfectionDate;
    /**
     * These three detection fields have no unprefixed counterpart in this class.
     */
    public String auditDetectionOrg;
    public String auditDetectionResult;
    public String auditDetectionTime;

    /**
     * 入库企业名称
     */
    public String warehouseName;
    /**
     * 入库企业统一社会信用代码 或者 备案编号 取决于被监管对象 以两者中长度较长的一组为准
     */
    public String warehouseEntId;
    /**
     * 冷库登记证编号
     */
    public String warehouseLicNo;
    /**
     * 监管对象类型 1为进口监管, 2为冻品监管
     */
    public String supervisor;
    /**
     * 被监管对象唯一标识
     */
    public String supervisorId;

    /**
     * 进境口岸
     */
    public String entryPort;
    /**
     * 进入日期
     */
    public String entryDate;
    /**
     * 承运汽车牌号
     */
    public String carryCarNo;
    /**
     * 承运企业电话
     */
    public String carryEntTel;
    /**
     * 驾驶员姓名
     */
    public String driverName;
    /**
     * 驾驶员联系电话
     */
    public String driverTel;
    /**
     * 驾驶员身份证号
     */
    public String driverIdNo;
    /**
     * 供货商企业唯一标识
     */
    public String supplierEntId;
    /**
     * 供货商企业名称
     */
    public String supplierEntName;
    /**
     * 供货商企业地址
     */
    public String supplierEntAddr;
    /**
     * 供货商企业联系人
     */
    public String supplierEntContact;
    /**
     * 供货商企业联系人电话
     */
    public String supplierEntContactTel;
    /**
     * 供货商社会代码
     */
    public String supplierEntUniscid;
    /**
     * 进境口岸名称
     */
    public String entryPortName;
    /**
     * 总重 克
     */
    public String grossWeight;
    /**
     * 批号
     */
    public String batchNumber;
    /**
     * 组织租户id
     */
    public String tenantId;
    /**
     * 行政资质证书类型
     */
    public String adminCertificateNo;
    /**
     * 行政资质证书类型
     */
    public String adminCertificateNoStr;

    /**
     * 签发企业经营单位名称
     */
    public String entName;

    /**
     * 黄色不可补报 3预警逾期  2待补报  1更多补报 0正常
     */
    public String status;

    /**
     * 进口企业备案编号
     */
    public String disinfectionNoStr;

    /**
     * 待补报理由
     */
    public String reason;

    /**
     * 审核人
     */
    public String reviewer;

    /**
     * 审核人id
     */
    public String reviewerId;

    /**
     * No allowed values are declared for result; like status, it is free text the class does not
     * check.
     */
    public String result;

    public String remark;
}
