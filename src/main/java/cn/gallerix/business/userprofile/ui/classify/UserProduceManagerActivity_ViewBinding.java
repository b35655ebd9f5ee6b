/*
 * Looks up the activity's RecyclerView and SwipeRefreshLayout in the given root view by resource
 * id and assigns them to its fields. findRequiredViewAsType throws if either view is missing or
 * has a different type. unbind is empty, so the fields stay set.
 */
package cn.gallerix.business.userprofile.ui.classify;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.userprofile.R;

public class UserProduceManagerActivity_ViewBinding implements Unbinder {
    public UserProduceManagerActivity_ViewBinding(UserProduceManagerActivity userProduceManagerActivity, View view) {
        userProduceManagerActivity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        userProduceManagerActivity.mSwipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
    }
}
