/*
 * Holds one incoming goods bill under review as String fields. It covers goods and category codes,
 * the batch, the container and port of entry, the source and receiving cold stores, the inspection
 * and disinfection certificates, and the weights. The class is not Serializable.
 */
package cn.gallerix.coldchain.bean;

/**
 * 进货单数据实体-审核
 * */
public class ReviewImportFoodEntity {

    public String barcode;
    public String batchNumber;
    public String goodsName;
    public String goodsLargeCategory;
    public String goodsMiddleCategory;
    public String goodsSmallCategory;
    public String goodsLargeCategoryStr;
    public String goodsMiddleCategoryStr;
    public String entId;
    public String containerNo;
    public String entryDate;
    public String entryPort;
    public String inflowDate;
    public String inflowType;
    public String sourceColdStorageEntName;
    public String sourceColdStorage;
    public String sourceColdStorageId;
    public String sourceEntName;
    public String inflowEntName;
    public String inflowPort;
    public String receiver;
    public String packageTypeNum;
    public String inspectionCertificateNo;
    public String specification;
    public String deliver;
    public String id;
    public String disinfectionCertificate;
    public String inflowColdStorage;
    public String inflowColdStorageEntId;
    public String inflowColdStorageEntName;
    public String entType;
    public String createTime;
    public String inspectionWeight;
    public String inflowWeight;
    public String regDate;
    public String updateBy;
    public String createBy;
    /**
     * Held as a String here, whereas ColdChainEntity keeps isReport as an int, so copying between
     * the two needs an explicit conversion.
     */
    public String isReport;//是否上报

    public String tenantId;
    public String regionCode;
    public String goodsId;
    public String origin;
    public String updateTime;
    public String delFlag;
}
