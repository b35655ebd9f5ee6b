/*
 * Binds the sheet detail screen's two lists by copying the views with ids recyclerView and
 * recyclerViewLic from the given root view into the target's fields. The lookup fails when either
 * id is absent.
 */
package cn.gallerix.business.userprofile.ui.classify;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.userprofile.R;

public class UserWarehouseSheetDetailActivity_ViewBinding implements Unbinder {
    public UserWarehouseSheetDetailActivity_ViewBinding(UserWarehouseSheetDetailActivity target, View source) {
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRecyclerViewLic = Utils.findRequiredViewAsType(source, R.id.recyclerViewLic, "field 'mRecyclerViewLic'", RecyclerView.class);
    }

    /**
     * unbind clears nothing, so both fields keep their views.
     */
    @Override
    public void unbind() {
    }
}
