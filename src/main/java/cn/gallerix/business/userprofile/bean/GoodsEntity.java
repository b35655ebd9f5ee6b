package cn.gallerix.business.userprofile.bean;

import java.io.Serializable;

/**
 * delFlag is documented as false/true and isGbBarcode as 1/0, but both hold text, so compare
 * strings. Every quantity here is also a String that needs parsing before arithmetic, with null
 * and empty handled. No serialVersionUID is declared.
 */
public class GoodsEntity implements Serializable {
	public String id;
	public String entId;
	/**
	 * 商品系列
	 */
	public String goodsName;
	/**
	 * 商品品类
	 */
	public String goodsType;
	/**
	 * 规格
	 */
	public String specification;
	/**
	 * 商标
	 */
	public String trademark;
	/**
	 * 最小销售单元
	 */
	public String minSaleUnit;
	/**
	 * 生产日期
	 */
	public String proDate;
	/**
	 * 条形码
	 */
	public String barcode;
	/**
	 * 生产厂家名字
	 */
	public String prodEntName;
	/**
	 * 生产厂家id
	 */
	public String prodEntId;
	/**
	 * 销售数量
	 */
	public String salesQuantity;
	/**
	 * 库存数量
	 */
	public String stockQuantity;
	/**
	 * 起始日期
	 */
	public String proDateStart;
	/**
	 * 结束日期
	 */
	public String proDateEnd;
	/**
	 * 保质期
	 */
	public String shelfLife;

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
	 * <p>{@code false} 正常;{@code true} 删除</p>
	 */
	public String delFlag;
	/**
	 * 批号
	 */
	public String batchNumber;
	/**
	 * 食用农产品统一社会信用代码
	 */
	public String uniscid;


	/**
	 * 地区编码，便于数据隔离
	 */
	public String regionCode;
	/**
	 * 初始化国标码：1是，0否
	 */
	public String isGbBarcode;
	/**
	 * 租户id
	 */
	public String tenantId;


	/**
	 * originCode sits beside origin below and is set independently.
	 */
	public String originCode;


	/**
	 * 商品大分类
	 */
	public String goodsLargeCategory;
	/**
	 * 商品中分类
	 */
	public String goodsMiddleCategory;
	/**
	 * 商品小分类
	 */
	public String goodsSmallCategory;

	/**
	 * 合格证编号，用于可追溯码
	 */
	public String inspectionCertificateNo;
	/**
	 * 货物的产地
	 */
	public String origin;
	/**
	 * handler is free text with no documented format.
	 */
	public String handler;

	/**
	 * 1有害，2无害，3下架
	 */
	public String exHandlerType;
	/**
	 * 无害化处理内容
	 */
	public String harmlessQuantity;
	/**
	 * offQuantity stands next to harmlessQuantity; exHandlerType 1/2/3 is stored as text.
	 */
	public String offQuantity;
	/**
	 * 见证人
	 */
	public String witness;
	/**
	 * 处理时间
	 */
	public String processTime;
	/**
	 * 处理地点
	 */
	public String processPlace;
	/**
	 * 处理数量
	 */
	public String processNum;
	/**
	 * 处理原因
	 */
	public String processReason;

	/**
	 * 国标码
	 */
	public String gsyBarcode;

	/**
	 * processEvidence and remark have no documented format.
	 */
	public String processEvidence;

	public String remark;

	/**
	 * 进货数量
	 */
	public String productionQuantity;

	/**
	 * destructionQuantity, like every quantity here, is text.
	 */
	public String destructionQuantity;

	public String salesOrderId;
	/**
	 * 批次召回数量
	 */
	public String recallQuantity;

	/**
	 * goodsId is distinct from this record's own id.
	 */
	public String goodsId;

	/**
	 * type has no documented codes here.
	 */
	public String type;


}
