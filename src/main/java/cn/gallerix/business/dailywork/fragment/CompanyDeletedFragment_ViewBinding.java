/*
 * Binding class that assigns the fragment's recycler view and refresh layout from the inflated
 * view, and nulls them on unbind.
 */
package cn.gallerix.business.dailywork.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.dailywork.R;

public class CompanyDeletedFragment_ViewBinding implements Unbinder {
  private CompanyDeletedFragment target;

  public CompanyDeletedFragment_ViewBinding(CompanyDeletedFragment target, View source) {
    this.target = target;

    // The lookups throw if an id is missing or has the wrong type, naming the field in the
    // message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CompanyDeletedFragment target = this.target;
    // Calling unbind a second time throws IllegalStateException rather than returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;

  }
}
