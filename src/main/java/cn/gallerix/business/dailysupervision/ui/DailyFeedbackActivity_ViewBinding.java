/*
 * Connects DailyFeedbackActivity's bound fields to views found by id in the source view, throwing
 * if a required view is missing or has the wrong type. Clicks on both review buttons are routed to
 * the activity's onClick. The two button views are kept so unbind can detach their listeners.
 */
package cn.gallerix.business.dailysupervision.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gallerix.business.dailysupervision.R;

public class DailyFeedbackActivity_ViewBinding implements Unbinder {
    public DailyFeedbackActivity_ViewBinding(final DailyFeedbackActivity target, View source) {
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.check_scrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.base_layout_bottom_button = Utils.findRequiredViewAsType(source, R.id.base_layout_bottom_button, "field 'base_layout_bottom_button'", LinearLayout.class);
        // Looked up as a plain View because the same view is kept for unbind and given the click
        // listener; it is then cast for the field.
        View view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
        btnConfirmView = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a quick
        // double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
        target.btnCancel = Utils.castView(view2, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
        btnCancelView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvContentState = Utils.findRequiredViewAsType(source, R.id.tvContentState, "field 'tvContentState'", TextView.class);
        target.tvContentReviewer = Utils.findRequiredViewAsType(source, R.id.tvContentReviewer, "field 'tvContentReviewer'", EditText.class);
        target.tvContentRemark = Utils.findRequiredViewAsType(source, R.id.tvContentRemark, "field 'tvContentRemark'", EditText.class);
        target.tvContentTime = Utils.findRequiredViewAsType(source, R.id.tvContentTime, "field 'tvContentTime'", TextView.class);
        target.tvFeedbackMore = Utils.findRequiredViewAsType(source, R.id.feedback_more, "field 'tvFeedbackMore'", TextView.class);
        target.recyclerViewFeedback = Utils.findRequiredViewAsType(source, R.id.recyclerViewFeedback, "field 'recyclerViewFeedback'", RecyclerView.class);
        target.recyclerViewImg = Utils.findRequiredViewAsType(source, R.id.recyclerViewImg, "field 'recyclerViewImg'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Clears only the listeners set in the constructor; the fields assigned on the target stay
        // as they are.
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
    }

    private View btnConfirmView;
    private View btnCancelView;
}
