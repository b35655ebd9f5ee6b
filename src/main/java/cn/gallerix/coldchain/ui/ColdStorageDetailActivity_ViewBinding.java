/*
 * Binds the one recycler view field by id and throws when it is missing or has the wrong type;
 * unbind does nothing.
 */
package cn.gallerix.coldchain.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.coldchain.R;

public class ColdStorageDetailActivity_ViewBinding implements Unbinder {

    public ColdStorageDetailActivity_ViewBinding(ColdStorageDetailActivity target, View source) {
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
