/*
 * Binds the activity's ViewPager and XTabLayout by id from the given view into its fields.
 */
package cn.gallerix.business.dailysupervision.ui.sampling;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.xtablayout.XTabLayout;

public class SamplingHistoryListActivity_ViewBinding implements Unbinder {
    public SamplingHistoryListActivity_ViewBinding(SamplingHistoryListActivity samplingHistoryListActivity, View view) {
        samplingHistoryListActivity.viewPager = Utils.findRequiredViewAsType(view, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        samplingHistoryListActivity.xTabLayout = Utils.findRequiredViewAsType(view, R.id.xTabLayout, "field 'xTabLayout'", XTabLayout.class);
    }

    /**
     * Unbind does nothing, so the activity's view fields keep their references after it is called.
     */
    @Override
    public void unbind() {
    }
}
