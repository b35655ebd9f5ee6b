/*
 * Wires the two view fields of SuperviseReviewedActivity from the inflated view and clears them
 * again on unbind.
 */
package cn.gallerix.business.dailysupervision.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.xtablayout.XTabLayout;

public class SuperviseReviewedActivity_ViewBinding implements Unbinder {
    private SuperviseReviewedActivity target;

    public SuperviseReviewedActivity_ViewBinding(SuperviseReviewedActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is missing or the view has another type, so
        // the layout must provide both views.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.xTabLayout, "field 'xTabLayout'", XTabLayout.class);
    }

    @Override
    public void unbind() {
        SuperviseReviewedActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.viewPager = null;
        target.xTabLayout = null;
    }
}
