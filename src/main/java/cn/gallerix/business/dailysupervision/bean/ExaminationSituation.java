package cn.gallerix.business.dailysupervision.bean;

/**
 * Every field is a String. Rates such as rate and firstPassRate must be parsed before comparing.
 * Sample ids like "1450346551688900609" exceed int and the exact range of double, so use Long.
 */
public class ExaminationSituation {

    /**
     * id : 1450346551688900609
     * entNums : 无
     * allowIn : 无
     * year : 无
     * jobType : 无
     * trainDuration : 无
     * examEmployeeNum : 无
     * hasPassed : 无
     * examPassedNum : 无
     * firstPassRate : 无
     * examPassedFirstTimeNum : 无
     * rate : 无
     * regionName : 无
     * regionCode : 无
     * lessonType : 无
     */

    public String id;
    public String entNums;
    public String allowIn;
    public String year;
    public String jobType;
    public String trainDuration;
    public String examEmployeeNum;
    public String hasPassed;
    public String examPassedNum;
    public String firstPassRate;
    public String examPassedFirstTimeNum;
    public String rate;
    public String regionName;
    public String regionCode;
    public String lessonType;
}
