/*
 * Finds the back view by id and forwards its clicks to the activity's onClick through a debouncing
 * listener. unbind detaches that listener and drops the view.
 */
package com.example.traceranking.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.traceranking.R;

public class StatisticsPageActivity_ViewBinding implements Unbinder {
  private View viewBack;

  public StatisticsPageActivity_ViewBinding(final StatisticsPageActivity target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    // The debouncing listener ignores clicks that follow the first too closely, so a rapid double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Removing the listener releases the anonymous class, which holds the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
