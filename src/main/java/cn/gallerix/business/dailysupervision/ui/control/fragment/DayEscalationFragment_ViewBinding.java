/*
 * Connects DayEscalationFragment to its inflated layout: it fills the fragment's five TextView
 * fields and sends clicks on eleven views to the fragment's single onClick method. The constructor
 * looks each view up by id in the source view. It keeps every clickable view in its own field so
 * that unbind can remove the listeners later. tvNumber is the one view that is both a bound field
 * and a click target, and the fragment tells the views apart by id.
 */
package cn.gallerix.business.dailysupervision.ui.control.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gallerix.business.dailysupervision.R;

public class DayEscalationFragment_ViewBinding implements Unbinder {
    /**
     * These references exist only so unbind can detach the listeners; the fragment itself holds
     * only the five TextViews.
     */
    private View tvNumberView;
    private View rl01Layout;
    private View rl02Layout;
    private View rl03Layout;
    private View rl04Layout;
    private View rl05Layout;
    private View rl06Layout;
    private View rl07Layout;
    private View lLYesterdayOkLayout;
    private View lLYesterdayNoLayout;
    private View tvNumberTitleView;

    public DayEscalationFragment_ViewBinding(final DayEscalationFragment target, View source) {
        View view;
        // The "required" lookup throws an exception that names the description string when the
        // layout has no view with this id, so every id below must exist in the layout.
        view = Utils.findRequiredView(source, R.id.tvNumber, "field 'tvNumber' and method 'onClick'");
        target.tvNumber = Utils.castView(view, R.id.tvNumber, "field 'tvNumber'", TextView.class);
        tvNumberView = view;
        // DebouncingOnClickListener drops a rapid second tap, so one quick double tap starts one
        // navigation instead of two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These four views are bound as fields only and get no click listener; taps on them reach
        // onClick only if a clickable parent listed below receives them.
        target.tvYesterdayOk = Utils.findRequiredViewAsType(source, R.id.tvYesterdayOk, "field 'tvYesterdayOk'", TextView.class);
        target.tvYesterdayNo = Utils.findRequiredViewAsType(source, R.id.tvYesterdayNo, "field 'tvYesterdayNo'", TextView.class);
        target.tvProportionYes = Utils.findRequiredViewAsType(source, R.id.tvProportionYes, "field 'tvProportionYes'", TextView.class);
        target.tvProportionNo = Utils.findRequiredViewAsType(source, R.id.tvProportionNo, "field 'tvProportionNo'", TextView.class);

        // Each of the following containers is given the same forwarding listener; what happens on
        // a tap is decided only by the id test in the fragment's onClick.
        view = Utils.findRequiredView(source, R.id.rl_01, "method 'onClick'");
        rl01Layout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_02, "method 'onClick'");
        rl02Layout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_03, "method 'onClick'");
        rl03Layout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_04, "method 'onClick'");
        rl04Layout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_05, "method 'onClick'");
        rl05Layout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_06, "method 'onClick'");
        rl06Layout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_07, "method 'onClick'");
        rl07Layout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.lLYesterdayOk, "method 'onClick'");
        lLYesterdayOkLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.lLYesterdayNo, "method 'onClick'");
        lLYesterdayNoLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tvNumberTitle, "method 'onClick'");
        tvNumberTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Detaches every listener and drops the stored views so the layout can be released; the
     * fragment's TextView fields are left assigned.
     */
    @Override
    public void unbind() {
        tvNumberView.setOnClickListener(null);
        tvNumberView = null;
        rl01Layout.setOnClickListener(null);
        rl01Layout = null;
        rl02Layout.setOnClickListener(null);
        rl02Layout = null;
        rl03Layout.setOnClickListener(null);
        rl03Layout = null;
        rl04Layout.setOnClickListener(null);
        rl04Layout = null;
        rl05Layout.setOnClickListener(null);
        rl05Layout = null;
        rl06Layout.setOnClickListener(null);
        rl06Layout = null;
        rl07Layout.setOnClickListener(null);
        rl07Layout = null;
        lLYesterdayOkLayout.setOnClickListener(null);
        lLYesterdayOkLayout = null;
        lLYesterdayNoLayout.setOnClickListener(null);
        lLYesterdayNoLayout = null;
        tvNumberTitleView.setOnClickListener(null);
        tvNumberTitleView = null;
    }
}
