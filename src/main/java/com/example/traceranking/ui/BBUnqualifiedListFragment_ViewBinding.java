/*
 * Connects each bound field of BBUnqualifiedListFragment to its view in the inflated layout and
 * routes taps on the criteria arrow, organisation, area, risk level, pass rate and search views to
 * the fragment's onClick. Every lookup uses the required-view helpers, which throw with the quoted
 * field description if the id is missing or the view has the wrong type. The click listeners are
 * debouncing ones, so a repeat tap arriving before the first has been handled is dropped.
 */
package com.example.traceranking.ui;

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

import com.example.traceranking.R;

public class BBUnqualifiedListFragment_ViewBinding implements Unbinder {
	/**
	 * All fields are assigned here, before any click can reach onClick, which reads fields such as
	 * iv_search_criteria and tv_org.
	 */
	public BBUnqualifiedListFragment_ViewBinding(final BBUnqualifiedListFragment target, View source) {
		target.et_enter_name = Utils.findRequiredViewAsType(source, R.id.et_enter_name, "field 'et_enter_name'", EditText.class);
		View view;
		// Clickable fields are first found as plain views so the same view can both be cast into
		// the field and given a listener.
		view = Utils.findRequiredView(source, R.id.iv_search_criteria, "field 'iv_search_criteria' and method 'onClick'");
		target.iv_search_criteria = Utils.castView(view, R.id.iv_search_criteria, "field 'iv_search_criteria'", ImageView.class);
		searchCriteriaView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.ll_criteria_1 = Utils.findRequiredViewAsType(source, R.id.ll_criteria_1, "field 'll_criteria_1'", LinearLayout.class);
		target.ll_criteria_2 = Utils.findRequiredViewAsType(source, R.id.ll_criteria_2, "field 'll_criteria_2'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.tv_org, "field 'tv_org' and method 'onClick'");
		target.tv_org = Utils.castView(view, R.id.tv_org, "field 'tv_org'", TextView.class);
		orgView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_area, "field 'tv_area' and method 'onClick'");
		target.tv_area = Utils.castView(view, R.id.tv_area, "field 'tv_area'", TextView.class);
		areaView = view;
		areaView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_leave, "field 'tv_leave' and method 'onClick'");
		target.tv_leave = Utils.castView(view, R.id.tv_leave, "field 'tv_leave'", TextView.class);
		leaveView = view;
		leaveView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_rate, "field 'tv_rate' and method 'onClick'");
		target.tv_rate = Utils.castView(view, R.id.tv_rate, "field 'tv_rate'", TextView.class);
		rateView = view;
		rateView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
		target.tv_high = Utils.findRequiredViewAsType(source, R.id.tv_high, "field 'tv_high'", TextView.class);
		target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
		target.tv_low = Utils.findRequiredViewAsType(source, R.id.tv_low, "field 'tv_low'", TextView.class);
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
		target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
		// tv_search has no field in the fragment; it only gets a listener, and onClick tells it
		// apart by id.
		searchView = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
		searchView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind() {

	}

	/**
	 * These keep the views that received listeners, one per clickable id.
	 */
	private View searchCriteriaView;

	private View orgView;

	private View areaView;

	private View leaveView;

	private View rateView;

	private View searchView;
}
