package cn.gallerix.core.utils;

import android.content.Context;
import android.widget.TextView;

import cn.gallerix.core.R;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time text as the screens show and send it: dates are yyyy-MM-dd, times
 * yyyy-MM-dd HH:mm:ss. Also builds the date pickers the screens open.
 */
public class TimeUtil {

    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * Callbacks of a picker built here. onBtnOrderSelect is the confirm button and
     * onImageViewSelect the close icon; the screen dismisses the picker there and, on confirm,
     * asks it for the data, which arrives in onTimeSelect with a 1-based month.
     */
    public interface CallBack {
        void onBtnOrderSelect();

        void onImageViewSelect();

        void onTimeSelect(Date date, int year, int month, int day, int hour, int minute, int second);
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    private static Date parseDate(String text) {
        if (StringUtil.isEmptyStr(text) || text.trim().length() < 10) {
            return null;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(DATE, Locale.CHINA);
        sdf.setLenient(false);
        try {
            return sdf.parse(text.trim().substring(0, 10));
        } catch (ParseException e) {
            return null;
        }
    }

    private static Calendar yesterday() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return calendar;
    }

    public static boolean isEmpty(String text) {
        return StringUtil.isEmptyStr(text);
    }

    /**
     * Cuts a date-time down to its date, e.g. "2024-03-05 08:30:00" gives "2024-03-05". Text that
     * does not start with a date is returned as it is; null gives "".
     */
    public static String cutTime(String time) {
        if (time == null) {
            return "";
        }
        String t = time.trim();
        if (t.length() > 10 && t.matches("\\d{4}-\\d{2}-\\d{2}[ T].*")) {
            return t.substring(0, 10);
        }
        return t;
    }

    /** Today, yyyy-MM-dd. */
    public static String getCurrentDate() {
        return format(new Date(), DATE);
    }

    /** Today, yyyy-MM-dd. */
    public static String getCurrentTimeyyyyMMdd() {
        return format(new Date(), DATE);
    }

    /** Now, yyyy-MM-dd HH:mm:ss. */
    public static String geTimeDetail() {
        return format(new Date(), DATE_TIME);
    }

    /** The current year, e.g. "2024". */
    public static String getTimeyyyy() {
        return format(new Date(), "yyyy");
    }

    /** Now in the given pattern, e.g. "MM" gives "03". */
    public static String getCurrentTime(String pattern) {
        return format(new Date(), pattern);
    }

    public static String msToString(long ms, String pattern) {
        return format(new Date(ms), pattern);
    }

    /** Yesterday as compact yyyyMMdd, e.g. "20240304". */
    public static String getBeforeTime() {
        return format(yesterday().getTime(), "yyyyMMdd");
    }

    /** The start of yesterday, e.g. "2024-03-04 00:00:00". */
    public static String getYesterdayDateTimeString() {
        return format(yesterday().getTime(), DATE) + " 00:00:00";
    }

    /** The end of yesterday, e.g. "2024-03-04 23:59:59". */
    public static String getDateTimeLastTime() {
        return format(yesterday().getTime(), DATE) + " 23:59:59";
    }

    /**
     * Compares a yyyy-MM-dd date with today: 0 before today, 1 today, 2 after today, -1 when the
     * text is no date.
     */
    public static int checkDateForBeforeOrFuture(String date) {
        Date d = parseDate(date);
        if (d == null) {
            return -1;
        }
        String day = format(d, DATE);
        int cmp = day.compareTo(getCurrentDate());
        return cmp < 0 ? 0 : (cmp == 0 ? 1 : 2);
    }

    /**
     * The week of its month that a date falls in (weeks start on Monday), e.g. "2024-03-12" gives
     * "3". Text that is no date gives "".
     */
    public static String getDayOfWeek(String date) {
        Date d = parseDate(date);
        if (d == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.setMinimalDaysInFirstWeek(1);
        calendar.setTime(d);
        return String.valueOf(calendar.get(Calendar.WEEK_OF_MONTH));
    }

    /**
     * A date picker (pickerview_custom_time: close icon, title, confirm) that starts on today.
     * showTime adds hour, minute and second columns; isDialog shows it in a dialog instead of at
     * the bottom of the screen; endAtToday keeps later days out of reach. The confirm button calls
     * callBack.onBtnOrderSelect and the close icon callBack.onImageViewSelect; returnData() then
     * delivers the picked time to callBack.onTimeSelect.
     */
    public static TimePickerView initCustomTimePicker(Context context, String title, boolean showTime,
                                                      boolean isDialog, boolean endAtToday, CallBack callBack) {
        return buildPicker(context, title, new boolean[]{true, true, true, showTime, showTime, showTime},
                isDialog, endAtToday, callBack);
    }

    /**
     * As initCustomTimePicker, with the year column only; showTime has no effect here.
     */
    public static TimePickerView initCustomTimePickerToYear(Context context, String title, boolean showTime,
                                                            boolean isDialog, boolean endAtToday, CallBack callBack) {
        return buildPicker(context, title, new boolean[]{true, false, false, false, false, false},
                isDialog, endAtToday, callBack);
    }

    private static TimePickerView buildPicker(Context context, String title, boolean[] type, boolean isDialog,
                                              boolean endAtToday, CallBack callBack) {
        TimePickerBuilder builder = new TimePickerBuilder(context, (date, v) -> {
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            callBack.onTimeSelect(date, c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                    c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND));
        })
                .setType(type)
                .setTitleText(title)
                .setDate(Calendar.getInstance())
                .isDialog(isDialog)
                .setLayoutRes(R.layout.pickerview_custom_time, v -> {
                    ((TextView) v.findViewById(R.id.tv_title)).setText(title);
                    v.findViewById(R.id.tv_finish).setOnClickListener(view -> callBack.onBtnOrderSelect());
                    v.findViewById(R.id.iv_cancel).setOnClickListener(view -> callBack.onImageViewSelect());
                });
        if (endAtToday) {
            Calendar end = Calendar.getInstance();
            end.set(Calendar.HOUR_OF_DAY, 23);
            end.set(Calendar.MINUTE, 59);
            end.set(Calendar.SECOND, 59);
            builder.setRangDate(null, end);
        }
        return builder.build();
    }
}
