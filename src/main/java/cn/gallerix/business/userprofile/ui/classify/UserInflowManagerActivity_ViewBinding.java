/*
 * Looks up the activity's RecyclerView and SwipeRefreshLayout in the given root view and assigns
 * them to its fields; unbind clears those fields and drops the target reference.
 */
package cn.gallerix.business.userprofile.ui.classify;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.userprofile.R;

public class UserInflowManagerActivity_ViewBinding implements Unbinder {

    private UserInflowManagerActivity target;

    public UserInflowManagerActivity_ViewBinding(UserInflowManagerActivity target, View source) {
        this.target = target;
        // The string names the field in the error raised when the view is missing or of another
        // type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        UserInflowManagerActivity target = this.target;
        // A second unbind finds target null and returns, so unbinding twice does nothing more.
        if (target == null) {
            return;
        }
        this.target = null;
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
    }
}
