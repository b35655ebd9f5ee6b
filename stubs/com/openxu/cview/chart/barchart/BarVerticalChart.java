// Stand-in for openxu XChart's BarVerticalChart (library not served), written from the app's calls: a view that
// draws groups of vertical bars (one group per x label, barNum bars per group, coloured by barColor), scrolls
// sideways when the groups are wider than the view, and shows a loading text until setLoading(false).
package com.openxu.cview.chart.barchart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.openxu.cview.chart.bean.BarBean;

import java.util.ArrayList;
import java.util.List;

public class BarVerticalChart extends View {

    private int barSpace;
    private int barItemSpace;
    private int barNum = 1;
    private int[] barColor = {Color.parseColor("#5F93E7")};
    private boolean loading;
    private boolean showEnd;
    private List<List<BarBean>> data = new ArrayList<>();
    private List<String> labels = new ArrayList<>();

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private float offsetX;
    private float lastTouchX;

    public BarVerticalChart(Context context) {
        this(context, null);
    }

    public BarVerticalChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarVerticalChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(11 * density);
    }

    public void setBarSpace(int barSpace) {
        this.barSpace = barSpace;
        invalidate();
    }

    public void setBarItemSpace(int barItemSpace) {
        this.barItemSpace = barItemSpace;
        invalidate();
    }

    public void setBarNum(int barNum) {
        this.barNum = barNum;
        invalidate();
    }

    public void setBarColor(int[] barColor) {
        this.barColor = barColor;
        invalidate();
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        invalidate();
    }

    public void setShowEnd(boolean showEnd) {
        this.showEnd = showEnd;
    }

    public void setData(List<List<BarBean>> data, List<String> labels) {
        this.data = data == null ? new ArrayList<List<BarBean>>() : data;
        this.labels = labels == null ? new ArrayList<String>() : labels;
        offsetX = showEnd ? Math.min(0, getChartWidth() - contentWidth()) : 0;
        invalidate();
    }

    private float barWidth() {
        return 12 * density;
    }

    private float groupWidth() {
        return barNum * barWidth() + (barNum - 1) * barSpace + barItemSpace;
    }

    private float contentWidth() {
        return data.size() * groupWidth();
    }

    private float getChartWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        offsetX = showEnd ? Math.min(0, getChartWidth() - contentWidth()) : 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (contentWidth() <= getChartWidth()) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastTouchX = event.getX();
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            offsetX += event.getX() - lastTouchX;
            offsetX = Math.max(getChartWidth() - contentWidth(), Math.min(0, offsetX));
            lastTouchX = event.getX();
            invalidate();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        paint.setColor(Color.GRAY);
        if (loading) {
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("加载中...", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float labelHeight = paint.getTextSize() * 2;
        float axisY = bottom - labelHeight;
        canvas.drawLine(left, axisY, getWidth() - getPaddingRight(), axisY, paint);
        float max = 0;
        for (List<BarBean> group : data) {
            for (BarBean bean : group) {
                max = Math.max(max, bean.getNum());
            }
        }
        float valueHeight = axisY - top - paint.getTextSize() * 1.5f;
        canvas.save();
        canvas.clipRect(left, top, getWidth() - getPaddingRight(), bottom);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int g = 0; g < data.size(); g++) {
            float x = left + offsetX + barItemSpace / 2f + g * groupWidth();
            List<BarBean> group = data.get(g);
            for (int i = 0; i < group.size() && i < barNum; i++) {
                float value = group.get(i).getNum();
                float h = max <= 0 ? 0 : valueHeight * value / max;
                paint.setColor(barColor[i % barColor.length]);
                canvas.drawRect(x, axisY - h, x + barWidth(), axisY, paint);
                paint.setColor(Color.DKGRAY);
                canvas.drawText(formatValue(value), x + barWidth() / 2, axisY - h - paint.getTextSize() / 3, paint);
                x += barWidth() + barSpace;
            }
            if (g < labels.size()) {
                float center = left + offsetX + barItemSpace / 2f + g * groupWidth() + (groupWidth() - barItemSpace) / 2;
                paint.setColor(Color.DKGRAY);
                canvas.drawText(labels.get(g), center, axisY + paint.getTextSize() * 1.3f, paint);
            }
        }
        canvas.restore();
    }

    private static String formatValue(float value) {
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }
}
