/*
 * Wires the activity's views to its fields. Each view is looked up by id in the given root view
 * and cast to the field's type, and the description string names the field in the error raised
 * when a required view is missing. A click listener on the search button forwards taps to the
 * activity's onClick, which starts a fresh search.
 */
package com.example.traceranking.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.traceranking.R;

public class BBBatchListActivity_ViewBinding implements Unbinder {
    /**
     * Keeps the search button that the constructor looks up.
     */
    private View viewSearch;

    public BBBatchListActivity_ViewBinding(BBBatchListActivity target, View source) {
        target.tv_entName = Utils.findRequiredViewAsType(source, R.id.tv_entName,
                "field 'tv_entName'", TextView.class);
        target.tv_year = Utils.findRequiredViewAsType(source, R.id.tv_year,
                "field 'tv_year'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView,
                "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout,
                "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);

        target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search,
                "field 'll_search'", LinearLayout.class);
        target.et_enter_name = Utils.findRequiredViewAsType(source, R.id.et_enter_name,
                "field 'et_enter_name'", EditText.class);

        // The "method 'onClick'" text only labels the lookup in an error message; taps reach
        // target.onClick through the listener below.
        viewSearch = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
        // DebouncingOnClickListener drops clicks that arrive too close together, so a quick double
        // tap starts only one search.
        viewSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {

    }
}
