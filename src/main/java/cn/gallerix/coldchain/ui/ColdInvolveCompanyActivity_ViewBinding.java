/*
 * Fills ColdInvolveCompanyActivity's list, refresh layout and three header TextViews from the
 * given root view by id.
 */
package cn.gallerix.coldchain.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.coldchain.R;

public class ColdInvolveCompanyActivity_ViewBinding implements Unbinder {
    /**
     * Each lookup is required and cast to the field's type; the quoted field name is used in the
     * failure message.
     */
    public ColdInvolveCompanyActivity_ViewBinding(ColdInvolveCompanyActivity activity, View view) {
        activity.mRecyclerView = Utils.findRequiredViewAsType(view,R.id.recyclerView,"field 'mRecyclerView'", RecyclerView.class);
        activity.mSwipeRefreshLayout = Utils.findRequiredViewAsType(view,R.id.refreshLayout,"field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);

        activity.tvName = Utils.findRequiredViewAsType(view,R.id.tvName,"field 'tvName'", TextView.class);
        activity.tvCode = Utils.findRequiredViewAsType(view,R.id.tvCode,"field 'tvCode'", TextView.class);
        activity.tvTime = Utils.findRequiredViewAsType(view,R.id.tvTime,"field 'tvTime'", TextView.class);
    }

    /**
     * Clears nothing, so the activity keeps its view references after unbind.
     */
    @Override
    public void unbind() {
    }
}
