/*
 * Shared constants: string keys for passing values between screens and for cached data, plus
 * integer audit states.
 */
package cn.gallerix.core.data;

/**
 * 常量管理类
 */

public interface ConstantConfig {
    /**
     * 传递事件的key
     */
    String EVENT_KEY = "event_key";
    /**
     * 上一个界面传递到当前界面的key
     */
    String TYPE = "type";
    String INPUT = "input";
    String PAGE = "page";
    String NUMBER = "number";
    /**
     * Its value is "key_more", unlike most keys here, whose value is the name in lower case.
     */
    String KEY = "key_more";
    String POSITION = "position";
    String TITLE = "title";
    String ID = "id";
    String TIME = "time";
    String INFO = "info";
    String LIST_INFO = "list_info";
    String CODE = "code";
    // 缓存
    String CURRENT_TAB = "current_tab";
    // 列表类型
    String JOB_TYPE = "jobType";
    // 企业类型名称
    String ENT_TYPE_NAME = "entTypeName";
    // 企业类型
    String ENT_TYPE = "entType";
    // 餐饮类型
    String CATERING_TYPE = "cateringType";

    /**
     * No audit state here has the value 2: pending is 1, rejected 3, passed 4, other 5.
     */
    int PENDING_EXAM = 1;//待审核
    int SUBMIT_EXAM = 3;//审核被驳回
    int PASSED_EXAM = 4;//审核通过
    int TYPE_EXAM = 5;//其他
    String SP_HOME_DATA = "home_data_take";
}
