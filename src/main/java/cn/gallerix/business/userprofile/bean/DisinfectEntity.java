/*
 * Holds one disinfection record: who disinfected which subject, with what agent and in what
 * amount, plus a start and end date range; all values are strings.
 */
package cn.gallerix.business.userprofile.bean;

import java.io.Serializable;

public class DisinfectEntity implements Serializable {

	public String id;
	/**
	 * 主体ID
	 */
	public String entId;
	/**
	 * 消毒日期
	 */
	public String disinfectionDate;
	/**
	 * disinfectionDateStart and disinfectionDateEnd form a range beside the single
	 * disinfectionDate; nothing here checks their order.
	 */
	public String disinfectionDateStart;
	public String disinfectionDateEnd;
	/**
	 * 消毒对象主体ID
	 */
	public String disinfectionEntId;
	/**
	 * 消毒对象主体名称
	 */
	public String disinfectionEntName;
	/**
	 * 消毒数量
	 */
	public String num;
	/**
	 * 消毒者
	 */
	public String disinfector;
	/**
	 * 所用消毒剂
	 */
	public String disinfectant;
	/**
	 * 消毒用品
	 */
	public String goods;
	/**
	 * 消毒剂照片
	 */
	public String disinfectantPic;
	/**
	 * 消毒剂用量
	 */
	public String disinfectantUseNum;
	/**
	 * 消毒剂种类
	 */
	public String disinfectantType;
	/**
	 * 消毒剂种类
	 */
	public String disinfectantTypeText;
	/**
	 * 消毒类别
	 */
	public String disinfectionCategory;

}
