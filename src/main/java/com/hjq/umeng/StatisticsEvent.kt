/*
 * Holds the analytics event ID strings and sends events to MobclickAgent. record turns a vararg of
 * alternating keys and values into a map and sends it with onEventObject, or falls back to the
 * onEvent overloads for counts it does not pair up. Every report uses one shared context. That
 * context is read from UmengClient.application once, when the object is first initialized, and is
 * never read again. If the application is still null at that moment, context stays null for the
 * life of the process.
 */
package com.hjq.umeng

import android.content.Context
import android.util.Log
import com.umeng.analytics.MobclickAgent
import kotlin.jvm.JvmStatic

/**
 * Each constant is an event ID string meant to be passed as eventID to record or onEvent.
 */
object StatisticsEvent {
    /**
     * 统计分析
     */
    const val HOME_APPEAL = "home_appeal"
    const val HOME_CLAIM = "home_claim"
    const val HOME_FOOD = "home_food"
    const val HOME_POSITIVE = "home_positive"
    const val HOME_PRODUCE = "home_produce"
    const val HOME_RED_FOOD = "home_red_food"
    const val HOME_REGISTER = "home_register"
    const val HOME_REVIEWED = "home_reviewed"
    const val HOME_SALE = "home_sale"
    const val HOME_SMALL_FOOD = "home_small_food"
    const val HOME_SMALL_OTHER = "home_small_other"
    const val HOME_SMALL_PRODUCE = "home_small_produce"
    const val HOME_SMALL_SHOP = "home_small_shop"
    const val HOME_SPECIAL = "home_special"

    //登录
    const val LOGIN = "user_login"

    //退出登录
    const val LOGIN_OUT = "user_out"

    //主界面首页
    const val MAIN_HOME = "main_home"

    //主界面工作
    const val MAIN_WORK = "main_work"

    //主界面我的
    const val MAIN_ME = "main_me"

    //统计分析
    const val STATISTICS_PAGE = "statistics_page"

    //启动页面
    const val BASE_ACTIVITY = "base_activity"

    //启动的页面(Home)
    const val HOME_PROFILE_ACTIVITY = "UserProfileActivity"

    //考试发起
    const val EXAM_LAUNCH = "exam_launch"

    //监管发起
    const val SUPERVISION_LAUNCH = "supervision_launch"

    //监管退出
    const val SUPERVISION_OUT = "supervision_out"

    /**
     * 工作分区(事件)
     */
    //日常监管
    //主体档案列表
    const val WORK_DAILY_PROFILE = "work_daily_profile"

    //企业变更
    const val WORK_DAILY_COMPANY_CHANGE = "work_daily_company_change"

    //企业核查
    const val WORK_DAILY_COMPANY_AUDIT = "work_daily_company_audit"
    const val WORK_DAILY_COMPANY_AUDIT_LAUNCH = "work_daily_company_audit_launch"

    //单位锁定
    const val WORK_DAILY_LOCK = "work_daily_lock"

    //安全规范警示
    const val WORK_DAILY_WARNING = "work_daily_warning"

    //抽检
    //快检抽样
    const val WORK_CHECK_SAMPLE = "work_check_sample"

    //快检处置
    const val WORK_CHECK_DEALT = "work_check_dealt"

    //核查
    //进货索票
    const val WORK_REVIEW_TICKET = "work_review_ticket"

    //票据生成
    const val WORK_REVIEW_MAKE = "work_review_make"

    //票据入库
    const val WORK_REVIEW_INFLOW = "work_review_inflow"
    const val WORK_REVIEW_IMPORT_INFLOW = "work_review_import_inflow"

    //票据校验
    const val WORK_REVIEW_CODE = "work_review_code"

    //追源
    const val WORK_REVIEW_CHAIN = "work_review_chain"

    //阳光厨房
    //阳光厨房总览
    const val WORK_BRIGHT_SHINE = "work_bright_shine"

    //阳光厨房快拍
    const val WORK_BRIGHT_SNAP = "work_bright_snap"

    //阳光厨房不合格
    const val WORK_BRIGHT_ILLEGAL = "work_bright_illegal_snap"

    //透明后厨
    const val WORK_BRIGHT_TRANSPARENT = "work_bright_transparent"

    //阳光校园每日
    const val WORK_BRIGHT_SCHOOL = "work_bright_school"

    //阳光校外每日
    const val WORK_BRIGHT_SCHOOL_OUTSIDE = "work_bright_school_outside"

    //阳光社会面每日
    const val WORK_BRIGHT_SOCIETY = "work_bright_society"

    //风险监管
    //情景模拟
    const val WORK_SUPERVISION_SCENE = "work_supervision_scene"

    //智慧监管
    const val WORK_SUPERVISION_RISK = "work_supervision_risk"

    //智慧监管发起
    const val WORK_SUPERVISION_RISK_LAUNCH = "work_supervision_risk_launch"

    //校园食安
    const val WORK_SUPERVISION_SCHOOL = "work_supervision_school"

    //随机抽查
    const val WORK_SUPERVISION_RANDOM = "work_supervision_random"

    //飞检飞查
    const val WORK_SUPERVISION_FLY = "work_supervision_fly"

    //考试中心
    //考试列表
    const val WORK_EXAM_LIST = "work_exam_list"

    //查询成绩
    const val WORK_EXAM_QUERY = "work_exam_query"

    //每日大米报送
    const val WORK_RICE_SAMPLE = "work_rice_sample"

    //每日大米处置
    const val WORK_RICE_DEALT = "work_rice_dealt"

    /**
     * 记录事件；values 按键值对依次排列，非 2/4/6/8 个时按单值事件上报
     */
    @JvmStatic
    fun record(eventID: String?, vararg values: String) {
        // Any exception is only logged. A failed report never reaches the caller.
        try {
            // A HashMap keeps one value per key, so a repeated key keeps only its last value:
            // record("e", "k", "1", "k", "2") sends {k=2}.
            val map: MutableMap<String, Any?> = HashMap()

            // Only 2, 4, 6 or 8 values are read as pairs. For example, record(HOME_SALE, "type",
            // "a", "area", "b") has four values and sends {type=a, area=b}.
            when (values.size) {
                2 -> {
                    map[values[0]] = values[1]
                }
                4 -> {
                    map[values[0]] = values[1]
                    map[values[2]] = values[3]
                }
                6 -> {
                    map[values[0]] = values[1]
                    map[values[2]] = values[3]
                    map[values[4]] = values[5]
                }
                8 -> {
                    map[values[0]] = values[1]
                    map[values[2]] = values[3]
                    map[values[4]] = values[5]
                    map[values[6]] = values[7]
                }
                else -> {
                    // Any other count, including odd counts and 10 or more, sends only values[0]
                    // as a plain value and drops the rest. With no values only the event ID is sent.
                    if (values.isEmpty()) onEvent(eventID) else onEvent(eventID, values[0])
                    // Returning here skips onEventObject, so the map is never sent on this path.
                    // Exceptions thrown by onEvent are still caught below.
                    return
                }
            }
            // eventID is passed on unchanged, even when it is null.
            MobclickAgent.onEventObject(context, eventID, map)

        } catch (e: Exception) {
            // The stack trace is printed first, then a short line tagged with the event ID is
            // written to logcat.
            e.printStackTrace()
            Log.e("StatisticsEvent", "record: $eventID")
        }
    }

    /**
     * The safe call gives null when application is null, and that null context is then passed to
     * every MobclickAgent call.
     */
    private val context: Context? = UmengClient.application?.applicationContext

    /**
     * This overload has no try block, so when it is called directly, any exception reaches the
     * caller. It is caught only when record calls it.
     */
    @JvmStatic
    fun onEvent(eventID: String?, value: String?) {
        MobclickAgent.onEvent(context, eventID, value)
    }

    @JvmStatic
    fun onEvent(eventID: String?) {
        // This sends the event ID alone, with no value or map. record uses it when it gets no
        // values at all.
        MobclickAgent.onEvent(context, eventID)
    }
}
