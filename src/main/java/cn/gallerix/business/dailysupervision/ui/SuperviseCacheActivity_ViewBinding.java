/*
 * Binds SuperviseCacheActivity's two view fields and clears them again. The constructor looks up
 * the RecyclerView and the empty-state layout by id in the source view and fails when either is
 * missing or has the wrong type. unbind sets both fields to null.
 */
package cn.gallerix.business.dailysupervision.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.dailysupervision.R;

public class SuperviseCacheActivity_ViewBinding implements Unbinder {
    public SuperviseCacheActivity_ViewBinding(SuperviseCacheActivity target, View source) {
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.notDataView = Utils.findRequiredViewAsType(source, R.id.base_layout_empty, "field 'notDataView'", RelativeLayout.class);
    }

    private SuperviseCacheActivity target;

    @Override
    public void unbind() {
        SuperviseCacheActivity target = this.target;
        // A second call throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRecyclerView = null;
        target.notDataView = null;
    }
}
