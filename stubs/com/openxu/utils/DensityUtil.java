// Stand-in for openxu XChart's com.openxu.utils.DensityUtil (library not served): dp to px, as the app calls it.
package com.openxu.utils;

import android.content.Context;

public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
