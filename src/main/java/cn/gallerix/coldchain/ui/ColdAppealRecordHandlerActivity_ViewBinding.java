/*
 * Sets the activity's recycler view field from the view with id recyclerView in the source,
 * failing if it is missing or not a RecyclerView; unbind releases nothing.
 */
package cn.gallerix.coldchain.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.coldchain.R;

public class ColdAppealRecordHandlerActivity_ViewBinding implements Unbinder {
    public ColdAppealRecordHandlerActivity_ViewBinding(ColdAppealRecordHandlerActivity target, View source) {
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
