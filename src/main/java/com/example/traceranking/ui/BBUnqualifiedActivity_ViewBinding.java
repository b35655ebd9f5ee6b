/*
 * Assigns BBUnqualifiedActivity's viewPager and xTabLayout fields from the inflated view;
 * construction throws if either id is missing or has the wrong type, and unbind does nothing.
 */
package com.example.traceranking.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.xtablayout.XTabLayout;

import com.example.traceranking.R;

public class BBUnqualifiedActivity_ViewBinding implements Unbinder {


    public BBUnqualifiedActivity_ViewBinding(BBUnqualifiedActivity target, View source) {
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.xTabLayout, "field 'xTabLayout'", XTabLayout.class);
    }

    @Override
    public void unbind() {
    }
}
