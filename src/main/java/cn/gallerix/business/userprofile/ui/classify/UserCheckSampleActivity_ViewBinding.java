/*
 * Looks up the two views that UserCheckSampleActivity binds by resource id in the given root;
 * Utils.findRequiredViewAsType fails, naming the quoted field, when a view is missing or has the
 * wrong type.
 */
package cn.gallerix.business.userprofile.ui.classify;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.userprofile.R;

public class UserCheckSampleActivity_ViewBinding implements Unbinder {
    public UserCheckSampleActivity_ViewBinding(UserCheckSampleActivity activity, View source) {

        activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        activity.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    /**
     * Nothing is cleared here, so the activity keeps its view references.
     */
    @Override
    public void unbind() {
    }
}
