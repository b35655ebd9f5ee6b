/*
 * Holds one stock-in or stock-out bill: the seller and buyer parties, logistics and cold-storage
 * details, the goods line with quantities and prices, and a geographic position. Every value is a
 * String, including amounts, counts, flags and coordinates, so callers must parse before doing
 * arithmetic or comparisons. Implementing Serializable lets a whole bill pass through Java
 * serialization as one object.
 */
package cn.gallerix.business.userprofile.bean;

import java.io.Serializable;

public class BillManagerEntity implements Serializable {
    public String id;
    /**
     * 出入库单号
     */
    public String billNo;
    /**
     * 订单主表id
     */
    public String orderId;
    /**
     * 运营商企业名称
     */
    public String sellerEntName;
    /**
     * 运营商社会信用代码
     */
    public String sellerUniscid;
    /**
     * 运营商预留地址
     */
    public String sellerEntAddr;
    /**
     * 卖家id
     */
    public String sellerEntId;
    /**
     * 接货商
     */
    public String buyerEntName;
    /**
     * 接货商社会信用代码
     */
    public String buyerUniscid;
    /**
     * 接货商预留联系地址
     */
    public String buyerEntAddr;
    /**
     * 购买商id
     */
    public String buyerEntId;
    /**
     * 发货时间
     */
    public String outboundTime;
    /**
     *  创建时间
     */
    public String createTime;
    /**
     *  创建人
     */
    public String createBy;
    /**
     * 修改时间
     */
    public String updateTime;
    /**
     * 修改人
     */
    public String updateBy;
    /**
     * 删除标识
     */
    public String delFlag;
    /**
     *租户id
     */
    public String tenantId;

    /**
     * 仓储单位名称 ｜ 销售单位名称
     */
    public String registerEntId;
    /**
     * 联系人
     */
    public String contact;
    /**
     * 联系电话
     */
    public String contactNumber;
    /**
     * 起点
     */
    public String startLimit;
    /**
     *终点
     */
    public String endLimit;
    /**
     * 物流车牌号
     */
    public String carNo;
    /**
     * 运输方式:采用冷链车，保温车，冰袋等
     */
    public String modeOfTransport;
    /**
     *入库方式
     */
    public String warehousingMethod;
    /**
     *出库时间
     */
    public String outboundStartTime;
    /**
     * outboundEndTime pairs with outboundStartTime to form a time window; the class does not check
     * that the end follows the start.
     */
    public String outboundEndTime;
    /**
     * Yes/no style values such as isStandardizedColdChainCar, storedInColdStorage and
     * selfCodStorage are strings, not booleans, so a check must compare against the text the data
     * carries.
     */
    public String isStandardizedColdChainCar;
    public String storedInColdStorage;
    public String coldStorageName;
    public String coldStorageEntId;
    public String coldStorageEntUniscid;
    public String salesType;
    public String selfCodStorage;
    public String deliveryMethod;
    /**
     * 入库时间
     */
    public String warehousingStartTime;
    /**
     * warehousingEndTime closes the window opened by warehousingStartTime, while warehousingTime
     * is a separate single value.
     */
    public String warehousingEndTime;
    public String warehousingTime;
    public String isSelfSale;
    public String makingEntId;
    /**
     * 物流单号
     */
    public String trackingNumber;
    public String minSaleUnit;
    public String shelfLife;
    public String regionCode;
    /**
     * 备注
     */
    public String remark;
    /**
     * 金额
     */
    public String totalPrice;
    /**
     * 数量
     */
    public String count;

    /**
     * num sits beside count and total; the three are independent strings, and no relation between
     * them is enforced here.
     */
    public String num;
    /**
     * 总数
     */
    public String total;
    /**
     * 批次号
     */
    public String batchNumber;

    /**
     * 司机名称
     */
    public String driverName;
    /**
     * 联系电话
     */
    public String driverTel;
    public String goodsId;
    /**
     * 商品名称
     */
    public String goodsName;
    /**
     * 0线下入库 1线上出库
     */
    public String type;
    /**
     * <p>{@code true} 已确认;{@code false} 未确认</p>
     */
    public String status;

    /**
     *条码
     */
    public String barcode;
    /**
     * 生产日期
     */
    public String proDate;

    /**
     * 入货数量
     */
    public String accountNum;
    /**
     * 单价
     */
    public String unitPrice;
    /**
     * 规格
     */
    public String specification;

    /**
     * detailsId links this bill to a detail record, and the bill keeps only that id.
     */
    public String detailsId;


    /**
     * 经度
     */
    public String longitude;
    /**
     * 纬度
     */
    public String latitude;


}
