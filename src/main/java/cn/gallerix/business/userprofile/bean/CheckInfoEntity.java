package cn.gallerix.business.userprofile.bean;

/**
 * Flat record with the same fields as AiInfoEntity.AiEntity plus patrolNum. It does not implement
 * Serializable, so it cannot be written through Java serialization the way most beans here can.
 */
public class CheckInfoEntity {



    /**
     * 巡查id
     */
    public String checkId ;
    /**
     * Matches the *Id block in AiInfoEntity.AiEntity; keep both in step.
     */
    public String purchaseactId ;//进货查验id
    /**
     * 检测 id
     */
    public String materialicId ;
    /**
     *   检测id
     */
    public String materiaId ;
    /**
     *   消毒id
     */
    public String disinfectId ;
    /**
     *   销售过程查验
     */
    public String saleactId ;
    /**
     *   废弃物处理
     */
    public String reportId ;
    /**
     *  进货查询
     */
    public String enterlicId ;
    /**
     * 出库
     */
    public String foodlicId ;
    /**
     *  进货查验记录id
     */
    public String enterId ;
    /**
     * 库存id
     */
    public String storeId ;
    /**
     *出库id
     */
    public String foodId ;
    /**
     * 废弃物处理id
     */
    public String wasteId ;


    /**
     * 打击违法产品类型 1 企业 2 环节
     */
    public String illegal ;

    /**
     * 打击违法产品id 打击违法产品类型为环节 环节的id 打击违法产品类型为企业 企业的id 打击违法产品为市场 市场的id
     */
    public String targetId ;

    /**
     * 执法人员
     */
    public String fsuserId ;
    /**
     * 稽查数据类型  1 巡查 2 监测 3 审批
     */
    public String patrolType ;

    /**
     * 类型 1 主体，2 环节
     */
    public String entType ;


    /**
     * 1 生产 2 批发 3 零售 4 网络销售
     */
    public String code ;

    /**
     *  乱象状态
     */
    public String status ;
    /**
     * 关联的是否为隐患问题 1 否 0 是
     */
    public String locked ;

    /**
     * 存在乱象 类型id
     */
    public String illegalType ;

    /**
     * remarks and the two timestamps are raw text with no parsing here.
     */
    public String remarks ;

    public String createTime ;

    public String updateTime ;

    /**
     * 机构
     */
    public String orgName ;
    /**
     * 主体名称
     */
    public String entName ;
    /**
     * 执法人员姓名
     */
    public String checkUserName ;


    /**
     *执法人员id
     */
    public String personId;

    /**
     * id is this record's own key, separate from checkId above.
     */
    public String id;
    /**
     * 执法人id
     */
    public String createBy;
    /**
     * 开始检查时间
     */
    public String startTime;
    /**
     * 结束时间
     */
    public String endTime;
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
    /**
     *主体评分
     */
    public String score;
    /**
     * 检查详情
     */
    public String patrodetail;

    /**
     * flag, fsuserlicId and regno have no documented codes here.
     */
    public String flag;

    public String fsuserlicId;

    /**
     * patrolNum exists only here, not in AiInfoEntity.AiEntity.
     */
    public String patrolNum;

    public String regno;


}
