/*
 * Binds the list, the bottom bar and both buttons of WholesaleCheckTableFragment, and sends clicks
 * on confirm and cancel to the fragment's single onClick method. DebouncingOnClickListener drops a
 * second tap that comes in quick succession. The button views are kept in fields so unbind can
 * remove their listeners; after unbind the target is null and later calls do nothing.
 */
package cn.gallerix.business.dailysupervision.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gallerix.business.dailysupervision.R;

public class WholesaleCheckTableFragment_ViewBinding implements Unbinder {
    private WholesaleCheckTableFragment target;
    /**
     * Kept only so unbind can detach this view's listener.
     */
    private View confirmView;
    private View cancelView;

    public WholesaleCheckTableFragment_ViewBinding(final WholesaleCheckTableFragment target, View source) {
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.base_layout_bottom_button = Utils.findRequiredViewAsType(source, R.id.base_layout_bottom_button, "field 'base_layout_bottom_button'", LinearLayout.class);
        // The plain view is looked up first so the same instance gets both the typed field and the
        // listener; the message names both for the failure text.
        View viewSource = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = Utils.castView(viewSource, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
        confirmView = viewSource;
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        viewSource = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
        target.btnCancel = Utils.castView(viewSource, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
        cancelView = viewSource;
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Detaches the click listeners and clears the bound fields.
     */
    @Override
    public void unbind() {
        WholesaleCheckTableFragment target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;
        target.mRecyclerView = null;
        target.base_layout_bottom_button = null;
        target.btnConfirm = null;
        target.btnCancel = null;
        // Removing the listeners stops later clicks from reaching a fragment whose view fields are
        // now null.
        confirmView.setOnClickListener(null);
        confirmView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
