/*
 * Shows a paged list of waste records for one enterprise. It can filter by typed waste type and by
 * a handling mode picked from a popup. init reads the launch extras, initView sets up the search
 * bar, the refresh layout and the adapter, initData creates searchModel and loads page one. Every
 * load goes through refresh and WastePresenter, and the result comes back in setSuccessData or
 * showError. The search box and the mode popup both write into the shared searchModel before
 * reloading from page one. initView must run before initData, because refresh uses mAdapter.
 */
package cn.gallerix.business.userprofile.ui.classify;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.gallerix.business.userprofile.R;
import cn.gallerix.business.userprofile.R2;
import cn.gallerix.business.userprofile.adapter.WasteAdapter;
import cn.gallerix.business.userprofile.bean.WasteEntity;
import cn.gallerix.business.userprofile.presenter2.WastePresenter;
import cn.gallerix.business.userprofile.view.WasteView;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.widget.popup.TopListPopupView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;

import java.util.List;

@Route(path = "/userprofile/UserWasteActivity")
@SuppressLint("NonConstantResourceId")
public class UserWasteActivity extends BaseActivity<WasteView, WastePresenter> implements WasteView {
    /**
     * Filled in by UserWasteActivity_ViewBinding from R.id.recyclerView.
     */
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private String title;
    //请求页数
    private int currentPage = 1;
    private WasteAdapter mAdapter;
    private View notDataView;
    /**
     * The empty view's original text, kept to restore after showError replaces it.
     */
    private TextView tvNotData;
    private CharSequence notDataText;
    private String entId;
    /**
     * Shared by the search box and the mode popup, and sent with every page request.
     */
    private SearchModel searchModel;

    /**
     * The popup is built on first click with three fixed options and reused afterwards; picking
     * one calls onModeSelected.
     */
    private void showModePopup(View view) {
        if (modePopupView == null) {
            modePopupView = new TopListPopupView(this);
            modePopupView.setOnSelectListener(this::onModeSelected);
            modePopupView.setStringData("", new String[]{"自行", "委托单位", "委托个人"}, null);
            new XPopup.Builder(UserWasteActivity.this)
                    .atView(vBaseTopLine)
                    .autoOpenSoftInput(false)
                    .setPopupCallback(null)
                    .asCustom(modePopupView);
        }
        modePopupView.show();
    }

    /**
     * Maps the option position to a processType code: 0 gives "1", 1 gives "2", any other position
     * gives "3". For example, tapping the second option stores "2", labels the bar with its text
     * and reloads from page one.
     */
    private void onModeSelected(int position, String text) {
        // Storing the checked position lets a reopened popup show the current choice.
        modePopupView.setCheckedPosition(position);
        tvBaseSearchOrg.setText(text);
        if (position == 0) {
            searchModel.processType = "1";
        } else {
            if (position == 1) {
                searchModel.processType = "2";
            } else {
                searchModel.processType = "3";
            }
        }
        refresh(true);
    }

    private void initAdapter() {
        mAdapter = new WasteAdapter();
        // Asks for the next page without resetting currentPage.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                refresh(false);
            }
        }, mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh(true);
            }
        });

    }


    private TopListPopupView modePopupView;

    /**
     * The page size of 10 is paired with the size < 10 test in setSuccessData. Load-more stays off
     * until a callback re-enables it, so overlapping page requests cannot start.
     */
    private void refresh(boolean isRefresh) {
        if (isRefresh) {
            currentPage = 1;
        }
        mAdapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
        mAdapter.setEnableLoadMore(false);
        //查询仓库废料列表
        mPresenter.loadWaste(currentPage, 10, searchModel, isRefresh);
    }

    @Override
    protected void init() {
        super.init();
        // Requires extras holding "title" and "entId".
        title = getIntent().getExtras().getString("title");
        entId = getIntent().getExtras().getString("entId");
    }

    @Override
    protected void initData() {
        super.initData();
        searchModel = new SearchModel();
        searchModel.entId = entId;
        ivBaseSearchFilter.setImageResource(R.mipmap.icon_filter_choosed);
        refresh(true);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_user_profile;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Inflated once and reused as the empty view for both no-data and error states.
        notDataView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        tvNotData = notDataView.findViewById(R.id.empty_text);
        notDataText = tvNotData.getText();
        // Tapping the empty or error view retries from page one.
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refresh(true);
            }
        });
        ivBaseSearchFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        etBaseSearchQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (getWindow().peekDecorView() != null) {
                        hideKeyboard();
                    }
                    // The text is stored as typed, so an empty box sends an empty string rather
                    // than clearing the field.
                    searchModel.type = etBaseSearchQuery.getText().toString();
                    refresh(true);
                    return true;
                }
                return false;
            }
        });
        // Opens the mode popup from the bar label, which initView sets to "方式".
        tvBaseSearchOrg.setOnClickListener(this::showModePopup);
    }

    @Override
    protected void initView() {
        rlBaseSearch.setVisibility(View.VISIBLE);
        etBaseSearchQuery.setHint("请输入废弃物种类");
        tvBaseSearchOrg.setVisibility(View.VISIBLE);
        tvBaseSearchOrg.setText("方式");
        setTitle(title);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initRefreshLayout();
        initAdapter();
        // Shows the spinner until the first response arrives.
        mSwipeRefreshLayout.setRefreshing(true);


    }


    /**
     * Adds no event handling beyond BaseActivity.
     */
    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
    }


    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {
    }

    @Override
    public void setSuccessData(boolean isRefresh, List<WasteEntity> data) {
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        if (isRefresh) {
            // A refresh response moves to page 2 and a load-more response adds 1. For example, a
            // refresh of 10 rows leaves 2, and the next load-more requests page 2.
            currentPage = 2;
        } else {
            currentPage++;
        }
        int size = data != null ? data.size() : 0;
        if (isRefresh) {
            // Replaces the rows on refresh even when data is null or empty.
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        // Fewer than 10 rows ends paging. The gone flag hides the end footer when the first page
        // was already short.
        if (size < 10) {
            mAdapter.loadMoreEnd(isRefresh);
            if (size == 0) {
                // Restores the normal text in case an earlier error replaced it.
                tvNotData.setText(notDataText);
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showError(String error, int errorCode) {
        // The error text is only visible when the list has no rows; loadMoreFail lets a failed
        // page be retried from the footer.
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        tvNotData.setText(error);
        mAdapter.setEmptyView(notDataView);
        mAdapter.loadMoreFail();
    }

    @Override
    protected WastePresenter createPresenter() {
        return new WastePresenter(this, this);
    }
}
