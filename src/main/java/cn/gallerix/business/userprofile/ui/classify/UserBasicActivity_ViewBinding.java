/*
 * Assigns UserBasicActivity's detail list and license list by looking up their resource ids in the
 * given root view. ButterKnife's required lookup fails if either is missing or is not a
 * RecyclerView, and unbind keeps the references.
 */
package cn.gallerix.business.userprofile.ui.classify;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.userprofile.R;

public class UserBasicActivity_ViewBinding implements Unbinder {
    public UserBasicActivity_ViewBinding(UserBasicActivity activity, View source) {
        activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        activity.mRecyclerViewLic = Utils.findRequiredViewAsType(source, R.id.recyclerViewLic, "field 'mRecyclerViewLic'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Bound views are left in place.
    }
}
