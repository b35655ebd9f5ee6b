/*
 * Record for one step of a sales trace chain for a barcoded product: barcode and trace QR code, a
 * range given by startLimit and endLimit with a count, the cold storage now holding it, seller and
 * buyer parties, and creation coordinates. It nests the import supervision data as a
 * CentralizedSupervisionImport and the certificates as a list of GoodsOrderLicenseEntity, so one
 * object carries the chain step together with its import and certificate records. Number-like
 * values such as count, num and totalPrice are Strings, so any arithmetic must parse them first.
 */
package cn.gallerix.core.bean.scan;

import java.util.List;

/* 销售溯源链路*/
public class TraceChainVoEntity {

    /**
     *  销售链路表主键id
     */
    public String id;
    /**
     *  条形码
     */
    public String barcode;
    /**
     *  溯源二维码
     */
    public String traceabilityQrcode;
    /**
     *  条数
     */
    public String count;
    /**
     *  进货单主键id
     */
    public String billNo;
    public String accountNum;
    /**
     *  最小销售单位
     */
    public String minSaleUnit;
    /**
     *  开始尾数
     */
    public String startLimit;
    /**
     *  结束尾数
     */
    public String endLimit;
    /**
     *  当前存放冷库id
     */
    public String coldStorageEntId;
    /**
     *  当前存放冷库名称
     */
    public String coldStorageName;
    /**
     *  原产国
     */
    public String origin;
    /**
     *  商标
     */
    public String trademark;
    /**
     *  规格
     */
    public String specification;
    /**
     *  配货单主键id
     */
    public String orderId;
    /**
     *  入贮开始时间
     */
    public String warehousingStartTime;
    /**
     *  所属区域
     */
    public String regionCode;
    /**
     *  产品名称
     */
    public String goodsName;
    /**
     *  生产日期
     */
    public String proDate;
    /**
     *  保存期限
     */
    public String shelfLife;
    /**
     *  批次号
     */
    public String batchNumber;

    /**
     * 进货商品id
     */
    public String detailsId;
    /**
     * 单价
     */
    public String totalPrice;
    /**
     * 进货单号
     */
    public String num;
    /**
     * 是否存入冷库:(0:否 1:是)
     */
    public String storedInColdStorage;
    /**
     * 制单人企业id
     */
    public String makingEntId;
    /**
     *  自贮:(0:未自贮)
     */
    public String isSelfSale;
    /**
     * 销售类型 0 商户后台编辑 1 厂家二维码点击确认
     */
    public String salesType ;
    /**
     * 采购类型 0 进出  1自营
     */
    public String type;
    public String status;
    public String remark;
    /**
     *  组织租户id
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
     *  修改人
     */
    public String updateBy;
    /**
     *  修改时间
     */
    public String updateTime;
    /**
     * 初始创建经度
     */
    public String longitude;
    /**
     * 初始创建纬度
     */
    public String latitude;
    /**
     * 经营单位名称
     */
    public String sellerEntName;
    /**
     * 经营单位唯一标识
     */
    public String sellerEntId;
    /**
     * 经营单位社会标识
     */
    public String sellerUniscid;
    /**
     * 经营地址
     */
    public String sellerEntAddr;
    /**
     * 购货单位名称
     */
    public String buyerEntName;
    /**
     * 购货单位唯一标识
     */
    public String buyerEntId;
    /**
     * 购货单位社会标识
     */
    public String buyerUniscid;
    /**
     * 购货单位地址
     */
    public String buyerEntAddr;
    /**
     * 联系人
     */
    public String contact;
    /**
     * 联系电话
     */
    public String contactNumber;
    /* 子表数据实体类*/
    public CentralizedSupervisionImport centralizedSupervisionImport;

    /**
     * Declared as a String, unlike the typed centralizedSupervisionImport above; the class does
     * not parse it.
     */
    public String importedGoodsInVo;

    /**
     * Pairs by name with warehousingStartTime; both are Strings, so the class neither orders nor
     * compares them.
     */
    public String warehousingEndTime;
    /**
     * 票证
     */
    public List<?> kjSampleVos;

    public String warehousingMethod;

    public String warehousingTime;

    /**
     * Typed list, unlike the wildcard kjSampleVos above, so elements read back as
     * GoodsOrderLicenseEntity without a cast; it starts null, not empty.
     */
    public List<GoodsOrderLicenseEntity> goodsOrderLicense;
}
