/*
 * Serializable company record used in checks, with identity, contact, credit grade, review counts
 * and audit fields; every value is a String except reviewList, whose element type is left open.
 */
package cn.gallerix.business.dailysupervision.bean;

import java.io.Serializable;
import java.util.List;

public class CheckCompanyEntity implements Serializable {
    public String entId;
    public String entName;
    public String entLinkman;
    public String entPhone;

    /**
     * A String, so the 1 and 0 codes must be compared as text.
     */
    public String isRisk;//1 启用  0不启用

    public String id;
    public String regionCode;
    public String businessAddr;
    public String creditGrade;

    public String uniscid;//统一社会信用代码
    public String licNo;//营业执照编号
    public String entType;//20 小餐饮
    public String entTag;

    /**
     * reviewNum and planReviewNum are Strings, so any arithmetic on them needs parsing first.
     */
    public String reviewNum;//考核参考人数(实有从业人员人数)
    public String planReviewNum;
    public String smallFlag;
    public String freezerFlag;

    public String businessType;

    public String createBy;
    public String createTime;
    public String updateBy;
    public String updateTime;
    public String delFlag;
    public String lastCreditGrade;

    public String reviewYear;
    public String tenantId;

    public String search;
    /**
     * With List<?> any element type fits, but reading an element back needs a cast.
     */
    public List<?> reviewList;
}
