/*
 * Looks up the four required views of a BBBatchActivity by id and assigns each to its matching
 * field with a type check; a missing view or a wrong type fails when binding. unbind does nothing,
 * so the fields keep their views.
 */
package com.example.traceranking.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.traceranking.R;

public class BBBatchActivity_ViewBinding implements Unbinder {
  public BBBatchActivity_ViewBinding(BBBatchActivity target, View source) {
    target.tv_entName = Utils.findRequiredViewAsType(source, R.id.tv_entName, "field 'tv_entName'", TextView.class);
    target.tv_year = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tv_year'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
  }
}
