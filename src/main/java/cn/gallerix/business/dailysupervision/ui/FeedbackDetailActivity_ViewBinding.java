/*
 * Assigns FeedbackDetailActivity's list, bottom bar and confirm label from the root view by id,
 * and sets them back to null on unbind.
 */
package cn.gallerix.business.dailysupervision.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.dailysupervision.R;

public class FeedbackDetailActivity_ViewBinding implements Unbinder {
    public FeedbackDetailActivity_ViewBinding(FeedbackDetailActivity target, View view) {
        this.target = target;
        // All three lookups are required. A layout without one of these ids, or with a view of
        // another type at that id, stops the binding with an error naming the field.
        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.layout_bottom_button = Utils.findRequiredViewAsType(view, R.id.layout_bottom_button, "field 'layout_bottom_button'", LinearLayout.class);
        target.btn_confirm = Utils.findRequiredViewAsType(view, R.id.btn_confirm, "field 'btn_confirm'", TextView.class);
    }

    private FeedbackDetailActivity target;

    @Override
    public void unbind() {
        FeedbackDetailActivity target = this.target;
        // Unbinding twice throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRecyclerView = null;
        target.layout_bottom_button = null;
        target.btn_confirm = null;
    }
}
