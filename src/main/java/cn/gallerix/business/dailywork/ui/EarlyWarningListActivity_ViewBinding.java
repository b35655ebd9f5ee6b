/*
 * Binds the activity's viewPager and xTabLayout fields to the views with those ids in the given
 * root, failing if either id is missing or has another type; unbind() nulls both fields.
 */
package cn.gallerix.business.dailywork.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.dailywork.R;
import cn.gallerix.xtablayout.XTabLayout;

public class EarlyWarningListActivity_ViewBinding implements Unbinder {

    public EarlyWarningListActivity_ViewBinding(EarlyWarningListActivity activity, View view) {
        this.target = activity;
        activity.viewPager = Utils.findRequiredViewAsType(view, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        activity.xTabLayout = Utils.findRequiredViewAsType(view, R.id.xTabLayout, "field 'xTabLayout'", XTabLayout.class);
    }

    private EarlyWarningListActivity target;

    @Override
    public void unbind() {
        EarlyWarningListActivity target = this.target;
        // A second unbind() throws, since target is cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.viewPager = null;
        target.xTabLayout = null;
    }
}
