/*
 * Looks up the three BindView views of SamplingListActivity by id under the given root view and
 * assigns them to its fields. Utils.findRequiredViewAsType throws if a view is missing or has
 * another type, naming the field in its message. unbind() leaves the fields set.
 */
package cn.gallerix.business.dailysupervision.ui.sampling;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.dailysupervision.R;

public class SamplingListActivity_ViewBinding implements Unbinder {
    public SamplingListActivity_ViewBinding(SamplingListActivity samplingListActivity, View view) {
        samplingListActivity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        samplingListActivity.mSwipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        samplingListActivity.imgAdd = Utils.findRequiredViewAsType(view, R.id.imgAdd, "field 'imgAdd'", ImageView.class);
    }

    @Override
    public void unbind() {
    }

}
