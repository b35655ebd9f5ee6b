/*
 * Records finger strokes into an off-screen bitmap that the view copies to the screen. The stroke
 * in progress lives in a Path and is drawn on top until the finger lifts; then it is painted into
 * the bitmap and the Path is cleared. The bitmap exists only after the view has a size, so
 * getSignImg and getImgPath return null before then. clearBitmap paints the bitmap white again.
 */
package cn.gallerix.core.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A signature pad: strokes follow the finger in black on white. getSignImg gives the drawing,
 * getImgPath saves it as a PNG in the app's cache ("images" folder) and gives the file's path.
 */
public class SignView extends View {
    private static final String TAG = "SignView";

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Holds the finished strokes. bitmapCanvas draws into it, and both are replaced together in
     * onSizeChanged.
     */
    private Bitmap bitmap;
    private Canvas bitmapCanvas;
    private float lastX;
    private float lastY;

    public SignView(Context context) {
        this(context, null);
    }

    public SignView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero width or height is skipped, because Bitmap.createBitmap rejects it.
        if (w > 0 && h > 0) {
            Bitmap old = bitmap;
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmapCanvas = new Canvas(bitmap);
            bitmapCanvas.drawColor(Color.WHITE);
            // The old drawing is copied to the top-left corner of the new bitmap. Any part outside
            // the new size is lost.
            if (old != null) {
                bitmapCanvas.drawBitmap(old, 0, 0, null);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
        // The unfinished stroke is drawn over the committed strokes, so it shows while the finger
        // is still moving.
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path.reset();
                path.moveTo(x, y);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Each move uses the previous point as the control point and ends halfway to the
                // new point. This turns jagged touch samples into a smooth curve.
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting the finger commits the stroke to the bitmap. The path is then reset, so
                // onDraw does not draw the stroke a second time.
                path.lineTo(x, y);
                if (bitmapCanvas != null) {
                    bitmapCanvas.drawPath(path, paint);
                }
                path.reset();
                break;
            default:
                // Other actions, such as a second finger, are not consumed and cause no redraw.
                return false;
        }
        invalidate();
        return true;
    }

    /** Wipes the pad. */
    public void clearBitmap() {
        path.reset();
        if (bitmapCanvas != null) {
            bitmapCanvas.drawColor(Color.WHITE);
        }
        invalidate();
    }

    /** The drawing so far, or null before the pad has a size. */
    public Bitmap getSignImg() {
        return bitmap;
    }

    /**
     * Saves the drawing as a PNG and returns the file's path; null when there is nothing to save
     * or the file cannot be written.
     */
    public String getImgPath() {
        if (bitmap == null) {
            return null;
        }
        File dir = new File(getContext().getCacheDir(), "images");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // The name comes from the time in milliseconds. Two saves within the same millisecond
        // would write to the same file.
        File file = new File(dir, "sign_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            Log.e(TAG, "getImgPath: " + e.getMessage());
            return null;
        }
    }
}
