/*
 * Assigns each bound view field of PersonnelRationFragment from the inflated layout by id,
 * following ButterKnife's binding shape. All the work happens in one pass in the constructor.
 * unbind is empty, so the fragment keeps its view references after unbinding.
 */
package cn.gallerix.business.dailysupervision.ui.control.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.dailysupervision.R;

/**
 * Implements Unbinder so the binding can be held and released through one interface.
 */
public class PersonnelRationFragment_ViewBinding implements Unbinder {
    /**
     * Each lookup is required: a missing id, or a view of the wrong type, fails with an error that
     * names the field given in the quoted description. Layout ids and field types must therefore
     * match.
     */
    public PersonnelRationFragment_ViewBinding(PersonnelRationFragment fragment, View view) {
        // The fragment's bound fields are package-private, which lets this class in the same
        // package assign them directly.
        fragment.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        fragment.mSwipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.reFreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        fragment.tvTab1 = Utils.findRequiredViewAsType(view, R.id.tv_tab_1, "field 'tvTab1'", TextView.class);
        fragment.tvTab2 = Utils.findRequiredViewAsType(view, R.id.tv_tab_2, "field 'tvTab2'", TextView.class);
        fragment.tvTab3 = Utils.findRequiredViewAsType(view, R.id.tv_tab_3, "field 'tvTab3'", TextView.class);
        fragment.tvTab4 = Utils.findRequiredViewAsType(view, R.id.tv_tab_4, "field 'tvTab4'", TextView.class);
        fragment.tvTab5 = Utils.findRequiredViewAsType(view, R.id.tv_tab_5, "field 'tvTab5'", TextView.class);
        fragment.tvTab6 = Utils.findRequiredViewAsType(view, R.id.tv_tab_6, "field 'tvTab6'", TextView.class);
        fragment.tvTab7 = Utils.findRequiredViewAsType(view, R.id.tv_tab_7, "field 'tvTab7'", TextView.class);
        fragment.tv_bottom_1 = Utils.findRequiredViewAsType(view, R.id.tv_bottom_1, "field 'tv_bottom_1'", TextView.class);
        fragment.tv_bottom_2 = Utils.findRequiredViewAsType(view, R.id.tv_bottom_2, "field 'tv_bottom_2'", TextView.class);
        fragment.tv_bottom_3 = Utils.findRequiredViewAsType(view, R.id.tv_bottom_3, "field 'tv_bottom_3'", TextView.class);
        fragment.tv_bottom_4 = Utils.findRequiredViewAsType(view, R.id.tv_bottom_4, "field 'tv_bottom_4'", TextView.class);
        fragment.tv_bottom_5 = Utils.findRequiredViewAsType(view, R.id.tv_bottom_5, "field 'tv_bottom_5'", TextView.class);
        fragment.tv_bottom_6 = Utils.findRequiredViewAsType(view, R.id.tv_bottom_6, "field 'tv_bottom_6'", TextView.class);
        fragment.tv_bottom_7 = Utils.findRequiredViewAsType(view, R.id.tv_bottom_7, "field 'tv_bottom_7'", TextView.class);
        fragment.tvTopTitle = Utils.findRequiredViewAsType(view, R.id.tvTopTitle, "field 'tvTopTitle'", TextView.class);
        // ic_top and ic_bottom are bound as plain View without a type check, so any view type in
        // the layout satisfies them.
        fragment.ic_top = Utils.findRequiredView(view, R.id.ic_top, "field 'ic_top'");
        fragment.ic_bottom = Utils.findRequiredView(view, R.id.ic_bottom, "field 'ic_bottom'");
        fragment.scrollView = Utils.findRequiredViewAsType(view, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        fragment.rl_center_layout = Utils.findRequiredViewAsType(view, R.id.rl_center_layout, "field 'rl_center_layout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
    }
}
