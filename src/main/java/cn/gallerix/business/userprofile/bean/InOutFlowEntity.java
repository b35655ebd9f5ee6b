/*
 * Holds one inflow or outflow goods record: the goods and their categories, the sending and
 * receiving parties, the port, weights, and the cold storage the goods came from, went to or were
 * held in. Every value is a String, including weights and dates, so comparisons must parse first.
 */
package cn.gallerix.business.userprofile.bean;

import java.io.Serializable;

public class InOutFlowEntity implements Serializable {


    public String id;
    public String entId;
    /**
     * 商品名称
     */
    public String goodsName;

    /**
     * goodsLargeCategory pairs with goodsLargeCategoryStr further down, as goodsMiddleCategory
     * does with goodsMiddleCategoryStr; each pair is set independently.
     */
    public String goodsLargeCategory;
    /**
     * 规格
     */
    public String specification;
    /**
     * 条形码
     */
    public String barcode;
    /**
     * 批次号
     */
    public String batchNumber;
    /**
     * 委托方
     */
    public String entNameOut;


    public String entNameTo;
    /**
     * 生产日期
     */
    public String proDate;

    /**
     * 入库日期
     */
    public String regDate;

    /**
     * 货物所别
     */
    public String origin;

    public String goodsId;
    /**
     * sourceColdStorage, sourceColdStorageId and sourceColdStorageEntName describe the source side
     * together, and none is derived from another here.
     */
    public String sourceColdStorage;
    public String sourceColdStorageId;
    public String sourceColdStorageEntName;
    public String sourceEntName;
    /**
     * 货物人
     */
    public String receiver;
    /**
     * 移交人
     */
    public String deliver;
    public String disinfectionCertificate;
    public String createTime;
    public String updateTime;
    /**
     * 创建人
     */
    public String createBy;
    /**
     * 更新人
     */
    public String updateBy;
    /**
     * 删除标识
     */
    public String delFlag;
    /**
     * 租户id
     */
    public String tenantId;
    /**
     * 地区编码，便于数据隔离
     */
    public String regionCode;
    public String provinceTo;



    public String inflowDate;
    /**
     * 1:电子 2：查验
     */
    public String isReport;
    public String entryPort;
    /**
     * inflowWeight, inspectionWeight and outWeight are separate strings, so any difference between
     * them has to be computed by parsing.
     */
    public String inflowWeight;
    /**
     * 冷库称重
     */
    public String inspectionWeight;
    /**
     * 智能冷库：是/否.
     */
    public String inflowColdStorage;
    /**
     * 若冷库，冷库主体id.
     */
    public String inflowColdStorageEntId;
    /**
     * 储存货柜号
     */
    public String containerNo;
    public String packageTypeNum;

    public String inflowPort;
    /**
     * 若冷库，是第三方或自建.
     */
    public String inflowColdStorageEntName;

    public String entryDate;
    /**
     * 运营商
     */
    public String inflowEntName;
    /**
     * 货柜重量
     */
    public String outWeight;
    /**
     * 若冷库，是第三方或自建.
     */
    public String coldStorageToEntName;

    public String coldStorageTo;
    /**
     * 出库名称是否是自建冷库.
     */
    public String coldStorageEntId;
    /**
     * 出库类型.
     */
    public String coldStorageOutEntName;
    /**
     * 扫码/拍照.
     */
    public String inflowType;



    /**
     * entType, entRgenoTo, goodsEntId and goodsEntName are undocumented; like all fields here,
     * they stay null unless assigned.
     */
    public String entType;

    public String entRgenoTo;

    public String goodsEntId;

    public String goodsEntName;

    public String goodsLargeCategoryStr;//货物品类

    public String goodsMiddleCategory;
    public String goodsMiddleCategoryStr;

    public String goodsSmallCategory;

    public String inspectionCertificateNo;//合格证号

}
