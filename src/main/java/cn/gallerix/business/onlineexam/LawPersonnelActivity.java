/*
 * Shows a searchable, pull-to-refresh list of SuperviseBean records and hands the one the user
 * picks back to the screen that opened it. initView wires the list, the search box and the clear
 * button, then calls refresh. Every reload and load-more call goes through
 * mPresenter.loadSuperviseList with the current name filter. The presenter answers through
 * setSuccessData or showError, which hide the waiting dialog and stop the spinners. Tapping a
 * named row sends it as an event tagged with the caller's page value and then closes the screen.
 */
package cn.gallerix.business.onlineexam;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.gallerix.business.onlineexam.presenter.SupervisePresenter;
import cn.gallerix.business.onlineexam.view.SuperviseView;
import cn.gallerix.core.R;
import cn.gallerix.core.base.adapter.LawPersonnelAdapter;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.bean.SuperviseBean;
import cn.gallerix.core.utils.StringUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

/**
 * Reached through ARouter by this path; the caller supplies the page, position, code and type
 * extras that init reads.
 */
@Route(path = "/onlineexam/LawPersonnelActivity")
@SuppressLint("NonConstantResourceId")
public class LawPersonnelActivity extends BaseActivity<SuperviseView, SupervisePresenter> implements SuperviseView {

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private LawPersonnelAdapter mAdapter;

    private int currentPage = 1;

    /**
     * The position passed in by the caller, written onto the picked bean so the receiver gets it
     * back.
     */
    private int choosePosition;
    /**
     * Used as the tag of the result event sent when a row is picked.
     */
    private String page;
    private String regionCode;
    private int type;
    /**
     * Name filter sent with every load; it is null until a search or the clear button sets it.
     */
    private String name;

    /**
     * The adapter calls this when the list scrolls near its end; the false flag asks for rows
     * without clearing, using the same org code and name filter.
     */
    private void loadMore() {
        mPresenter.loadSuperviseList(false,getOrgCode(),name);
    }

    private void onPullRefresh() {
        refresh();

    }

    /**
     * Empties the filter and the query box, then reloads with no name filter.
     */
    private void clearSearch(View v) {
        name="";
        etBaseSearchQuery.setHint("请输入执法人员姓名");
        etBaseSearchQuery.setText("");
        refresh();
    }

    /**
     * Only the IME search key is handled, and returning true consumes it; any other action returns
     * false and keeps its default handling.
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // hideKeyboard is called only once the window has a decor view.
            if (getWindow().peekDecorView() != null) {
                hideKeyboard();
            }
            name = etBaseSearchQuery.getText().toString();
            // An empty query still sets name to "" but does not reload, so the list keeps its old
            // rows until the next refresh.
            if (!StringUtil.isEmptyStr(name)) {
                refresh();
            }
            return true;
        }
        return false;
    }

    private void onEmptyViewClick(View view) {
        refresh();
    }

    /**
     * mRecyclerView must already be set, because both the load-more listener and the item touch
     * listener attach to it.
     */
    private void initAdapter() {
        mAdapter = new LawPersonnelAdapter();
        mAdapter.setOnLoadMoreListener(() -> loadMore(), mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                SuperviseBean bean = (SuperviseBean) adapter.getItem(position);
                // A row with an empty name is not returned: a toast is shown and the screen stays
                // open.
                if (TextUtils.isEmpty(bean.name)) {
                    ToastUtils.showShort("监管人员名字为空");
                    return;
                }
                bean.position=choosePosition;
                // The result goes out as an event with the page tag, code 200 and the bean, then
                // finish closes the screen.
                EventBusUtils.sendEvent(new Event<>(page, 200, bean));
                finish();
            }
        });
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(() -> onPullRefresh());
    }

    /**
     * Starts a clearing reload. Load-more is switched off so it cannot fire during the reload. The
     * waiting dialog stays up until setSuccessData or showError hides it.
     */
    private void refresh() {
        currentPage = 1;
        mAdapter.setEnableLoadMore(false);
        showWaitingDialog();
        mPresenter.loadSuperviseList(true,getOrgCode(),name);
    }

    @Override
    protected void init() {
        super.init();
        // init dereferences the extras bundle without a check, so callers must pass extras; a
        // missing key gives null for strings and 0 for ints.
        Bundle bundle = getIntent().getExtras();
        page = bundle.getString("page");
        choosePosition = bundle.getInt("position");
        regionCode = bundle.getString("code");
        type= bundle.getInt("type");
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_online_exam;
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void initView() {
        mRecyclerView = findViewById(R.id.recyclerView);
        mSwipeRefreshLayout = findViewById(R.id.refreshLayout);
        setTitle("执法人员列表");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initRefreshLayout();
        // initAdapter must run before refresh, because refresh uses mAdapter.
        initAdapter();

        // The first load starts before the search bar listeners below are attached.
        refresh();
        rlBaseSearch.setVisibility(View.VISIBLE);
        ivBaseSearchClear.setVisibility(View.VISIBLE);
        etBaseSearchQuery.setHint("请输入执法人员姓名");
        ivBaseSearchClear.setOnClickListener(v -> clearSearch(v));
        etBaseSearchQuery.setOnEditorActionListener((v, actionId, event) -> onSearchAction(v, actionId, event));
    }


    /**
     * Loading feedback goes through showWaitingDialog and hideWaitingDialog instead, so this view
     * callback and hideProgressDialog do nothing.
     */
    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void setSuccessData(boolean isClear, List<SuperviseBean> list) {
        hideWaitingDialog();
        // Only a clearing load with no rows takes this path. For example, isClear true with a null
        // list removes all rows and shows an empty view that reloads on tap. Load-more stays off.
        if (isClear && (list == null || list.size() == 0)) {
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
            View emptyView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
            TextView text = emptyView.findViewById(R.id.empty_text);
            text.setText("没有相关人员信息");
            mAdapter.setEmptyView(emptyView);
            emptyView.setOnClickListener(v -> onEmptyViewClick(v));
            mAdapter.setEnableLoadMore(false);
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        // setNewData replaces the rows with list. loadMoreEnd(isClear) ends load-more, and when
        // isClear is true it also hides the footer.
        mAdapter.setNewData(list);
        mAdapter.loadMoreEnd(isClear);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Any failure empties the list without an empty view and turns off load-more; error and
     * errorCode are not shown here.
     */
    @Override
    public void showError(String error, int errorCode) {
        hideWaitingDialog();
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected SupervisePresenter createPresenter() {
        return new SupervisePresenter(this, this);
    }

}
