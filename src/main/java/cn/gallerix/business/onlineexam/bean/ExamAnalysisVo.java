/*
 * Plain data holder with public fields for one row from the analysis statistics endpoint; it has
 * no logic.
 */
package cn.gallerix.business.onlineexam.bean;

/**
 * Counts, study time, year and grade are ints that stay 0 when the server omits them. The pass
 * rates and all times are kept as the server's text, so no rate is computed here from the counts.
 */
public class ExamAnalysisVo {

    /**
     * 核验次数
     */
    public int checkExamMum;
    /**
     * 核验合格（一次）
     */
    public int checkExamPassNum;
    /**
     * 核验合格率（率）
     */
    public String checkExamPassRate;
    /**
     * 创建时间
     */
    public String createTime;
    /**
     * 创建人
     */
    public String createUser;
    /**
     * 删除标记
     */
    public String delFlag;
    /**
     * 结束时间
     */
    public String endTime;
    /**
     * 主键
     */
    public String id;
    /**
     * 机构名称
     */
    public String orgName;
    /**
     * 行政区划编码
     */
    public String regionCode;
    /**
     * 一次合格（数量）
     */
    public int selfExamPassNum;
    /**
     * 自助考试（数量）
     */
    public int selfExamCount;
    /**
     * 一次合格率（率）
     */
    public String selfExamPassRate;
    /**
     * 开始时间
     */
    public String startTime;
    /**
     * 学习时长
     */
    public int studyTime;
    /**
     * 更新时间
     */
    public String updateTime;
    /**
     * 更新人
     */
    public String updateUser;
    /**
     * 年份
     */
    public int year;
    /**
     * 新增参培考试机构数量
     */
    public int entNewNum;
    /**
     * 参培考试机构数量
     */
    public int entCount;
    /**
     * 新增参培考试人数
     */
    public int employeeNewNum;
    /**
     * 参培考试人数
     */
    public int employeeCount;
    /**
     * 年度月度
     */
    public String dayOrYear;
    /**
     * 企业类型
     */
    public String entType;
    /**
     * 考核等级
     */
    public int grade;
}
