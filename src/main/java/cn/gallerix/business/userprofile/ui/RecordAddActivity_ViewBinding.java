/*
 * Binds RecordAddActivity's mRecyclerView and btnConfirm to the recyclerView and btn_confirm
 * views. By default it searches the window's decor view. unbind clears both fields so the activity
 * keeps no view references, and a second call throws IllegalStateException because target has
 * already been cleared.
 */
package cn.gallerix.business.userprofile.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.userprofile.R;

public class RecordAddActivity_ViewBinding implements Unbinder {
    private RecordAddActivity target;

    public RecordAddActivity_ViewBinding(RecordAddActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RecordAddActivity_ViewBinding(RecordAddActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // btnConfirm is typed as TextView, so the btn_confirm view has to be a TextView or a
        // subclass of it; otherwise the lookup throws.
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    }

    @Override
    public void unbind() {
        RecordAddActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.btnConfirm = null;
    }
}
