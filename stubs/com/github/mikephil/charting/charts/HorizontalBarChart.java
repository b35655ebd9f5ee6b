// Stand-in for MPAndroidChart's HorizontalBarChart (library not served), written from the calls in
// AreaRankingActivity: a view that draws the data's (stacked) bars horizontally, x values upward from the
// bottom, with the legend of stack labels, and reports the bar a tap selects to its OnChartValueSelectedListener.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class HorizontalBarChart extends View {

    private BarData mData;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    /**
     * Only its on/off and text settings are kept; this stub never draws the description, unlike
     * MPAndroidChart, which paints the description text in a corner of the chart.
     */
    private final Description mDescription = new Description();
    private OnChartValueSelectedListener mSelectionListener;
    private Highlight mHighlight;

    private boolean mDrawBarShadow;
    private boolean mDrawValueAboveBar = true;
    private boolean mFitBars;
    /**
     * The drag, double-tap, pinch and scale flags are only stored; this stub never pans or zooms,
     * unlike MPAndroidChart, whose touch listener does so when they are on.
     */
    private boolean mDragEnabled = true;
    private boolean mDoubleTapToZoomEnabled = true;
    private boolean mPinchZoom;
    private boolean mDrawGridBackground;
    private boolean mTouchEnabled = true;
    private boolean mScaleEnabled = true;
    private float mVisibleXRangeMaximum = Float.MAX_VALUE;
    private float mPhaseY = 1f;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private final RectF mContent = new RectF();
    private float mDownX;
    private float mDownY;

    public HorizontalBarChart(Context context) {
        this(context, null);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    public void setData(BarData data) {
        mData = data;
        mHighlight = null;
        invalidate();
    }

    public BarData getData() {
        return mData;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        mSelectionListener = l;
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    /** Bars are always fitted into the x range; the flag is kept. */
    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    /** Kept only: this chart neither zooms nor scrolls, it shows the whole x range. */
    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = maxXRange;
    }

    /** Grows the bars from the value axis' minimum over the given time. */
    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            mPhaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private boolean hasData() {
        return mData != null && !mData.getDataSets().isEmpty() && mData.getDataSets().get(0).getEntryCount() > 0;
    }

    /** [xMin, xMax, yMin, yMax] over all entries, x padded by half a bar. */
    private float[] ranges() {
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = 0, yMax = 0;
        for (IBarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        float half = mData.getBarWidth() / 2;
        float[] y = mAxisLeft.range(yMin, yMax);
        return new float[]{xMin - half, xMax + half, y[0], y[1]};
    }

    private float pxForX(float x, float[] r) {
        return mContent.bottom - (x - r[0]) / (r[1] - r[0]) * mContent.height();
    }

    private float pxForY(float y, float[] r) {
        return mContent.left + (y - r[2]) / (r[3] - r[2]) * mContent.width();
    }

    private boolean legendShown() {
        if (!mLegend.isEnabled() || !hasData()) {
            return false;
        }
        // Only the first data set's stack labels make legend entries here; MPAndroidChart also
        // builds entries from each data set's label.
        return mData.getDataSets().get(0).getStackLabels().length > 0;
    }

    private void computeContent() {
        float text = 10 * mDensity;
        float top = getPaddingTop() + (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled() ? text * 1.5f : 0);
        float bottom = getHeight() - getPaddingBottom()
                - (mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled() ? text * 1.5f : 0);
        if (legendShown() && !mLegend.isDrawInsideEnabled()) {
            float room = Math.max(mLegend.getFormSize(), mLegend.getTextSize()) * mDensity * 2;
            if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
                top += room;
            } else {
                bottom -= room;
            }
        }
        mContent.set(getPaddingLeft() + 4 * mDensity, top, getWidth() - getPaddingRight() - 12 * mDensity, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        computeContent();
        if (!hasData()) {
            mPaint.setColor(Color.rgb(247, 189, 51));
            mPaint.setTextSize(12 * mDensity);
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        float[] r = ranges();
        if (mDrawGridBackground) {
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mContent, mPaint);
        }
        drawValueAxis(canvas, r);
        // Only the x axis line is drawn; the x axis labels and grid lines that MPAndroidChart
        // draws when enabled never appear in this stub.
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setColor(Color.GRAY);
            canvas.drawLine(mContent.left, mContent.top, mContent.left, mContent.bottom, mPaint);
        }
        drawBars(canvas, r);
        if (legendShown()) {
            drawLegend(canvas);
        }
    }

    private void drawValueAxis(Canvas canvas, float[] r) {
        // Always six evenly spaced value labels, rounded to whole numbers; granularity and centred
        // labels set on the axis are ignored here, unlike MPAndroidChart.
        int steps = 5;
        mPaint.setTextSize(mAxisLeft.getTextSize() * mDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i <= steps; i++) {
            float value = r[2] + (r[3] - r[2]) * i / steps;
            float px = pxForY(value, r);
            if (mAxisLeft.isEnabled() && mAxisLeft.isDrawGridLinesEnabled()) {
                mPaint.setColor(Color.LTGRAY);
                canvas.drawLine(px, mContent.top, px, mContent.bottom, mPaint);
            }
            if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()) {
                mPaint.setColor(mAxisLeft.getTextColor());
                canvas.drawText(String.valueOf(Math.round(value)), px, mContent.top - 4 * mDensity, mPaint);
            }
            if (mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled()) {
                mPaint.setColor(mAxisRight.getTextColor());
                canvas.drawText(String.valueOf(Math.round(value)), px, mContent.bottom + mPaint.getTextSize() * 1.2f, mPaint);
            }
        }
        mPaint.setColor(Color.GRAY);
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            canvas.drawLine(mContent.left, mContent.top, mContent.right, mContent.top, mPaint);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            canvas.drawLine(mContent.left, mContent.bottom, mContent.right, mContent.bottom, mPaint);
        }
    }

    private void drawBars(Canvas canvas, float[] r) {
        float half = mData.getBarWidth() / 2;
        mPaint.setTextSize(mData.getValueTextSize() * mDensity);
        for (int s = 0; s < mData.getDataSets().size(); s++) {
            IBarDataSet set = mData.getDataSets().get(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float top = pxForX(e.getX() + half, r);
                float bottom = pxForX(e.getX() - half, r);
                if (mDrawBarShadow) {
                    mPaint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(mContent.left, top, mContent.right, bottom, mPaint);
                }
                float[] vals = e.getYVals() != null ? e.getYVals() : new float[]{e.getY()};
                float start = 0;
                for (int k = 0; k < vals.length; k++) {
                    float left = pxForY(Math.max(r[2], start * mPhaseY), r);
                    float right = pxForY((start + vals[k]) * mPhaseY, r);
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(set.getColor(k));
                    canvas.drawRect(left, top, right, bottom, mPaint);
                    if (set.getBarBorderWidth() > 0) {
                        mPaint.setStyle(Paint.Style.STROKE);
                        mPaint.setStrokeWidth(set.getBarBorderWidth() * mDensity);
                        mPaint.setColor(Color.BLACK);
                        canvas.drawRect(left, top, right, bottom, mPaint);
                        mPaint.setStyle(Paint.Style.FILL);
                    }
                    start += vals[k];
                }
                if (set.isDrawIconsEnabled() && e.getIcon() != null) {
                    int size = (int) (12 * mDensity);
                    int x = (int) pxForY(e.getY() * mPhaseY, r);
                    int y = (int) ((top + bottom) / 2);
                    e.getIcon().setBounds(x, y - size / 2, x + size, y + size / 2);
                    e.getIcon().draw(canvas);
                }
                if (mData.isDrawValuesEnabled()) {
                    float end = pxForY(e.getY() * mPhaseY, r);
                    mPaint.setColor(mDrawValueAboveBar ? Color.DKGRAY : Color.WHITE);
                    mPaint.setTextAlign(mDrawValueAboveBar ? Paint.Align.LEFT : Paint.Align.RIGHT);
                    float x = mDrawValueAboveBar ? end + 2 * mDensity : end - 2 * mDensity;
                    // Values are rounded to whole numbers here, while MPAndroidChart formats them
                    // through the data set's value formatter.
                    canvas.drawText(String.valueOf(Math.round(e.getY())), x, (top + bottom) / 2 + mPaint.getTextSize() / 3, mPaint);
                }
                if (mHighlight != null && mHighlight.getDataSetIndex() == s && mHighlight.getX() == e.getX()) {
                    mPaint.setColor(Color.argb(120, 0, 0, 0));
                    canvas.drawRect(pxForY(r[2], r), top, pxForY(e.getY() * mPhaseY, r), bottom, mPaint);
                }
            }
        }
    }

    private void drawLegend(Canvas canvas) {
        IBarDataSet set = mData.getDataSets().get(0);
        String[] labels = set.getStackLabels();
        float form = mLegend.getFormSize() * mDensity;
        float space = mLegend.getXEntrySpace() * mDensity;
        mPaint.setTextSize(mLegend.getTextSize() * mDensity);
        mPaint.setTextAlign(Paint.Align.LEFT);
        float total = 0;
        for (String label : labels) {
            total += form + space / 2 + mPaint.measureText(label) + space;
        }
        float x;
        if (mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT) {
            x = getPaddingLeft() + space;
        } else if (mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
            x = getWidth() - getPaddingRight() - total;
        } else {
            x = (getWidth() - total) / 2;
        }
        float line = Math.max(form, mPaint.getTextSize()) * 1.5f;
        boolean top = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        float y = top ? getPaddingTop() + line / 2 : getHeight() - getPaddingBottom() - line / 2 - line * (
                mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL ? labels.length - 1 : 0);
        for (int i = 0; i < labels.length; i++) {
            mPaint.setColor(set.getColor(i));
            canvas.drawRect(x, y - form / 2, x + form, y + form / 2, mPaint);
            mPaint.setColor(mLegend.getTextColor());
            canvas.drawText(labels[i], x + form + space / 2, y + mPaint.getTextSize() / 3, mPaint);
            if (mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL) {
                y += line;
            } else {
                x += form + space / 2 + mPaint.measureText(labels[i]) + space;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - mDownX) <= slop && Math.abs(event.getY() - mDownY) <= slop) {
                    performClick();
                    selectAt(event.getX(), event.getY());
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Selects the bar whose x value lies nearest to the tapped point, as MPAndroidChart's highlighter does. */
    private void selectAt(float px, float py) {
        computeContent();
        Highlight found = null;
        BarEntry foundEntry = null;
        if (hasData() && mData.isHighlightEnabled() && mContent.contains(px, py)) {
            float[] r = ranges();
            float best = Float.MAX_VALUE;
            for (int s = 0; s < mData.getDataSets().size(); s++) {
                IBarDataSet set = mData.getDataSets().get(s);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    BarEntry e = set.getEntryForIndex(i);
                    float d = Math.abs(pxForX(e.getX(), r) - py);
                    if (d < best) {
                        best = d;
                        foundEntry = e;
                        found = new Highlight(e.getX(), e.getY(), s, stackIndexAt(e, px, r));
                    }
                }
            }
        }
        // A second tap on the bar already selected selects it again here; MPAndroidChart instead
        // clears the highlight and calls onNothingSelected.
        mHighlight = found;
        invalidate();
        if (mSelectionListener == null) {
            return;
        }
        if (found == null) {
            mSelectionListener.onNothingSelected();
        } else {
            mSelectionListener.onValueSelected(foundEntry, found);
        }
    }

    private int stackIndexAt(BarEntry e, float px, float[] r) {
        if (e.getYVals() == null) {
            return -1;
        }
        float start = 0;
        for (int k = 0; k < e.getYVals().length; k++) {
            start += e.getYVals()[k];
            if (px <= pxForY(start, r)) {
                return k;
            }
        }
        return e.getYVals().length - 1;
    }
}
