/*
 * Describes one inspection of a business: its identity and licences, the inspectors and their
 * signatures, scores and problem counts, and a tree of checklist items with answer options and
 * rectification reviews. The outer bean and each nested class implement Serializable, which the
 * nested lists need; serializing the outer object would otherwise fail with
 * NotSerializableException on a non-serializable element. Counters and scores are primitives that
 * default to 0, while every other value is a String or a list that starts as null.
 */
package cn.gallerix.business.dailysupervision.bean;

import java.io.Serializable;
import java.util.List;

public class SystemInspectBean implements Serializable {

    public String id;
    public String templateId;         //模板
    public String entId;              //企业Id
    public String entName;            //企业名称
    public String uniscid;            //统一社会信用代码
    public String regionCode;
    public String description;

    public String isSpecial;          //是否有特殊证件
    public String processingResult;   //处理结果
    public String otherIssue;         //其他事项

    public String iso22000;           //iso22000
    public String microwaveTunnel;    //微波通道
    public String source;
    public String smallFlag;

    public String entAddr;              //企业地址
    public String licType;              //许可证类型
    public String licNo;                //许可证编号
    public String entType;              //企业类型
    public String inspectAddr;          //检查地址
    public String contact;              //联系人
    public String link;                 //联系方式
    public String inspectorSign;        //检查人员签名
    public String inspectorSignUrl;     //检查人员签名
    public String inspectorSignTime;    //检查人员签名时间
    public String directorSign;         //检查负责人签名
    public String directorSignUrl;      //检查负责人签名
    public String directorSignTime;     //检查负责人签名时间
    public String tableName;
    public String orgCode;              //核查机构code
    public String orgName;              //核查机构名称


    public String inspectYear;          //检查年份
    public String inspectTimeStart;
    public String inspectTimeEnd;
    public String inspectionNo;         //编号id
    public String level;                //等级
    public String checkType;            //类型
    public String dynamicGrade;         //动态等级评定
    public String keyProblemNum;        //关键问题示例
    public String normalProblemNum;     //一般问题示例
    public String rectificationStatus;  //整改情况

    public String lawer;                //监管员
    /**
     * Problem examples exist both as single Strings and as lists of Strings, and nothing here
     * keeps the two forms in step.
     */
    public List<String> keyProblemNumList;     //关键问题示例list
    public List<String> normalProblemNumList;  //一般问题示例list
    public List<LawerListBean> lawerList;
    public String remark;               //备注
    public String inspectPic;           //检查图片
    public String inspectPicUrl;        //检查图片
    public String inspectorLicNo;       //检察员疾控证号
    /**
     * These counts are int fields, so an absent value reads as 0 and cannot be told apart from a
     * real zero.
     */
    public int keyCount;                //关键项数量
    public int normalCount;             //一般项数量
    public String inspectResult;        //检查结果
    public int normalProblemCount;      //一般问题个数
    public int keyProblemCount;         //关键问题个数
    public int itemCount;               //项数


    public String keyNum;
    public String normalNum;
    public String answer;
    public String lawerName;
    public String lawerId;
    public String ccaa;

    public List<ChecklistItemResultVoListBean> checklistItemResultVoList;
    public List<rectificationReviewVoListBean> rectificationReviewVoList;
    public int inspectNum;              //整改自检次数
    public String entInspectOption;     //企业整改结果
    public String publicFlag;
    public String entPhone;
    public String schoolCanteenNum;     //学校承包食堂数量
    public String schoolBiddingNo;      //政府采购投标及备案公示编号
    public String schoolPunishInfo;     //学校受处罚信息
    public String schoolManageOrg;      //学校主管组织
    /**
     * A double, like the score on each answer option, whereas each checklist item's own score is
     * an int.
     */
    public double totalScore;

    /**
     * One checklist node. childrenList nests more nodes of the same type, so the tree can be any
     * depth; code walking it must recurse and treat a null childrenList as a leaf.
     */
    public static class ChecklistItemResultVoListBean implements Serializable {

        public String id;
        public String parentId;
        public String serialNumber;
        public String itemContent;
        public String itemType;
        public String itemId;
        public String parentName;
        public String type;
        public String inspectionId;
        public String status;
        public String result;
        public int score;
        public String keyItem;
        public String regionCode;
        public int sort;
        public int pos;
        public String parentSerialNumber;      //父级编号
        public String checkPoint;   //检查要点
        public String isRemark;     //是否备注 0:显示,非0隐藏
        public String remark;       //备注
        /**
         * Starts false, so a newly created node reads as collapsed until code sets it.
         */
        public boolean isExpand;    //是否展开
        public List<ChecklistItemResultVoListBean> childrenList;
        public List<ItemOptionListBean> itemOptionList;

        /**
         * One selectable answer for an item, with its score as a double; isDefault is a String,
         * not a boolean.
         */
        public static class ItemOptionListBean implements Serializable{
            public String key;
            public String remark;
            public String isDefault;
            public String value;
            public String answer;
            public double score;    // 选项得分
        }
    }

    /**
     * Holds one rectification feedback entry and its audit outcome; feedbackNum is an int and
     * defaults to 0.
     */
    public static class rectificationReviewVoListBean implements Serializable{
        public String id;
        public String inspectionNo;
        public int feedbackNum;
        public String feedbackPic;
        public String feedbackTime;
        public String inspectionId;
        public String auditor;
        public String auditorId;
        public String auditTime;
        public String auditDescription;
        public String auditorSign;
        public String auditStatus;
        public String checkType;
        public String auditPic;
        public String auditPicUrl;
        public String feedback;
    }

    /**
     * Has the same four String fields as ReviewerLicNo in the wholesale beans but is a separate
     * type, so moving reviewers between them needs a field-by-field copy.
     */
    public static class LawerListBean implements Serializable{
        public String resignPic;
        public String reviewer;
        public String reviewerLicNo;
        public String userId;
    }
}
