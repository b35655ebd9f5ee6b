/*
 * Plain record for one inspection or test certificate tied to goods: its type, number, date and
 * order, the goods' barcode, batch and production date, and the stored picture path. All fields
 * are public Strings; TraceChainVoEntity holds a list of these as goodsOrderLicense.
 */
package cn.gallerix.core.bean.scan;

/**
 * Only the implicit constructor exists, so licOrder and every other field start null and the class
 * enforces no ordering.
 */
public class GoodsOrderLicenseEntity {
    /**
     *  产品主键id
     */
    public String id;
    /**
     *  检验检测证类型
     */
    public String licType;
    /**
     *  检验证书编号
     */
    public String licNo;
    /**
     *  检验证书日期
     */
    public String licDate;
    /**
     *  生产日期
     */
    public String proDate;
    /**
     *  条形码
     */
    public String barcode;
    /**
     *  委托人
     */
    public String entId;
    /**
     *  检测机构编号
     */
    public String filingNo;
    /**
     *  检验证书顺序
     */
    public String licOrder;
    /**
     *  所属区域
     */
    public String regionCode;
    /**
     *  产品名称
     */
    public String goodsName;
    /**
     *  报告名称
     */
    public String reportName;
    /**
     *  批次号
     */
    public String batchNumber;
    /**
     *  企业ID
     */
    public String mid;
    /**
     *  图片路径
     */
    public String picPath;
    /**
     * 组织租户id
     */
    public String tenantId;

    /**
     * 创建时间
     */
    public String createTime;

    /**
     * 删除标记
     */
    public String delFlag;

    /**
     * 创建者id
     */
    public String createBy;

    /**
     * 更新者id
     */
    public String updateBy;

    /**
     * 更新时间
     */
    public String updateTime;
}
