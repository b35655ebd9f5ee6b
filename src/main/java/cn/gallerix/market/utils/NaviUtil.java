/*
 * Maps a workbench function code to a screen. naviToActivity switches on the code, fills one fresh
 * Bundle with the extras that screen reads, and passes a route path plus that bundle to
 * ARouterUtils.navigation. Most branches first log a StatisticsEvent keyed by the user name; the
 * 4xx and 5xx branches also gate entry on the role string and log it too. Nothing is shared
 * between calls, since each call builds its own bundle. A code that matches no case makes the call
 * return without logging, navigating or showing anything.
 */
package cn.gallerix.market.utils;

import android.os.Bundle;

import cn.gallerix.core.base.arouter.ARouterUtils;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.umeng.StatisticsEvent;

/**
 * Holds only a static dispatcher and keeps no fields.
 */
public class NaviUtil {
    /**
     * name selects the branch and must be non-null, because a String switch calls hashCode on it
     * and throws NullPointerException for null. userRole is read only by the role-gated branches
     * 401, 402, 501 and 502, and userName is only handed to the analytics records. Matching is on
     * exact strings, so a value such as " 101" or "1" reaches no case.
     */
    public static void naviToActivity(String name, String userRole, String userName) {
        // One bundle per call; each branch writes only the keys its target screen reads, usually
        // title and type, or plateType and plateTitle for the kitchen screens.
        Bundle bundle = new Bundle();
        switch (name) {
            // Code 000 opens the full function manager with just a title and records no event.
            case "000":
                bundle.putString("title", "工作台");
                ARouterUtils.navigation("/app/AllFunMangerActivity", bundle);
                break;
            // Codes 101 to 106 all open the same review screen; only the event name, the integer
            // type and the title differ, e.g. 101 sends type 1 and 102 sends type 11, so that
            // screen receives the trace kind through type.
            case "101": {
                StatisticsEvent.record("work_review_make", "user_name", userName);
                bundle.putInt("type", 1);
                bundle.putString("title", "生产企业追溯");
                ARouterUtils.navigation("/coldchain/ColdChainReviewActivity", bundle);
                break;
            }
            case "102": {
                StatisticsEvent.record("work_review_chain", "user_name", userName);
                bundle.putInt("type", 11);
                bundle.putString("title", "食品追溯");
                ARouterUtils.navigation("/coldchain/ColdChainReviewActivity", bundle);
                break;
            }
            case "103": {
                StatisticsEvent.record("work_review_inflow", "user_name", userName);
                bundle.putInt("type", 9);
                bundle.putString("title", "流入追溯");
                ARouterUtils.navigation("/coldchain/ColdChainReviewActivity", bundle);
                break;
            }
            case "104": {
                StatisticsEvent.record("work_review_import_inflow", "user_name", userName);
                bundle.putInt("type", 4);
                bundle.putString("title", "进口食品流入追溯");
                ARouterUtils.navigation("/coldchain/ColdChainReviewActivity", bundle);
                break;
            }
            case "105": {
                StatisticsEvent.record("work_review_code", "user_name", userName);
                bundle.putInt("type", 6);
                bundle.putString("title", "溯源码追溯");
                ARouterUtils.navigation("/coldchain/ColdChainReviewActivity", bundle);
                break;
            }
            case "106": {
                StatisticsEvent.record("work_review_ticket", "user_name", userName);
                bundle.putInt("type", 7);
                bundle.putString("title", "一票通追溯");
                ARouterUtils.navigation("/coldchain/ColdChainReviewActivity", bundle);
                break;
            }

            // The 2xx codes route to daily-work screens; 201 and 202 share CompanyAuditActivity
            // and differ only by type 1 versus type 2 plus their titles.
            case "201": {
                StatisticsEvent.record("work_daily_company_audit", "user_name", userName);
                bundle.putInt("type", 1);
                bundle.putString("title", "企业审核");
                ARouterUtils.navigation("/dailywork/CompanyAuditActivity", bundle);
                break;
            }
            case "202": {
                StatisticsEvent.record("work_daily_company_change", "user_name", userName);
                bundle.putInt("type", 2);
                bundle.putString("title", "企业变更注册审核");
                ARouterUtils.navigation("/dailywork/CompanyAuditActivity", bundle);
                break;
            }
            case "203": {
                StatisticsEvent.record("work_daily_lock", "user_name", userName);
                bundle.putInt("type", 2);
                bundle.putString("title", "用户锁定");
                ARouterUtils.navigation("/dailywork/UserLockingActivity", bundle);
                break;
            }
            case "204": {
                StatisticsEvent.record("work_daily_profile", "user_name", userName);
                bundle.putInt("type", 12);
                bundle.putString("title", "一户一档");
                ARouterUtils.navigation("/userprofile/UserProfileActivity", bundle);
                break;
            }
            case "205": {
                StatisticsEvent.record("work_daily_warning", "user_name", userName);
                bundle.putInt("type", 1);
                bundle.putString("title", "预警信息");
                ARouterUtils.navigation("/dailywork/EarlyWarningActivity", bundle);
                break;
            }
            // 206 sends only a title to the cancellation screen and records no event.
            case "206": {
                bundle.putString("title", "企业注销管理");
                ARouterUtils.navigation("/dailywork/CompanyCancellationActivity", bundle);
                break;
            }


            // 301 to 304 also pass from set to home; 301 to 303 share SuperviseCompanyActivity and
            // are told apart by type 1 to 3, while 304 goes to SuperviseInspectActivity with type
            // 4.
            case "301": {
                StatisticsEvent.record("work_supervision_scene", "user_name", userName);
                bundle.putInt("type", 1);
                bundle.putString("title", "现场检查");
                bundle.putString("from", "home");
                ARouterUtils.navigation("/dailysupervision/SuperviseCompanyActivity", bundle);
                break;
            }
            case "302": {
                StatisticsEvent.record("work_supervision_school", "user_name", userName);
                bundle.putInt("type", 2);
                bundle.putString("title", "校园专项检查");
                bundle.putString("from", "home");
                ARouterUtils.navigation("/dailysupervision/SuperviseCompanyActivity", bundle);
                break;
            }
            case "303": {
                StatisticsEvent.record("work_supervision_fly", "user_name", userName);
                bundle.putInt("type", 3);
                bundle.putString("title", "飞行检查");
                bundle.putString("from", "home");
                ARouterUtils.navigation("/dailysupervision/SuperviseCompanyActivity", bundle);
                break;
            }
            case "304": {
                StatisticsEvent.record("work_supervision_random", "user_name", userName);
                bundle.putInt("type", 4);
                bundle.putString("title", "双随机检查");
                bundle.putString("from", "home");
                ARouterUtils.navigation("/dailysupervision/SuperviseInspectActivity", bundle);
                break;
            }
            // 305 sends only a title to the risk-level screen, with no type.
            case "305": {
                StatisticsEvent.record("work_supervision_risk", "user_name", userName);
                bundle.putString("title", "风险评定");
                ARouterUtils.navigation("/risklevel/RiskLevelActivity", bundle);
                break;
            }


            // StringUtils.isEmpty is true for both null and empty, so the insufficient-permission
            // toast is shown and the contains calls below never run on a null role.
            case "401": {
                if (StringUtils.isEmpty(userRole)) {
                    ToastUtils.showShort("权限不足");
                } else {
                    // contains is a substring test on the whole role string, so a role list such
                    // as "3,24" passes, and with userRole "31" neither check matches and the toast
                    // is shown instead.
                    if (userRole.contains("24") || userRole.contains("25")) {
                        // Gated branches use the array form of record so the role string is logged
                        // beside the user name, and the role is also forwarded to the screen as
                        // roleId.
                        StatisticsEvent.record("work_rice_sample", new String[]{"user_name", userName, "roleId", userRole});
                        bundle.putInt("type", 1);
                        bundle.putString("title", "大米专列采样");
                        bundle.putString("roleId", userRole);
                        ARouterUtils.navigation("/dailysupervision/SuperviseRiceActivity", bundle);
                    } else {
                        ToastUtils.showShort("权限不足");
                    }
                }
                // The break sits after both outcomes, so a denied user stops here rather than
                // falling through into the 402 branch.
                break;
            }

            // 402 admits roles containing 22, 23 or 25, so a role string containing 25 passes both
            // 401 and 402.
            case "402": {
                if (StringUtils.isEmpty(userRole)) {
                    ToastUtils.showShort("权限不足");
                } else {
                    if (userRole.contains("22") || userRole.contains("23") || userRole.contains("25")) {
                        StatisticsEvent.record("work_rice_dealt", new String[]{"user_name", userName, "roleId", userRole});
                        bundle.putInt("type", 1);
                        bundle.putString("title", "大米专列待办");
                        bundle.putString("roleId", userRole);
                        ARouterUtils.navigation("/dailysupervision/SuperviseRiceDealtActivity", bundle);
                    } else {
                        ToastUtils.showShort("权限不足");
                    }
                }
                break;
            }
            // 501 admits roles containing 31 or 32 and opens the sampling list with type 1 and the
            // roleId.
            case "501": {
                if (StringUtils.isEmpty(userRole)) {
                    ToastUtils.showShort("权限不足");
                } else {
                    if (userRole.contains("31") || userRole.contains("32")) {
                        StatisticsEvent.record("work_rice_dealt", new String[]{"user_name", userName, "roleId", userRole});
                        bundle.putInt("type", 1);
                        bundle.putString("roleId", userRole);
                        bundle.putString("title", "食品快速抽样");
                        ARouterUtils.navigation("/dailysupervision/SamplingListActivity", bundle);
                    } else {
                        ToastUtils.showShort("权限不足");
                    }
                }
                break;
            }
            // 502 admits 31, 33 or 34, so a role string containing 31 reaches both 501 and 502,
            // while one containing only 32 reaches 501 alone.
            case "502": {
                if (StringUtils.isEmpty(userRole)) {
                    ToastUtils.showShort("权限不足");
                } else {
                    if (userRole.contains("31") || userRole.contains("33") || userRole.contains("34")) {
                        StatisticsEvent.record("work_check_dealt", new String[]{"user_name", userName, "roleId", userRole});
                        bundle.putInt("type", 1);
                        bundle.putString("roleId", userRole);
                        bundle.putString("title", "快速检测待办");
                        ARouterUtils.navigation("/dailysupervision/SamplingHistoryListActivity", bundle);
                    } else {
                        ToastUtils.showShort("权限不足");
                    }
                }
                break;
            }


            // 601 to 604 open the same kitchen screen with a string plateType and a plateTitle
            // instead of type and title; the plateType values do not follow code order, e.g. 603
            // sends "4" and 604 sends "2".
            case "601": {
                StatisticsEvent.record("work_bright_society", "user_name", userName);
                bundle.putString("plateType", "1");
                bundle.putString("plateTitle", "社会餐饮");
                ARouterUtils.navigation("/brightkitchen/BrightKitchenActivity", bundle);
                break;
            }
            case "602": {
                StatisticsEvent.record("work_bright_school", "user_name", userName);
                bundle.putString("plateType", "5");
                bundle.putString("plateTitle", "学校食堂");
                ARouterUtils.navigation("/brightkitchen/BrightKitchenActivity", bundle);
                break;
            }
            case "603": {
                StatisticsEvent.record("work_bright_shine", "user_name", userName);
                bundle.putString("plateType", "4");
                bundle.putString("plateTitle", "阳光仓储");
                ARouterUtils.navigation("/brightkitchen/BrightKitchenActivity", bundle);
                break;
            }
            case "604": {
                StatisticsEvent.record("work_bright_transparent", "user_name", userName);
                bundle.putString("plateType", "2");
                bundle.putString("plateTitle", "透明车间");
                ARouterUtils.navigation("/brightkitchen/BrightKitchenActivity", bundle);
                break;
            }

            // 605 and 606 go back to the integer type plus title pattern, each on its own screen.
            case "605": {
                StatisticsEvent.record("work_bright_snap", "user_name", userName);
                bundle.putInt("type", 5);
                bundle.putString("title", "智能抓拍");
                ARouterUtils.navigation("/brightkitchen/AiCompanyListActivity", bundle);
                break;
            }
            case "606": {
                StatisticsEvent.record("work_bright_illegal_snap", "user_name", userName);
                bundle.putInt("type", 6);
                bundle.putString("title", "违法抓拍整改");
                ARouterUtils.navigation("/brightkitchen/AiCaptureFeedbackActivity", bundle);
                break;
            }
            // Unlike 601 to 604, this branch sets only plateTitle and no plateType before opening
            // the same kitchen screen.
            case "607": {
                StatisticsEvent.record("work_bright_school_outside", "user_name", userName);
                bundle.putString("plateTitle", "校外供餐");
                ARouterUtils.navigation("/brightkitchen/BrightKitchenActivity", bundle);
                break;
            }

            // 701 and 702 open different exam screens, with type 1 and type 2 respectively.
            case "701": {
                StatisticsEvent.record("work_exam_list", "user_name", userName);
                bundle.putInt("type", 1);
                bundle.putString("title", "企业列表");
                ARouterUtils.navigation("/onlineexam/ExamSpotActivity", bundle);
                break;
            }
            case "702": {
                StatisticsEvent.record("work_exam_query", "user_name", userName);
                bundle.putInt("type", 2);
                bundle.putString("title", "自主考试");
                ARouterUtils.navigation("/onlineexam/CompanyListActivity", bundle);
                break;
            }
            // 801 sends only a title to the inspection record list and records no event.
            case "801": {
                bundle.putString("title", "体系检查结果");
                ARouterUtils.navigation("/dailysupervision/SystemInspectRecordListActivity", bundle);
                break;
            }
        }
    }
}
