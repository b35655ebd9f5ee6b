/*
 * Binds the task screen's RecyclerView into its field by id and throws if the layout lacks it or
 * it is not a RecyclerView; no listeners are attached, so unbind has nothing to release.
 */
package cn.gallerix.business.user.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.user.R;

public class UserTaskActivity_ViewBinding implements Unbinder {


    public UserTaskActivity_ViewBinding(final UserTaskActivity target, View source) {
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // no listeners to release
    }

}
