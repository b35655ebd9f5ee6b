/*
 * Holds one meeting record in public fields, with two getters that turn stored codes into Chinese
 * labels.
 */
package cn.gallerix.business.dailysupervision.bean;

import cn.gallerix.core.bean.CommonMenu;

import java.util.List;

public class SafetyDayRecordBean {

    public String jobTypeName;
    public String meetingType;
    public String meetingContent;
    public String checkTimes;
    public String meetingPlace;
    public String id;
    public String otherName;
    public String jobType;
    public String checkTime;
    public String hiatus;

    public String foodSafetyName; //食品安全员
    public String personName;//会议人员
    public String noteName;//记录人
    public List<CheckTableEntity> spVos;
    public List<CommonMenu> content;

    /**
     * Maps jobType as follows: "1" gives 法人, "2" gives 食品安全管理员, and any other value, null
     * included, gives 从业人员, since equals is called on the literal.
     */
    public String getJobTypeKValue() {
        if ("1".equals(jobType)) {
            return "法人";
        } else if ("2".equals(jobType)) {
            return "食品安全管理员";
        } else {
            return "从业人员";
        }
    }

    /**
     * Returns a label, not the raw meetingType code: "1" gives 现场会议, "2" gives 视频会议, and anything
     * else or null gives 其他; the raw code can be read only through the public field.
     */
    public String getMeetingType() {
        if ("1".equals(meetingType)) {
            return "现场会议";
        } else if ("2".equals(meetingType)) {
            return "视频会议";
        } else {
            return "其他";
        }
    }
}
