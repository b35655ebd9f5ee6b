/*
 * Holds one arrival order for a subject: order number and type, planned and actual quantities and
 * times, the carrying vehicle and driver, and audit fields.
 */
package cn.gallerix.business.userprofile.bean;

public class UserOrderEnterEntity {


    public String id;
    /**
     * 订单编号
     */
    public String orderNo;
    /**
     * 主体id
     */
    public String entId;


    public String entName;
    /**
     * 到货数量
     */
    public String num;
    /**
     * 联系人
     */
    public String linkMan;

    public String linkTel;
    /**
     * 车牌
     */
    public String carLicNo;
    /**
     * 司机名称
     */
    public String driverName;


    public String dirverTel;
    /**
     * 运输工具类型
     */
    public String carType;


    public String inDate;
    /**
     * 1返厂线下 2返厂线上 3总代直调
     */
    public String orderType;
    /**
     * 主体地址
     */
    public String entAddr;

    public String regionCode;
    /**
     * 订单列表
     */
    public String orderFmOrderinfoVOList;

    public String targetId;
    /**
     * 实际到货时间
     */
    public String actualInDate;

    /**
     * actualInDateStart and actualInDateEnd form a range next to the single actualInDate; nothing
     * here relates the three.
     */
    public String actualInDateStart;

    public String remarks;

    public String createBy;

    public String createTime;

    public String updateBy;

    public String updateTime;

    public String delFlag;

    public String tenantId;
    /**
     * 车辆类型 1 冷链车 2 普通车（非冷链）
     */
    public String zt;
    /**
     *单个有不一样单位直接显示接口
     */
    public String ztName;

    /**
     * unit sits beside num and actualnum, both strings, so a shortfall such as num "10" against
     * actualnum "8" needs parsing before the subtraction gives 2.
     */
    public String unit;
    /**
     * 实际到货数量
     */
    public String actualnum;

    public String actualInDateEnd;


}
