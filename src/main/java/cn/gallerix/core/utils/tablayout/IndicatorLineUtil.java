/*
 * Stretches every tab of a Material TabLayout to an equal share of the row and insets it by the
 * given dip margins. The tab container comes from a reflected declared field, or from the first
 * child if that fails. Both margins are converted to pixels with the system display metrics, and
 * each tab's layout params are then replaced.
 */
package cn.gallerix.core.utils.tablayout;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

public class IndicatorLineUtil {

    public static void setIndicator(TabLayout tabLayout, int leftDip, int rightDip) {
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
            // getDeclaredField only searches the runtime class itself, so for a subclass of
            // TabLayout this lookup fails and the first-child path is used.
            tabStrip = tabLayoutClass.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        // Without the field, the strip is taken as the first child of the TabLayout.
        LinearLayout ll_tab = (LinearLayout) tabLayout.getChildAt(0);
        if (tabStrip != null) {
            tabStrip.setAccessible(true);
            try {
                ll_tab = (LinearLayout) tabStrip.get(tabLayout);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        // The int cast truncates the result. For example, 5 dip at density 2.75 gives 13.75, which
        // is stored as 13 px.
        int start = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int end = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < ll_tab.getChildCount(); i++) {
            View child = ll_tab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 makes every tab take an equal part of the row. The width each
            // tab gets is what remains after its margins.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = start;
            params.rightMargin = end;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

}
