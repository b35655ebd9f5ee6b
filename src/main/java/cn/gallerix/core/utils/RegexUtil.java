package cn.gallerix.core.utils;

/**
 * Masks a phone number for display.
 */
public class RegexUtil {

    /**
     * An 11-digit mobile number keeps its first 3 and last 4 digits, e.g. "13812345678" gives
     * "138****5678". Anything else is shown as it is; null gives "".
     */
    public static String settingPhone(String phone) {
        if (phone == null) {
            return "";
        }
        String p = phone.trim();
        if (p.matches("1\\d{10}")) {
            return p.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        }
        return p;
    }
}
