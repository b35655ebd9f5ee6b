/*
 * Fills VideoDeviceActivity's recycler view and swipe-refresh fields with views found by id under
 * a root view, and clears them again on unbind.
 */
package cn.gallerix.business.remotesupervision.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.remotesupervision.R;

/**
 * Generated class from Butter Knife. Do not modify; changes will be overwritten.
 */

public class VideoDeviceActivity_ViewBinding implements Unbinder {
    private VideoDeviceActivity target;

    public VideoDeviceActivity_ViewBinding(VideoDeviceActivity target) {
        // The root is the window's decor view, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    public VideoDeviceActivity_ViewBinding(VideoDeviceActivity target, View source) {
        this.target = target;

        // Butter Knife throws, naming the field, if the id is absent or the view has another type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        VideoDeviceActivity target = this.target;
        // Clearing is allowed once; a repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
    }
}
