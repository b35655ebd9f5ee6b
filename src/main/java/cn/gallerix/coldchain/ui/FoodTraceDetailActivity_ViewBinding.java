/*
 * Fills FoodTraceDetailActivity's two list fields from the given root view by resource id;
 * findRequiredViewAsType fails when either id is missing or its view is not a RecyclerView.
 */
package cn.gallerix.coldchain.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.coldchain.R;

public class FoodTraceDetailActivity_ViewBinding implements Unbinder {
    public FoodTraceDetailActivity_ViewBinding(FoodTraceDetailActivity target, View source) {
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.headRecyclerview = Utils.findRequiredViewAsType(source, R.id.headRecyclerview, "field 'headRecyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
