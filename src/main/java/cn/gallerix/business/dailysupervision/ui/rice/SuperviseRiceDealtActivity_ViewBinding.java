/*
 * Binds the ViewPager and XTabLayout of the screen that setSuccessData opens onto that screen's
 * fields. Both lookups are required ones, so a missing id fails while the binding is being built.
 */
package cn.gallerix.business.dailysupervision.ui.rice;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.xtablayout.XTabLayout;

public class SuperviseRiceDealtActivity_ViewBinding implements Unbinder {
    public SuperviseRiceDealtActivity_ViewBinding(SuperviseRiceDealtActivity target, View source) {
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.xTabLayout, "field 'xTabLayout'", XTabLayout.class);
    }

    @Override
    public void unbind() {
    }
}
