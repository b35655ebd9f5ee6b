package cn.gallerix.core.utils;

import android.content.Context;

/**
 * Screen sizes in pixels.
 */
public class DisplayUtil {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The width of one of count pictures side by side: the screen width less margin (the outer
     * space, in px) and the spacing (px) between them, shared out, e.g. a 1080 px screen with
     * margin 0, spacing 30 and 2 pictures gives (1080 - 0 - 30) / 2 = 525.
     */
    public static int getImgWidth(Context context, int margin, int spacing, int count) {
        if (count <= 0) {
            return 0;
        }
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        return (screenWidth - margin - spacing * (count - 1)) / count;
    }
}
