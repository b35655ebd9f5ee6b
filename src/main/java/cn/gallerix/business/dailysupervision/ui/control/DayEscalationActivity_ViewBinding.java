/*
 * Wires the views of DayEscalationActivity in the Butter Knife style. The constructor finds each
 * required view in source, casts it and stores it on the target's fields, and gives the back area
 * a debounced click handler that forwards to target.onClick. unbind releases that handler, and a
 * second call throws.
 */
package cn.gallerix.business.dailysupervision.ui.control;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.xtablayout.XTabLayout;

public class DayEscalationActivity_ViewBinding implements Unbinder {
    private View backClickView;

    public DayEscalationActivity_ViewBinding(final DayEscalationActivity target, View source) {
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.xTabLayout, "field 'xTabLayout'", XTabLayout.class);
        target.title_header = Utils.findRequiredViewAsType(source, R.id.title_header, "field 'title_header'", RelativeLayout.class);
        // One lookup serves both the back field and the click binding, so the same view is kept in
        // backClickView for unbind.
        View view = Utils.findRequiredView(source, R.id.relativeBack, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.relativeBack, "field 'back'", RelativeLayout.class);
        backClickView = view;
        // Debouncing drops rapid repeat taps, so quick double taps do not reach onClick several
        // times.
        backClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) { target.onClick(v); }
        });
        target.back_img = Utils.findRequiredViewAsType(source, R.id.back_img_new, "field 'back_img'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.base_top_line = Utils.findRequiredView(source, R.id.base_top_line, "field 'base_top_line'");
    }

    @Override
    public void unbind() {
        // backClickView is nulled below, so a second unbind hits this check and throws.
        if (backClickView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        backClickView.setOnClickListener(null);
        backClickView = null;
    }
}
