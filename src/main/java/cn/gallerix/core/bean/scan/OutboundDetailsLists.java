package cn.gallerix.core.bean.scan;

/**
 * num, unitPrice and total are independent strings. This class never computes total. With num "3"
 * and unitPrice "2.50", total reads "7.50" only if the caller writes it, so the three must be kept
 * consistent by hand.
 */
public class OutboundDetailsLists {
    /**
     *  出库单明细主键id
     */
    public String id;
    /**
     *  订单主表id
     */
    public String outboundId;
    /**
     *  订单明细添加的商品主键id
     */
    public String goodsId;
    /**
     *  订单明细条形码
     */
    public String barcode;
    /**
     *  商品品名
     */
    public String goodsName;
    /**
     *  生产日期
     */
    public String proDate;
    /**
     *  批次号
     */
    public String batchNumber;
    /**
     *  保存期限
     */
    public String shelfLife;
    /**
     *  商品最小销售单元
     */
    public String minSaleUnit;
    /**
     *  规格
     */
    public String specification;
    /**
     *  出库数量
     */
    public String num;
    /**
     *  是否存入冷库:(0:否 1:是)
     */
    public String storedInColdStorage;
    /**
     *  自贮:(0:未自贮)
     */
    public String selfCodStorage;
    /**
     *  进货单主键id
     */
    public String billNo;
    /**
     *  产品唯一表示id
     */
    public String registerEntId;
    /**
     * 冷库企业名称
     */
    public String coldStorageName;
    /**
     * 冷库企业唯一标识
     */
    public String coldStorageEntId;
    /**
     * 冷库企业唯一标识
     */
    public String coldStorageEntUniscid;
    /**
     * 所属区域
     */
    public String regionCode;

    /**
     * 租户ID
     */
    public String tenantId;

    /**
     * 删除标识（0 未删除  1已删除） 默认为0
     */
    public String delFlag;

    /**
     * 创建者
     */
    public String createBy;
    /**
     * 创建时间
     */
    public String createTime;
    /**
     * 修改人
     */
    public String updateBy;
    /**
     * 修改时间
     */
    public String updateTime;

    /* 是否自营销售 0:否 1:是*/
    public String isSelfSale;
    /* 单价*/
    public String unitPrice;
    /* 总价*/
    public String total;
}
