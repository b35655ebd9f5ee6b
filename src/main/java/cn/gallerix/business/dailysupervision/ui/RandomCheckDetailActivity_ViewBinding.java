/*
 * Binds RandomCheckDetailActivity's list, confirm label and bottom bar to views in the given root
 * by id, and clears those fields on unbind.
 */
package cn.gallerix.business.dailysupervision.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.dailysupervision.R;

public class RandomCheckDetailActivity_ViewBinding implements Unbinder {
    public RandomCheckDetailActivity_ViewBinding(RandomCheckDetailActivity target, View view) {
        this.target = target;
        // These lookups are required: construction fails with the quoted field name if an id is
        // missing from the layout or points at a view of a different class.
        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.btnConfirm = Utils.findRequiredViewAsType(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
        target.layout_bottom_button = Utils.findRequiredViewAsType(view, R.id.layout_bottom_button, "field 'layout_bottom_button'", LinearLayout.class);
    }

    private RandomCheckDetailActivity target;

    @Override
    public void unbind() {
        RandomCheckDetailActivity target = this.target;
        // target is set to null on the first unbind, so any later call throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRecyclerView = null;
        target.btnConfirm = null;
        target.layout_bottom_button = null;
    }
}
