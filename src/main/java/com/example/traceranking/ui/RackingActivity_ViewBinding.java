package com.example.traceranking.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.xtablayout.XTabLayout;

import com.example.traceranking.R;

/**
 * Finds the views with ids viewPager and xTabLayout under the given root and stores them in the
 * activity's fields; findRequiredViewAsType throws if either view is missing or has another type.
 */
public class RackingActivity_ViewBinding implements Unbinder {
  public RackingActivity_ViewBinding(RackingActivity target, View source) {
    target.viewPager =
        Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.xTabLayout =
        Utils.findRequiredViewAsType(source, R.id.xTabLayout, "field 'xTabLayout'", XTabLayout.class);
  }

  @Override
  public void unbind() {
  }
}
