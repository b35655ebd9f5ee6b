/*
 * Connects ExamSpotActivity to its layout. The pager and the tab strip are looked up by id into
 * the activity's fields, and the back view gets a click listener that forwards each tap to
 * onClick.
 */
package cn.gallerix.business.onlineexam;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gallerix.xtablayout.XTabLayout;

public class ExamSpotActivity_ViewBinding implements Unbinder {
    private View view;
    public ExamSpotActivity_ViewBinding(final ExamSpotActivity target, View source) {
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.xTabLayout, "field 'xTabLayout'", XTabLayout.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        // The debouncing listener ignores rapid repeat taps, so one quick burst on back calls
        // onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
