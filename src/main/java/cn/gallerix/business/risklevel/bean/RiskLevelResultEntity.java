/*
 * Holds one evaluation item of a risk check: its place in the template (parentId, serialNumber,
 * sort), its result and score, and the score options listed for it.
 */
package cn.gallerix.business.risklevel.bean;

import java.io.Serializable;
import java.util.List;

public class RiskLevelResultEntity implements Serializable{

    public String evaluateType;
    public String remark;
    public String level;
    public String score;
    public String scoreStr;
    public String status;
    public String type;
    public String result;
    public String reviewResult;
    public String sort;
    public String checkPoint;
    public String checkOption;
    public String scoreOption;
    public String serialNumber;
    public String content;
    public String resultPic;
    public String tenantId;
    public String createTime;
    public String createUser;
    public String parentId;
    public String parentName;
    public String parentSerialNumber;

    public String delFlag;
    public String regionCode;
    public String templateId;
    public String updateTime;
    public String updateUser;
    public String reviewId;
    public String tableId;
    public String id;

    /**
     * Serializing this list works only when its runtime class is serializable, as ArrayList is;
     * its elements implement Serializable.
     */
    public List<ScoreoptionVoListBean> scoreoptionVoList;

    /**
     * One score option of an item; label, answer, score, key and value are all text.
     */
    public static class ScoreoptionVoListBean implements Serializable {

        public String label;
        public String answer;
        public String score;
        public String key;
        public String value;
    }
}
