/*
 * Holds a licence or filing record with its picture paths, dates and audit status as Strings. It
 * implements Serializable, so it can be written out whole, and every field type is a String.
 */
package cn.gallerix.core.bean;

import java.io.Serializable;

public class LicenseEntity implements Serializable {

    public String id;
    public String createBy;
    public String createTime;
    public String delFlag;
    public String tenantId;
    public String regionCode;
    public String entId;
    //0未审核    1审核通过    2审核未通过
    public String status;


    public String updateBy;

    public String updateTime;

    public String barcode;
    public String batchNumber;

    /**
     * Dates such as expireTime, issueDate, licDate and proDate are plain Strings, so ordering or
     * comparing them depends on the format the data arrives in.
     */
    public String expireTime;

    public String filingNo;

    public String goodsName;

    public String issueDate;

    public String licDate;

    public String licNo;

    public String licOrder;

    public String picPath;
    /**
     * picPath1
     * 流通：公示
     * 食品生产许可证:经营计划
     * 药品生产许可证:植物药生产标准操作规程
     * 药品批发:药品经营规模（门店、配送中心等）
     * 药品零售:药房分布情况表
     * 化妆品:化妆品生产企业备案
     */
    public String picPath1;
    public String picPath2;
    public String mid;

    public String licType;

    public String proDate;

    public String reportName;
}
