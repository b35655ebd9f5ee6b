/*
 * Holds one cold-chain record as public fields covering goods, batches, inflow and outflow cold
 * stores, enterprises, quantities and traceability codes. Every field except isReport is a String,
 * so dates, weights, stock and quantities arrive as text and must be parsed before they are
 * compared or added. isReport is an int and reads 0 when it was never set. Implementing
 * Serializable lets an instance travel as a serializable extra in an Intent or Bundle.
 * ColdAppealListFragment receives pages of these as the records of each response.
 */
package cn.gallerix.coldchain.bean;

import java.io.Serializable;

/**
 * 冷链实体
 */
public class ColdChainEntity implements Serializable {

    public String addr;
    public String applyDate;
    public String barcode;
    public String batchNumber;
    public String billNo;
    public String businessAddr;
    public String buyerEntName;
    public String coldStorageOutEntName;
    public String coldStorageTo;
    public String coldStorageToEntName;
    public String contact;
    public String contactNumber;
    public String contactTel;
    public String contacts;
    public String contactsTel;
    public String containerNo;
    public String createBy;
    public String createTime;
    public String csNum;
    public String curentStock;
    public String delFlag;
    public String deliver;
    public String destructionQuantity;
    public String director;
    public String disinfectionCertificate;
    public String downstreamEntName;
    public String entId;
    public String entName;
    public String entNameOut;
    public String entNameTo;
    public String entNum;
    public String entRgenoTo;
    public String entType;
    /**
     * A separate field from entName; setting one leaves the other null, so code that reads an
     * enterprise name must use whichever one the data fills.
     */
    public String entname;
    public String entryDate;
    public String entryPort;
    public String evidenceUrl;
    public String exp;
    public String firstEntName;
    public String generationTime;
    public String goodsEntName;
    public String goodsId;
    public String goodsLargeCategory;
    public String goodsLargeCategoryName;
    public String goodsMiddleCategory;
    public String goodsMiddleCategoryName;
    public String goodsName;
    public String goodsSmallCategory;
    public String goodsType;
    /**
     * A separate field from goodsName; a record can carry a value in one and null in the other, so
     * readers must check the one their data supplies.
     */
    public String goods_name;
    public String gsyBarcode;
    public String harmlessQuantity;
    public String id;
    public String inflowColdStorage;
    public String inflowColdStorageEntName;
    public String inflowDate;
    public String inflowEntName;
    public String inflowPort;
    public String inflowType;
    public String inflowWeight;
    public String inspectionCertificateNo;
    public String inspectionWeight;

    //用来区分是否上报
    public int isReport;

    public String labelType;
    public String minSaleUnit;
    public String num;
    public String offQuantity;
    public String orgName;
    public String origin;
    public String outWeight;
    public String outboundTime;
    public String outflowColdStorage;
    public String packageTypeNum;
    public String proDate;
    public String problemType;
    public String prodEntName;
    public String productionQuantity;
    public String provinceTo;
    public String qrcodeColor;
    public String recallFlag;
    public String recallQuantity;
    public String receiver;
    public String regDate;
    public String regionCode;
    public String regionName;
    public String regno;
    public String reviewedRemarks;
    public String salesQuantity;
    public String sellerEntName;
    public String sellerUniscid;
    public String shelfLife;
    /**
     * Kept apart from shelfLife, just as goods_name is kept apart from goodsName; each is read and
     * set on its own.
     */
    public String shelf_life;
    public String sourceColdStorage;
    public String sourceColdStorageEntName;
    public String sourceColdStorageId;
    public String sourceEntName;
    public String specification;
    public String statusName;
    public String stockQuantity;
    public String tenantId;
    public String traceabilityQrcode;
    public String traceabilityQrcodeUrl;
    public String trademark;
    public String type;
    public String uniscid;
    public String updateBy;
    public String updateTime;
}
