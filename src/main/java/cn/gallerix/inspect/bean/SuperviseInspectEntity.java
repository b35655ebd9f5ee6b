/*
 * Plain holder for one inspection record as the list and detail endpoints return it. Every field
 * is a String. reviewResult carries the code that the adapter maps to a label. It is Serializable
 * so the activity can put a whole record into a Bundle.
 */
package cn.gallerix.inspect.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 功能描述：日常监管-巡查（检查）实体类
 */
public class SuperviseInspectEntity implements Serializable {

    public String id;
    public String regno;
    public String entId;
    public String entName;
    public String reviewTime;
    public String reviewer;
    public String reviewNo;
    public String addr;
    /**
     * Read by the adapter: "3", "2", any other value, or empty.
     */
    public String reviewResult;
    public String remarks;
    public String createTime;
    public String orgCode;
    public String orgName;
    public String checkNum;
    public String fddbr;
    public String delFlag;
    public String fssignTime;
    public String resignTime;
    public String reportResult;
    public String entopinion;
    public String entType;
    public List<ResultListBean> resultList;

    public static class ResultListBean {

        public String id;
        public String spentreviewId;
        public String result;
        public String remark;
        public String checkTemplateId;
        public String checkTemplateItemId;
    }
}
