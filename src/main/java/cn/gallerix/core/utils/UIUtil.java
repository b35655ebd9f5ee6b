package cn.gallerix.core.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Small view helpers: dp sizes, arrow turns, and the text and picture cells that screens add in
 * code.
 */
public class UIUtil {

    private static final long ARROW_DURATION = 200;

    /** dp to pixels. */
    public static int dp(float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                Utils.getContext().getResources().getDisplayMetrics()));
    }

    public static View inflate(Context context, int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findById(View view, int id) {
        return (T) view.findViewById(id);
    }

    /** Null-safe setText: null shows as empty. */
    public static void setTextViewText(TextView textView, String text) {
        if (textView != null) {
            textView.setText(StringUtil.getString(text));
        }
    }

    /**
     * Turns a down arrow: open (false) points it up, back (true) points it down again.
     */
    public static void rotateArrow(View arrow, boolean back) {
        if (arrow != null) {
            arrow.animate().rotation(back ? 0f : 180f).setDuration(ARROW_DURATION).start();
        }
    }

    /**
     * Turns a right arrow of an expandable row: expanded (true) points it down, collapsed (false)
     * points it right again.
     */
    public static void rotateArrowRight(View arrow, boolean expand) {
        if (arrow != null) {
            arrow.animate().rotation(expand ? 90f : 0f).setDuration(ARROW_DURATION).start();
        }
    }

    /** One line of a column of values, e.g. a label or a licence number. */
    public static TextView getTextItemView(String text) {
        Context context = Utils.getContext();
        TextView tv = new TextView(context);
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.setPadding(0, dp(5), 0, dp(5));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setText(StringUtil.getString(text));
        return tv;
    }

    /** A centred caption line under a picture. */
    public static TextView getTextBitmapView(String text) {
        TextView tv = getTextItemView(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.BLACK);
        return tv;
    }

    /** An 80dp picture cell loaded from the path. */
    public static ImageView getImageItemView(String path, Context context) {
        ImageView iv = new ImageView(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(80), dp(80));
        lp.topMargin = dp(5);
        lp.bottomMargin = dp(5);
        iv.setLayoutParams(lp);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.loadImg(context, path, 0, iv);
        return iv;
    }
}
