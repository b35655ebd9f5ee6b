/*
 * Connects the back view of an AreaRankingActivity to its onClick through a debouncing click
 * listener, and keeps that view so unbind can remove the listener and release it.
 */
package com.example.traceranking.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.traceranking.R;

public class AreaRankingActivity_ViewBinding implements Unbinder {
  private View backView;

  public AreaRankingActivity_ViewBinding(final AreaRankingActivity target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    backView.setOnClickListener(null);
    backView = null;
  }
}
