/*
 * Measures and draws five stars, each first painted grey and then painted partly or fully in
 * amber. setStar clamps the count and redraws. onDraw fits the stars into the padded area, and
 * buildStar rebuilds the one shared Path for each star in turn before it is painted.
 */
package cn.gallerix.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A read-only row of five stars; setStar fills that many (halves included) from the left.
 */
public class RatingBarSelf extends View {
    private static final int STAR_COUNT = 5;
    private static final int FILLED = Color.parseColor("#FFB400");
    private static final int EMPTY = Color.parseColor("#DDDDDD");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float starCount;
    private final float density;

    public RatingBarSelf(Context context) {
        this(context, null);
    }

    public RatingBarSelf(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    /** Stars to fill, 0 to 5. */
    public void setStar(float count) {
        // Clamps the count to the range 0 to 5. For example, 7 becomes 5, −1 becomes 0, and 3.5
        // stays 3.5.
        starCount = Math.max(0, Math.min(STAR_COUNT, count));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted size is five 14dp stars with 4dp gaps between them. At a density of 2, that
        // is 5·28 + 4·8 = 172px wide plus padding, and 28px tall plus padding. resolveSize lets
        // the parent's limits override these values.
        int size = Math.round(14 * density);
        int gap = Math.round(4 * density);
        int w = getPaddingLeft() + getPaddingRight() + STAR_COUNT * size + (STAR_COUNT - 1) * gap;
        int h = getPaddingTop() + getPaddingBottom() + size;
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float gap = 4 * density;
        // Each star is as big as both the height and its share of the width allow. If the view is
        // too small, the result is zero or less and nothing is drawn.
        float size = Math.min(height, (width - (STAR_COUNT - 1) * gap) / STAR_COUNT);
        if (size <= 0) {
            return;
        }
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (size + gap);
            float top = getPaddingTop() + (height - size) / 2;
            buildStar(left + size / 2, top + size / 2, size / 2);
            paint.setColor(EMPTY);
            canvas.drawPath(star, paint);
            // Sets how much of star i to fill. With starCount 3.5, stars 0 to 2 get 1, star 3 gets
            // 0.5, and star 4 gets −0.5, which is clamped to 0.
            float fill = Math.max(0, Math.min(1, starCount - i));
            if (fill > 0) {
                int save = canvas.save();
                // Clipping to the left fraction of the star's square paints only that part in the
                // filled colour, over the grey star.
                canvas.clipRect(left, top, left + size * fill, top + size);
                paint.setColor(FILLED);
                canvas.drawPath(star, paint);
                canvas.restoreToCount(save);
            }
        }
    }

    private void buildStar(float cx, float cy, float outer) {
        float inner = outer * 0.4f;
        star.reset();
        // Builds ten points 36° apart, starting straight up at −90°. Even points use the outer
        // radius and odd points use the inner radius, which is 0.4 of the outer one, so the
        // outline forms a five-pointed star.
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (k == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }
}
