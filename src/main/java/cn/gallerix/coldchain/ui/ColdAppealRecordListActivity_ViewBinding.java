/*
 * Sets the activity's pager and tab layout fields from the views with ids viewPager and xTabLayout
 * in the source, failing if either is missing or of another type; unbind releases nothing.
 */
package cn.gallerix.coldchain.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.coldchain.R;
import cn.gallerix.xtablayout.XTabLayout;

public class ColdAppealRecordListActivity_ViewBinding implements Unbinder {
    public ColdAppealRecordListActivity_ViewBinding(ColdAppealRecordListActivity target, View source) {
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.xTabLayout, "field 'xTabLayout'", XTabLayout.class);
    }

    @Override
    public void unbind() {
    }
}
