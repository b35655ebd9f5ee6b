/*
 * Holds a full risk score record for one enterprise: enterprise and patrol fields at the top
 * level, review details in SpentreviewVoBean, and the risk grading in SpvfoodriskBean. The review
 * bean carries three lists of RiskLevelResultEntity, and each item in them can be turned into a
 * RiskLevelResultPostEntity for sending. All leaf values, including scores, counts and times, are
 * Strings.
 */
package cn.gallerix.business.risklevel.bean;

import java.io.Serializable;
import java.util.List;

public class RiskLevelScoreEntity implements Serializable {

    public String orgName;
    public String entType;
    public String entName;
    public String licType;
    public String year;
    /**
     * Unlike the outer class, SpentreviewVoBean and SpvfoodriskBean do not implement Serializable,
     * so Java serialization of an instance throws NotSerializableException whenever spentreviewVo
     * or spvfoodrisk is non-null.
     */
    public SpentreviewVoBean spentreviewVo;
    public String uniscid;
    public String businessType;
    public String patrolTime;
    public String patrolUnit;
    public String lastYearEndLevel;
    public String iscanteen;
    public String patroller;
    public String patrolResult;
    public String entId;
    public String regionCode;
    /**
     * staticPicUrls and staticPicUrlsStr, like dyaPicUrls and dyaPicUrlsStr, are separate fields
     * and each is filled independently of its pair.
     */
    public String staticPicUrls;
    public String state;
    public String delFlag;
    public String entPerson;
    public String createUser;
    public String dyaPicUrls;
    public String dyaPicUrlsStr;
    public String regno;
    public String updateTime;
    public String entAddr;
    public String tenantId;
    public String createTime;
    public String id;
    public String score;
    public SpvfoodriskBean spvfoodrisk;
    public String staticPicUrlsStr;
    public String phone;
    public String updateUser;
    public String userId;

    /**
     * Review record; counts such as pointNum, normalNum and reviewCount are Strings, so they must
     * be parsed before they are added or compared.
     */
    public static class SpentreviewVoBean {

        public String titleNumber;
        public String totalScore;
        public String trees;
        public String pointNum;
        public String pointWarNum;
        public String pointWars;
        public String reviewCount;
        public String points;
        public String tenantId;
        public String entId;
        public String reviewAddr;
        public String entOption;
        public String createTime;
        public String titleName;
        public String entName;
        public String entType;
        public String licType;
        public String normalNum;
        public String id;
        public String entLicno;
        public String entAddr;
        public String createUser;
        public String year;
        public String reviewTime;
        public String normalWarNum;
        public String dynamicEvaluate;
        public String otherIssue;
        public String entPhone;
        public String entLinkman;
        public String reviewEndTime;
        public String entRegno;
        public String delFlag;
        public String reviewNum;
        public String answer;
        public String fssignTime;
        public String fssignPic;
        public String reviewerLicNo;
        public String reviewNo;
        public String resignTime;
        public String resignPic;
        public String channel;
        public String remediationStatus;
        public String checkType;
        public String checkPic;
        public String reviewer;
        public String handlingResult;
        public String resultExplain;
        public String regionCode;
        /**
         * recordList, resultList and templateList share the element type RiskLevelResultEntity but
         * are distinct lists, each null until filled.
         */
        public List<RiskLevelResultEntity> recordList;
        public List<RiskLevelResultEntity> resultList;
        public List<RiskLevelResultEntity> templateList;
        public String updateUser;
        public String updateTime;
        public String normalWars;
        public String normals;
        public String orgname;
        public String orgcode;
        public String reviewResult;
        public String dyaPicUrls;
        public String dyaPicUrlsStr;

        public String tableName;
    }

    /**
     * Grading record: firstLevel, adjust and endLevel are stored side by side, and nothing in this
     * class derives endLevel from the others.
     */
    public static class SpvfoodriskBean {

        public String tenantId;
        public String dynamiRiskScore;
        public String endLevel;
        public String writrName;
        public String writeTime;
        public String entType;
        public String firstLevel;
        public String entName;
        public String staticriskScore;
        public String patrolTime;
        public String adjust;
        public String remarks;
        public String examineTime;
        public String inspectNum;
        public String entId;
        public String businessType;
        public String regionCode;
        public String orgname;
        public String patrolResult;
        public String examineName;
        public String year;
        public String id;
        public String uniscid;
        public String createTime;
        public String delFlag;
        public String regno;
        public String updateUser;
        public String updateTime;
        public String haspeers;
        public String phone;
        public String entPerson;
        public String entAddr;
        public String createUser;
        public String gradeId;
    }
}
