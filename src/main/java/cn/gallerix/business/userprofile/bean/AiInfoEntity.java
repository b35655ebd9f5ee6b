/*
 * Holds a summary of violation records: two counts kept as strings, plus a list of AiEntity rows.
 * Each row describes one inspection or violation record with its subject, officer, timing and the
 * ids of related check records. Nothing here converts or validates the values, so counts and codes
 * stay as the strings they were given.
 */
package cn.gallerix.business.userprofile.bean;

import java.util.List;

public class AiInfoEntity {
    /**
     * Each element is an inner AiEntity, so it can only exist attached to an AiInfoEntity
     * instance.
     */
    public List<AiEntity> spillegalVos;

    /**
     * 今日违规乱象数量
     */
    public String today ;
    /**
     * 本月违规乱象数量
     */
    public String total ;

    /**
     * Because this inner class is not static, it keeps a hidden reference to its enclosing
     * AiInfoEntity and can only be constructed through one, unlike a static nested class.
     */
    public class AiEntity {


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
         * 主体类型
         */
        public String entType ;

        /**
         * 1 生产 2 批发 3 零售 4 网络销售
         */
        public String code ;

        /**
         * 存在乱象 乱象id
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

        public String remarks ;

        /**
         * Timestamps are kept as raw strings, so any parsing or formatting happens outside this
         * class.
         */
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
         * 巡查id
         */
        public String checkId ;
        /**
         * The id fields from here to wasteId each point at a different kind of related record;
         * they are independent, and the class requires none of them.
         */
        public String purchaseactId ;//进货查验id
        /**
         * 检测 id
         */
        public String materialicId ;
        /**
         * 	检测id
         */
        public String materiaId ;
        /**
         * 	消毒id
         */
        public String disinfectId ;
        /**
         * 	销售过程查验
         */
        public String saleactId ;
        /**
         * 	废弃物处理
         */
        public String reportId ;
        /**
         * 进货查询
         */
        public String enterlicId ;
        /**
         * 出库
         */
        public String foodlicId ;
        /**
         * 进货查验记录id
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
         * 主体评分
         */
        public String score ;
        /**
         * 检查详情
         */
        public String patrodetail ;
        /**
         * id
         */
        public String id ;
        /**
         * 巡查人id
         */
        public String createBy ;
        /**
         * 开始时间
         */
        public String startTime ;
        /**
         * 结束时间
         */
        public String endTime ;



        /**
         * 巡查人id
         */
        public String updateBy ;
        /**
         * 是否删除
         */
        public String delFlag ;
        /**
         * 租户id
         */
        public String tenantId ;
        /**
         * personId, fsuserlicId, flag and regno are undocumented; like every field here, they are
         * public, mutable strings that stay null until assigned.
         */
        public String personId ; //检查人员
        public String fsuserlicId ;
        public String flag ;
        public String regno ;

    }
}
