/*
 * Fills the activity's two @BindView fields by looking up each view id in source and casting it to
 * the field's type.
 */
package cn.gallerix.business.brightkitchen.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.brightkitchen.R;

public class AiCaptureActivity_ViewBinding implements Unbinder {
    public AiCaptureActivity_ViewBinding(AiCaptureActivity target, View source) {
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
    }
}
