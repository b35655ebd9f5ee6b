/*
 * Connects the annotated fields of ExamPersionListActivity to views found in the layout and sends
 * clicks on its eight filter views to the activity's onClick. Each clickable view is looked up,
 * cast into its field, kept in a field of this binder and given a DebouncingOnClickListener. The
 * recycler, refresh layout and mask layer are only looked up. All lookups run in the constructor,
 * so every id must already be present in source when binding happens.
 */
package cn.gallerix.business.onlineexam.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gallerix.business.onlineexam.R;

public class ExamPersionListActivity_ViewBinding implements Unbinder {
    /**
     * Keeps each view that received a click listener, one field per bound filter view.
     */
    private View tvField1View;
    private View ivFieldIcon1View;
    private View tvField3View;
    private View ivFieldIcon3View;
    private View tvField4View;
    private View ivFieldIcon4View;
    private View tvField5View;
    private View ivFieldIcon5View;

    /**
     * findRequiredView and findRequiredViewAsType throw when an id is missing from source or has
     * the wrong type. A layout change that drops any of these ids therefore fails here, at binding
     * time; the quoted strings only label that error.
     */
    public ExamPersionListActivity_ViewBinding(ExamPersionListActivity target, View source) {
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        View view;
        // One view is both the field value and the click target, which is why the error label
        // names both the field and onClick.
        view = Utils.findRequiredView(source, R.id.tv_field_1, "field 'tvField1' and method 'onClick'");
        target.tvField1 = Utils.castView(view, R.id.tv_field_1, "field 'tvField1'", TextView.class);
        this.tvField1View = view;
        // ButterKnife's debouncing listener drops a click that arrives while an earlier one is
        // still being handled, so a quick double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_field_icon_1, "field 'iv_field_icon_1' and method 'onClick'");
        target.iv_field_icon_1 = Utils.castView(view, R.id.iv_field_icon_1, "field 'iv_field_icon_1'", ImageView.class);
        this.ivFieldIcon1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_field_3, "field 'tvField3' and method 'onClick'");
        target.tvField3 = Utils.castView(view, R.id.tv_field_3, "field 'tvField3'", TextView.class);
        this.tvField3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_field_icon_3, "field 'iv_field_icon_3' and method 'onClick'");
        target.iv_field_icon_3 = Utils.castView(view, R.id.iv_field_icon_3, "field 'iv_field_icon_3'", ImageView.class);
        this.ivFieldIcon3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_field_4, "field 'tv_field_4' and method 'onClick'");
        target.tv_field_4 = Utils.castView(view, R.id.tv_field_4, "field 'tv_field_4'", TextView.class);
        this.tvField4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_field_icon_4, "field 'iv_field_icon_4' and method 'onClick'");
        target.iv_field_icon_4 = Utils.castView(view, R.id.iv_field_icon_4, "field 'iv_field_icon_4'", ImageView.class);
        this.ivFieldIcon4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_field_5, "field 'tv_field_5' and method 'onClick'");
        target.tv_field_5 = Utils.castView(view, R.id.tv_field_5, "field 'tv_field_5'", TextView.class);
        this.tvField5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_field_icon_5, "field 'iv_field_icon_5' and method 'onClick'");
        target.iv_field_icon_5 = Utils.castView(view, R.id.iv_field_icon_5, "field 'iv_field_icon_5'", ImageView.class);
        this.ivFieldIcon5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // mask_layer gets no click binding; the activity only fades it in and out around the
        // dropdowns.
        target.mask_layer = Utils.findRequiredView(source, R.id.mask_layer, "field 'mask_layer'");
    }

    /**
     * Nothing is released here: the stored views and the target's fields stay set after unbind.
     */
    @Override
    public void unbind() {
    }
}
