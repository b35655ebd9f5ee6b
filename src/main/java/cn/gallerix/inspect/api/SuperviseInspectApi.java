/*
 * Holds the server base address and the relative endpoint paths. The Retrofit interface uses these
 * paths in its annotations, so they must stay compile-time constants.
 */
package cn.gallerix.inspect.api;

public class SuperviseInspectApi {

    /**
     * 默认地址
     */
    public static final String SERVER_URL = "https://inspect.example";

    public static final String daily_supervision_check_list = "/api/regulatory/spentreview/page"; // 巡查列表
    public static final String daily_supervision_check_detail = "/api/regulatory/spentreview/{id}"; // 巡查详情
    public static final String daily_supervision_check_start = "/api/regulatory/checktemplate/enable/nodeid"; // 开始巡查
    public static final String daily_supervision_check_table = "/api/regulatory/checktemplate/tree"; // 巡查表

}
