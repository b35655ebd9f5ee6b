/*
 * Serializable row held in BrightKitchenEntity.licList and TabTitleEntity.list; nearly every field
 * is a nullable String, so readers must check before parsing numbers or dates out of them.
 */
package cn.gallerix.business.brightkitchen.bean;

import java.io.Serializable;

public class TabDetailEntity implements Serializable {
    public String licNo;
    public String disinfectant;
    public String disinfectantType;
    public String disinfectantPic;
    public String sampleRetentionTime;//留样时间
    public String sampleRetentionPerson;//留样人

    public String num;//数字
    public String foodName;
    public String disinfectionCategory;//消毒类别
    public String disinfectionEntName;//消毒单位
    public String disinfectionEntId;

    public String disinfectionDate;
    public String disinfectionDateStart;
    public String disinfectionDateEnd;
    /**
     * Boxed Float, so an absent score stays null rather than 0, and unboxing it without a check
     * throws NullPointerException.
     */
    public Float score;
    public String jobTypeName;
    public String regionCode;
    public String disinfector;
    public String picPath1;
    public String picPath2;
    public String picPath;
    public String updateTime;
    public String disinfectantUseNum;
    public String disinfectantTypeText;

    /**
     * Held as one String rather than a list; any splitting into items is left to the reader.
     */
    public String imgList;

    public String goodsName;
    public String type;
    public String inspectionInfo;//检测情况
    public String inspectionInfoText;
    public String consume;
    public String temperature;
    public String inspectionDate;//检测日期
    public String proDate;//生产日期

    /**
     * Also a single String rather than a collection.
     */
    public String itemList;
    public String id;

    public String name;

    public String mealTimes;//供餐批次
    public String entryTime;//进校时间
    public String barcode;//条码
    public String content;
    public String goods;

    public String destroyer;
    public String destroyTime;
    public String empId;
    public String idNo;
    public String phone;


    /**
     * Besides score, the only field that is not a String; defaults to false for every new row.
     */
    public boolean isLast = false;
    public String tenantId;
    public String entId;
    public String createTime;
    public String createBy;
    public String updateBy;
    public String delFlag;
    public String remark;
}
