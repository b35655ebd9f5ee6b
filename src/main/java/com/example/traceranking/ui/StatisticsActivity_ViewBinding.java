package com.example.traceranking.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.traceranking.R;

/**
 * Finds the views with ids reFreshLayout and bottomLayout under the given root and stores them in
 * the activity's fields. findRequiredViewAsType throws if either view is missing or has another
 * type, and unbind leaves both references in place.
 */
public class StatisticsActivity_ViewBinding implements Unbinder {
  public StatisticsActivity_ViewBinding(StatisticsActivity target, View source) {
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source,
        R.id.reFreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source,
        R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
