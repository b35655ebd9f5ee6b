/*
 * Assigns the company fragment's list, refresh layout, three filter labels, data-count label,
 * filter row and top divider from views found by id in source. Every lookup except the last also
 * checks the view's class. unbind nulls each field so the views can be released.
 */
package cn.gallerix.business.dailysupervision.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.dailysupervision.R;

public class SuperviseCompanyFragment_ViewBinding implements Unbinder {
    private SuperviseCompanyFragment target;

    public SuperviseCompanyFragment_ViewBinding(SuperviseCompanyFragment target, View source) {
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'",
                RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'",
                SwipeRefreshLayout.class);
        target.tvFilter_01 = Utils.findRequiredViewAsType(source, R.id.tvFilter_01, "field 'tvFilter_01'",
                TextView.class);
        target.tvFilter_02 = Utils.findRequiredViewAsType(source, R.id.tvFilter_02, "field 'tvFilter_02'",
                TextView.class);
        target.tvFilter_03 = Utils.findRequiredViewAsType(source, R.id.tvFilter_03, "field 'tvFilter_03'",
                TextView.class);
        target.tvDataCount = Utils.findRequiredViewAsType(source, R.id.tvDataCount, "field 'tvDataCount'",
                TextView.class);
        target.linear_filter = Utils.findRequiredViewAsType(source, R.id.linear_filter, "field 'linear_filter'",
                LinearLayout.class);
        // findRequiredView skips the class check because the field only needs a plain View.
        target.vBaseTopLine = Utils.findRequiredView(source, R.id.base_top_line, "field 'vBaseTopLine'");
    }

    @Override
    public void unbind() {
        SuperviseCompanyFragment target = this.target;
        // Unlike the other bindings, a repeated unbind returns quietly instead of throwing.
        if (target == null) return;
        this.target = null;

        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.tvFilter_01 = null;
        target.tvFilter_02 = null;
        target.tvFilter_03 = null;
        target.tvDataCount = null;
        target.linear_filter = null;
        target.vBaseTopLine = null;
    }
}
