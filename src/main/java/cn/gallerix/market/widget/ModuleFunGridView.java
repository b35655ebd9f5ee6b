/*
 * GridView that draws each divider two pixels thick, as a pair of one-pixel lines in the same
 * light color, after its children draw. It uses the same column and row arithmetic as LineGridView
 * and likewise sizes itself to all its rows. Only the constructor that takes attributes is
 * provided, so it is meant for XML inflation.
 */
package cn.gallerix.market.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class ModuleFunGridView extends GridView {
    public ModuleFunGridView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
    }

    @Override
    protected void dispatchDraw(Canvas paramCanvas) {
        super.dispatchDraw(paramCanvas);
        if (getChildAt(0) != null) {
            View localView = getChildAt(0);

            // The column count comes from the grid width divided by the first child's width, e.g.
            // 1080 / 360 = 3. With 7 children, numColums is 1 leftover cell and j is 3 rows.
            int numColumusN = getWidth() / localView.getWidth();
            int numChild = getChildCount();
            int numColums = numChild % numColumusN;
            int j;
            if (numColums == 0) {
                j = numChild / numColumusN;
            } else {
                j = numChild / numColumusN + 1;
            }

            int w = j - 1;
            // Cells numbered up to h, here 2 × 3 = 6, lie above the last row and get bottom
            // dividers. The last row gets none.
            int h = w * numColumusN;

            Paint paint = new Paint();
            Paint paint2 = new Paint();
            paint.setStyle(Paint.Style.STROKE);
            paint2.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1.0F);
            paint2.setStrokeWidth(1.0F);
            paint.setColor(Color.parseColor("#f0f0ed"));
            paint2.setColor(Color.parseColor("#f0f0ed"));
            for (int i = 0; i < numChild; i++) {
                View cellView = getChildAt(i);
                // A second line one pixel to the right thickens each vertical divider outside the
                // last column. The bottom divider below is doubled one pixel lower in the same
                // way.
                if ((i + 1) % numColumusN != 0) {
                    paramCanvas.drawLine(cellView.getRight(), cellView.getTop(), cellView.getRight(), cellView.getBottom(), paint);
                    paramCanvas.drawLine(cellView.getRight() + 1, cellView.getTop(), cellView.getRight() + 1, cellView.getBottom(), paint2);
                }
                if (i + 1 <= h) {
                    paramCanvas.drawLine(cellView.getLeft(), cellView.getBottom(), cellView.getRight(), cellView.getBottom(), paint);
                    paramCanvas.drawLine(cellView.getLeft(), cellView.getBottom() + 1, cellView.getRight(), cellView.getBottom() + 1, paint2);
                }
            }
            // For a short last row, doubled vertical lines are drawn from the last cell's right
            // edge outward, one per missing cell, each a further cell width along. This continues
            // the column dividers through the empty slots.
            if (numColums != 0) {
                for (int i = 0; i < numColumusN - numColums; i++) {
                    View ilastView = getChildAt(numChild - 1);
                    paramCanvas.drawLine(ilastView.getRight() + ilastView.getWidth() * i, ilastView.getTop(), ilastView.getRight() + ilastView.getWidth() * i, ilastView.getBottom(), paint);
                    paramCanvas.drawLine(ilastView.getRight() + ilastView.getWidth() * i + 1, ilastView.getTop(), ilastView.getRight() + ilastView.getWidth() * i + 1, ilastView.getBottom(), paint2);
                }
            }
        }
    }

    /**
     * 用于控制显示控件
     */
    @Override
    public void onMeasure(int paramInt1, int paramInt2) {
        // Integer.MIN_VALUE has the bit pattern of MeasureSpec.AT_MOST, and the size is very
        // large. The grid therefore takes the full height of all its rows and does not scroll
        // itself.
        super.onMeasure(paramInt1, View.MeasureSpec.makeMeasureSpec(536870911, Integer.MIN_VALUE));
    }
}
