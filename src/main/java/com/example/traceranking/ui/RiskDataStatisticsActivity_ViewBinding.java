/*
 * Finds the view with id recyclerView under the given root and stores it in mRecyclerView;
 * findRequiredViewAsType throws if that view is missing or has another type.
 */
package com.example.traceranking.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.traceranking.R;

public class RiskDataStatisticsActivity_ViewBinding implements Unbinder {
  public RiskDataStatisticsActivity_ViewBinding(RiskDataStatisticsActivity target, View source) {
    target.mRecyclerView = Utils.findRequiredViewAsType(source,
        R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
