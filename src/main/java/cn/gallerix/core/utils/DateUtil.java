package cn.gallerix.core.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting by pattern, e.g. getDateStr(date, "yyyy-MM-dd") gives "2024-03-05".
 */
public class DateUtil {

    public static String getDateStr(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Today in the given pattern, e.g. "yyyy" gives "2024".
     */
    public static String getCurrentDate(String pattern) {
        return getDateStr(new Date(), pattern);
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }
}
