// Stand-in for calendarview (com.haibin.calendarview.BaseView): written from the app's calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of day cells (7 per row) that subclasses draw through their hooks with the paints and cell sizes here.
 * A tap reports the day to the CalendarView; a horizontal fling moves to the next or previous page.
 */
public abstract class BaseView extends View {
    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mOtherMonthTextPaint = new Paint();
    protected Paint mCurMonthLunarTextPaint = new Paint();
    protected Paint mSelectedLunarTextPaint = new Paint();
    protected Paint mOtherMonthLunarTextPaint = new Paint();
    protected Paint mSchemeLunarTextPaint = new Paint();
    protected Paint mSchemePaint = new Paint();
    protected Paint mSelectedPaint = new Paint();
    protected Paint mSchemeTextPaint = new Paint();
    protected Paint mSelectTextPaint = new Paint();
    protected Paint mCurDayTextPaint = new Paint();
    protected Paint mCurDayLunarTextPaint = new Paint();
    protected int mItemHeight;
    protected int mItemWidth;
    protected float mTextBaseLine;
    /** the days shown, row by row */
    protected List<Calendar> mItems = new ArrayList<>();
    /** index of the selected day in mItems, or -1 */
    protected int mCurrentItem = -1;
    CalendarView mCalendarView;
    private final GestureDetector gestures;

    public BaseView(Context context) {
        super(context);
        float sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1, context.getResources().getDisplayMetrics());
        // Colours and text sizes are fixed values here, unlike the calendarview library, where the
        // page takes them from the CalendarView's layout attributes.
        textPaint(mCurMonthTextPaint, 0xFF333333, 16 * sp);
        textPaint(mOtherMonthTextPaint, 0xFFBBBBBB, 16 * sp);
        textPaint(mSchemeTextPaint, 0xFF333333, 16 * sp);
        textPaint(mSelectTextPaint, 0xFF111111, 16 * sp);
        textPaint(mCurDayTextPaint, 0xFFE53935, 16 * sp);
        textPaint(mCurMonthLunarTextPaint, 0xFF999999, 10 * sp);
        textPaint(mOtherMonthLunarTextPaint, 0xFFDDDDDD, 10 * sp);
        textPaint(mSchemeLunarTextPaint, 0xFF999999, 10 * sp);
        textPaint(mSelectedLunarTextPaint, 0xFF666666, 10 * sp);
        textPaint(mCurDayLunarTextPaint, 0xFFE53935, 10 * sp);
        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setColor(0xFFFF7043);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(0x50CFCFCF);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int index = cellAt(e.getX(), e.getY());
                if (index >= 0 && mCalendarView != null) {
                    mCalendarView.onDayClicked(mItems.get(index));
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // In this stub a horizontal fling on the page view itself turns the page; in the
                // library the month and week pages sit in a ViewPager, which does the swiping.
                if (mCalendarView != null && Math.abs(velocityX) > Math.abs(velocityY)) {
                    mCalendarView.onPageFling(velocityX < 0 ? 1 : -1);
                    return true;
                }
                return false;
            }
        });
    }

    private static void textPaint(Paint paint, int color, float size) {
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color);
        paint.setTextSize(size);
    }

    /** Whether the day is the selected one. */
    protected boolean isSelected(Calendar calendar) {
        return mCurrentItem >= 0 && mItems.indexOf(calendar) == mCurrentItem;
    }

    void setup(List<Calendar> items, Calendar selected, int itemHeight) {
        mItems = items;
        mCurrentItem = items.indexOf(selected);
        mItemHeight = itemHeight;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
        requestLayout();
        invalidate();
    }

    private int rows() {
        return (mItems.size() + 6) / 7;
    }

    private int cellAt(float x, float y) {
        if (mItemWidth <= 0 || mItemHeight <= 0 || x < 0 || y < 0) {
            return -1;
        }
        int index = (int) (y / mItemHeight) * 7 + Math.min(6, (int) (x / mItemWidth));
        return index < mItems.size() ? index : -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, rows() * mItemHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mItemWidth = w / 7;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
