/*
 * Collects the daily-work module's request paths as compile-time string constants, which lets them
 * serve as Retrofit annotation values in DailyWorkApiService; placeholders such as {id} and
 * {entId} are filled from the matching @Path parameters there.
 */
package cn.gallerix.business.dailywork.api;

public class DailyWorkApi {
    /**
     * Each path below is relative, so Retrofit resolves it against whatever base URL the client
     * was built with.
     */
    public static final String SERVER_URL = "https://server.example";

    //用户列表
    public static final String entEmployee = "/enter/entEmployee/jg/page";

    //用户详情
    public static final String GetUserProfileEmployeesDetail = "/enter/entemployee/get/{id}";

    //用户三员剩余考试次数
    public static final String GetUserProfileEmployeesDetailExamNum = "/exam/examinfo/remaining/times";


    //代办业务：审核管理 列表
    public static final String daily_work_audit_list = "/enter/entinfo/page/jg";

    //代办业务：变更管理 列表
    public static final String daily_work_change_list = "/enter/entinfo/page/changeInfo";

    //代办业务：企业锁定 查询企业列表
    public static final String daily_work_user_locking_list = "/enter/entinfo/page/jg";
    //代办业务：企业锁定 列表点击锁定
    public static final String daily_work_user_locking_add = "/enter/entinfo/lock";
    //代办业务：企业锁定 列表点击解除锁定
    public static final String daily_work_user_locking_del = "/enter/entinfo/unLock";

    //代办业务：抽样登记 列表查询
    public static final String daily_work_spot_check_list = "/extend/smaplecheck/page";
    //代办业务：抽样登记 列表请求id
    public static final String daily_work_spot_check_detail = "/extend/smaplecheck/get/{id}";

    public static final String saveOrUpdateApi = "/spentreview/spreviewentreport/saveOrUpdate";

    /**
     * Unlike most entries, this one is posted with a whole WarnCollect object as its body, not a
     * map.
     */
    public static final String complaintSreportUpdate = "/spentreview/complaintsreport/update";
    public static final String daily_work_user_updateEntStatus = "/spentreview/spreviewentreport/updateEntStatus";
    //旧版-变更信息查询
    public static final String company_change_history_old = "/enter/entInfoPro/pt/getEnt/{entId}";
    //新版-变更信息查询
    public static final String company_change_history_new = "/enter/entinfohistory/get/{entId}";
    //新版-变更信息更新
    public static final String company_change_history_update = "/enter/entinfohistory/auditData";




    //预警采集 查询列表
    public static final String earlyWarningJilin = "extend/warncollect/page";


    //预警监测 库存预警列表
    public static final String daily_foodwarning = "/erp/supervisestock/getEntStockWarningByPage";
    //预警监测 三员预警
    public static final String daily_earlyWarning = "/enter/entEmployee/earlyWarning/page";
    //预警监测 执照预警
    public static final String daily_lincwarninng = "/enter/exterEntNum/findEntLicenseWarning";
    //预警监测 食品预警
    public static final String daily_findbyfoodent = "/statistical/foodwarning/findbyfoodent";
    
    /**
     * Sent as a GET, with entId and regionCode added as query parameters rather than path
     * segments.
     */
    public static final String daily_supervision_updateRegion = "/video/video/user/updateRegion";
    /**
     * With no leading slash, Retrofit resolves this path against the base URL's own path instead
     * of the host root, unlike the leading-slash entries.
     */
    public static final String earlyWarningType_1 = "spentreview/complaintsreport/get/{id}";
    /**
     * Same path as daily_work_spot_check_detail; the service parses the reply into WarnCollect
     * here and into SpotCheckEntity there.
     */
    public static final String earlyWarningType_2 = "/extend/smaplecheck/get/{id}";
    public static final String earlyWarningType_3 = "/spentreview/spentreview/getRecordById/{id}";
}
