package cn.gallerix.core.utils;

import android.content.Context;
import android.os.SystemClock;

/**
 * App-wide helpers: the application context, the leadership role check and a double-click guard.
 */
public class Utils {

    /** Two clicks closer together than this count as one. */
    private static final long MIN_CLICK_INTERVAL = 500;
    private static long lastClickTime;

    /**
     * The application context, as registered with utilcode by AppConfig.initConfig.
     */
    public static Context getContext() {
        return com.blankj.utilcode.util.Utils.getApp();
    }

    /**
     * roleId may hold several role ids separated by commas. A leader holds both a rice-sampling role
     * (22-25) and a quick-check role (31-34), and so gets both groups of functions.
     */
    public static boolean checkLeadership(String roleId) {
        if (roleId == null) {
            return false;
        }
        boolean rice = false;
        boolean quickCheck = false;
        for (String role : roleId.split(",")) {
            switch (role.trim()) {
                case "22": case "23": case "24": case "25":
                    rice = true;
                    break;
                case "31": case "32": case "33": case "34":
                    quickCheck = true;
                    break;
                default:
                    break;
            }
        }
        return rice && quickCheck;
    }

    /**
     * True when the previous accepted click was less than MIN_CLICK_INTERVAL ago.
     */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
