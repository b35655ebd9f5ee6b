/*
 * Fills the activity's viewPager and xTabLayout fields by id from the given root view;
 * findRequiredViewAsType fails if either view is missing or of another type.
 */
package cn.gallerix.business.dailysupervision.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.xtablayout.XTabLayout;

public class SuperviseTrackActivity_ViewBinding implements Unbinder {
    private SuperviseTrackActivity target;

    public SuperviseTrackActivity_ViewBinding(SuperviseTrackActivity target, View source) {
        this.target = target;
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.xTabLayout, "field 'xTabLayout'", XTabLayout.class);
    }

    @Override
    public void unbind() {
        SuperviseTrackActivity target = this.target;
        // Once unbind has run, target is null, so a repeated call returns without touching the
        // fields.
        if (target == null) {
            return;
        }
        this.target = null;
        target.viewPager = null;
        target.xTabLayout = null;
    }
}
