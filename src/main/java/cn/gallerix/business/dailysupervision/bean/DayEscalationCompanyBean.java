package cn.gallerix.business.dailysupervision.bean;

import java.io.Serializable;

/**
 * All fields are Strings. Sample ids such as "1797431786606460930" exceed int (max 2147483647) and
 * the exact integer range of double (2^53), so keep them as text or parse with Long.
 */
public class DayEscalationCompanyBean implements Serializable {

    /**
     * id : 1797431786606460930
     * entId : 8889
     * entType : 10
     * regionCode : 610113
     * regionName : 无
     * bbLevels : 无
     * bbName : 无
     * bindPhone : 无
     * uniscid : 无
     * director : 无
     * isComplete : 无
     * month : 无
     * week : 无
     * startTime : 无
     * endTime : 无
     * likeRegionCode : 无
     * queryYear : 无
     * dayQueryType : 无
     */

    public String id;
    public String entId;
    public String entName;
    public String entType;
    public String regionCode;
    public String regionName;
    public String bbLevels;
    public String bbName;
    public String bindPhone;
    public String uniscid;
    public String director;
    public String isComplete;
    public String month;
    public String week;
    public String startTime;
    public String endTime;
    public String likeRegionCode;
    public String queryYear;
    public String dayQueryType;
}
