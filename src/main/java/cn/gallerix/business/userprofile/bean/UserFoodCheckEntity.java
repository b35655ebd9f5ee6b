/*
 * Holds one food sampling test result: the sample, where and when it was taken, and the test type,
 * date and conclusion.
 */
package cn.gallerix.business.userprofile.bean;

public class UserFoodCheckEntity {
    public String id;
    public String entId;
    public String entName;
    public String regionCode;
    /**
     * 抽检项目
     */
    public String projectName;
    public String tenantId;
    public String sampleId;
    /**
     * 市场名称
     */
    public String marketName;

    public String sampleName;
    public String sampleDate;
    public String regionName;
    public String sampleEntId;
    public String sampleSelction;
    public String sampleAddr;
    public String sampleType;
    /**
     * 检验日期
     */
    public String testTime;
    /**
     * 测试类型
     */
    public String testType;
    public String sampleEntName;

    /**
     * 结论
     */
    public String testConclusion;

    /**
     * sampleDateStart and sampleDateEnd form a date range separate from sampleDate; the class does
     * not check their order.
     */
    public String sampleDateStart;
    public String sampleDateEnd;
}
