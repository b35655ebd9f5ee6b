/*
 * Month view for the haibin CalendarView that draws each day cell itself: the day number with
 * lunar text beneath it, a filled inset rectangle for the selected day, and, for days with a
 * scheme, a small dot near the cell bottom with an icon above it. Spacings are converted from dp
 * to pixels once in the constructor and read by every drawing method.
 */
package cn.gallerix.business.dailysupervision.calendar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import cn.gallerix.business.dailysupervision.R;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

public class IndexMonthView extends MonthView {

    /**
     * One shared paint; onDrawScheme sets its color before each draw.
     */
    private Paint paint=new Paint();

    /**
     * 4 dp in pixels: the selected rectangle's inset and the unit for dot and icon spacing.
     */
    private int dotMargin;

    /**
     * 14 dp in pixels; doubled when placing the icon.
     */
    private int schemeOffset;
    private int iconSize;

    public IndexMonthView(Context context) {
        super(context);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(0xFF333333);
        paint.setFakeBoldText(true);
        dotMargin=dpToPx(getContext(),4);
        schemeOffset=dpToPx(getContext(),14);
        iconSize=dpToPx(getContext(),18);
    }


    /**
     * dp 转为 px
     */
    private static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to nearest: at density 2.75, 4 dp gives 11.0 + 0.5 = 11.5, truncated to 11 px.
        return (int) (dp * scale + 0.5f);
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        paint.setColor(calendar.getSchemeColor());

        // The dot is white when isSelected(calendar) returns true and red otherwise.
        if (isSelected(calendar)){
            paint.setColor(Color.WHITE);
        }else {
            paint.setColor(Color.RED);
        }
        // The radius is a fixed 8 px, not scaled by density. At density 2 with mItemHeight 120,
        // dotMargin is 8 and schemeOffset 28, so the dot centre is at y + 96 and the icon top at y
        // + 120 - 56 - 8 = y + 56.
        canvas.drawCircle(x + mItemWidth / 2 , y +mItemHeight- dotMargin*3, 8, paint);

        //图标
        Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_rili_right);
        // x + mItemWidth/2 - iconSize/2 centers the bitmap only when its width equals iconSize.
        canvas.drawBitmap(mBitmap, x+mItemWidth/2-iconSize/2, y+mItemHeight-schemeOffset*2-dotMargin, paint);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        mSelectedPaint.setStyle(Paint.Style.FILL);
        // With dotMargin 8 in a 100 by 120 cell, the rectangle spans x+8 to x+92 and y+8 to y+112.
        canvas.drawRect(x+ dotMargin, y+ dotMargin, x +mItemWidth- dotMargin, y +mItemHeight- dotMargin, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // cy is lifted by mItemHeight/6 so the day number sits above the lunar text at y + mTextBaseLine + mItemHeight/10.
        int cx = x + mItemWidth / 2;
        int cy = y - mItemHeight / 6;
        // Only the scheme branch uses mSchemeTextPaint and the current-day lunar paint; without a
        // scheme the lunar text always uses mCurMonthLunarTextPaint, even for days outside the
        // current month.
        if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    cy + mTextBaseLine,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
            canvas.drawText(calendar.getLunar(),
                    cx,
                    y + mTextBaseLine+ mItemHeight / 10,
                    calendar.isCurrentDay() ? mCurDayLunarTextPaint : mCurMonthLunarTextPaint);

        } else {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    cy + mTextBaseLine,
                    calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
            canvas.drawText(calendar.getLunar(),
                    cx,
                    y +mTextBaseLine+ mItemHeight / 10,
                    mCurMonthLunarTextPaint);
        }
    }
}
