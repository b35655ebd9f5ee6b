// Stand-in for openxu XChart's PieChartLayout (library not served), written from the app's calls: a view that
// draws a pie (or a ring when ringWidth > 0) from a list of beans whose value and name fields are named in
// setChartData, with a tag per slice (value or percent, on a line of lineLenth) and a loading text.
package com.openxu.cview.chart.piechart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class PieChartLayout extends View {

    /** What a slice's tag shows. */
    public enum TAG_TYPE {
        TYPE_NUM,
        TYPE_PERCENT
    }

    /** Where the tags go: none, or beside the chart on a line. */
    public enum TAG_MODUL {
        MODUL_NOTHING,
        MODUL_CHART
    }

    private static final int[] COLORS = {
            Color.parseColor("#5F93E7"), Color.parseColor("#F28D02"), Color.parseColor("#CD2325"),
            Color.parseColor("#3CB371"), Color.parseColor("#8A2BE2"), Color.parseColor("#20B2AA")};

    private int ringWidth;
    private int lineLenth;
    private TAG_TYPE tagType = TAG_TYPE.TYPE_NUM;
    private TAG_MODUL tagModul = TAG_MODUL.MODUL_CHART;
    private boolean loading;
    private boolean debug;
    private final List<Float> values = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChartLayout(Context context) {
        this(context, null);
    }

    public PieChartLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChartLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextSize(11 * context.getResources().getDisplayMetrics().density);
    }

    public void setRingWidth(int ringWidth) {
        this.ringWidth = ringWidth;
        invalidate();
    }

    public void setLineLenth(int lineLenth) {
        this.lineLenth = lineLenth;
        invalidate();
    }

    public void setTagType(TAG_TYPE tagType) {
        this.tagType = tagType;
        invalidate();
    }

    public void setTagModul(TAG_MODUL tagModul) {
        this.tagModul = tagModul;
        invalidate();
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        invalidate();
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /**
     * Reads each bean's value from the field named numField and its name from the field named nameField.
     * tagList, when given, supplies the tag texts' source instead of dataList.
     */
    public <T> void setChartData(Class<T> clazz, String numField, String nameField, List<T> dataList, List<T> tagList) {
        values.clear();
        names.clear();
        if (dataList != null) {
            try {
                Field num = findField(clazz, numField);
                Field name = findField(clazz, nameField);
                List<T> tags = tagList != null && tagList.size() == dataList.size() ? tagList : dataList;
                for (int i = 0; i < dataList.size(); i++) {
                    Object v = num.get(dataList.get(i));
                    values.add(v instanceof Number ? ((Number) v).floatValue() : Float.parseFloat(String.valueOf(v)));
                    Object n = name.get(tags.get(i));
                    names.add(n == null ? "" : String.valueOf(n));
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("no field " + numField + "/" + nameField + " in " + clazz, e);
            }
        }
        if (debug) {
            Log.d("PieChartLayout", "data " + names + " " + values);
        }
        invalidate();
    }

    private static Field findField(Class<?> clazz, String name) throws NoSuchFieldException {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        float total = 0;
        for (float v : values) {
            total += v;
        }
        if (loading || total <= 0) {
            paint.setColor(Color.GRAY);
            canvas.drawText(loading ? "加载中..." : "暂无数据", cx, cy, paint);
            return;
        }
        float tagRoom = tagModul == TAG_MODUL.MODUL_CHART ? lineLenth + paint.getTextSize() * 4 : 0;
        float radius = Math.max(1, Math.min(cx, cy) - tagRoom);
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float start = -90;
        for (int i = 0; i < values.size(); i++) {
            float sweep = 360f * values.get(i) / total;
            paint.setColor(COLORS[i % COLORS.length]);
            canvas.drawArc(oval, start, sweep, true, paint);
            if (tagModul == TAG_MODUL.MODUL_CHART && values.get(i) > 0) {
                double mid = Math.toRadians(start + sweep / 2);
                float x1 = cx + (float) Math.cos(mid) * radius;
                float y1 = cy + (float) Math.sin(mid) * radius;
                float x2 = cx + (float) Math.cos(mid) * (radius + lineLenth);
                float y2 = cy + (float) Math.sin(mid) * (radius + lineLenth);
                canvas.drawLine(x1, y1, x2, y2, paint);
                String value = tagType == TAG_TYPE.TYPE_PERCENT
                        ? String.format("%.1f%%", 100f * values.get(i) / total) : String.valueOf(values.get(i));
                paint.setColor(Color.DKGRAY);
                canvas.drawText(names.get(i) + " " + value, x2, y2 + (y2 >= cy ? paint.getTextSize() : 0), paint);
            }
            start += sweep;
        }
        if (ringWidth > 0 && ringWidth < radius) {
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, radius - ringWidth, paint);
        }
    }
}
