/*
 * Fills a fixed triangle in a fixed hex colour at the view's top-left corner, with its point
 * downward; it takes no account of the view's measured size.
 */
package cn.gallerix.business.dailysupervision.ui.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class TriangleView extends View {

    private Paint paint;
    /**
     * Length of the top edge in pixels. Nothing changes it, so every instance draws the same
     * shape.
     */
    private float baseWidth = 50;

    public TriangleView(Context context) {
        super(context);
        initPaint();
    }

    public TriangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(Color.parseColor("#E9EAFF"));
        paint.setStyle(Paint.Style.FILL); // 填充样式
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 绘制三角形
        Path path = new Path();
        path.moveTo(0, 0); // 顶边左端点
        path.lineTo(baseWidth, 0); // 顶边右端点
        // The apex sits at half the width and a fixed 200 px down; with baseWidth 50 the corners
        // are (0,0), (50,0) and (25,200).
        path.lineTo(baseWidth / 2, 200); // 底部尖端
        path.close(); // 闭合路径
        canvas.drawPath(path, paint);
    }
}
