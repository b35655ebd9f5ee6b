package cn.gallerix.business.dailysupervision.bean;

/**
 * The getters below return display labels, not the stored codes. Read the fields directly for the
 * raw codes.
 */
public class CompanyLeaveBean {

    /**
     * id : 128424
     * title : 列表字符串(4000)
     * entId : 列表字符串(4000)
     * effectType : 0
     * description : 检查描述
     * startTime : 检查描述
     * endTime : 检查描述
     * dayTag : 检查描述
     * weekTag : 检查描述
     * monthTag : 检查描述
     * isSpecial : 检查描述
     * leaveState : 检查描述
     * createBy : 检查描述
     * createTime : 检查描述
     * updateBy : 检查描述
     * updateTime : 检查描述
     * delFlag : 检查描述
     * entType : 5
     * entTypeName : 小餐饮
     * smallFlag : 1
     * regionCode : 610125
     * likeRegionCode : 610125
     */

    public String id;
    public String title;
    public String entId;
    public String effectType;//生效方式(每天=1, 每周六=2,每周日=3,每周末=4)
    public String description;
    public String startTime;
    public String endTime;
    public String dayTag;//日管控
    public String weekTag;//周排查
    public String monthTag;//月调度
    public String isSpecial;
    public String leaveState;//假期状态(0删除见记录，1删除不见记录)
    public String createBy;
    public String createTime;
    public String updateBy;
    public String updateTime;
    public String delFlag;
    public String entName;
    public String entType;
    public String entTypeName;
    public String smallFlag;
    public String regionCode;
    public String likeRegionCode;


    /**
     * Returns 日管控 only when dayTag is exactly "1". "0", null or any other value gives "", never
     * null.
     */
    public String getDayTag() {
        String dayTagStr = "";
        if ("1".equals(dayTag)) {
            dayTagStr = "日管控";
        }
        return dayTagStr;
    }

    /**
     * Same rule as getDayTag: only "1" gives 周排查, anything else gives "".
     */
    public String getWeekTag() {
        String weekTagStr = "";
        if ("1".equals(weekTag)) {
            weekTagStr = "周排查";
        }
        return weekTagStr;
    }

    /**
     * Same rule: only "1" gives 月调度, anything else gives "".
     */
    public String getMonthTag() {
        String monthTagStr = "";
        if ("1".equals(monthTag)) {
            monthTagStr = "月调度";
        }
        return monthTagStr;
    }

    /**
     * Unlike the tag getters, an unknown code comes back unchanged: "5" gives "5" and null gives
     * null.
     */
    public String getEffectType() {
        String effectTypeStr = effectType;
        if ("1".equals(effectType)) {
            effectTypeStr = "每天";
        } else if ("2".equals(effectType)) {
            effectTypeStr = "每周六";
        } else if ("3".equals(effectType)) {
            effectTypeStr = "每周日";
        } else if ("4".equals(effectType)) {
            effectTypeStr = "每周末";
        }
        return effectTypeStr;
    }
}
