// Stand-in for calendarview (com.haibin.calendarview.DefaultWeekView): written from the app's calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/** The week page used when the layout names no week_view; draws like DefaultMonthView. */
public final class DefaultWeekView extends WeekView {

    public DefaultWeekView(Context context) {
        super(context);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        canvas.drawRect(x, 0, x + mItemWidth, mItemHeight, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        // The scheme is a plain dot near the cell's bottom here, while the library's
        // DefaultWeekView draws a small circle in the cell's top corner with the scheme text
        // inside it.
        canvas.drawCircle(x + mItemWidth / 2f, mItemHeight - mItemHeight / 8f, mItemHeight / 16f, mSchemePaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        drawText(this, canvas, calendar, x, 0, hasScheme, isSelected);
    }

    static void drawText(BaseView v, Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float cx = x + v.mItemWidth / 2f;
        float top = y - v.mItemHeight / 6f;
        boolean other = !calendar.isCurrentMonth();
        canvas.drawText(String.valueOf(calendar.getDay()), cx, v.mTextBaseLine + top,
                isSelected ? v.mSelectTextPaint : calendar.isCurrentDay() ? v.mCurDayTextPaint
                        : other ? v.mOtherMonthTextPaint : hasScheme ? v.mSchemeTextPaint : v.mCurMonthTextPaint);
        canvas.drawText(calendar.getLunar(), cx, v.mTextBaseLine + y + v.mItemHeight / 10f,
                isSelected ? v.mSelectedLunarTextPaint : calendar.isCurrentDay() ? v.mCurDayLunarTextPaint
                        : other ? v.mOtherMonthLunarTextPaint : hasScheme ? v.mSchemeLunarTextPaint : v.mCurMonthLunarTextPaint);
    }
}
