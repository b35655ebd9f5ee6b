/*
 * Serializable review record for one company, holding reviewer, result, timing, address and
 * signing fields plus a list of per-item results.
 */
package cn.gallerix.business.dailysupervision.bean;

import java.io.Serializable;
import java.util.List;

public class DailySupervisionEntity implements Serializable {

    public String id;
    public String orgCode;
    public String orgName;
    public String reviewer;
    public String reviewResult;
    public String reviewNo;
    public String reviewTime;
    public String resignTime;
    public String entId;
    public String entName;
    public String entType;
    public String entopinion;
    public String fssignTime;
    public String checkNum;
    public String remarks;
    public String addr;
    public String regno;
    public String fddbr;

    public String createTime;
    public String delFlag;

    public String reportResult;
    /**
     * Each entry links a checkTemplateId and checkTemplateItemId to a result and remark; unset,
     * the list is null.
     */
    public List<ResultListBean> resultList;

    /**
     * Static nested, so an entry can be built without an enclosing entity.
     */
    public static class ResultListBean {

        public String id;
        public String checkTemplateId;
        public String result;
        public String remark;
        public String spentreviewId;
        public String checkTemplateItemId;

    }
}
