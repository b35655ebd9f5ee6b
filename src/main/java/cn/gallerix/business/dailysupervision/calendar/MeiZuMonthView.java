/*
 * Month view in which onDrawScheme draws a filled circle in the day's scheme colour near the
 * cell's top-right corner and writes the scheme text over it. onDrawSelected draws a circle for a
 * selected day. onDrawText writes the day number with lunar text below it, choosing paints by
 * selection, scheme, current day and current month. Sizes are converted from dp once in the
 * constructor, while textPaint's size is switched on each scheme draw, so that paint's state
 * carries from one cell to the next.
 */
package cn.gallerix.business.dailysupervision.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

/**
 * 类似 "魅族日历" 月视图
 */
public class MeiZuMonthView extends MonthView {

    private Paint textPaint = new Paint();
    private Paint schemePaint = new Paint();


    /**
     * Kept so onDrawScheme can convert text sizes with dpToPx on every call.
     */
    private final Context context;

    /**
     * Gap in pixels from the cell's top and right edges to the scheme dot; 4 dp.
     */
    private int dotMargin;
    /**
     * 圆点半径
     */
    private float dotRadius;

    /**
     * 绘制时的起始y坐标
     */
    private float textBaseline;

    public MeiZuMonthView(Context context) {
        super(context);
        this.context=context;

        // Only a starting size; onDrawScheme sets 8 or 12 dp again before every scheme draw.
        textPaint.setTextSize(dpToPx(context, 8));
        textPaint.setColor(0xffffffff);
        textPaint.setAntiAlias(true);
        textPaint.setFakeBoldText(true);

        schemePaint.setAntiAlias(true);
        schemePaint.setStyle(Paint.Style.FILL);
        schemePaint.setTextAlign(Paint.Align.CENTER);
        schemePaint.setFakeBoldText(true);


        dotRadius = dpToPx(getContext(), 7);
        dotMargin = dpToPx(getContext(), 4);
        Paint.FontMetrics metrics = schemePaint.getFontMetrics();
        // Computed once from schemePaint's metrics, not textPaint's, and adds 1 dp; onDrawScheme adds y +
        // dotMargin to get the drawn baseline.
        textBaseline = dotRadius - metrics.descent + (metrics.bottom - metrics.top) / 2 + dpToPx(getContext(), 1);
    }

    /**
     * dp 转为 px
     */
    private static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {

        // At density 2, dotMargin is 8 and dotRadius 14, so the circle's centre is at x +
        // mItemWidth - 15 and y + 22, reaching x + mItemWidth - 1 on the right.
        schemePaint.setColor(calendar.getSchemeColor());
        //绘制圆点
        canvas.drawCircle(x + mItemWidth - dotMargin - dotRadius / 2, y + dotMargin + dotRadius, dotRadius, schemePaint);
        //绘制文本


        if("❌".equals(calendar.getScheme())){
            // The "❌" scheme is drawn at 8 dp, any other scheme text at 12 dp.
            textPaint.setTextSize(dpToPx(context, 8));
            // textPaint keeps the default left alignment, so in that example the text starts at x
            // + mItemWidth - 22 instead of centring on the dot.
            canvas.drawText(calendar.getScheme(), x + mItemWidth - dotMargin - dotRadius, y + dotMargin + textBaseline, textPaint);
        }else {
            textPaint.setTextSize(dpToPx(context, 12));
            canvas.drawText(calendar.getScheme(), x + mItemWidth - dotMargin - dotRadius, y + dotMargin + textBaseline, textPaint);
        }

    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // Integer division runs first: min(mItemWidth, mItemHeight) = 100 gives 100/11 = 9, times 5, so a 45 px
        // radius.
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, Math.min(mItemWidth, mItemHeight) / 11 * 5, mSelectedPaint);
        return true;
    }

    /**
     * In the hasScheme branch the day number ignores isCurrentDay and the lunar text always uses
     * mCurMonthLunarTextPaint; only the plain branch picks current-day, current-month or
     * other-month paints for both lines.
     */
    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // 位置微调
        int cx = x + mItemWidth / 2;
        // With mItemHeight = 120, cy is y - 20, so the day number is drawn at y + mTextBaseLine - 20.
        int cy = y - mItemHeight / 6;

        // Selection is checked before hasScheme, so selected cells always use mSelectTextPaint and mSelectedLunarTextPaint.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    cy + mTextBaseLine,
                    mSelectTextPaint);
            canvas.drawText(calendar.getLunar(),
                    cx,
                    y + mTextBaseLine + mItemHeight / 10,
                    mSelectedLunarTextPaint);
        } else if (hasScheme) {
            //绘制日期
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    cy + mTextBaseLine,
                    calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
            //绘制农历
            canvas.drawText(calendar.getLunar(),
                    cx,
                    y + mTextBaseLine + mItemHeight / 10,
                    mCurMonthLunarTextPaint);
        } else {
            //绘制日期
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    cy + mTextBaseLine,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
            //绘制农历
            canvas.drawText(calendar.getLunar(),
                    cx,
                    y + mTextBaseLine + mItemHeight / 10,
                    calendar.isCurrentDay() ? mCurDayLunarTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint);
        }
    }
}
