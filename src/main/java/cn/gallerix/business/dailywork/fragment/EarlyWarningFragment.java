/*
 * Shows a paged list of company work records for one warning category, chosen by the "type"
 * argument (1, 2 or 3), with pull-to-refresh, load-more and tap-to-retry. initView sets up the
 * list and reads the arguments. initData turns type and positionType into a SearchModel filter and
 * starts the first load. loadData then asks the presenter for a page of 10 rows, and the presenter
 * answers through setSuccessData or showError, which stop the spinner and set the adapter's
 * load-more and empty-view state. The page counter is shared: loadData resets it on refresh and
 * setSuccessData advances it.
 */
package cn.gallerix.business.dailywork.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.gallerix.business.dailywork.R;
import cn.gallerix.business.dailywork.R2;
import cn.gallerix.business.dailywork.adapter.EarlyWarningAdapter;
import cn.gallerix.business.dailywork.view.CompanyAuditView;
import cn.gallerix.business.dailywork.presenter.CompanyWorkListPresenter;
import cn.gallerix.business.dailywork.ui.EarlyWarningListActivity;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseFragment;
import cn.gallerix.core.bean.CompanyEntityWork;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class EarlyWarningFragment extends BaseFragment<CompanyAuditView, CompanyWorkListPresenter>
		implements CompanyAuditView {

	@BindView(R2.id.recyclerView)
	RecyclerView mRecyclerView;
	@BindView(R2.id.refreshLayout)
	SwipeRefreshLayout mSwipeRefreshLayout;
	private EarlyWarningAdapter adapter;
	/**
	 * Next page number to request, 1-based; it goes back to 1 on every refresh and goes up by one
	 * after each successful response.
	 */
	private int page = 1;
	private View emptyView;

	private int type;
	private String positionType;
	/**
	 * Filter sent with every request; it is created in initData, so searchByName and loadData
	 * depend on initData having run.
	 */
	private SearchModel searchModel;

	/**
	 * Reads type and positionType from the arguments only while the fragment is added; otherwise
	 * they keep 0 and null. The adapter's load-more callback asks for the next page without
	 * resetting the counter or the list.
	 */
	private void initAdapter() {
		if (isAdded()) {
			type = getArguments().getInt("type");
			getArguments().getString("title");
			positionType = getArguments().getString("positionType");
		}
		adapter = new EarlyWarningAdapter(type);
		adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
				loadData(false);
			}
		}, mRecyclerView);
		adapter.openLoadAnimation(4);
		mRecyclerView.setAdapter(adapter);

		// 条目点击监听
		mRecyclerView.addOnItemTouchListener(new OnItemClickListener(){

			@Override
			public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
			}
		});
	}

	/**
	 * 下拉刷新监听
	 */
	private void initRefreshListener() {
		mSwipeRefreshLayout.setOnRefreshListener(()->{
			refresh();
		});
	}

	private void refresh() {
		loadData(true);
	}

	private void onRetryClick(View view) {
		loadData(true);
	}

	public static Fragment newInstance(int type, String title, String positionType) {
		Fragment fragment = new EarlyWarningFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("type", type);
		bundle.putString("title", title);
		bundle.putString("positionType", positionType);
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * A refresh restarts at page 1, shows the loading layout as the empty view and turns load-more
	 * off, so scrolling cannot start a second request meanwhile. A type other than 1, 2 or 3 sends
	 * no request.
	 */
	private void loadData(boolean isRefresh) {
		if (isRefresh) {
			page = 1;
			adapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
			adapter.setEnableLoadMore(false);
		}
		if(type == 1) {
			mPresenter.loadExpiredWorks(page, 10, searchModel, isRefresh);
		}else if(type == 2) {
			mPresenter.loadRejectedWorks(page, 10, searchModel, isRefresh);
		}else if(type == 3) {
			mPresenter.loadArchivedWorks(page, 10, searchModel, isRefresh);
		}
	}

	@Override
	protected CompanyWorkListPresenter createPresenter() {
		// The host activity is passed as both presenter arguments, so this fragment must sit in an
		// EarlyWarningListActivity or the cast throws.
		return new CompanyWorkListPresenter(((EarlyWarningListActivity)mActivity), (EarlyWarningListActivity)mActivity);
	}

	/**
	 * Every type maps the production, sales and catering enterprise labels to entType "1", "2" and
	 * "3"; any other positionType leaves entType unset. Only type 1 also sets warningType "2". The
	 * type used here is the one read in initAdapter, so initView has to have run first.
	 */
	@Override
	protected void initData() {
		super.initData();
		searchModel = new SearchModel();
		if(type == 1) {
			if("生产企业".equals(positionType)){
				searchModel.entType = "1";
			}else if("销售企业".equals(positionType)){
				searchModel.entType = "2";
			}else if("餐饮企业".equals(positionType)){
				searchModel.entType = "3";
			}
			searchModel.warningType = "2";
		}else if(type == 2) {
			if("生产企业".equals(positionType)){
				searchModel.entType = "1";
			}else if("销售企业".equals(positionType)){
				searchModel.entType = "2";
			}else if("餐饮企业".equals(positionType)){
				searchModel.entType = "3";
			}
		}else if(type == 3) {
			if("生产企业".equals(positionType)){
				searchModel.entType = "1";
			}else if("销售企业".equals(positionType)){
				searchModel.entType = "2";
			}else if("餐饮企业".equals(positionType)){
				searchModel.entType = "3";
			}
		}
		// Limits the results to the current user's org code before the first refresh.
		searchModel.regionCode = getOrgCode();
		loadData(true);
	}

	@Override
	protected int initLayout() {
		return R.layout.fragement_company_audit;
	}

	@Override
	protected void initListener() {
		super.initListener();
		// Shared empty view shown when a response has no rows; tapping it reloads from page 1. It
		// is inflated unattached so the adapter can place it itself.
		emptyView = getLayoutInflater()
				.inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
		TextView emptyText = emptyView.findViewById(R.id.empty_text);
		emptyView.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View view) {
				loadData(true);
			}
		});
	}

	@Override
	protected void initView(View view) {
		mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
		mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
		initRefreshListener();
		initAdapter();
		// Spinner shown at once to cover the first load, and cleared by setSuccessData or
		// showError.
		mSwipeRefreshLayout.setRefreshing(true);
	}

	/**
	 * Changes only the name filter, keeps the other fields and reloads from page 1.
	 */
	public void searchByName(String entName) {
		searchModel.entName = entName;
		loadData(true);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	/**
	 * Example: a refresh returning 10 rows replaces the list, page becomes 2 and load-more stays
	 * open. A following load-more with 4 rows appends them, page becomes 3 and loadMoreEnd(false)
	 * marks the end. A null or empty result counts as size 0, and on refresh it hides the footer
	 * and shows the empty view.
	 */
	@Override
	public void setSuccessData(boolean isRefresh, List<CompanyEntityWork> data, int itemCount) {
		adapter.setEnableLoadMore(true);
		mSwipeRefreshLayout.setRefreshing(false);
		page++;

		int size = data == null ? 0 : data.size();
		if (isRefresh) {
			adapter.setNewData(data);
		} else {
			if (size > 0) {
				adapter.addData(data);
			}
		}
		// Fewer rows than the page size of 10 means there is no further page.
		if (size < 10) {
			adapter.loadMoreEnd(isRefresh);
			if (size == 0) {
				adapter.setEmptyView(emptyView);
			}
		} else {
			adapter.loadMoreComplete();
		}
	}

	@Override
	public void showError(String message, int errCode) {
		// A new empty view carrying the message is made on each error; tapping it retries from
		// page 1. Load-more stays off until a later success turns it back on.
		View view = getLayoutInflater()
				.inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(),
						false);
		TextView emptyText = view.findViewById(R.id.empty_text);
		emptyText.setText(message);
		adapter.setEmptyView(view);
		view.setOnClickListener((v)->{
			onRetryClick(v);
		});
		adapter.setEnableLoadMore(false);
		mSwipeRefreshLayout.setRefreshing(false);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void showProgressDialog() {

	}

	@Override
	public void hideProgressDialog() {

	}
}
