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

/**
 * Month view that draws an inset rectangle, a dot and an icon for each cell.
 */
public class IndexMonthView extends MonthView {

    /**
     * One shared paint; f sets its color before each draw.
     */
    private Paint paint=new Paint();

    private int dotMargin;

    private int schemeOffset;
    private int iconSize;

    public IndexMonthView(Context context) {
        super(context);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(0xFF333333);
        paint.setFakeBoldText(true);
        // Converted once at construction; at density 2.0, 18 dp gives 36 px.
        dotMargin=dpToPx(getContext(),4);
        schemeOffset=dpToPx(getContext(),14);
        iconSize=dpToPx(getContext(),18);
    }


    /**
     * dp 转为 px
     */
    private static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    @Override
    protected void f(Canvas canvas, Calendar calendar, int x, int y) {
        paint.setColor(calendar.getSchemeColor());

        // The dot is white when b(calendar) returns true and red otherwise.
        if (b(calendar)){
            paint.setColor(Color.WHITE);
        }else {
            paint.setColor(Color.RED);
        }
        // The radius 8 is raw pixels, not converted from dp.
        canvas.drawCircle(x + q / 2 , y +p- dotMargin*3, 8, paint);

        //图标
        Bitmap  original = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_rili_right);
        Bitmap mBitmap= original;
        // x + q/2 - iconSize/2 centers the bitmap only when its width equals iconSize.
        canvas.drawBitmap(mBitmap, x+q/2-iconSize/2, y+p+schemeOffset*2+dotMargin, paint);
    }

    @Override
    protected boolean g(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        i.setStyle(Paint.Style.FILL);
        // The rectangle is inset by dotMargin on all four sides.
        canvas.drawRect(x+ dotMargin, y+ dotMargin, x +q- dotMargin, y +p- dotMargin, i);
        return true;
    }

    @Override
    protected void h(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // cy is lifted by p/6 so the day number sits above the lunar text at y + r + p/10.
        int cx = x + q / 2;
        int cy = y - p / 6;
        if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    cy + r,
                    calendar.isCurrentDay() ? l :
                            calendar.isCurrentMonth() ? j : c);
            canvas.drawText(calendar.getLunar(),
                    cx,
                    y + r+ p / 10,
                    calendar.isCurrentDay() ? m : d);

        } else {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    cy + r,
                    calendar.isCurrentDay() ? l : calendar.isCurrentMonth() ? b : c);
            canvas.drawText(calendar.getLunar(),
                    cx,
                    y +r+ p / 10,
                    d);
        }
    }
}
