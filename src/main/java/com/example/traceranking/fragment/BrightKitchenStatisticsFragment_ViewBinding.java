/*
 * Connects BrightKitchenStatisticsFragment to its inflated layout. The constructor looks up each
 * annotated view in the source view by id, checks its type and stores it in the matching fragment
 * field, and unbind clears those fields again. The target reference is the only state: it is set
 * at construction and nulled on the first unbind.
 */
package com.example.traceranking.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.traceranking.R;

public class BrightKitchenStatisticsFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled in; null once unbind has run.
     */
    private BrightKitchenStatisticsFragment target;
    /**
     * Utils.findRequiredViewAsType throws if an id is missing or has another view type, naming the
     * field from the description string. A layout change that drops or retypes a view therefore
     * fails here at bind time rather than later at setText.
     */
    public BrightKitchenStatisticsFragment_ViewBinding(BrightKitchenStatisticsFragment target, View source) {
        this.target = target;
        target.tv_enter_count = Utils.findRequiredViewAsType(source, R.id.tv_enter_count, "field 'tv_enter_count'", TextView.class);
        target.tv_connect_rate = Utils.findRequiredViewAsType(source, R.id.tv_connect_rate, "field 'tv_connect_rate'", TextView.class);
        target.tv_enter_count_1 = Utils.findRequiredViewAsType(source, R.id.tv_enter_count_1, "field 'tv_enter_count_1'", TextView.class);
        target.tv_video_count_1 = Utils.findRequiredViewAsType(source, R.id.tv_video_count_1, "field 'tv_video_count_1'", TextView.class);
        target.tv_connect_rate_1 = Utils.findRequiredViewAsType(source, R.id.tv_connect_rate_1, "field 'tv_connect_rate_1'", TextView.class);
        target.tv_enter_count_2 = Utils.findRequiredViewAsType(source, R.id.tv_enter_count_2, "field 'tv_enter_count_2'", TextView.class);
        target.tv_video_count_2 = Utils.findRequiredViewAsType(source, R.id.tv_video_count_2, "field 'tv_video_count_2'", TextView.class);
        target.tv_connect_rate_2 = Utils.findRequiredViewAsType(source, R.id.tv_connect_rate_2, "field 'tv_connect_rate_2'", TextView.class);
        target.tv_enter_count_3 = Utils.findRequiredViewAsType(source, R.id.tv_enter_count_3, "field 'tv_enter_count_3'", TextView.class);
        target.tv_video_count_3 = Utils.findRequiredViewAsType(source, R.id.tv_video_count_3, "field 'tv_video_count_3'", TextView.class);
        target.tv_connect_rate_3 = Utils.findRequiredViewAsType(source, R.id.tv_connect_rate_3, "field 'tv_connect_rate_3'", TextView.class);
        target.tv_positive_count = Utils.findRequiredViewAsType(source, R.id.tv_positive_count, "field 'tv_positive_count'", TextView.class);
        target.tv_positive_rate = Utils.findRequiredViewAsType(source, R.id.tv_positive_rate, "field 'tv_positive_rate'", TextView.class);
        target.linearDetail = Utils.findRequiredViewAsType(source, R.id.linearDetail, "field 'linearDetail'", LinearLayout.class);
        target.linearDetail2 = Utils.findRequiredViewAsType(source, R.id.linearDetail2, "field 'linearDetail2'", LinearLayout.class);
        // The field name differs from the id: mSwipeRefreshLayout is bound to reFreshLayout, so
        // renaming either one means keeping this line and the fragment's annotation in step.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.reFreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // 清理绑定的视图
        BrightKitchenStatisticsFragment target = this.target;
        // A second unbind finds target already null and returns without doing anything.
        if (target == null) return;
        this.target = null;

        // Clearing each view reference lets the view hierarchy be garbage-collected while the
        // fragment instance lives on. This list must cover every field set in the constructor.
        target.tv_enter_count = null;
        target.tv_connect_rate = null;
        target.tv_enter_count_1 = null;
        target.tv_video_count_1 = null;
        target.tv_connect_rate_1 = null;
        target.tv_enter_count_2 = null;
        target.tv_video_count_2 = null;
        target.tv_connect_rate_2 = null;
        target.tv_enter_count_3 = null;
        target.tv_video_count_3 = null;
        target.tv_connect_rate_3 = null;
        target.tv_positive_count = null;
        target.tv_positive_rate = null;
        target.linearDetail = null;
        target.linearDetail2 = null;
        target.mSwipeRefreshLayout = null;
    }
}
