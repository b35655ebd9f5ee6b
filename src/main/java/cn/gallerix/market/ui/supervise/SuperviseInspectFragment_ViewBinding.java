/*
 * ButterKnife-style binder for SuperviseInspectFragment. The constructor looks up the toolbar
 * title and ten tile views in the inflated layout and stores the title on the fragment. It gives
 * every tile a debouncing listener that calls the fragment's single onClick with the tapped view,
 * so the view id alone decides the action. The tile references are kept in fields so that unbind
 * can detach those listeners again.
 */
package cn.gallerix.market.ui.supervise;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.market.supervision.jiangxi.R;

/**
 * Must be built with the root view of the fragment's inflated layout, before the fragment uses
 * mToolbar_title or expects any tile clicks.
 */
public class SuperviseInspectFragment_ViewBinding implements Unbinder {
    /**
     * Each tile field exists only so that unbind can reach that tile; the fragment itself keeps no
     * reference to the tiles.
     */
    private View layoutDaily;
    private View layoutSchool;
    private View layoutFly;
    private View layoutRandom;
    private View layoutRisk;
    private View layoutFeedback;
    private View layoutRice;
    private View layoutRiceDealt;
    private View layoutSampling;
    private View supervise_layout_sampling_check;

    public SuperviseInspectFragment_ViewBinding(final SuperviseInspectFragment target, View view) {
        // findRequiredView and findRequiredViewAsType fail at bind time when an id is missing from
        // the layout or has the wrong type, instead of leaving a null field; mToolbar_title must
        // be bound before initView passes it to ImmersionBar.setTitleBar.
        target.mToolbar_title = Utils.findRequiredViewAsType(view, R.id.toolbar_title, "field 'mToolbar_title'", LinearLayout.class);
        //被点击的按钮
        layoutDaily = Utils.findRequiredView(view, R.id.supervise_layout_daily, "method 'onClick'");
        // DebouncingOnClickListener shares its enabled flag across all instances and re-enables it
        // with a post to the main thread, so a second tap on any tile in the same moment is
        // dropped and one screen opens rather than two.
        layoutDaily.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the tapped tile itself, and onClick switches on its id.
                target.onClick(p0);
            }
        });
        layoutSchool = Utils.findRequiredView(view, R.id.supervise_layout_school, "method 'onClick'");
        layoutSchool.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        layoutFly = Utils.findRequiredView(view, R.id.supervise_layout_fly, "method 'onClick'");
        layoutFly.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        layoutRandom = Utils.findRequiredView(view, R.id.supervise_layout_random, "method 'onClick'");
        layoutRandom.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        layoutRisk = Utils.findRequiredView(view, R.id.supervise_layout_risk, "method 'onClick'");
        layoutRisk.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        layoutFeedback = Utils.findRequiredView(view, R.id.supervise_layout_feedback, "method 'onClick'");
        layoutFeedback.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        layoutRice = Utils.findRequiredView(view, R.id.supervise_layout_rice, "method 'onClick'");
        layoutRice.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        layoutRiceDealt = Utils.findRequiredView(view, R.id.supervise_layout_rice_dealt, "method 'onClick'");
        layoutRiceDealt.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        layoutSampling = Utils.findRequiredView(view, R.id.supervise_layout_sampling, "method 'onClick'");
        layoutSampling.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        supervise_layout_sampling_check = Utils.findRequiredView(view, R.id.supervise_layout_sampling_check, "method 'onClick'");
        supervise_layout_sampling_check.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Walks all ten tiles in one array and clears their listeners; the constructor set every
        // field through findRequiredView, so none is null once the constructor has finished.
        for (View v : new View[]{layoutDaily, layoutSchool, layoutFly, layoutRandom, layoutRisk, layoutFeedback,
                layoutRice, layoutRiceDealt, layoutSampling, supervise_layout_sampling_check}) {
            v.setOnClickListener(null);
        }
    }
}
