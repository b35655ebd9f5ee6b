/*
 * Holds one waste-disposal record: kind, container, quantity, processing date and method, issuer,
 * receiver, purpose, and audit fields; WasteAdapter displays type, storageContainer, quantity,
 * processDate and receiveEntName from it.
 */
package cn.gallerix.business.userprofile.bean;

import java.io.Serializable;

public class WasteEntity implements Serializable {

	public String id;
	/**
	 * 企业
	 */
	public String entId;
	/**
	 * 地区编号
	 */
	public String regionCode;
	/**
	 * 种类
	 */
	public String type;
	/**
	 * 存放容器
	 */
	public String storageContainer;
	/**
	 * 废弃物处理数量(KG)
	 */
	public String quantity;
	/**
	 * processDate goes through TimeUtil.cutTime before display, so its format must suit that
	 * method.
	 */
	public String processDate;
	public String issuer;
	/**
	 * 接收人
	 */
	public String receiveEntId;
	/**
	 * 接收人
	 */
	public String receiveEntName;
	/**
	 * 处理方式
	 */
	public String processType;
	/**
	 * 用途
	 */
	public String purpose;
	/**
	 * 接收人
	 */
	public String consignee;
	/**
	 * 创建时间
	 */
	public String createTime;
	/**
	 * 创建人
	 */
	public String createBy;
	/**
	 * 更新时间
	 */
	public String updateTime;
	/**
	 * 更新人
	 */
	public String updateBy;
	/**
	 * 删除标识
	 */
	public String delFlag;

	/**
	 * 租户id
	 */
	public String tenantId;

}
