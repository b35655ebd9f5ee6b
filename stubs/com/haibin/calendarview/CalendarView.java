// Stand-in for calendarview (com.haibin.calendarview.CalendarView): written from the app's calls.
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A week-day bar over a month page (or a week page while its CalendarLayout is shrunk), and a year panel of
 * 12 months. The page classes come from the layout attributes month_view / week_view (class names, declared in
 * stubs/res). Tapping a day selects it; a horizontal fling turns the page; listeners hear of the selected day,
 * the month and the year.
 */
public class CalendarView extends FrameLayout {
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};
    private final java.util.Calendar today = java.util.Calendar.getInstance();
    private int minYear = 1971;
    private int minMonth = 1;
    private int maxYear = 2055;
    private int maxMonth = 12;
    private int shownYear;
    private int shownMonth;
    private Calendar selected;
    private final Map<Integer, Calendar> schemes = new HashMap<>();
    private final int itemHeight;
    private final LinearLayout body;
    private final MonthView monthView;
    private final WeekView weekView;
    private boolean weekMode;
    private final LinearLayout yearLayout;
    private final TextView yearTitle;
    private final List<TextView> monthCells = new ArrayList<>();
    private int yearLayoutYear;
    private OnYearChangeListener yearChangeListener;
    private OnMonthChangeListener monthChangeListener;
    private OnDateSelectedListener dateSelectedListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        itemHeight = attrs == null ? (int) (56 * density) : dimensionAttr(context, attrs, "calendar_height", (int) (56 * density));
        monthView = createPage(context, attrs == null ? null : stringAttr(context, attrs, "month_view"), DefaultMonthView.class);
        weekView = createPage(context, attrs == null ? null : stringAttr(context, attrs, "week_view"), DefaultWeekView.class);
        monthView.mCalendarView = this;
        weekView.mCalendarView = this;

        body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        LinearLayout weekBar = new LinearLayout(context);
        for (String day : WEEK_DAYS) {
            TextView text = cell(context, day, (int) (8 * density));
            text.setTextColor(0xFF666666);
            weekBar.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        body.addView(weekBar);
        body.addView(monthView);
        body.addView(weekView);
        weekView.setVisibility(GONE);
        addView(body, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The year panel here is a 3-by-4 grid of month names with arrow buttons, whereas the
        // library's year view pages between years by swiping and draws each month's days.
        yearLayout = new LinearLayout(context);
        yearLayout.setOrientation(LinearLayout.VERTICAL);
        yearLayout.setBackgroundColor(Color.WHITE);
        LinearLayout yearBar = new LinearLayout(context);
        yearBar.setGravity(Gravity.CENTER);
        TextView prev = cell(context, "<", (int) (12 * density));
        prev.setOnClickListener(v -> moveYearLayout(-1));
        yearTitle = cell(context, "", (int) (12 * density));
        TextView next = cell(context, ">", (int) (12 * density));
        next.setOnClickListener(v -> moveYearLayout(1));
        yearBar.addView(prev);
        yearBar.addView(yearTitle);
        yearBar.addView(next);
        yearLayout.addView(yearBar);
        for (int row = 0; row < 3; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int col = 0; col < 4; col++) {
                final int month = row * 4 + col + 1;
                TextView text = cell(context, month + "月", (int) (16 * density));
                text.setOnClickListener(v -> onYearLayoutMonthClicked(month));
                monthCells.add(text);
                line.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            yearLayout.addView(line);
        }
        yearLayout.setVisibility(GONE);
        addView(yearLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        shownYear = getCurYear();
        shownMonth = getCurMonth();
        selected = make(shownYear, shownMonth, getCurDay());
        refresh();
    }

    private static TextView cell(Context context, String text, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private static int attrId(Context context, String name) {
        return context.getResources().getIdentifier(name, "attr", context.getPackageName());
    }

    static String stringAttr(Context context, AttributeSet attrs, String name) {
        int id = attrId(context, name);
        if (id == 0) {
            return null;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        String value = a.getString(0);
        a.recycle();
        return value;
    }

    static int intAttr(Context context, AttributeSet attrs, String name, int defValue) {
        int id = attrId(context, name);
        if (id == 0) {
            return defValue;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        int value = a.getInt(0, defValue);
        a.recycle();
        return value;
    }

    private static int dimensionAttr(Context context, AttributeSet attrs, String name, int defValue) {
        int id = attrId(context, name);
        if (id == 0) {
            return defValue;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        int value = a.getDimensionPixelSize(0, defValue);
        a.recycle();
        return value;
    }

    @SuppressWarnings("unchecked")
    private static <T extends BaseView> T createPage(Context context, String className, Class<? extends T> fallback) {
        try {
            Class<?> type = className == null || className.isEmpty() ? fallback : Class.forName(className);
            return (T) type.getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create calendar page " + className, e);
        }
    }

    private Calendar make(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    private Calendar dayOf(java.util.Calendar c) {
        Calendar calendar = make(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
        calendar.currentMonth = calendar.getYear() == shownYear && calendar.getMonth() == shownMonth;
        calendar.currentDay = calendar.getYear() == getCurYear() && calendar.getMonth() == getCurMonth() && calendar.getDay() == getCurDay();
        Calendar scheme = schemes.get(calendar.key());
        if (scheme != null) {
            calendar.setScheme(scheme.getScheme());
            calendar.setSchemeColor(scheme.getSchemeColor());
        }
        return calendar;
    }

    /** The 42 days of the shown month's page (from the Sunday on or before its first day), or the selected day's week. */
    private void refresh() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth - 1, 1);
        c.add(java.util.Calendar.DAY_OF_MONTH, 1 - c.get(java.util.Calendar.DAY_OF_WEEK));
        List<Calendar> month = new ArrayList<>();
        for (int i = 0; i < 42; i++) {
            month.add(dayOf(c));
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        // One month page and one week page are refilled in place each time, with no slide
        // animation, unlike the library's pagers, which slide between pages.
        monthView.setup(month, selected, itemHeight);
        int index = Math.max(0, month.indexOf(selected));
        weekView.setup(new ArrayList<>(month.subList(index / 7 * 7, index / 7 * 7 + 7)), selected, itemHeight);
    }

    private boolean inRange(int year, int month) {
        int value = year * 12 + month;
        return value >= minYear * 12 + minMonth && value <= maxYear * 12 + maxMonth;
    }

    /** Shows the given month; selects the given day, or when day is 0 today (in today's month) or the 1st. */
    private void showMonth(int year, int month, int day) {
        boolean yearChanged = year != shownYear;
        boolean monthChanged = yearChanged || month != shownMonth;
        shownYear = year;
        shownMonth = month;
        if (day == 0) {
            day = year == getCurYear() && month == getCurMonth() ? getCurDay() : 1;
        }
        selected = make(year, month, day);
        refresh();
        if (yearChanged && yearChangeListener != null) {
            yearChangeListener.onYearChange(year);
        }
        if (monthChanged && monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    void onDayClicked(Calendar calendar) {
        if (!inRange(calendar.getYear(), calendar.getMonth())) {
            return;
        }
        showMonth(calendar.getYear(), calendar.getMonth(), calendar.getDay());
        if (dateSelectedListener != null) {
            dateSelectedListener.onDateSelected(selected, true);
        }
    }

    /** A fling on the page: next (1) or previous (-1) month, or week while shrunk. */
    void onPageFling(int direction) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        if (weekMode) {
            c.set(selected.getYear(), selected.getMonth() - 1, selected.getDay());
            c.add(java.util.Calendar.DAY_OF_MONTH, 7 * direction);
        } else {
            c.set(shownYear, shownMonth - 1, 1);
            c.add(java.util.Calendar.MONTH, direction);
        }
        int year = c.get(java.util.Calendar.YEAR);
        int month = c.get(java.util.Calendar.MONTH) + 1;
        if (!inRange(year, month)) {
            return;
        }
        showMonth(year, month, weekMode ? c.get(java.util.Calendar.DAY_OF_MONTH) : 0);
        if (dateSelectedListener != null) {
            dateSelectedListener.onDateSelected(selected, false);
        }
    }

    /**
     * The switch here is immediate, while the library's CalendarLayout animates between the month
     * and the week.
     */
    void setWeekMode(boolean weekMode) {
        this.weekMode = weekMode;
        monthView.setVisibility(weekMode ? GONE : VISIBLE);
        weekView.setVisibility(weekMode ? VISIBLE : GONE);
    }

    public int getCurYear() {
        return today.get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return today.get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return today.get(java.util.Calendar.DAY_OF_MONTH);
    }

    /** Limits the months that can be shown and picked. */
    public void setRange(int minYear, int minYearMonth, int maxYear, int maxYearMonth) {
        this.minYear = minYear;
        this.minMonth = minYearMonth;
        this.maxYear = maxYear;
        this.maxMonth = maxYearMonth;
        if (!inRange(shownYear, shownMonth)) {
            boolean before = shownYear * 12 + shownMonth < minYear * 12 + minYearMonth;
            showMonth(before ? minYear : maxYear, before ? minYearMonth : maxYearMonth, 0);
        }
    }

    /** Shows and selects the given day (month 1-based) when it is in range, and reports it as not clicked. */
    public void scrollToCalendar(int year, int month, int day) {
        if (!inRange(year, month)) {
            return;
        }
        if (isYearSelectLayoutVisible()) {
            closeYearSelectLayout();
        }
        showMonth(year, month, day);
        if (dateSelectedListener != null) {
            dateSelectedListener.onDateSelected(selected, false);
        }
    }

    /** Marks the given days with their scheme text and colour (replacing earlier marks). */
    public void setSchemeDate(List<Calendar> schemeDates) {
        schemes.clear();
        if (schemeDates != null) {
            for (Calendar calendar : schemeDates) {
                schemes.put(calendar.key(), calendar);
            }
        }
        refresh();
    }

    /** Shows the year panel (the months of the given year) in place of the days. */
    public void showYearSelectLayout(int year) {
        yearLayoutYear = Math.max(minYear, Math.min(maxYear, year));
        fillYearLayout();
        body.setVisibility(GONE);
        yearLayout.setVisibility(VISIBLE);
    }

    public boolean isYearSelectLayoutVisible() {
        return yearLayout.getVisibility() == VISIBLE;
    }

    public void closeYearSelectLayout() {
        yearLayout.setVisibility(GONE);
        body.setVisibility(VISIBLE);
    }

    private void fillYearLayout() {
        yearTitle.setText(String.valueOf(yearLayoutYear));
        for (int i = 0; i < 12; i++) {
            TextView cell = monthCells.get(i);
            boolean enabled = inRange(yearLayoutYear, i + 1);
            cell.setEnabled(enabled);
            cell.setTextColor(!enabled ? 0xFFCCCCCC : yearLayoutYear == shownYear && i + 1 == shownMonth ? 0xFFE53935 : 0xFF333333);
        }
    }

    private void moveYearLayout(int direction) {
        int year = yearLayoutYear + direction;
        if (year < minYear || year > maxYear) {
            return;
        }
        yearLayoutYear = year;
        fillYearLayout();
        if (yearChangeListener != null) {
            yearChangeListener.onYearChange(year);
        }
    }

    private void onYearLayoutMonthClicked(int month) {
        if (!inRange(yearLayoutYear, month)) {
            return;
        }
        closeYearSelectLayout();
        showMonth(yearLayoutYear, month, 0);
        if (dateSelectedListener != null) {
            dateSelectedListener.onDateSelected(selected, false);
        }
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        this.yearChangeListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.monthChangeListener = listener;
    }

    /** Also reports the day selected now (not clicked). */
    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.dateSelectedListener = listener;
        if (listener != null) {
            listener.onDateSelected(selected, false);
        }
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnDateSelectedListener {
        void onDateSelected(Calendar calendar, boolean isClick);
    }
}
