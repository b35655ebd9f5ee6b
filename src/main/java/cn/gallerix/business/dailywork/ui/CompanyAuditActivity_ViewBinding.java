/*
 * Links the activity's ViewPager and tab-layout fields to views found by id under the given root
 * view, and clears them again in unbind.
 */
package cn.gallerix.business.dailywork.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.dailywork.R;
import cn.gallerix.xtablayout.XTabLayout;

public class CompanyAuditActivity_ViewBinding implements Unbinder {
    public CompanyAuditActivity_ViewBinding(CompanyAuditActivity target, View source) {
        this.target = target;
        // Both views are required; the quoted field name describes a view that is missing or of
        // the wrong type.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.xTabLayout, "field 'xTabLayout'", XTabLayout.class);
    }

    private CompanyAuditActivity target;

    @Override
    public void unbind() {
        CompanyAuditActivity target = this.target;
        // A second unbind throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.viewPager = null;
        target.xTabLayout = null;
    }
}
