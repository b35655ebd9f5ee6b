/*
 * Holds a set of dashboard statistics for a region or organisation. Every count and ratio,
 * proportion included, is stored as a String, so totals or sums need parsing and a check for null.
 */
package cn.gallerix.core.bean;

import java.io.Serializable;

public class HomeStatisticsEntity implements Serializable {

    public String orgCode;
    public String entDreamingNum;
    public String entSmallNum;
    public String amount;
    public String totalEntNum;
    public String registerAuditNum;
    public String claimNum;
    public String productionEntNum;
    public String cateringEntNum;
    public String salesEntNum;
    public String otherEntNum;
    public String entSpecialNum;
    public String entSmallCateringNum;
    public String entSmallWorkShopNum;
    public String rectificationAiditNum;
    public String statisticalTime;
    public String regionCode;
    public String positiveNum;
    public String label;
    public String proportion;
    public String code;

    public String goodsNum;
    public String goodsBatchNum;

}
