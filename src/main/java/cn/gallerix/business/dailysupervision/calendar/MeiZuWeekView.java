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
        // Replaced in e by each calendar's scheme color before drawing.
        schemePaint.setColor(0xffed5353);
        schemePaint.setFakeBoldText(true);

        //计算文本中心点Y
        dotRadius = dpToPx(getContext(), 7);
        // 4 dp at density 2.0 gives 8 px.
        dotMargin = dpToPx(getContext(), 4);
        Paint.FontMetrics metrics = schemePaint.getFontMetrics();
        // Same baseline as the month view, taken from schemePaint's metrics, not textPaint's, plus
        // 1 dp.
        textBaseline = dotRadius - metrics.descent + (metrics.bottom - metrics.top) / 2 + dpToPx(getContext(), 1);
    }

    /**
     * dp 转为 px
     */
    private static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Same layout as the month view, but all y positions are measured from 0.
     */
    @Override
    protected void e(Canvas canvas, Calendar calendar, int x) {
        schemePaint.setColor(calendar.getSchemeColor());
        //绘制圆点
        canvas.drawCircle(x + q - dotMargin - dotRadius / 2, dotMargin + dotRadius, dotRadius, schemePaint);

        //绘制文本

        if("❌".equals(calendar.getScheme())){
            // The ❌ mark is drawn at 8 dp; any other scheme text at 12 dp.
            textPaint.setTextSize(dpToPx(context, 8));
            canvas.drawText(calendar.getScheme(), x + q - dotMargin - dotRadius, dotMargin + textBaseline, textPaint);
        }else {
            textPaint.setTextSize(dpToPx(context, 12));
            canvas.drawText(calendar.getScheme(), x + q - dotMargin - dotRadius, dotMargin + textBaseline, textPaint);
        }
    }

    @Override
    protected boolean f(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        // Integer division runs first: min(q, p) = 90 gives 90/11 = 8, times 5, so a 40 px radius.
        canvas.drawCircle(x + q / 2, p / 2, Math.min(q, p) / 11 * 5, i);
        return true;
    }

    @Override
    protected void g(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {


        // 位置微调
        int cx = x + q / 2;
        // Negative offset: with p = 120, cy is -20 and the day number is drawn at r - 20.
        int cy = -p / 6;

        // Selection is checked before hasScheme, so selected cells always use k and e.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    cy + r,
                    k);
            canvas.drawText(calendar.getLunar(),
                    cx,
                    r + p / 10,
                    e);
        } else if (hasScheme) {
            //绘制日期
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    cy+ r,
                    calendar.isCurrentMonth() ? j : c);
            //绘制农历
            canvas.drawText(calendar.getLunar(),
                    cx,
                    r + p / 10,
                    d);
        } else {
            //绘制日期
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    cy+ r,
                    calendar.isCurrentDay() ? l :
                            calendar.isCurrentMonth() ? b : c);
            //绘制农历
            canvas.drawText(calendar.getLunar(),
                    cx,
                    r + p / 10,
                    calendar.isCurrentDay() ? m :
                            calendar.isCurrentMonth() ? d : f);
        }
    }
}
