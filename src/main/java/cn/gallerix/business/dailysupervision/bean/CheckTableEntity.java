package cn.gallerix.business.dailysupervision.bean;

import cn.gallerix.core.bean.UploadImageEntity;

import java.io.Serializable;
import java.util.List;

/**
 * All nested types declared here implement Serializable. A field whose type does not would make
 * Java serialization of the whole form fail with NotSerializableException.
 */
public class CheckTableEntity implements Serializable {
    //基础信息
    public String id;
    public String tenantId;
    public String regionCode;//地区编码
    /**
     * An int, so an unset type reads 0, the same value as 日管理.
     */
    public int type;//0日管理，1月管理，2专项检查，3其他检查
    public String specialName;//专项检查的名称
    public String tableName;//任务名称
    public String titleName;
    public String titleNumber;

    //---------------工作任务详情---------------
    public String channel;//表单渠道
    /**
     * These codes are not the same set as CheckCacheEntity.checkType ("01" 计划, "02" 临时). Know
     * which class a value came from before comparing.
     */
    public String checkType;//检查类型：0为临查，1为常规，2为监督
    /**
     * Also differs from CheckCacheEntity.checkTableType, where "1" is noted as 食堂.
     */
    public String checkTableType;//表单类型：0:快检表,1:大家档
    public String checkTime;//检查时间
    public String jobType;//从业人员资质：1法人,2管理员,3从业人员
    //---------------工作任务详情---------------

    public String entId;//企业ID  快检
    public String entName;//单位名称
    public String entType;//单位类型
    public String entLinkman;//联系人
    public String entLinkTel;//联系人电话
    public String entPhone;//业务人员联系方式
    public String entAddr;//单位地址
    public String businessAddr;
    public String entRegno;//监管编号
    public String entLicno;//许可证号
    public String fzr;//法人
    public String fzrLinktel;//法人电话
    public String entOption;
    public String source;//表单来源：0APP端,1PC端
    public String orgcode;
    public String orgname;
    public String year;//年份
    public String reviewNo;//考核编号
    public String reviewCount;//考核参考人数
    public String otherIssue;//其他突出问题

    public String points;//扣3分的分值
    public String normals;//扣1分的分值

    /**
     * Stays null until assigned, so check it before iterating.
     */
    public List<UploadImageEntity> hmacFile;//凭证 || 检查照片

    public String reviewResult;//考核等级
    public String reviewTime;//考核日期
    public String reviewerLicNo;
    public String reviewer;
    public String pointWars;//考核得分；扣3分
    public String normalWars;
    public String remediationStatus;
    public String publicityFlag;
    public String permitNumber;
    public String handlingResult;//处理结果

    //fail 失败, finish 完成
    public String check_status;

    //最后任务详情（扫码登陆）
    public String lastLoginTime;

    public String pointNum;//扣3分的项数
    public String normalNum;//扣1分的项数
    public String pointWarNum;
    public String normalWarNum;
    public String resignPic;//法定代表人或者主要负责人签字（签章）
    public String resignTime;//重签日期
    public String fssignPic;//食品安全总监
    public String fssignTime;//食品安全总监签字日期

    //凭证
    public String checkPic;//凭证 || 检查照片

    //////////服务
    //自查表头
    public List<TemplateListBean> selfCheckLists;//自查表头数据
    //修改模板（每一个自查字段）
    public List<TemplateListBean> templateList;//需要上报的整个表数据
    //评分表头
    public List<TemplateListBean> resultList;//评分表头数据


    //////////监督
    //针对这个表单 记录
    public List<ReviewerLicNo> reviewerList;//历史人员签字记录

    public List<RecordListBean> recordList;

    public String reviewAddr;//实际考核地点
    public String reviewNum;//实际考核人数(监督表与考核表默认信息回显)
    /**
     * An int, so an unset value reads 0, which is 否.
     */
    public int isSpecial;//专项 1 是 0 否

    /**
     * A new instance holds -1, which is neither 1 nor 0, so an unassigned value can be told apart
     * from 否.
     */
    public int smallFlag = -1;//是否是小餐饮 1 是 0 否
    public String licType;//1:从业人员，2:新型单位


    /**
     * TreesBean declares no fields, so each element carries no values of its own.
     */
    public List<TreesBean> trees;//考核项目评分详情数据(所有考核项目数据)

    public String reviewEndTime;//任务截止时间
    public String fssignPicRelative;//食品安全总监签字图片相对路径
    public String fssignPicSm3Hmac;//食品安全总监签字照片的SM3Hmac
    public String resultExplain;//结果说明
    public String answer;//模块检查情况
    public String createUser;//创建人
    public String createTime;//创建时间
    public String updateUser;//更新人
    public String updateTime;//更新时间
    public String delFlag;


    /**
     * Maps "1" to 法人 and "2" to 食品安全管理员. Anything else, including null, "3" or an unknown code,
     * gives 从业人员, so the result is never null.
     */
    public String getJobTypeKValue() {
        if ("1".equals(jobType)) {
            return "法人";
        } else if ("2".equals(jobType)) {
            return "食品安全管理员";
        }
        return "从业人员";
    }


    /**
     * The only constructor takes four arguments, so there is no no-arg constructor.
     * resignPicRelative and sm3Hmac are not set by it and stay null until assigned.
     */
    public static class ReviewerLicNo implements Serializable {
        public String reviewerLicNo;
        public String reviewer;

        public String resignPicRelative;//重签签字图片相对路径
        public String resignPic;//重签签字图片
        public String sm3Hmac;
        public String userId;

        /**
         * The argument order (resignPic, reviewer, reviewerLicNo, userId) differs from the field
         * order above. Swapping two String arguments compiles silently.
         */
        public ReviewerLicNo(String resignPic, String reviewer, String reviewerLicNo, String userId) {
            this.resignPic = resignPic;
            this.reviewer = reviewer;
            this.reviewerLicNo = reviewerLicNo;
            this.userId = userId;
        }
    }

    /**
     * Every value is text, including score such as "0.5" and sort such as "2.1". Compared as
     * strings, "2.10" comes before "2.9", so parse them when numeric order matters.
     */
    public static class TemplateListBean implements Serializable {
        /**
         * id : 08ec83381d1e40e396efc8d59211fefd
         * createUser : admin
         * createTime : 2021-11-02 11:14:09
         * updateUser : admin
         * updateTime : 2021-11-02 11:14:09
         * sort : 2.1
         * delFlag : 0
         * tableId : 1
         * tableName : 模块一：食品安全状况自查
         * checkType : 0
         * serialNumber : 2.1
         * score : 0.5
         * reviewResult : 1
         */

        public String tenantId;
        public String id;
        public String createUser;
        public String createTime;
        public String updateUser;
        public String updateTime;
        public String delFlag;
        public String tableId;
        public String tableName;
        public String checkType;
        public String serialNumber;
        public String score;
        public String reviewResult;
        public String reviewId;
        public String evaluateType;//评分方式 默认(checkOption==1)0，后端明文返回 ,打分: checkOption==0的返回1
        public String type;
        public String channel;
        public String status;//检查结果（是否存在情况） 0 无 1 存在 并具有ui分开
        public String content;
        public String remark;
        public String isDefault;
        public String parentId;
        public String level;
        public String checkPoint;
        public String checkOption;
        public String entType;
        public String sort;
        public String templateId;
        public String parentName;
        public String parentSerialNumber;
        public String sonNum;//子类数据量
        /**
         * Null when absent, so check before iterating.
         */
        public List<ScoreoptionVoListBean> scoreoptionVoList;//大家档数据
        public String suitableScope;
        public String resultPic;
        public String regionCode;
        public String result;//打分


        public String scoreOption;
        /**
         * score is text and may be negative, as in the sample "-1".
         */
        public static class ScoreoptionVoListBean implements Serializable{
            /**
             * score : -1
             * key : 0
             */

            public String key;
            public String value;
            public String score;
            public String answer;//选填参数
            public String isDefault;//默认
            public String label;//选填参数

        }
    }

    public static class TreesBean implements Serializable {
    }

    /**
     * Here sort is an int, unlike the String sort in TemplateListBean, so an unset sort reads 0.
     */
    public static class RecordListBean implements Serializable {
        /**
         * signId : 1a5c589efeff4a0aa9814daee92a1695
         * id : 0daf43a6f60f493fa4e293cba1621a56
         * sort : 2
         * reviewHalfPic : /1/f895fa01a7af4d8ebcfd2c4c2273c7f8/employee_d06c29e292244bbe9eb5ab859e1bec90.jpg
         * review : C
         * resultVos : 无
         * reviewNo : 无
         * feedbackMan : 无
         * auditTime : 无
         * feedbackNum : 无
         * feedbackTime : 无
         * feedbackPic : 无
         * remediationStatus : 无
         * remark : 无
         * checkType : 无
         */
        public String tenantId;
        public String id;
        public int sort;
        public String signId;//总签名id
        public String signPicth;//签字文图片id
        public String remediationStatus;//接口返回
        public String remark;//接口返回
        public String reviewer;//员工姓名，	列表字符串(4000)	否
        public String reviewHalfPic;//签名半身照，	列表字符串(4000)	否
        public String review;
        public String resultVos;
        public String regionCode;
        public String reviewNo;
        public String feedback;
        public String feedbackMan;
        public String auditTime;
        public String feedbackNum;
        public String feedbackTime;
        public String feedbackPic;
        public String checkType;
        public String reviewPic;//		签名文图，	列表字符串(4000)	否
        public String createUser;
        public String createTime;
        public String updateUser;
        public String updateTime;
        public String delFlag;

    }
}
