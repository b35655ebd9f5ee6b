/*
 * Binds the two recycler views, the empty view and its text view by id. Every binding is required
 * and throws when its view is missing or has the wrong type. unbind does nothing, so the
 * references stay set after unbinding.
 */
package cn.gallerix.coldchain.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.coldchain.R;

public class ColdRedCodeDetailActivity_ViewBinding implements Unbinder {

    public ColdRedCodeDetailActivity_ViewBinding(ColdRedCodeDetailActivity target, View source) {
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.recyclerViewCompany = Utils.findRequiredViewAsType(source, R.id.recyclerViewCompany, "field 'recyclerViewCompany'", RecyclerView.class);

        target.base_layout_empty = Utils.findRequiredView(source, R.id.base_layout_empty, "field 'base_layout_empty'");
        target.empty_text = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'empty_text'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
