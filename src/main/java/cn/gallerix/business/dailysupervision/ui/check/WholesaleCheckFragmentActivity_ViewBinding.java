/*
 * Looks up the wholesale check activity's three step labels, three check boxes and the pager by
 * id, and assigns them to its package-visible fields. Each lookup fails with an error naming the
 * field when the id is missing from the layout or the view has another type.
 */
package cn.gallerix.business.dailysupervision.ui.check;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.core.widget.custom.DisableSwipeViewPager;

public class WholesaleCheckFragmentActivity_ViewBinding implements Unbinder {
    public WholesaleCheckFragmentActivity_ViewBinding(WholesaleCheckFragmentActivity target, View source) {
        target.tvPosition1 = Utils.findRequiredViewAsType(source, R.id.tvPosition1, "field 'tvPosition1'", TextView.class);
        target.tvPosition2 = Utils.findRequiredViewAsType(source, R.id.tvPosition2, "field 'tvPosition2'", TextView.class);
        target.tvPosition3 = Utils.findRequiredViewAsType(source, R.id.tvPosition3, "field 'tvPosition3'", TextView.class);
        target.view1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'view1'", CheckBox.class);
        target.view2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'view2'", CheckBox.class);
        target.view3 = Utils.findRequiredViewAsType(source, R.id.view3, "field 'view3'", CheckBox.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", DisableSwipeViewPager.class);
    }

    /**
     * There is nothing to release because no listeners are attached here; the fields stay as they
     * are.
     */
    @Override
    public void unbind() {
    }
}
