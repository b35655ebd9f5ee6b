/*
 * Looks up the activity's RecyclerView and bottom button bar in the given root view by resource id
 * and assigns them to its fields. findRequiredViewAsType throws if either view is missing or has a
 * different type. unbind is empty, so the fields keep their references.
 */
package cn.gallerix.business.userprofile.ui.classify;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.userprofile.R;

public class UserPersonnelDetailActivity_ViewBinding implements Unbinder {
    public UserPersonnelDetailActivity_ViewBinding(UserPersonnelDetailActivity userPersonnelDetailActivity, View view) {
        userPersonnelDetailActivity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        userPersonnelDetailActivity.layout_bottom_button = Utils.findRequiredViewAsType(view, R.id.layout_bottom_button, "field 'layout_bottom_button'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
