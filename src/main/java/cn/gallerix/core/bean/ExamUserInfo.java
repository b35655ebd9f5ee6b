/*
 * Holds one person's exam record as public String fields, including numeric-looking ones such as
 * score, duration, examTimes and passScore. Callers must parse these before doing arithmetic.
 */
package cn.gallerix.core.bean;

import java.io.Serializable;

public class ExamUserInfo implements Serializable {
    public String id;
    public String paperId;
    public String examerName;
    public String idCardNum;
    public String telPhone;
    public String hasPassed;
    public String pendingExam;
    public String examId;
    public String userId;
    public String duration;
    public String score;
    public String startTime;
    public String createTime;
    public String entName;
    public String entId;
    public String passed;
    public String submited;
    public String endTime;
    /**
     * This is a String here, while EmployeesEntity keeps its examTimes as an int, so values copied
     * between the two classes need conversion.
     */
    public String examTimes;
    public String title;
    public String year;
    public String examName;
    public String idCard;
    public String passTime;


    //10：食代未开始，20：监管未开始，11：食代待考试（考试中），21：监管待考试（考试中），已考试：12：食代已过期未考试，22（已过期暂不用）：监管已过期未考试，13：食代-暂未通过，23：监管-暂未通过，14：食代-已通过，24：监管-已通过
    public String examType;

    public String regionCode;
    public String userType;//        用户类型（1：法人、2：监管、3：从业人员）
    public String passScore;
}
