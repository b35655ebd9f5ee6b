/*
 * Binds MonthEscalationFragment's views from an inflated hierarchy by looking up each required id
 * under source, assigning the typed views to the fragment's fields, and routing clicks on five of
 * them to target.onClick through debouncing listeners. Those five clicked views are also kept in
 * this object's fields so unbind can detach their listeners, while the fragment's own view fields
 * stay assigned after unbind. If an id is missing, or a view has the wrong type, the ButterKnife
 * Utils lookup throws during construction, so the layout must contain every id used here.
 */
package cn.gallerix.business.dailysupervision.ui.control.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gallerix.business.dailysupervision.R;

public class MonthEscalationFragment_ViewBinding implements Unbinder {

    /**
     * Kept only for unbind, one field per view that received a click listener; views bound purely
     * as fragment fields are not tracked here.
     */
    private View tvNumberView;
    private View tvNumberTitleView;
    private View rlWeekRateView;
    private View lLYesterdayOkView;
    private View lLYesterdayNoView;

    /**
     * Expects source to be the already inflated root of the fragment's layout. The lookups run in
     * sequence, so the first failing lookup aborts the constructor and leaves any later fields and
     * listeners unset.
     */
    public MonthEscalationFragment_ViewBinding(MonthEscalationFragment target, View source) {
        // Required view '@id/tvProportionYesTitle' from hierarchy 'MonthEscalationFragment'
        target.tvProportionYesTitle = Utils.findRequiredViewAsType(source, R.id.tvProportionYesTitle, "field 'tvProportionYesTitle'", TextView.class);
        // Required view '@id/recyclerView' from hierarchy 'MonthEscalationFragment'
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // Required view '@id/reFreshLayout' from hierarchy 'MonthEscalationFragment'
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.reFreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        // Required view '@id/tvNumber' from hierarchy 'MonthEscalationFragment'
        View view = Utils.findRequiredView(source, R.id.tvNumber, "field 'tvNumber' and method 'onClick'");
        // One lookup serves two purposes: the same view is cast into the fragment's TextView field
        // and also used as a click target.
        target.tvNumber = Utils.castView(view, R.id.tvNumber, "field 'tvNumber'", TextView.class);
        tvNumberView = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread
        // re-enables it, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view itself is passed on, so the fragment's single onClick must tell
                // the five sources apart by their ids.
                target.onClick(v);
            }
        });
        // Required view '@id/tvYesterdayOk' from hierarchy 'MonthEscalationFragment'
        target.tvYesterdayOk = Utils.findRequiredViewAsType(source, R.id.tvYesterdayOk, "field 'tvYesterdayOk'", TextView.class);
        // Required view '@id/tvYesterdayNo' from hierarchy 'MonthEscalationFragment'
        target.tvYesterdayNo = Utils.findRequiredViewAsType(source, R.id.tvYesterdayNo, "field 'tvYesterdayNo'", TextView.class);
        // Required view '@id/tvProportionYes' from hierarchy 'MonthEscalationFragment'
        target.tvProportionYes = Utils.findRequiredViewAsType(source, R.id.tvProportionYes, "field 'tvProportionYes'", TextView.class);
        // Required view '@id/tvProportionNo' from hierarchy 'MonthEscalationFragment'
        target.tvProportionNo = Utils.findRequiredViewAsType(source, R.id.tvProportionNo, "field 'tvProportionNo'", TextView.class);
        // Required view '@id/tvNumberTitle' from hierarchy 'MonthEscalationFragment'
        View view2 = Utils.findRequiredView(source, R.id.tvNumberTitle, "field 'tvNumberTitle' and method 'onClick'");
        // Like tvNumber, this view is both a fragment field and a click target, so it is found
        // once and then cast.
        target.tvNumberTitle = Utils.castView(view2, R.id.tvNumberTitle, "field 'tvNumberTitle'", TextView.class);
        tvNumberTitleView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Required view '@id/rl_week_rate' from hierarchy 'MonthEscalationFragment'
        View view3 = Utils.findRequiredView(source, R.id.rl_week_rate, "method 'onClick'");
        // No fragment field receives this view; it is bound only so that its clicks reach onClick.
        rlWeekRateView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Required view '@id/lLYesterdayOk' from hierarchy 'MonthEscalationFragment'
        View view4 = Utils.findRequiredView(source, R.id.lLYesterdayOk, "method 'onClick'");
        lLYesterdayOkView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Required view '@id/lLYesterdayNo' from hierarchy 'MonthEscalationFragment'
        View view5 = Utils.findRequiredView(source, R.id.lLYesterdayNo, "method 'onClick'");
        lLYesterdayNoView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    // Releases the click listeners set up in the constructor
    @Override
    public void unbind() {
        // Each view's listener is cleared before the reference is dropped. This detaches the
        // anonymous listener, which holds the target fragment.
        tvNumberView.setOnClickListener(null);
        tvNumberView = null;
        tvNumberTitleView.setOnClickListener(null);
        tvNumberTitleView = null;
        rlWeekRateView.setOnClickListener(null);
        rlWeekRateView = null;
        lLYesterdayOkView.setOnClickListener(null);
        lLYesterdayOkView = null;
        lLYesterdayNoView.setOnClickListener(null);
        lLYesterdayNoView = null;
    }
}
