/*
 * Carries one inspection or self-check table together with its review history: subject details,
 * result counts, signatures, and several lists of checklist rows and reviewer entries. The nested
 * TemplateListBean is reused for templateList, selfCheckLists and resultList, and each row can
 * hold its own list of score options, so one row shape serves templates, filled answers and review
 * results. RecordListBean stores one review round and ReviewerLicNo stores one reviewer signature.
 * Every nested type is static and Serializable, so the whole table serializes as long as each list
 * implementation and UploadImageEntity support it.
 */
package cn.gallerix.business.userprofile.bean;

import cn.gallerix.core.bean.UploadImageEntity;

import java.io.Serializable;
import java.util.List;

public class CheckTableEntity implements Serializable {


    /**
     * Starts at -1 rather than the int default 0, so a table whose flag was never assigned can be
     * told apart from one explicitly set to 0.
     */
    public int smallFlag = -1;// 是否小作坊

    /**
     * type and isSpecial are ints, so a value that is never assigned reads as 0, which is none of
     * the listed type codes 1 to 3.
     */
    public int type; //1 自查 2 企业管控3 网络销售
    public int isSpecial;
    /**
     * 批号名称
     */
    public String specialName ;
    /**
     * 表名称
     */
    public String tableName ;

    /**
     * 主键
     */
    public String id;
    /**
     * 	商户id
     */
    public String entId;
    public String regionCode;

    /**
     * 	创建时间
     */
    public String createTime;
    /**
     * 	创建人
     */
    public String createUser;
    /**
     * 	更新时间
     */
    public String updateTime;
    /**
     * 	更新人
     */
    public String updateUser;
    /**
     * 	删除标识
     */
    public String delFlag;

    /**
     * 	租户id
     */
    public String tenantId;

    /**
     * 	1新增
     */
    public String checkType;
    /**
     * 	企业营业执照
     */
    public String entLicno;
    /**
     * 	主体名称
     */
    public String entName;
    /**
     * 	检测机构
     */
    public String reviewer;
    /**
     * 	检测结论
     */
    public String reviewResult;
    /**
     * 	检测时间
     */
    public String reviewTime;
    /**
     * 	提交时间
     */
    public String checkTime;

    /**
     * fzr, fzrLinktel, reviewAddr and licType are undocumented; like the rest, they are nullable
     * strings.
     */
    public String fzr;
    public String fzrLinktel;
    public String reviewAddr;
    public String licType;

    /**
     * year is a string, so any ordering or range check must parse it first.
     */
    public String year;

    /**
     * 	主体类型
     */
    public String entType;

    /**
     * 	授权码
     */
    public String permitNumber;

    /**
     * 	联系人
     */
    public String entLinkman;
    /**
     * 	联系方式
     */
    public String entLinkTel;
    /**
     * 	法定代表人
     */
    public String entRegno;
    /**
     * 	主体地址
     */
    public String entAddr;
    /**
     * 	办证时间
     */
    public String lastLoginTime;

    /**
     * 	执法机构
     */
    public String orgname;
    /**
     * 	综合结论
     */
    public String resultExplain;
    /**
     * 	执法机构id
     */
    public String orgcode;
    /**
     * Holds a companion value to fssignPic; this class neither computes nor checks it.
     */
    public String fssignPicSm3Hmac;

    /**
     * 	电子印章
     */
    public String fssignPic;

    /**
     * 	整改意见
     */
    public String otherIssue;
    /**
     * 	是否公示
     */
    public String publicityFlag;

    /**
     * 	复核记录
     */
    public List<RecordListBean> recordList;

    /**
     * 	复核人姓名/执照
     */
    public List<ReviewerLicNo> reviewerList;

    /**
     * 	复审状态：1 未通过 2 通过
     */
    public String remediationStatus;
    /**
     * 	复核不通过原因
     */
    public String reviewNo;

    /**
     * 	有效期
     */
    public String reviewEndTime;
    /**
     * 	不合格项
     */
    public String normals;
    /**
     * 	不合格项数量
     */
    public String normalNum;
    /**
     * 	不达标项
     */
    public String points;
    /**
     * 	不达标项数量
     */
    public String pointNum;
    /**
     * 	严重不合格项
     */
    public String normalWars;

    /**
     * 	复核结论
     */
    public String reviewCount;
    /**
     * 	严重不合格项数量
     */
    public String normalWarNum;
    /**
     * 	严重不达标项
     */
    public String pointWars;
    /**
     * 	严重不达标项数量
     */
    public String pointWarNum;

    /**
     * 	荣誉证书照片
     */
    public String resignPic;
    /**
     * 	检测详情
     */
    public String answer;
    public String check_status;
    /**
     * templateList, selfCheckLists and resultList all use TemplateListBean, so a row's role comes
     * from the list it sits in, not from its type.
     */
    public List<TemplateListBean> templateList;
    /**
     * 	判断结果（1不入场2入场丶）
     */
    public String handlingResult;
    public List<TemplateListBean> selfCheckLists;

    /**
     * 	hmac文件
     */
    public List<UploadImageEntity> hmacFile;
    /**
     * 	资源目录
     */
    public List<TreesBean> trees;
    /**
     * 	复核结果
     */
    public List<TemplateListBean> resultList;

    /**
     * 	二维码图片
     */
    public String checkPic;

    /**
     * 	渠道
     */
    public String channel;
    /**
     * businessAddr is separate from entAddr, and nothing here keeps the two in sync.
     */
    public String businessAddr;
    /**
     * 	风险等级
     */
    public String checkTableType;
    /**
     * 	复查编号
     */
    public String reviewNum;
    /**
     * 	抽查编号
     */
    public String titleNumber;
    /**
     * 	抽查方式
     */
    public String titleName;
    /**
     * 	来源
     */
    public String source;

    /**
     * 	发证人员
     */
    public String reviewerLicNo;

    /**
     * 复查时间
     */
    public String resignTime;

    public String fssignPicRelative;//整改负责人签名
    public String entPhone;//主体电话


    /**
     * 	提交人
     */
    public String entOption;
    /**
     * 	签名时间
     */
    public String fssignTime;

    /**
     * Holds one review round; sort is an int, so rounds can be ordered by it, and an unset sort
     * reads 0.
     */
    public static class RecordListBean implements Serializable {
        /**
         * 	主键
         */
        public String id;
        public String signId;
        public String regionCode;

        /**
         * 	创建时间
         */
        public String createTime;
        /**
         * 	创建人
         */
        public String createUser;
        /**
         * 	更新时间
         */
        public String updateTime;

        /**
         * 	更新人
         */
        public String updateUser;
        /**
         * 	删除标识
         */
        public String delFlag;

        /**
         * 	租户id
         */
        public String tenantId;

        public String feedbackNum;
        /**
         * 	反馈图片
         */
        public String reviewHalfPic;
        /**
         * 	签名时间
         */
        public String signPicth;
        /**
         * 	检查类型
         */
        public String checkType;

        /**
         * 	检查记录
         */
        public String resultVos;
        /**
         * 	排序
         */
        public int sort;
        /**
         * 	复核时间
         */
        public String auditTime;
        /**
         * 	复核编号
         */
        public String reviewNo;
        /**
         * 	反馈人
         */
        public String feedbackMan;
        /**
         * 	反馈图片
         */
        public String feedbackPic;
        /**
         * 	反馈状态1未通过2通过3无需反馈
         */
        public String remediationStatus;
        /**
         * 	复核意见
         */
        public String review;
        /**
         * reviewPic, reviewHalfPic and feedbackPic each hold their own picture value
         * independently.
         */
        public String reviewPic;
        /**
         * 	反馈意见
         */
        public String feedback;
        /**
         * 	复核人
         */
        public String reviewer;

        /**
         * 	反馈时间
         */
        public String feedbackTime;
    }

    /**
     * Declares only the four-argument constructor, so Java gives it no no-argument constructor,
     * and every new ReviewerLicNo must supply those four values.
     */
    public static class ReviewerLicNo implements Serializable {

        /**
         * 	resignPic
         */
        public String resignPic;
        /**
         * 	复核人
         */
        public String reviewer;
        /**
         * resignPicRelative and sm3Hmac are not set by the constructor and stay null until
         * assigned.
         */
        public String resignPicRelative;

        /**
         * 	复核人执照
         */
        public String reviewerLicNo;
        public String sm3Hmac;
        /**
         * 	用户id
         */
        public String userId;


        /**
         * Copies the four arguments straight into fields with no null or format checks.
         */
        public ReviewerLicNo(String resignPic, String reviewer, String reviewerLicNo, String userId) {
            this.resignPic = resignPic;
            this.reviewer = reviewer;
            this.reviewerLicNo = reviewerLicNo;
            this.userId = userId;
        }
    }

    /**
     * Declares no fields, so each entry of trees carries no data of its own.
     */
    public static class TreesBean implements Serializable {


    }

    /**
     * Holds one checklist row. Rows refer to each other only through string values such as
     * parentId, parentSerialNumber, level and sonNum, and nothing here links them into a tree, so
     * building the hierarchy is left to the code that reads them.
     */
    public static class TemplateListBean implements Serializable {
        /**
         * id
         */
        public String id;
        /**
         * 自查标签类型
         */
        public String checkType;
        /**
         * 评分选项：1 优 2 良 3 合格 4 优异
         */
        public String checkOption;
        /**
         * 自查标准（1 小型 2 小型）
         */
        public String entType;
        /**
         * 编号
         */
        public String serialNumber;
        /**
         * 检查项内容
         */
        public String content;
        /**
         * 父序列号
         */
        public String parentSerialNumber;
        /**
         * 评分标准
         */
        public String scoreOption;
        /**
         * 得分
         */
        public String score;
        /**
         * 评分选项：
         */
        public List<ScoreoptionVoListBean> scoreoptionVoList;
        /**
         * 内容标识
         */
        public String checkPoint;
        /**
         * 成员服务协议结果
         */
        public String reviewResult;
        /**
         * 结果
         */
        public String result;
        /**
         * 当前层级
         */
        public String level;
        /**
         * 标签id
         */
        public String parentId;
        /**
         * 标签id
         */
        public String tableId;
        /**
         * 标签id
         */
        public String templateId;

        /**
         * 是否又子集
         */
        public String sonNum;

        /**
         * 审核id
         */
        public String reviewId;
        /**
         * 上一层名称
         */
        public String parentName;

        /**
         * 检查表名称
         */
        public String tableName;

        public String resultPic;


        /**
         * The fields from channel to updateUser are undocumented; all are strings, including sort,
         * unlike RecordListBean, whose sort is an int.
         */
        public String channel;
        public String createTime;
        public String createUser;
        public String delFlag;
        public String evaluateType;
        public String isDefault;
        public String regionCode;
        public String remark;
        public String sort;
        public String status;
        public String suitableScope;
        public String tenantId;
        /**
         * Compare type as text, for example "2".equals(type), since the value is a String.
         */
        public String type; //是否审核   1否 2 是
        public String updateTime;
        public String updateUser;

        /**
         * Holds one scoring option of a row; label, score, key, value and answer are all strings,
         * so a numeric score must be parsed before options are added together.
         */
        public static class ScoreoptionVoListBean implements Serializable {


            /**
             * 名称
             */
            public String label;
            /**
             * 分数
             */
            public String score;
            /**
             * 选项值
             */
            public String key;

            public String value;
            /**
             * isDefault
             */
            public String isDefault;
            public String answer;

        }
    }


}
