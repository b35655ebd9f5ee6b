/*
 * GridView that draws light gray divider lines between its cells after its children draw. It
 * measures itself to the full height of its rows instead of scrolling.
 */
package cn.gallerix.market.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class LineGridView extends GridView {
    public LineGridView(Context context) {
        super(context);
    }

    public LineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (getChildAt(0) != null) {
            View localView = getChildAt(0);

            // The column count is inferred from widths, e.g. 1080 / 360 = 3. numColums is the
            // number of cells in a short last row and j is the row count, so 7 children give 1 and
            // 3.
            int numColumusN = getWidth() / localView.getWidth();
            int numChild = getChildCount();
            int numColums = numChild % numColumusN;
            int j;
            if (numColums == 0) {
                j = numChild / numColumusN;
            } else {
                j = numChild / numColumusN + 1;
            }

            // h counts the cells above the last row, e.g. 2 × 3 = 6 for 7 children. Only those
            // cells get a bottom line, so the last row has none.
            int w = j - 1;
            int h = w * numColumusN;

            Paint paint = new Paint();
            Paint paint2 = new Paint();
            paint.setStyle(Paint.Style.STROKE);
            paint2.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1.0F);
            paint2.setStrokeWidth(1.0F);
            paint.setColor(Color.parseColor("#e5e5e5"));
            paint2.setColor(Color.parseColor("#e5e5e5"));
            for (int i = 0; i < numChild; i++) {
                View cellView = getChildAt(i);
                // A right-edge line goes on every cell except those in the last column.
                if ((i + 1) % numColumusN != 0) {
                    canvas.drawLine(cellView.getRight(), cellView.getTop(), cellView.getRight(), cellView.getBottom(), paint);
                }
                if (i + 1 <= h) {
                    canvas.drawLine(cellView.getLeft(), cellView.getBottom(), cellView.getRight(), cellView.getBottom(), paint);
                }
            }
            // When the last row is short, this draws numColumusN minus numColums vertical lines.
            // They start at the last cell's right edge and step one cell width at a time, so the
            // column dividers run on through the empty slots. With 7 cells in 3 columns, that is x
            // = right and x = right + width.
            if (numColums != 0) {
                for (int i = 0; i < numColumusN - numColums; i++) {
                    View ilastView = getChildAt(numChild - 1);
                    canvas.drawLine(ilastView.getRight() + ilastView.getWidth() * i, ilastView.getTop(), ilastView.getRight() + ilastView.getWidth() * i, ilastView.getBottom(), paint);
                }
            }
        }
    }


    /**
     * 用于控制显示控件
     */
    @Override
    public void onMeasure(int paramInt1, int paramInt2) {
        // Integer.MIN_VALUE has the bit pattern of MeasureSpec.AT_MOST, so the height may grow up
        // to the large cap of 536870911. The grid therefore lays out every row at full height
        // instead of scrolling inside itself.
        super.onMeasure(paramInt1, View.MeasureSpec.makeMeasureSpec(536870911, Integer.MIN_VALUE));
    }
}
