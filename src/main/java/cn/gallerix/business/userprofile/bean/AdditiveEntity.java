package cn.gallerix.business.userprofile.bean;

import java.io.Serializable;

/**
 * Every field is a String, including dates and doses; parse at the point of use. No
 * serialVersionUID is declared, so adding or removing fields changes the computed one and stops
 * older serialized copies from being read.
 */
public class AdditiveEntity implements Serializable {

	public String id;
	/**
	 * 租户id
	 */
	public String tenantId;
	/**
	 * 地区id
	 */
	public String regionCode;
	/**
	 * 商户id
	 */
	public String entId;
	/**
	 * 添加剂名称
	 */
	public String goodsId;
	/**
	 * 商标
	 */
	public String trademark;
	/**
	 * 规格
	 */
	public String specifiedQuantity;
	/**
	 * 生产日期/批号
	 */
	public String proDate;
	/**
	 * 使用条码
	 */
	public String barcode;
	/**
	 * 使用剂量
	 */
	public String usageQuantity;
	/**
	 * 用途
	 */
	public String purpose;
	/**
	 * 使用人员
	 */
	public String useBy;
	/**
	 * 使用时间
	 */
	public String useDate;
	/**
	 * 创建时间
	 */
	public String createTime;
	/**
	 * 更新时间
	 */
	public String updateTime;
	/**
	 * 创建人
	 */
	public String createBy;
	/**
	 * 更新人
	 */
	public String updateBy;
	/**
	 * 删除标识
	 */
	public String delFlag;
	/**
	 * 添加剂名称
	 */
	public String goodsName;

}
