/*
 * Display row of day, week and month completion figures for a region, carrying a title and the
 * more and check flags. The figures are Strings preset to "0", while title, grade, headline,
 * regionName and year start null. They come in prefix groups (cy, lt, sc, ts, xcy, xsd, xzf and
 * one unprefixed group), each with the same nine fields: EntNum and EntProp for Day, Week and
 * Month, plus ReadyDay, ReadyWeek and ReadyMonth EntNum.
 */
package cn.gallerix.business.dailysupervision.bean;

public class DayWeekMonthRate {
    public String title;
    /**
     * Both flags start false; only more can be set through the two-argument constructor.
     */
    public boolean more = false;

    public boolean check = false;
    /**
     * Because figures start as "0" rather than null, a field nothing assigns still reads as "0".
     */
    public String checkTime = "0";
    public String cyDayEntNum = "0";
    public String cyDayEntProp = "0";
    public String cyMonthEntNum = "0";
    public String cyMonthEntProp = "0";
    public String cyReadyDayEntNum = "0";
    public String cyReadyMonthEntNum = "0";
    public String cyReadyWeekEntNum = "0";
    public String cyWeekEntNum = "0";
    public String cyWeekEntProp = "0";
    public String cycle = "0";
    public String cycleType = "0";
    public String dayEntNum = "0";
    public String dayEntProp = "0";
    public String ltDayEntNum = "0";
    public String ltDayEntProp = "0";
    public String ltMonthEntNum = "0";
    public String ltMonthEntProp = "0";
    public String ltReadyDayEntNum = "0";
    public String ltReadyMonthEntNum = "0";
    public String ltReadyWeekEntNum = "0";
    public String ltWeekEntNum = "0";
    public String ltWeekEntProp = "0";
    public String monthEntNum = "0";
    public String monthEntProp = "0";
    public String parentRegionCode = "0";
    public String readyDayEntNum = "0";
    public String readyMonthEntNum = "0";
    public String readyWeekEntNum = "0";
    public String regionCode = "0";
    public String scDayEntNum = "0";
    public String scDayEntProp = "0";

    /**
     * The only getter in the class; it reads scReadyDayEntNum at call time, so its place above
     * that field's declaration does not matter.
     */
    public String getScReadyDayEntNum() {
        return scReadyDayEntNum;
    }

    public String scMonthEntNum = "0";
    public String scMonthEntProp = "0";
    public String scReadyDayEntNum = "0";
    public String scReadyMonthEntNum = "0";
    public String scReadyWeekEntNum = "0";
    public String scWeekEntNum = "0";
    public String scWeekEntProp = "0";
    public String tsDayEntNum = "0";
    public String tsDayEntProp = "0";
    public String tsMonthEntNum = "0";
    public String tsMonthEntProp = "0";
    public String tsReadyDayEntNum = "0";
    public String tsReadyMonthEntNum = "0";
    public String tsReadyWeekEntNum = "0";
    public String tsWeekEntNum = "0";
    public String tsWeekEntProp = "0";
    public String weekEntNum = "0";
    public String weekEntProp = "0";
    public String xcyDayEntNum = "0";
    public String xcyDayEntProp = "0";
    public String xcyMonthEntNum = "0";
    public String xcyMonthEntProp = "0";
    public String xcyReadyDayEntNum = "0";
    public String xcyReadyMonthEntNum = "0";
    public String xcyReadyWeekEntNum = "0";
    public String xcyWeekEntNum = "0";
    public String xcyWeekEntProp = "0";
    public String xsdDayEntNum = "0";
    public String xsdDayEntProp = "0";
    public String xsdMonthEntNum = "0";
    public String xsdMonthEntProp = "0";
    public String xsdReadyDayEntNum = "0";
    public String xsdReadyMonthEntNum = "0";
    public String xsdReadyWeekEntNum = "0";
    public String xsdWeekEntNum = "0";
    public String xsdWeekEntProp = "0";
    public String xzfDayEntNum = "0";
    public String xzfDayEntProp = "0";
    public String xzfMonthEntNum = "0";
    public String xzfMonthEntProp = "0";
    public String xzfReadyDayEntNum = "0";
    public String xzfReadyMonthEntNum = "0";
    public String xzfReadyWeekEntNum = "0";
    public String xzfWeekEntNum = "0";
    public String xzfWeekEntProp = "0";

    public String grade;//等级
    public String headline;//地域查询用的round(avg,2)
    public String regionName;//地域名
    public String year;//年份
    public String num = "0";//查询为0的时候返回的

    /**
     * Keeps every default, leaving title null and both flags false.
     */
    public DayWeekMonthRate() {
    }

    /**
     * Sets more and title only; check stays false and every figure stays "0".
     */
    public DayWeekMonthRate(boolean more, String title) {
        this.more = more;
        this.title = title;
    }
}
