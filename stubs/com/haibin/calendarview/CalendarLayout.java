// Stand-in for calendarview (com.haibin.calendarview.CalendarLayout): written from the app's calls.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Vertical container of a CalendarView (and the content below it). Expanded, the calendar shows the month;
 * shrunk (layout attribute default_status="shrink"), one week. expand() opens it.
 */
public class CalendarLayout extends LinearLayout {
    private boolean expanded;

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        expanded = attrs == null || CalendarView.intAttr(context, attrs, "default_status", 0) == 0;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        CalendarView calendarView = findCalendarView(this);
        if (calendarView != null) {
            calendarView.setWeekMode(!expanded);
        }
    }

    private static CalendarView findCalendarView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof CalendarView) {
                return (CalendarView) child;
            }
            if (child instanceof ViewGroup) {
                CalendarView found = findCalendarView((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public boolean isExpand() {
        return expanded;
    }

    /** Shows the whole month; false when it already did. */
    public boolean expand() {
        if (expanded) {
            return false;
        }
        expanded = true;
        CalendarView calendarView = findCalendarView(this);
        if (calendarView != null) {
            calendarView.setWeekMode(false);
        }
        return true;
    }
}
