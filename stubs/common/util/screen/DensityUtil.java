// Stand-in for the small DensityUtil helper that the app imports as common.util.screen.DensityUtil (no library serves it):
// dp to px with the display density.
package common.util.screen;

import android.content.Context;

public class DensityUtil {

    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
