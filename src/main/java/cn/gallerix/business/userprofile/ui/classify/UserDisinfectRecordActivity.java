/*
 * Shows a paged list of disinfection records for one enterprise, ten rows per request. init reads
 * the title, entId and a MenuTab's app type from the intent extras. initData copies these into a
 * SearchModel and starts the first load. Each refresh sends currentPage and the SearchModel to the
 * presenter, which answers through setSuccessData or showError. Those two callbacks re-enable
 * paging, stop the swipe spinner and choose between rows, the loading view and the empty view. The
 * search box sets a keyword, and a FILTER_CHOOSE event sets a tab type; both restart the list from
 * page 1.
 */
package cn.gallerix.business.userprofile.ui.classify;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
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
import cn.gallerix.business.userprofile.adapter.DisinfectAdapter;
import cn.gallerix.business.userprofile.bean.DisinfectEntity;
import cn.gallerix.business.userprofile.presenter2.DisinfectPresenter;
import cn.gallerix.business.userprofile.view.DisinfectView;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.bean.MenuTab;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

/**
 * 消毒记录列表
 */

@SuppressLint("NonConstantResourceId")
@Route(path = "/userprofile/UserDisinfectRecordActivity")
public class UserDisinfectRecordActivity extends BaseActivity<DisinfectView, DisinfectPresenter> implements DisinfectView {

    private String title,entId;
    /**
     * Next page to request: reset to 1 by refresh(true) and advanced by one after every successful
     * load.
     */
    private int currentPage = 1;
    private DisinfectAdapter mAdapter;
    private SearchModel searchModel;
    private View notDataView;
    private TextView tvNotData;
    /**
     * The empty layout's own text, kept so it can be restored after showError has replaced it with
     * an error message.
     */
    private CharSequence notDataText;
    /**
     * App type from the MenuTab; it is sent as the disinfection category and also given to the
     * adapter.
     */
    private int  type;

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;


    @Override
    protected void init() {
        super.init();
        // The extras must hold a Serializable MenuTab under "menuTab", because its app type is
        // read without a check.
        Bundle bundle = getIntent().getExtras();
        title= bundle.getString("title");
        entId= bundle.getString("entId");
        MenuTab item= (MenuTab) bundle.getSerializable("menuTab");
        type= item.getAppType();
    }

    @Override
    protected void initData() {
        super.initData();
        searchModel = new SearchModel();
        // The int category is sent to the presenter as its decimal string, for example 3 becomes
        // "3".
        searchModel.disinfectionCategory=type+"";
        searchModel.entId=entId;
        ivBaseSearchFilter.setImageResource(R.mipmap.icon_filter_normal);
        refresh(true);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_user_profile;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Inflated against the list's parent for layout params but not attached; the same view
        // serves both the no-data and error cases.
        notDataView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        tvNotData = notDataView.findViewById(R.id.empty_text);
        notDataText = tvNotData.getText();
        // Tapping the empty or error view retries from page 1.
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh(true);
            }
        });
        //todo 筛选
        ivBaseSearchFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        etBaseSearchQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; any other action returns false
                // and keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (getWindow().peekDecorView() != null) {
                        hideKeyboard();
                    }
                    // The typed text replaces any earlier keyword, and an empty box sends an empty
                    // string.
                    searchModel.disinfectant = etBaseSearchQuery.getText().toString();
                    refresh(true);
                    return true;
                }
                return false;
            }
        });
    }


    @Override
    protected void initView() {
        rlBaseSearch.setVisibility(View.VISIBLE);
        etBaseSearchQuery.setHint("请输入消毒物品名称或消毒方式");
        setTitle(title);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initRefreshLayout();
        initAdapter();
        // Shows the spinner straight away, since the first load starts from initData.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    private void loadMore() {
        refresh(false);
    }

    private void reloadData() {
        refresh(true);
    }

    private void initAdapter() {
        mAdapter = new DisinfectAdapter(type);
        // The adapter calls loadMore when the user scrolls to the end of the list, which requests
        // currentPage without resetting it.
        mAdapter.setOnLoadMoreListener(this::loadMore, mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(() -> reloadData());
    }

    /**
     * refresh needs mAdapter from initView and searchModel from initData. A full refresh resets to
     * page 1, shows the loading layout and turns off load-more so that no paging request overlaps
     * it. Paging just asks for currentPage. The page size of 10 must match the count < 10 check in
     * setSuccessData.
     */
    private void refresh(boolean isRefresh) {
        if (isRefresh) {
            currentPage = 1;
            mAdapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
            mAdapter.setEnableLoadMore(false);
        }
        mPresenter.loadDisinfects(currentPage, 10, searchModel, isRefresh);
    }

    @Override
    public void onClickEvent(Event eventObj) {
        super.onClickEvent(eventObj);
        // 筛选条件变更
        if (eventObj.getCode()==EventCode.FILTER_CHOOSE){
            SearchModel model = (SearchModel) eventObj.getData();
            // The event's entType becomes the request's tabType; both null and the literal string
            // "null" count as no filter for the icon.
            this.searchModel.tabType=model.entType;
            if (model.entType == null || model.entType.equals("null")){
                ivBaseSearchFilter.setImageResource(R.mipmap.icon_filter_normal);
            }
            else {
                ivBaseSearchFilter.setImageResource(R.mipmap.icon_filter_choosed);
            }
            refresh(true);
        }
    }

    @Override
    public void setSuccessData(boolean isRefresh, List<DisinfectEntity> data) {
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        currentPage++;
        int count = (data == null ? 0 : data.size());
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else if (count > 0) {
            mAdapter.addData(data);
        }
        if (count < 10) {
            mAdapter.loadMoreEnd(isRefresh);
            if (count == 0) {
                tvNotData.setText(notDataText);
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showError(String msg, int code) {
        // load-more is re-enabled because refresh disabled it; loadMoreFail lets the user retry
        // the failed page from the footer.
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.loadMoreFail();
        // The message appears only while the list has no rows, because the adapter shows its empty
        // view only then.
        tvNotData.setText(msg);
        mAdapter.setEmptyView(notDataView);
    }


    @Override
    protected DisinfectPresenter createPresenter() {
        return new DisinfectPresenter(this,this);
    }


    /**
     * Left empty: loading is shown through the swipe spinner and the loading empty view instead.
     */
    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void showProgressDialog() {

    }
}
