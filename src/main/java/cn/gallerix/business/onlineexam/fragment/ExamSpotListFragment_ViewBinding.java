/*
 * Connects ExamSpotListFragment's three view fields to the views with matching ids inside the
 * given root, and clears them again on unbind.
 */
package cn.gallerix.business.onlineexam.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.onlineexam.R;

public class ExamSpotListFragment_ViewBinding implements Unbinder {
	private ExamSpotListFragment target;

	/**
	 * Each lookup is required, so a layout missing any of these ids fails here instead of leaving
	 * a null field behind.
	 */
	public ExamSpotListFragment_ViewBinding(ExamSpotListFragment target, View source) {
		this.target = target;
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'",
				RecyclerView.class);
		target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
		target.tvDataCount = Utils.findRequiredViewAsType(source, R.id.tvDataCount, "field 'tvDataCount'", TextView.class);
	}

	@Override
	public void unbind() {
		ExamSpotListFragment target = this.target;
		// A second unbind throws, because the first one has already nulled target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRecyclerView = null;
		target.mSwipeRefreshLayout = null;
		target.tvDataCount = null;
	}
}
