/*
 * Holds the server base address and the relative endpoint paths that the Retrofit annotations in
 * OnlineExamApiService refer to. The paths are compile-time constants, which is what lets them
 * appear inside those annotations.
 */
package cn.gallerix.business.onlineexam.api;

public class OnlineExamApi {
    public static final String SERVER_URL = "https://exam-server.example";

    public static final String company_list = "/enter/entInfoExter/page/login";//执法人员对应的企业列表

    public static final String company_exam_list = "/exam/examentresult/page";// 获取企业考试数据列表

    public static final String exam_list = "/exam/exampaper/page";// 执法人员-发起考试列表

    public static final String daily_supervision_check_list = "/api/regulatory/spentreview/page";// 每日监督检查人列表

    public static final String daily_supervision_check_detail = "/api/regulatory/spentreview/{id}";// 每日监督检查详情
    public static final String examDetail =  "/exam/examquestinfo/get/examDetail/{examId}";//根据考试管理ID，获取考试题目详情

    public static final String statistic = "/exam/examanalysis/statistic/list";//企业参考执法人员汇总统计
    public static final String exam_launch = "/exam/exampaper/add";//执法人员-发起考试

    public static final String exam_person_list = "/exam/examinfo/page";//执法人员-考人员名单列表
    public static final String exam_self_person_list = "/exam/examstaffself/entEmployees";//执法人员-考人员名单列表

}
