/*
 * Defines named int codes, one for each kind of application event, and has no behavior of its own.
 * The values fall roughly into ranges by leading digit: 1xxx for login and home tabs, 2xxx for
 * function and chart choices, 3xxx for filter choices, 4xxx for area and company choices, and 5xxx
 * for activity and permission signals. 6xxx and 7xxx cover time, personnel, log and bluetooth
 * actions, and 3333, 8888 and 9999 stand apart from these ranges.
 */
package cn.gallerix.core.base.eventbus;

/**
 * Every member is a public static final int set from a literal, so each is a compile-time constant
 * that is copied into callers when they compile. Changing a value therefore needs every user
 * recompiled. No two constants in this class share a value, so a new code should take a number
 * that is not yet used.
 */
public class EventCode {

    /**
     * 需要用户登录
     */
    public static final int LOGIN = 1001;

    /**
     * 用户退出
     */
    public static final int LOGIN_OUT = 1002;

    /**
     * token过期后 退出重新登陆
     */
    public static final int LOGIN_TOKEN_OUT = 1003;

    /**
     *  app刷新icon列表
     */
    public static final int APP_REFRESH_ICON_LIST = 1006;

    /**
     *  查询我的组织机构结果
     */
    public static final int APP_GET_ORG_LIST = 1007;

    /**
     * 首页tab切换
     */
    public static final int APP_TAB_CHANGE = 1100;

    /**
     * 首页tab切换 第三个
     */
    public static final int APP_TAB_CHANGE_THREE = 1103;

    /**
     * 首页tab切换 切换检查任务
     */
    public static final int APP_TAB_CHANGE_CHECK = 1104;

    /**
     * 添加某个功能
     */
    public static final int APP_FUNCTION_ADD = 2001;

    /**
     * 删除功能
     */
    public static final int APP_FUNCTION_DEL = 2002;

    /**
     * 选择功能
     */
    public static final int APP_FUNCTION_CHOOSE = 2003;

    /**
     * 图表选择
     */
    public static final int CHART_CHOOSE = 2004;

    /**
     * 选择最近三年
     */
    public static final int APP_FUNCTION_THREE_YEARS = 2005;

    /**
     * 搜索过滤条件选择
     */
    public static final int FILTER_CHOOSE = 3000;

    /**
     * The filter-choice codes run consecutively from 3000 to 3010. This one and the four below
     * carry no description beyond their names.
     */
    public static final int FILTER_CHOOSE_TYPE = 3001;

    public static final int FILTER_CHOOSE_CHILD_TYPE = 3002;

    public static final int FILTER_CHOOSE_STATUS = 3003;

    public static final int FILTER_CHOOSE_AREA = 3004;

    /**
     * This is the date filter code, 3005. The separate time-choice constants CHOOSE_TIME and
     * CHOOSE_TIME_BACK are at 6000 and 6001.
     */
    public static final int FILTER_CHOOSE_DATE = 3005;
    /**
     * 选择处置 修正 部门
     */
    public static final int FILTER_CHOOSE_ORG = 3006;
    /**
     * 搜索条件 选择搜索对象
     */
    public static final int FILTER_CHOOSE_SEARCH = 3007;

    /**
     * 3008 sits between FILTER_CHOOSE_SEARCH (3007) and FILTER_CHOOSE_SAMPLE_TYPE (3009) in the
     * same consecutive run.
     */
    public static final int FILTER_CHOOSE_FOOD = 3008;

    /**
     * 报告 选择添加 样品类型 icon
     */
    public static final int FILTER_CHOOSE_SAMPLE_TYPE = 3009;

    /**
     * 报告 选择添加 样品类型 中子选项
     */
    public static final int FILTER_CHOOSE_AREA_CHILDREN = 3010;

    /**
     * 区域选择器
     */
    public static final int AREA_CHOOSE = 4001;

    /**
     * 监管区域选择
     */
    public static final int COMPANY_CHOOSE = 4002;

    /**
     * 监管企业类型选择
     */
    public static final int COMPANY_TYPE_CHOOSE = 4003;

    /**
     * 企业名称查询
     */
    public static final int COMPANY_SEARCH = 4004;

    /**
     * 企业信用代码查询
     */
    public static final int COMPANY_SEARCH_UNISCID = 4005;

    /**
     * Activity finish
     */
    public static final int ACTIVITY_FINISH = 5000;

    /**
     * 定位权限被拒 不在执行网格类业务及跳转
     */
    public static final int LOCATION_PERMISSION_NO = 5001;

    /**
     * 选择时间
     */
    public static final int CHOOSE_TIME = 6000;

    /**
     * 选择时间后返回
     */
    public static final int CHOOSE_TIME_BACK = 6001;

    /**
     * 选择执法人员
     */
    public static final int CHOOSE_LAW_PERSON = 6002;

    /**
     * 选择执法人员后编辑
     */
    public static final int CHOOSE_LAW_PERSON_EDIT = 6003;

    /**
     * 检查事项选择
     */
    public static final int CHOOSE_INSPECT = 6004;

    /**
     * 首页纪检消息通知
     */
    public static final int HOME_MESSAGE_NOTICE = 6005;

    /**
     *  首页民警上报事件选中时间类型
     */
    public static final int STATISTICS_SELECTED = 6006;

    /**
     * 首页民警上报事件点击查看按钮
     */
    public static final int EVENT_LOOK_BUTTON = 6007;

    /**
     * 日志报告类型选择
     */
    public static final int CLICK_ITEM_VISIBILITY_GONE = 6010;

    /**
     * 日志报告风险点、掺假、日常选择
     */
    public static final int CLICK_ITEM_VISIBILITY_RADIO = 6020;

    /**
     * 关闭日志上传图片的键盘
     */
    public static final int CLOSE_KEYBOARD = 3333;

    /**
     * 日志上传
     */
    public static final int REFRESH_LIST = 6666;

    /**
     * 日志刷新
     */
    public static final int REFRESH_LIST_BACK = 6667;

    /**
     * 删除上传的图片list 的图片
     */
    public static final int DEL_UPLOAD_IMG = 6668;

    /**
     *  连接蓝牙Event
     */
    public static final int CONNECT_BLUETOOTH = 7001;

    /**
     *  连接蓝牙后打印
     */
    public static final int CONNECT_BLUETOOTH_PRINT = 7002;

    /**
     * 地图主页图标点击，控制列表隐藏或展开
     */
    public static final int HOME_MAP_LIST_CHECK = 7003;

    /**
     *  检查任务列表防伪码上传成功
     */
    public static final int CHECK_FLY_PHOTO_UPDATE = 7005;

    /**
     * 启动扫码
     */
    public static final int SCAN_CALLBACK = 9999;

    /**
     *  intent跳转码
     */
    public static final int DATA_INTENT = 8888;

}
