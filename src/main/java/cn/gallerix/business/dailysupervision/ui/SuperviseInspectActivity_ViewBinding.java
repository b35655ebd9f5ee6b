/*
 * Binds SuperviseInspectActivity's two view fields by looking each one up by id in the source
 * view. unbind does nothing, so the fields keep their references.
 */
package cn.gallerix.business.dailysupervision.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.xtablayout.XTabLayout;

public class SuperviseInspectActivity_ViewBinding implements Unbinder {

    /**
     * findRequiredViewAsType throws if either id is absent or of another type.
     */
    public SuperviseInspectActivity_ViewBinding(SuperviseInspectActivity target, View source) {
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.xTabLayout, "field 'xTabLayout'", XTabLayout.class);
    }

    @Override
    public void unbind() {
    }
}
