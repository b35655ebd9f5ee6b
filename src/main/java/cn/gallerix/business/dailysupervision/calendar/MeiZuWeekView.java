/*
 * Week view that draws one row of day cells: a scheme-coloured dot near each cell's top-right
 * corner with the scheme text over it, a circle for the selected day, and the day number above its
 * lunar text. The drawing methods receive only x, so every vertical position is measured from the
 * top of the single row. Pixel sizes come from dp once in the constructor, and textPaint's size is
 * reset on each scheme draw.
 */
package cn.gallerix.business.dailysupervision.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

/**
 * 类似 "魅族日历" 周视图
 */
public class MeiZuWeekView extends WeekView {

    /**
     * 圆点半径
     */
    private float dotRadius;

    private Paint textPaint = new Paint();
    private Paint schemePaint = new Paint();

    /**
     * 绘制时的起始y坐标
     */
    private float textBaseline;
    private int dotMargin;
    /**
     * Kept so onDrawScheme can convert text sizes with dpToPx on every call.
     */
    private final Context context;

    public MeiZuWeekView(Context context) {
        super(context);
        this.context=context;

        //圆点文本画笔
        textPaint.setTextSize(dpToPx(context, 8));
        textPaint.setColor(0xffffffff);
        textPaint.setAntiAlias(true);
        textPaint.setFakeBoldText(true);

        //圆点画笔
        schemePaint.setAntiAlias(true);
        schemePaint.setStyle(Paint.Style.FILL);
        schemePaint.setTextAlign(Paint.Align.CENTER);
        // Replaced in onDrawScheme by each calendar's scheme color before drawing.
        schemePaint.setColor(0xffed5353);
        schemePaint.setFakeBoldText(true);

        //计算文本中心点Y
        dotRadius = dpToPx(getContext(), 7);
        // 4 dp in pixels; the gap from the row top and the cell's right edge to the dot.
        dotMargin = dpToPx(getContext(), 4);
        Paint.FontMetrics metrics = schemePaint.getFontMetrics();
        // Measured with schemePaint, whose text size is never set here, so the baseline does not
        // follow textPaint's 8 or 12 dp size.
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
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        // At density 2, dotMargin is 8 and dotRadius 14, so the dot centre is at x + mItemWidth -
        // 15 and 22 px below the row top.
        schemePaint.setColor(calendar.getSchemeColor());
        //绘制圆点
        canvas.drawCircle(x + mItemWidth - dotMargin - dotRadius / 2, dotMargin + dotRadius, dotRadius, schemePaint);

        //绘制文本

        if("❌".equals(calendar.getScheme())){
            // "❌" gets 8 dp text; any other scheme gets 12 dp.
            textPaint.setTextSize(dpToPx(context, 8));
            // Left-aligned text starting at x + mItemWidth - 22 in that example, with its baseline
            // dotMargin + textBaseline below the row top.
            canvas.drawText(calendar.getScheme(), x + mItemWidth - dotMargin - dotRadius, dotMargin + textBaseline, textPaint);
        }else {
            textPaint.setTextSize(dpToPx(context, 12));
            canvas.drawText(calendar.getScheme(), x + mItemWidth - dotMargin - dotRadius, dotMargin + textBaseline, textPaint);
        }
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        // Integer division runs first: min(mItemWidth, mItemHeight) = 90 gives 90/11 = 8, times 5, so a 40 px radius.
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2, Math.min(mItemWidth, mItemHeight) / 11 * 5, mSelectedPaint);
        return true;
    }

    /**
     * In the hasScheme branch the day number ignores isCurrentDay and the lunar text always uses
     * mCurMonthLunarTextPaint; only the plain branch picks current-day, current-month or
     * other-month paints for both lines.
     */
    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {


        // 位置微调
        int cx = x + mItemWidth / 2;
        // Negative offset: with mItemHeight = 120, cy is -20 and the day number is drawn at mTextBaseLine - 20.
        int cy = -mItemHeight / 6;

        // Selection is checked before hasScheme, so selected cells always use mSelectTextPaint and mSelectedLunarTextPaint.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    cy + mTextBaseLine,
                    mSelectTextPaint);
            // The lunar baseline is mTextBaseLine + mItemHeight / 10, so mTextBaseLine + 12 when
            // mItemHeight is 120, sitting 32 px below the raised day number.
            canvas.drawText(calendar.getLunar(),
                    cx,
                    mTextBaseLine + mItemHeight / 10,
                    mSelectedLunarTextPaint);
        } else if (hasScheme) {
            //绘制日期
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    cy+ mTextBaseLine,
                    calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
            //绘制农历
            canvas.drawText(calendar.getLunar(),
                    cx,
                    mTextBaseLine + mItemHeight / 10,
                    mCurMonthLunarTextPaint);
        } else {
            //绘制日期
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    cy+ mTextBaseLine,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
            //绘制农历
            canvas.drawText(calendar.getLunar(),
                    cx,
                    mTextBaseLine + mItemHeight / 10,
                    calendar.isCurrentDay() ? mCurDayLunarTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint);
        }
    }
}
