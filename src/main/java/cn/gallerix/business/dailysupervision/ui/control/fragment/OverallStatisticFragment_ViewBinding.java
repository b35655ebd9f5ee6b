/*
 * Attaches debounced click listeners to rl_01 through rl_04 in the fragment's layout. Each
 * listener forwards to OverallStatisticFragment.onClick, which picks a destination from the view
 * id. The four views are stored only so that unbind can detach those listeners, and no field of
 * the fragment is assigned here. Each id must exist in source, or construction throws at the first
 * id that is missing.
 */
package cn.gallerix.business.dailysupervision.ui.control.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gallerix.business.dailysupervision.R;

public class OverallStatisticFragment_ViewBinding implements Unbinder {

    private View rl01View;
    private View rl02View;
    private View rl03View;
    private View rl04View;

    /**
     * The lookups run in order, so a missing id leaves every row after it without a listener.
     */
    public OverallStatisticFragment_ViewBinding(OverallStatisticFragment target, View source) {
        // Required view '@id/rl_01' from hierarchy 'OverallStatisticFragment'
        View view = Utils.findRequiredView(source, R.id.rl_01, "method 'onClick'");
        rl01View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Required view '@id/rl_02' from hierarchy 'OverallStatisticFragment'
        View view2 = Utils.findRequiredView(source, R.id.rl_02, "method 'onClick'");
        rl02View = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Required view '@id/rl_03' from hierarchy 'OverallStatisticFragment'
        View view3 = Utils.findRequiredView(source, R.id.rl_03, "method 'onClick'");
        rl03View = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Required view '@id/rl_04' from hierarchy 'OverallStatisticFragment'
        View view4 = Utils.findRequiredView(source, R.id.rl_04, "method 'onClick'");
        rl04View = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    // Releases the click listeners set up in the constructor
    @Override
    public void unbind() {
        // Clearing each listener drops the anonymous class's hold on the target fragment before
        // the view reference itself is released.
        rl01View.setOnClickListener(null);
        rl01View = null;
        rl02View.setOnClickListener(null);
        rl02View = null;
        rl03View.setOnClickListener(null);
        rl03View = null;
        rl04View.setOnClickListener(null);
        rl04View = null;
    }
}
