/*
 * Holds one reviewed goods code record, all as String fields: its trace chain, bill, code range
 * and the upstream and downstream enterprises. Unlike ColdChainEntity, it is not Serializable, so
 * it cannot go into a Bundle as a serializable extra.
 */
package cn.gallerix.coldchain.bean;

/**
 * 审核商品码数据实体
 * */
public class ReviewCodeEntity {

    public String goodsName;
    public String createTime;
    public String traceChainId;
    public String delFlag;
    public String id;
    public String regionCode;
    public String tenantId;
    public String createBy;
    public String updateBy;
    public String barcode;
    public String traceabilityQrcodeUrl;
    public String traceabilityQrcode;
    public String billNo;
    public String proDate;
    /**
     * startLimit, endLimit and count are text, so parse them before using them as numbers.
     */
    public String startLimit;
    public String endLimit;
    public String count;
    public String detailId;

    public String quarantineInspectionNo;
    public String orEntId;
    public String downstreamEntId;
    public String updateTime;
    public String upstreamEntId;
    public String downstreamEntUniscid;
    public String upstreamEntUniscid;
    public String downstreamEntName;
    public String upstreamEntName;

}
