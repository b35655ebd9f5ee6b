package cn.gallerix.core.bean.scan;

import java.util.List;

/**
 * Flags such as isGbBarcode and delFlag are text ("0" or "1"), so compare with equals, not ==.
 * goodLicenseVo is a wildcard list, so its elements read as Object and only null can be added to
 * it. It defaults to null, not an empty list.
 */
public class GoodsInfoEntity {
    /**
     *  产品主键id
     */
    public String id;
    /**
     *  产品名称
     */
    public String goodsName;
    /**
     *  货物最小销售单元
     */
    public String minSaleUnit;
    /**
     *  条形码
     */
    public String barcode;
    /**
     *  规格
     */
    public String specification;
    /**
     *  商标
     */
    public String trademark;
    /**
     *  产品大类
     */
    public String goodsLargeCategory;
    /**
     *  产品中类
     */
    public String goodsMiddleCategory;
    /**
     *  产品小类
     */
    public String goodsSmallCategory;
    /**
     *  生产主体名称
     */
    public String prodEntName;
    /**
     *  生产主体双随机码
     */
    public String prodEntId;
    /**
     *  生产主体社会信用代码或备案编号
     */
    public String uniscid;
    /**
     * 是否国标码(0 否  1是)
     */
    public String isGbBarcode;
    /**
     * 二九五码
     */
    public String gsyBarcode;
    /**
     * 原产国
     */
    public String origin;

    /**
     * 原产地标识码
     */
    public String originCode;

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

    /**
     * 所属区域
     */
    public String regionCode;

    /**
     * 组织id
     */
    public String entId;

    /**
     * 货物备注
     */
    public String remark;

    /**
     * 组织租户ID
     */
    public String tenantId;

    /* 期限*/
    public String shelfLife;

    /**
     * 上传的检验复检报告 当报告为`上传附件`时使用
     */
    public List<?> goodLicenseVo;
}
