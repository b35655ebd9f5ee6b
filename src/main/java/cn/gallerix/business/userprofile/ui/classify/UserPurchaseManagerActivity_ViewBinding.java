/*
 * Assigns UserPurchaseManagerActivity's recycler view and refresh layout from the source view,
 * looking each one up by id.
 */
package cn.gallerix.business.userprofile.ui.classify;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.userprofile.R;

public class UserPurchaseManagerActivity_ViewBinding implements Unbinder {
    /**
     * findRequiredViewAsType throws when the id is missing or the view has another type, and the
     * quoted field name goes into the message.
     */
    public UserPurchaseManagerActivity_ViewBinding(UserPurchaseManagerActivity target, View source) {
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
    }
}
