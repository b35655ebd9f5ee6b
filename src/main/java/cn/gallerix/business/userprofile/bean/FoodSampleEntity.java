/*
 * Holds one retained food sample record: the food and meal, who kept the sample and when, who
 * destroyed it and when, a picture path, and audit fields.
 */
package cn.gallerix.business.userprofile.bean;

import java.io.Serializable;

public class FoodSampleEntity implements Serializable {


	/**
	 * 主键
	 */
	public String id;
	/**
	 * 商户id
	 */
	public String entId;

	public String regionCode;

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


	public String destroyer;

	public String destroyTime;

	public String sampleRetentionPerson;

	public String sampleRetentionTime;

	public String foodName;

	public String mealTimes;

	public String picPath;




}
