// Stand-in for calendarview (com.haibin.calendarview.Calendar): written from the app's calls.
package com.haibin.calendarview;

import android.icu.util.ChineseCalendar;

import java.util.GregorianCalendar;

/** One day of the calendar (month 1-based), with its scheme mark (text and colour) and lunar day text. */
public class Calendar {
    private static final String[] LUNAR_MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "腊月"};
    private static final String[] LUNAR_DAY_TENS = {"初", "十", "廿", "三"};
    private static final String[] DIGITS = {"", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    private int year;
    private int month;
    private int day;
    private String scheme;
    private int schemeColor;
    private String lunar;
    boolean currentMonth;
    boolean currentDay;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
        lunar = null;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
        lunar = null;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
        lunar = null;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public boolean hasScheme() {
        return scheme != null && scheme.length() > 0;
    }

    /** Whether the day lies in the month the calendar shows. */
    public boolean isCurrentMonth() {
        return currentMonth;
    }

    /** Whether the day is today. */
    public boolean isCurrentDay() {
        return currentDay;
    }

    /** The Chinese lunar day, e.g. "初五"; the first day of a lunar month gives the month, e.g. "腊月" or "闰四月". */
    public String getLunar() {
        if (lunar == null) {
            ChineseCalendar c = new ChineseCalendar(new GregorianCalendar(year, month - 1, day).getTime());
            int d = c.get(ChineseCalendar.DAY_OF_MONTH);
            if (d == 1) {
                lunar = (c.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "") + LUNAR_MONTHS[c.get(ChineseCalendar.MONTH)];
            } else if (d == 10 || d == 20 || d == 30) {
                lunar = d == 10 ? "初十" : d == 20 ? "二十" : "三十";
            } else {
                lunar = LUNAR_DAY_TENS[d / 10] + DIGITS[d % 10];
            }
        }
        return lunar;
    }

    int key() {
        return year * 10000 + month * 100 + day;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Calendar && ((Calendar) o).key() == key();
    }

    @Override
    public int hashCode() {
        return key();
    }

    @Override
    public String toString() {
        return year + "" + (month < 10 ? "0" + month : month) + (day < 10 ? "0" + day : day);
    }
}
