package cn.gallerix.business.userprofile.bean;

import cn.gallerix.core.bean.DictEntity;

/**
 * Not Serializable, unlike most beans here.
 */
public class PatrolEntity {
    /**
     * The dictionary entry sits beside the raw illegal code; nothing here keeps the two
     * consistent.
     */
    public DictEntity illegalDict;
    /**
     * 打击违法产品类型1 企业 2 环节
     */
    public String illegal;
    /**
     * 打击违法产品id 打击违法产品类型为环节 环节的id，打击违法产品类型为企业 企业的id，打击违法产品为市场 市场的id
     */
    public String targetId;
    /**
     * 执法人员
     */
    public String fsuserId;
    /**
     * 稽查数据类型  1 巡查 2 监测 3 审批
     */
    public String patrolType;
    /**
     * 1 生产 2 批发 3 零售 4 网络销售
     */
    public String code;
    /**
     * 关联的是否为隐患问题 1 否 0 是
     */
    public String locked;
    /**
     * 存在乱象 类型id
     */
    public String illegalType;
    /**
     * 乱象类型
     */
    public String remarks;
    /**
     * 主体评分
     */
    public String score;
}
