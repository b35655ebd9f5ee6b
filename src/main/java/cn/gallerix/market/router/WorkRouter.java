/*
 * Maps a workbench function id to a screen. A switch on the id string fills a fresh Bundle with
 * values such as type, title, from, plateType or roleId, then hands a route path and that bundle
 * to ARouterUtils.navigation. Most cases first record a StatisticsEvent tagged with the user name.
 * Ids 401, 402, 501 and 502 are gated on the role string and show a short toast instead of
 * navigating when it does not match. Unknown ids reach default and do nothing, while a null id
 * makes the String switch throw NullPointerException.
 */
package cn.gallerix.market.router;

import android.os.Bundle;

import cn.gallerix.core.base.arouter.ARouterUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.umeng.StatisticsEvent;

/**
 * Holds only the static navigate method and keeps no state between calls.
 */
public class WorkRouter {

    /**
     * id is matched exactly, so "0101" or " 101" reach default. role is read only by the four
     * gated cases, and userName only goes into statistics records, so either may be null for the
     * other ids.
     */
    public static void navigate(String id, String role, String userName) {
        // A new Bundle is created on each call, so values from one navigation never carry into
        // another; cases such as 306 and 901 to 904 pass it still empty.
        Bundle bundle = new Bundle();
        switch (id) {
            case "000":
                bundle.putString("title","工作台");
                // 000 opens the full function list with only a title and records no statistics
                // event.
                ARouterUtils.navigation("/app/AllFunMangerActivity", bundle);
                break;

            // *******************************生产企业追溯**************************************
            case "101": //生产企业追溯
                StatisticsEvent.record("work_review_make", "user_name", userName);

                // 101 to 106 all open the same ColdChainReviewActivity and differ only in type (1,
                // 11, 9, 4, 6, 7) and title, so those two values are all that tells the six
                // entries apart on that screen.
                bundle.putInt("type", 1);
                bundle.putString("title","生产企业追溯");
                ARouterUtils.navigation("/coldchain/ColdChainReviewActivity", bundle);
                break;

            // *******************************食品追溯**************************************

            case "102": //食品追溯
                StatisticsEvent.record("work_review_chain", "user_name", userName);

                bundle.putInt("type", 11);
                bundle.putString("title","食品追溯");
                ARouterUtils.navigation("/coldchain/ColdChainReviewActivity", bundle);
                break;

            // *******************************流入追溯**************************************

            case "103": //流入追溯
                StatisticsEvent.record("work_review_inflow", "user_name", userName);

                bundle.putInt("type", 9);
                bundle.putString("title","流入追溯");
                ARouterUtils.navigation("/coldchain/ColdChainReviewActivity", bundle);
                break;

            // *******************************进口流入追溯**************************************

            case "104": //进口流入追溯
                StatisticsEvent.record("work_review_import_inflow", "user_name", userName);

                bundle.putInt("type", 4);
                bundle.putString("title","进口食品流入追溯");
                ARouterUtils.navigation("/coldchain/ColdChainReviewActivity", bundle);
                break;

            // *******************************溯源码追溯**************************************

            case "105": //溯源码追溯
                StatisticsEvent.record("work_review_code", "user_name", userName);

                bundle.putInt("type", 6);
                bundle.putString("title","溯源码追溯");
                ARouterUtils.navigation("/coldchain/ColdChainReviewActivity",bundle);
                break;

            // *******************************一票通追溯**************************************

            case "106": //一票通追溯
                StatisticsEvent.record("work_review_ticket", "user_name", userName);

                bundle.putInt("type", 7);
                bundle.putString("title","一票通追溯");
                ARouterUtils.navigation("/coldchain/ColdChainReviewActivity",bundle);
                break;


            // *******************************企业审核**************************************

            case "201": //企业审核
                StatisticsEvent.record("work_daily_company_audit", "user_name", userName);

                // type 1 repeats the value 101 sends but goes to a different route; 202 sends type
                // 2 to this same CompanyAuditActivity.
                bundle.putInt("type", 1);
                bundle.putString("title","企业审核");
                ARouterUtils.navigation("/dailywork/CompanyAuditActivity",bundle);
                break;

            // *******************************企业变更注册审核**************************************

            case "202": //企业变更注册审核
                StatisticsEvent.record("work_daily_company_change", "user_name", userName);

                bundle.putInt("type", 2);
                bundle.putString("title","企业变更注册审核");
                ARouterUtils.navigation("/dailywork/CompanyAuditActivity",bundle);
                break;
            // *******************************用户锁定**************************************

            case "203": //用户锁定
                StatisticsEvent.record("work_daily_lock", "user_name", userName);

                // This type 2 goes to UserLockingActivity, so it is unrelated to the type 2 that
                // 202 sends to CompanyAuditActivity.
                bundle.putInt("type", 2);
                bundle.putString("title","用户锁定");
                ARouterUtils.navigation("/dailywork/UserLockingActivity", bundle);
                break;
            // *******************************预警信息**************************************

            case "205": //预警信息
                StatisticsEvent.record("work_daily_warning", "user_name", userName);

                bundle.putInt("type", 1);
                bundle.putString("title","预警信息");
                ARouterUtils.navigation("/dailywork/EarlyWarningActivity", bundle);
                break;

            // *******************************一户一档**************************************

            case "204": //一户一档
                // 204 is listed after 205, but case order in a String switch does not affect which
                // branch runs.
                StatisticsEvent.record("work_daily_profile", "user_name", userName);

                // type 12 is the only value any case sends to UserProfileActivity.
                bundle.putInt("type", 12);
                bundle.putString("title","一户一档");
                ARouterUtils.navigation("/userprofile/UserProfileActivity", bundle);
                break;

            // *******************************企业注销管理**************************************

            case "206": //企业注销管理
                // 206 navigates without recording a statistics event and sends no type.
                bundle.putString("title","企业注销管理");
                ARouterUtils.navigation("/dailywork/CompanyCancellationActivity", bundle);
                break;


            // *******************************监管入口-现场检查**************************************

            case "301": //现场检查
                StatisticsEvent.record("work_supervision_scene", "user_name", userName);

                // 301 to 303 share SuperviseCompanyActivity, are told apart by type 1, 2 and 3,
                // and all set from to home.
                bundle.putInt("type", 1);
                bundle.putString("title","现场检查");
                bundle.putString("from", "home");
                ARouterUtils.navigation("/dailysupervision/SuperviseCompanyActivity", bundle);
                break;

            // *******************************监管入口-校园专项检查**************************************

            case "302": //校园专项检查
                StatisticsEvent.record("work_supervision_school", "user_name", userName);

                bundle.putInt("type", 2);
                bundle.putString("title","校园专项检查");
                bundle.putString("from", "home");
                ARouterUtils.navigation("/dailysupervision/SuperviseCompanyActivity", bundle);
                break;

            // *******************************监管入口-飞行检查**************************************

            case "303": //飞行检查
                StatisticsEvent.record("work_supervision_fly", "user_name", userName);

                bundle.putInt("type", 3);
                bundle.putString("title","飞行检查");
                bundle.putString("from", "home");
                ARouterUtils.navigation("/dailysupervision/SuperviseCompanyActivity", bundle);
                break;

            // *******************************监管入口-双随机检查**************************************

            case "304": //双随机检查
                StatisticsEvent.record("work_supervision_random", "user_name", userName);

                // 304 keeps the from and title pattern of 301 to 303, but it is the only 3xx case
                // routed to SuperviseInspectActivity.
                bundle.putInt("type", 4);
                bundle.putString("title","双随机检查");
                bundle.putString("from", "home");
                ARouterUtils.navigation("/dailysupervision/SuperviseInspectActivity", bundle);
                break;

            // *******************************监管入口-风险评定**************************************

            case "305": //风险评定
                StatisticsEvent.record("work_supervision_risk", "user_name", userName);

                // 305 sends only a title, with no type or from.
                bundle.putString("title","风险评定");
                ARouterUtils.navigation("/risklevel/RiskLevelActivity", bundle);
                break;

            // *******************************监管入口-批发环节快速检测**************************************

            case "306": //批发环节快速检测
                // 306 records nothing and passes the empty bundle, so its target receives no title
                // or type.
                ARouterUtils.navigation("/dailysupervision/WholesaleResultCompanyActivity", bundle);
                break;


            // *******************************大米专项-抽样**************************************

            case "401": //大米专项-抽样

                // Access rule for 401: the first check returns early with a denial toast.
                // Otherwise the role must contain 24 or 25 anywhere in the string. Every denial
                // path shows the same toast and skips both navigation and the StatisticsEvent.record call.
                if (StringUtils.isEmpty(role)) {
                    // StringUtils.isEmpty is true for both null and "", so this branch also keeps
                    // role.contains from ever being called on a null role.
                    ToastUtils.showShort("权限不足");
                    return;
                } else if (role.contains("24") || role.contains("25")) {
                    // The passing role goes both into the statistics record under roleId and into
                    // the bundle, so the target screen receives exactly the string that passed the
                    // check.
                    StatisticsEvent.record("work_rice_sample", "user_name", userName, "roleId", role);

                    bundle.putInt("type", 1);
                    bundle.putString("title", "大米专列采样");
                    bundle.putString("roleId",role);
                    ARouterUtils.navigation("/dailysupervision/SuperviseRiceActivity", bundle);
                } else {
                    ToastUtils.showShort("权限不足");
                }
                break;

            // *******************************大米专项-待办**************************************

            case "402": //大米专项-待办
                // 402 accepts roles containing 22, 23 or 25 as plain substrings. For example,
                // "125" passes through "25" and "230" passes through "23", while "24" alone is
                // refused here even though 401 accepts it.
                if(StringUtils.isEmpty(role)) {
                    ToastUtils.showShort("权限不足");
                    // This return and the break below both end navigate, since nothing follows the
                    // switch.
                    return;
                } else if (role.contains("22") || role.contains("23") || role.contains("25")) {
                    // 402 records work_rice_dealt and opens the dealt list, where 401 records
                    // work_rice_sample and opens the sampling screen; both put roleId in the
                    // bundle.
                    StatisticsEvent.record("work_rice_dealt", "user_name", userName, "roleId", role);

                    bundle.putInt("type", 1);
                    bundle.putString("title", "大米专列待办");
                    bundle.putString("roleId",role);
                    ARouterUtils.navigation("/dailysupervision/SuperviseRiceDealtActivity", bundle);
                } else {
                    ToastUtils.showShort("权限不足");
                }
                break;

            // *******************************食品快速抽样-抽样录入**************************************

            case "501": //食品快速抽样-抽样录入
                // 501 accepts roles containing 31 or 32, and 502 below accepts 31, 33 or 34, so a
                // role containing 31, such as "31,34", reaches both screens.
                if(StringUtils.isEmpty(role)) {
                    ToastUtils.showShort("权限不足");
                    return;
                } else if (role.contains("31") || role.contains("32")) {
                    StatisticsEvent.record("work_rice_dealt", "user_name", userName, "roleId", role);

                    bundle.putInt("type", 1);
                    bundle.putString("roleId",role);
                    bundle.putString("title","食品快速抽样");
                    ARouterUtils.navigation("/dailysupervision/SamplingListActivity", bundle);
                } else {
                    ToastUtils.showShort("权限不足");
                }
                break;

            // *******************************食品快速抽样-待办**************************************

            case "502": //食品快速抽样-待办
                if(StringUtils.isEmpty(role)) {
                    ToastUtils.showShort("权限不足");
                    return;
                } else if (role.contains("31") || role.contains("33") || role.contains("34")) {
                    StatisticsEvent.record("work_check_dealt", "user_name", userName, "roleId", role);

                    // Each of the four gated cases sends type 1 together with the passing role as
                    // roleId.
                    bundle.putInt("type", 1);
                    bundle.putString("roleId",role);
                    bundle.putString("title","快速检测待办");
                    ARouterUtils.navigation("/dailysupervision/SamplingHistoryListActivity", bundle);
                } else {
                    ToastUtils.showShort("权限不足");
                }
                break;

            // *******************************明厨亮灶-社会餐饮**************************************

            case "601": //明厨亮灶-社会餐饮
                StatisticsEvent.record("work_bright_society", "user_name", userName);

                // 601 to 604 open BrightKitchenActivity with plateType as a string, not an int:
                // "1", "5", "4" and "2" in that order, each with its own plateTitle.
                bundle.putString("plateType","1");
                bundle.putString("plateTitle","社会餐饮");
                ARouterUtils.navigation("/brightkitchen/BrightKitchenActivity", bundle);
                break;

            // *******************************明厨亮灶-学校**************************************

            case "602": //明厨亮灶-学校
                StatisticsEvent.record("work_bright_school", "user_name", userName);

                bundle.putString("plateType","5");
                bundle.putString("plateTitle","学校食堂");
                ARouterUtils.navigation("/brightkitchen/BrightKitchenActivity", bundle);
                break;

            // *******************************明厨亮灶-阳光仓储**************************************

            case "603": //明厨亮灶-阳光仓储
                StatisticsEvent.record("work_bright_shine", "user_name", userName);

                bundle.putString("plateType","4");
                bundle.putString("plateTitle","阳光仓储");
                ARouterUtils.navigation("/brightkitchen/BrightKitchenActivity", bundle);
                break;

            // *******************************明厨亮灶-透明车间**************************************

            case "604": //明厨亮灶-透明车间
                StatisticsEvent.record("work_bright_transparent", "user_name", userName);

                bundle.putString("plateType","2");
                bundle.putString("plateTitle","透明车间");
                ARouterUtils.navigation("/brightkitchen/BrightKitchenActivity", bundle);
                break;

            // *******************************明厨亮灶-智能抓拍**************************************

            case "605": //明厨亮灶-智能抓拍
                StatisticsEvent.record("work_bright_snap", "user_name", userName);

                // 605 and 606 go to their own activities and send type and title instead of
                // plateType and plateTitle, with type 5 here and 6 in 606.
                bundle.putInt("type", 5);
                bundle.putString("title", "智能抓拍");
                ARouterUtils.navigation("/brightkitchen/AiCompanyListActivity", bundle);
                break;

            // *******************************明厨亮灶-违法抓拍整改**************************************

            case "606": //明厨亮灶-违法抓拍整改
                StatisticsEvent.record("work_bright_illegal_snap", "user_name", userName);

                bundle.putInt("type", 6);
                bundle.putString("title", "违法抓拍整改");
                ARouterUtils.navigation("/brightkitchen/AiCaptureFeedbackActivity", bundle);
                break;

            // *******************************明厨亮灶-校外供餐**************************************

            case "607": //明厨亮灶-校外供餐
                StatisticsEvent.record("work_bright_school_outside", "user_name", userName);

                // 607 sets plateTitle only, so BrightKitchenActivity gets no plateType from this
                // case, unlike 601 to 604.
                bundle.putString("plateTitle","校外供餐");
                ARouterUtils.navigation("/brightkitchen/BrightKitchenActivity", bundle);
                break;

            // *******************************线上考试-企业列表**************************************

            case "701": //线上考试-企业列表
                StatisticsEvent.record("work_exam_list", "user_name", userName);

                // 701 and 702 go to different onlineexam activities with type 1 and type 2
                // respectively.
                bundle.putInt("type", 1);
                bundle.putString("title", "企业列表");
                ARouterUtils.navigation("/onlineexam/ExamSpotActivity", bundle);
                break;

            // *******************************线上考试-我要答题**************************************

            case "702": //线上考试-我要答题
                StatisticsEvent.record("work_exam_query", "user_name", userName);

                bundle.putInt("type", 2);
                bundle.putString("title", "自主考试");
                ARouterUtils.navigation("/onlineexam/CompanyListActivity", bundle);
                break;

            // *******************************体系检查结果**************************************

            case "801": //体系检查结果
                // 801 sends a title only and records no statistics event.
                bundle.putString("title", "体系检查结果");
                ARouterUtils.navigation("/dailysupervision/SystemInspectRecordListActivity",bundle);
                break;
            // *******************************日升级**************************************
            case "901": //日升级

                // 901 to 904 record nothing and send the empty bundle, each to its own
                // dailysupervision route.
                ARouterUtils.navigation("/dailysupervision/DayEscalationActivity", bundle);
                break;
            // *******************************周升级**************************************
            case "902": //周升级
                ARouterUtils.navigation("/dailysupervision/WeekEscalationActivity",bundle);
                break;
            // *******************************月升级**************************************
            case "903": //月升级
                ARouterUtils.navigation("/dailysupervision/MonthEscalationActivity", bundle);
                break;
            // *******************************整体统计**************************************
            case "904": //整体统计
                ARouterUtils.navigation("/dailysupervision/OverallStatisticsActivity", bundle);
                break;

            // Any id not listed, including an empty string, ends here with no toast, no statistics
            // record and no navigation.
            default:
                break;
        }
    }
}
