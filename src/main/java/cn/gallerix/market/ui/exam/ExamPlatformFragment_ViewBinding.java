/*
 * Connects ExamPlatformFragment to its inflated layout. The constructor assigns the toolbar and
 * the three count labels to the fragment's fields and attaches click listeners to four tile views.
 * Every listener forwards to the fragment's single onClick, which picks the action by view id.
 * unbind detaches those listeners and drops the tile references.
 */
package cn.gallerix.market.ui.exam;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.market.supervision.jiangxi.R;

public class ExamPlatformFragment_ViewBinding implements Unbinder {
    /**
     * The four tile views are kept only so that unbind can remove their listeners.
     */
    private View spotCheckView;

    private View spotCheckResultView;

    private View feedbackView;

    private View statisticsView;

    /**
     * Each required lookup throws if the view is missing or has the wrong type. The quoted text
     * names the field or method in that error.
     */
    public ExamPlatformFragment_ViewBinding(final ExamPlatformFragment target, View source) {
        target.mToolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbar_title'", LinearLayout.class);
        target.bright_total_num_society = Utils.findRequiredViewAsType(source, R.id.bright_total_num_society, "field 'bright_total_num_society'", TextView.class);
        target.bright_total_num_company = Utils.findRequiredViewAsType(source, R.id.bright_total_num_company, "field 'bright_total_num_company'", TextView.class);
        target.bright_total_num_school = Utils.findRequiredViewAsType(source, R.id.bright_total_num_school, "field 'bright_total_num_school'", TextView.class);
        spotCheckView = Utils.findRequiredView(source, R.id.exam_layout_spot_check, "method 'onClick'");
        // DebouncingOnClickListener ignores further clicks that come in quick succession, so one
        // tap opens one screen. All four tiles call the same onClick.
        spotCheckView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                ((ExamPlatformFragment) target).onClick(p0);
            }
        });
        spotCheckResultView = Utils.findRequiredView(source, R.id.exam_layout_spot_check_result, "method 'onClick'");
        spotCheckResultView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                ((ExamPlatformFragment) target).onClick(p0);
            }
        });
        feedbackView = Utils.findRequiredView(source, R.id.exam_layout_feedback, "method 'onClick'");
        feedbackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                ((ExamPlatformFragment) target).onClick(p0);
            }
        });
        statisticsView = Utils.findRequiredView(source, R.id.exam_layout_statistics, "method 'onClick'");
        statisticsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                ((ExamPlatformFragment) target).onClick(p0);
            }
        });
    }

    /**
     * Clears each listener, then nulls the reference. A second call would throw, because the
     * fields are already null, so call it only once.
     */
    @Override
    public void unbind() {
        spotCheckView.setOnClickListener(null);
        spotCheckView = null;
        spotCheckResultView.setOnClickListener(null);
        spotCheckResultView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;
        statisticsView.setOnClickListener(null);
        statisticsView = null;
    }
}
