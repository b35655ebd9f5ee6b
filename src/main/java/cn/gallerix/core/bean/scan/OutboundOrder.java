package cn.gallerix.core.bean.scan;

/* 销售出库单*/
public class OutboundOrder {
    /**
     *  销售出库主表id
     */
    public String id;
    /**
     *  订单号
     */
    public String orderId;
    /**
     * accountNum and billNo carry no rule here. billNo also appears on OutboundDetailsLists and
     * TraceChainVoEntity, and matching records across them relies only on equal text.
     */
    public String accountNum;
    /**
     * status and type are string codes, so compare them with equals. A status of "1" and a status
     * of 1 never match.
     */
    public String billNo;
    /**
     *  购货单位
     */
    public String buyerEntId;
    /**
     *  购货单位名称
     */
    public String buyerEntName;
    /**
     *  购货单位地址
     */
    public String buyerEntAddr;
    /**
     *  购货单位社会代码
     */
    public String buyerUniscid;
    /**
     *  合计金额
     */
    public String totalPrice;
    /**
     *  出库日期
     */
    public String outboundTime;
    /**
     *  出库类型:(小作坊自营 0 小餐饮自营1)
     */
    public String type;
    /**
     *  订单类型： 1 已下单 2已配货 3已送货 4关闭/取消
     */
    public String status;
    /**
     *  所属区域
     */
    public String regionCode;
    /**
     *  制单人员唯一标识码
     */
    public String makingEntId;
    /**
     *  供货单位
     */
    public String sellerEntId;
    /**
     *  供货单位名称
     */
    public String sellerEntName;
    /**
     *  供货单位地址
     */
    public String sellerEntAddr;
    /**
     *  供货单位社会代码
     */
    public String sellerUniscid;
    /**
     *  购销类型 (0-不开通 1-渠道销售 2-客户上门自提 3-商家配送说明)
     */
    public String salesType;
    /**
     * 送货方式
     */
    public String deliveryMethod;
    /**
     *  备注
     */
    public String remark;
    /**
     * 物流单号
     */
    public String trackingNumber;
    /**
     * 承运方式
     */
    public String modeOfTransport;
    /**
     * 车牌号
     */
    public String carNo;
    /**
     * 司机
     */
    public String driverName;
    /**
     * 司机电话
     */
    public String driverTel;
    /**
     * 联系人
     */
    public String contact;
    /**
     * 联系人电话
     */
    public String contactNumber;
    /**
     * 是否为标识的冷链车:0否1是
     */
    public String isStandardizedColdChainCar;
    /**
     * 起运地址经度
     */
    public String longitude;
    /**
     * 起运地址纬度
     */
    public String latitude;
    /**
     * 组织租户id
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


}
