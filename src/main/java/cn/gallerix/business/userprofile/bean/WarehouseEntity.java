/*
 * Holds one warehouse entry record: the buying subject, the warehouse and supplier, goods and
 * quantities, transport and driver, and several certificates. Certificate details appear both
 * plain and with an audit prefix, and several pictures have a matching Host field. Every value is
 * a String, including quantities, weights, dates and the status code.
 */
package cn.gallerix.business.userprofile.bean;

import java.io.Serializable;

public class WarehouseEntity implements Serializable {

	public String id;
	public String createTime;
	public String createBy;
	public String updateTime;
	public String updateBy;
	public String delFlag;
	public String tenantId;
	/**
	 * 地区编码，便于数据隔离
	 */
	public String regionCode;
	/**
	 * 采购商主体id
	 */
	public String entId;

	public String entName;

	public String uniscid;

	public String contact;

	public String contactTel;
	/**
	 * 订单编号
	 */
	public String billNo;
	/**
	 * 货物所属仓库主体id
	 */
	public String warehouseEntId;
	/**
	 * 货物所属仓库主体名称
	 */
	public String warehouseName;
	/**
	 * 仓库许可编号
	 */
	public String warehouseLicNo;
	/**
	 * 进货厂商主体id
	 */
	public String supplierEntId;
	/**
	 * 进货厂商主体名称
	 */
	public String supplierEntName;
	/**
	 * 进货厂商主体 uniscid
	 */
	public String supplierEntUniscid;
	/**
	 * 进货厂商主体联系人
	 */
	public String supplierEntContact;
	/**
	 * 进货厂商主体联系人电话
	 */
	public String supplierEntContactTel;
	/**
	 * 进货厂商主体地址
	 */
	public String supplierEntAddr;
	/**
	 * 产地
	 */
	public String origin;

	/**
	 * origin and originName, like entryPort and entryPortName, pair a value with its text, and
	 * nothing here keeps them consistent.
	 */
	public String originName;

	/**
	 * supervisor and supervisorId, like reviewer and reviewerId, pair a name with an id, and each
	 * field is set separately.
	 */
	public String supervisor;

	public String supervisorId;

	public String reviewer;

	public String reviewerId;

	public String entryPort;

	public String entryPortName;

	public String entryDate;

	public String orderTime;

	/**
	 * receiveStatus is separate from the documented status field further down.
	 */
	public String receiveStatus;

	public String warehousingTime;

	public String carryEntTel;

	public String carryEntName;

	public String customsCertificateNo;

	public String customsCertificateDate;

	public String filingNo;

	/**
	 * 商品名称
	 */
	public String goodsName;
	/**
	 * 批号
	 */
	public String batchNumber;
	/**
	 * 条形码
	 */
	public String barcode;
	/**
	 * 生产日期
	 */
	public String proDate;
	public String shelfLife;
	/**
	 * 计划数量
	 */
	public String plannedNumber;
	/**
	 * 重量
	 */
	public String grossWeight;
	/**
	 * 数量-最小售卖单位
	 */
	public String minSaleUnit;
	/**
	 * 最小售卖单位中文（数量-最小售卖单位 的中文）
	 */
	public String minSaleUnitName;
	/**
	 * 到货数量-最小售卖单位
	 */
	public String arrivedNumber;

	/**
	 * stockQuantity, purchaseNum, plannedNumber and arrivedNumber are independent strings, so any
	 * comparison, such as arrived below planned, needs parsing first.
	 */
	public String stockQuantity;

	public String result;
	public String reason;

	public String purchaseNum;

	public String remark;

	public String driverIdNo;
	/**
	 * 运输车辆牌号
	 */
	public String carryCarNo;
	/**
	 * 司机姓名
	 */
	public String driverName;
	/**
	 * 联系电话
	 */
	public String driverTel;

	/**
	 * 状态（0:待入库，1:入库,2：出库，3：待审核）
	 */
	public String status;


	/**
	 * 入库单号
	 */
	public String billOfEntryNo;
	public String outWarehouseTime;


	/**
	 * The audit-prefixed acid and disinfection fields mirror the plain ones below, while the
	 * detection fields have no plain counterpart; the sets are filled independently.
	 */
	public String auditAcidNumber;
	public String auditAcidPic;
	public String auditAcidPicHost;
	public String auditAcidTime;
	public String auditDetectionOrg;
	public String auditDetectionTime;
	public String auditDetectionResult;
	public String auditDisinfectionNo;
	public String auditDisinfectionDate;
	public String auditDisinfectionPic;
	/**
	 * 核酸编号
	 */
	public String acidNumber;
	/**
	 * 核酸阴性pdf
	 */
	public String acidPic;
	/**
	 * 核酸阳性 pdf host
	 */
	public String acidPicHost;
	/**
	 * 核酸检测时间
	 */
	public String acidTime;
	/**
	 * 消毒证编号
	 */
	public String disinfectionNo;
	/**
	 * 消毒证日期
	 */
	public String disinfectionDate;
	/**
	 * 消毒证图片
	 */
	public String disinfectionPic;
	/**
	 * 消毒证 host
	 */
	public String disinfectionPicHost;
	/**
	 * customsCertificatePic has a Host companion, as do acidPic and disinfectionPic; each picture
	 * and its host are separate strings.
	 */
	public String customsCertificatePic;
	/**
	 * 通关证书 host
	 */
	public String customsCertificatePicHost;
	public String inspectionCertificatePic;
	public String inspectionCertificateNo;
	public String expectArrivalTime;
	public String positiveReportFlag;
	public String adminCertificateNo;
	public String sellerEntId;
	public String sellerEntName;
	public String sellerUniscid;

}
