/*
 * Fills the activity's bound fields with views found by ID in source and routes clicks on
 * iv_search_criteria, liTop, tv_org and tv_area to the activity's onClick. Each clickable view is
 * kept in a field so unbind can detach its listener later.
 */
package cn.gallerix.business.dailysupervision.ui.control;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gallerix.business.dailysupervision.R;

public class WeekEscalationCompanyListActivity_ViewBinding implements Unbinder {
    private View viewIvSearchCriteria;
    private View viewLiTop;
    private View viewTvOrg;
    private View viewTvArea;

    public WeekEscalationCompanyListActivity_ViewBinding(final WeekEscalationCompanyListActivity target, View source) {
        View view;
        // findRequiredView and findRequiredViewAsType throw when the ID is missing from source;
        // the description string names the field and method in that error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        // view is reused for each clickable view: found once, cast to the field's type, stored for
        // unbind and then given a listener.
        view = Utils.findRequiredView(source, R.id.iv_search_criteria, "field 'iv_search_criteria' and method 'onClick'");
        target.iv_search_criteria = Utils.castView(view, R.id.iv_search_criteria, "field 'iv_search_criteria'", ImageView.class);
        viewIvSearchCriteria = view;
        // DebouncingOnClickListener ignores clicks that follow too quickly after one already
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ll_criteria_1 and et_name get no listener, so they are not stored for unbind.
        target.ll_criteria_1 = Utils.findRequiredViewAsType(source, R.id.ll_criteria_1, "field 'll_criteria_1'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.liTop, "field 'liTop' and method 'onClick'");
        target.liTop = Utils.castView(view, R.id.liTop, "field 'liTop'", LinearLayout.class);
        viewLiTop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_org, "field 'tv_org' and method 'onClick'");
        target.tv_org = Utils.castView(view, R.id.tv_org, "field 'tv_org'", TextView.class);
        viewTvOrg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_area, "field 'tv_area' and method 'onClick'");
        target.tv_area = Utils.castView(view, R.id.tv_area, "field 'tv_area'", TextView.class);
        viewTvArea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    }

    /**
     * Detaches the four click listeners so those views no longer call into the activity. It sets
     * the stored references to null, so it must run once, after the constructor has completed.
     */
    @Override
    public void unbind() {
        viewIvSearchCriteria.setOnClickListener(null);
        viewIvSearchCriteria = null;
        viewLiTop.setOnClickListener(null);
        viewLiTop = null;
        viewTvOrg.setOnClickListener(null);
        viewTvOrg = null;
        viewTvArea.setOnClickListener(null);
        viewTvArea = null;
    }
}
