/*
 * Connects RankingRegionListFragment to its inflated layout. The constructor looks up each bound
 * view by id under the given root and stores it straight into the fragment's package-visible
 * fields; unbind later clears them. The constructor has to run before initView, whose listeners
 * and background setup dereference these fields, and the field list must stay in step with the
 * fragment's @BindView declarations.
 */
package com.example.traceranking.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.traceranking.R;

public class RankingRegionListFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It is non-null from construction until the first unbind, which
     * uses it as a once-only guard.
     */
    private RankingRegionListFragment target;

    /**
     * The lookups assume every id exists under the given root view. The quoted field text only
     * labels the lookup for Butter Knife's error when a required view is missing or has the wrong
     * type.
     */
    public RankingRegionListFragment_ViewBinding(RankingRegionListFragment rankingRegionListFragment, View view) {
        this.target = rankingRegionListFragment;
        rankingRegionListFragment.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        rankingRegionListFragment.mSwipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.reFreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        rankingRegionListFragment.liCardLayout = Utils.findRequiredViewAsType(view, R.id.li_card_layout, "field 'liCardLayout'", LinearLayout.class);
        rankingRegionListFragment.tvCityTitle = Utils.findRequiredViewAsType(view, R.id.tv_city_title, "field 'tvCityTitle'", TextView.class);
        rankingRegionListFragment.tvRegister = Utils.findRequiredViewAsType(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
        rankingRegionListFragment.tvRegisterRate = Utils.findRequiredViewAsType(view, R.id.tv_register_rate, "field 'tvRegisterRate'", TextView.class);
        rankingRegionListFragment.tvSum = Utils.findRequiredViewAsType(view, R.id.tv_sum, "field 'tvSum'", TextView.class);
        rankingRegionListFragment.tvSumTotal = Utils.findRequiredViewAsType(view, R.id.tv_sum_total, "field 'tvSumTotal'", TextView.class);
        rankingRegionListFragment.tvUse = Utils.findRequiredViewAsType(view, R.id.tv_use, "field 'tvUse'", TextView.class);
        rankingRegionListFragment.tvUseTotal = Utils.findRequiredViewAsType(view, R.id.tv_use_total, "field 'tvUseTotal'", TextView.class);
        rankingRegionListFragment.tvNoUse = Utils.findRequiredViewAsType(view, R.id.tv_no_use, "field 'tvNoUse'", TextView.class);
        rankingRegionListFragment.tvNoUseTotal = Utils.findRequiredViewAsType(view, R.id.tv_no_use_total, "field 'tvNoUseTotal'", TextView.class);
        rankingRegionListFragment.tvCenterTitle = Utils.findRequiredViewAsType(view, R.id.tv_center_title, "field 'tvCenterTitle'", TextView.class);
        rankingRegionListFragment.tvRule = Utils.findRequiredViewAsType(view, R.id.tv_rule, "field 'tvRule'", TextView.class);
        rankingRegionListFragment.ivRule = Utils.findRequiredViewAsType(view, R.id.iv_rule, "field 'ivRule'", ImageView.class);
        rankingRegionListFragment.tvTab1 = Utils.findRequiredViewAsType(view, R.id.tv_tab_1, "field 'tvTab1'", TextView.class);
        rankingRegionListFragment.tvTab2 = Utils.findRequiredViewAsType(view, R.id.tv_tab_2, "field 'tvTab2'", TextView.class);
        rankingRegionListFragment.tvTab3 = Utils.findRequiredViewAsType(view, R.id.tv_tab_3, "field 'tvTab3'", TextView.class);
        rankingRegionListFragment.tvTab4 = Utils.findRequiredViewAsType(view, R.id.tv_tab_4, "field 'tvTab4'", TextView.class);
        rankingRegionListFragment.tvTab5 = Utils.findRequiredViewAsType(view, R.id.tv_tab_5, "field 'tvTab5'", TextView.class);
        rankingRegionListFragment.tvTab6 = Utils.findRequiredViewAsType(view, R.id.tv_tab_6, "field 'tvTab6'", TextView.class);
        rankingRegionListFragment.tv_bottom_1 = Utils.findRequiredViewAsType(view, R.id.tv_bottom_1, "field 'tv_bottom_1'", TextView.class);
        rankingRegionListFragment.tv_bottom_2 = Utils.findRequiredViewAsType(view, R.id.tv_bottom_2, "field 'tv_bottom_2'", TextView.class);
        rankingRegionListFragment.tv_bottom_3 = Utils.findRequiredViewAsType(view, R.id.tv_bottom_3, "field 'tv_bottom_3'", TextView.class);
        rankingRegionListFragment.tv_bottom_4 = Utils.findRequiredViewAsType(view, R.id.tv_bottom_4, "field 'tv_bottom_4'", TextView.class);
        rankingRegionListFragment.tv_bottom_5 = Utils.findRequiredViewAsType(view, R.id.tv_bottom_5, "field 'tv_bottom_5'", TextView.class);
        rankingRegionListFragment.tv_bottom_6 = Utils.findRequiredViewAsType(view, R.id.tv_bottom_6, "field 'tv_bottom_6'", TextView.class);
        // ic_top and ic_bottom are used only for visibility and height, so they are bound as plain
        // Views with no type cast.
        rankingRegionListFragment.ic_top = Utils.findRequiredView(view, R.id.ic_top, "field 'ic_top'");
        rankingRegionListFragment.ic_bottom = Utils.findRequiredView(view, R.id.ic_bottom, "field 'ic_bottom'");
        rankingRegionListFragment.scrollView = Utils.findRequiredViewAsType(view, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        rankingRegionListFragment.rl_center_layout = Utils.findRequiredViewAsType(view, R.id.rl_center_layout, "field 'rl_center_layout'", RelativeLayout.class);
    }

    /**
     * Clears every bound field, so the fragment no longer holds its views after unbind.
     */
    @Override
    public void unbind() {
        RankingRegionListFragment target = this.target;
        // Clearing target before the fields makes a second unbind call return here without
        // touching the fragment.
        if (target == null) return;
        this.target = null;

        // Each assignment mirrors one binding in the constructor, so adding a bound view means
        // adding a line in both places.
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.liCardLayout = null;
        target.tvCityTitle = null;
        target.tvRegister = null;
        target.tvRegisterRate = null;
        target.tvSum = null;
        target.tvSumTotal = null;
        target.tvUse = null;
        target.tvUseTotal = null;
        target.tvNoUse = null;
        target.tvNoUseTotal = null;
        target.tvCenterTitle = null;
        target.tvRule = null;
        target.ivRule = null;
        target.tvTab1 = null;
        target.tvTab2 = null;
        target.tvTab3 = null;
        target.tvTab4 = null;
        target.tvTab5 = null;
        target.tvTab6 = null;
        target.tv_bottom_1 = null;
        target.tv_bottom_2 = null;
        target.tv_bottom_3 = null;
        target.tv_bottom_4 = null;
        target.tv_bottom_5 = null;
        target.tv_bottom_6 = null;
        target.ic_top = null;
        target.ic_bottom = null;
        target.scrollView = null;
        target.rl_center_layout = null;
    }
}
