/*
 * Lists examinees for the enterprise and year given in the launch extras, page by page, with a
 * name search and a pass/fail filter. init reads the extras, then initData builds the shared
 * SearchModel from them and starts the first load, while initView wires swipe refresh, load-more,
 * the search box and the filter popup. Every trigger goes through refresh, which asks
 * ExamUserPresenter for a page. The presenter answers through setSuccessData or showError, which
 * advance currentPage and drive the adapter's load-more footer. Tapping a row opens the result
 * screen with that row's record.
 */
package cn.gallerix.business.onlineexam.ui;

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

import cn.gallerix.business.onlineexam.R;
import cn.gallerix.business.onlineexam.R2;
import cn.gallerix.business.onlineexam.adapter.ExamQueryAdapter;
import cn.gallerix.business.onlineexam.presenter.ExamUserPresenter;
import cn.gallerix.business.onlineexam.view.ExamUserView;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.bean.ExamUserInfo;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.widget.popup.TopListPopupView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;

import java.util.List;

/**
 * 在线考试自考人员查询
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/onlineexam/ExamSelfPersionListActivity")
public class ExamSelfPersionListActivity extends BaseActivity<ExamUserView, ExamUserPresenter> implements ExamUserView {
    /*recyclerview*/
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    /*刷新*/
    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R2.id.tvDataCount)
    TextView tvDataCount;
    /*adapter*/
    private ExamQueryAdapter mAdapter;
    /**
     * Filter sent with every page request: the search box sets examName, the status popup sets
     * hasPassed, and entId and year come from the extras.
     */
    private SearchModel searchModel;
    //当前页
    private int currentPage = 1;
    private String title;
    private String entId;
    private String year;

    private void onLoadMore() {
        refresh(false);
    }

    private void onSwipeRefresh() {
        refresh(true);
    }

    /**
     * Only the search action is handled and consumed; other actions return false so the system
     * handles them. Blank text hides the keyboard but keeps the previous examName and does no
     * reload.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (getWindow().peekDecorView() != null) {
                hideKeyboard();
            }
            String searchName = etBaseSearchQuery.getText().toString();
            if (!StringUtil.isEmptyStr(searchName)) {
                searchModel.examName = searchName;
                refresh(true);
            }
            return true;
        }
        return false;
    }

    private TopListPopupView typePopupView;

    /**
     * 筛选
     */
    private void showTypePopup(String[] status, View targetView) {
        // The popup is built once and reused on later calls, so status is only read on the first
        // call; the popup opens anchored at vBaseTopLine.
        if (typePopupView == null) {
            typePopupView = new TopListPopupView(this);
            typePopupView.setOnSelectListener((position, value) -> onTypeSelected(position, value));
            typePopupView.setStringData("", status, null);
            XPopup.Builder builder = new XPopup.Builder(this);
            builder.atView(vBaseTopLine);
            builder.autoOpenSoftInput(false);
            builder.setPopupCallback(null);
            builder.asCustom(typePopupView);
        }
        typePopupView.show();
    }

    private void onTypeSelected(int position, String value) {
        // Marking the chosen position keeps the choice shown when the popup is reopened.
        typePopupView.setCheckedPosition(position);
        tvBaseSearchOrg.setText(value);
        // Labels are matched literally against the array built in initView: 全部 sends an empty
        // string, 未通过 sends 0 and 通过 sends 1. An unmatched label leaves hasPassed as it was,
        // though the list still reloads.
        switch (value) {
            case "全部":
                searchModel.hasPassed = "";
                break;
            case "未通过":
                searchModel.hasPassed = "0";
                break;
            case "通过":
                searchModel.hasPassed = "1";
                break;
        }
        refresh(true);
    }

    /**
     * 空视图点击事件
     */
    private void onEmptyViewClick(View v) {
        refresh(true);
    }

    private void initAdapter() {
        mAdapter = new ExamQueryAdapter(2);
        mAdapter.setOnLoadMoreListener(() -> onLoadMore(), mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Copies examName, hasPassed, idCardNum and examId into examerName, passed, idCard
                // and id on the adapter's own item, then sends that object serialized under the
                // key bean.
                ExamUserInfo examUserInfo = mAdapter.getData().get(position);
                examUserInfo.examerName = examUserInfo.examName;
                examUserInfo.passed = examUserInfo.hasPassed;
                examUserInfo.idCard = examUserInfo.idCardNum;
                examUserInfo.id = examUserInfo.examId;
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", examUserInfo);
                ARouterUtils.navigation("/onlineexam/ExamResultActivity", bundle);
            }
        });
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(() -> onSwipeRefresh());
    }

    /**
     * With clear true, loading restarts from page 1 and the presenter is told to replace the list.
     * With clear false, it requests currentPage, which setSuccessData has already advanced past
     * the last loaded page.
     */
    private void refresh(boolean clear) {
        if (clear) {
            currentPage = 1;
        }
        mPresenter.loadExamUsers(currentPage, clear, searchModel);
    }

    @Override
    protected void init() {
        super.init();
        // Requires extras carrying title, entId and year; getExtras returns null when the intent
        // has none, and the next line would then throw.
        Bundle bundle = getIntent().getExtras();
        title = bundle.getString("title");
        entId = bundle.getString("entId");
        year = bundle.getString("year");
    }

    @Override
    protected void initData() {
        // Relies on init having already set entId and year; the refresh(true) below loads page 1.
        searchModel = new SearchModel();
        searchModel.entId = entId;
        searchModel.year = year;
        refresh(true);
    }

    @Override
    protected int initLayout() {
        return R.layout.fragement_exam_check;
    }

    @Override
    protected void initView() {
        setTitle(title);
        tvDataCount.setVisibility(View.VISIBLE);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(0x2f, 0xdf, 0xbd));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 设置下拉刷新监听
        initRefreshLayout();
        // 设置mAdapter
        initAdapter();
        //打开刷新动画
        mSwipeRefreshLayout.setRefreshing(true);
        /*过滤条件*/
        tvBaseSearchOrg.setVisibility(View.VISIBLE);
        // Starts on 全部, the popup's no-filter entry.
        tvBaseSearchOrg.setText("全部");
        etBaseSearchQuery.setHint("请输入从业人员姓名");
        rlBaseSearch.setVisibility(View.VISIBLE);
        etBaseSearchQuery.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
        // onTypeSelected compares against these exact strings.
        String[] status = new String[]{"全部", "未通过", "通过"};
        tvBaseSearchOrg.setOnClickListener(v -> showTypePopup(status, v));
    }

    @Override
    public void setSuccessData(boolean isRefresh, List<ExamUserInfo> data, int count) {
        tvDataCount.setText("————————   共" + count + "条   ————————");
        int size = 0;
        // An empty first page clears the rows, shows an empty view that reloads on tap and turns
        // load-more off. currentPage stays at 1, so the next refresh starts over.
        if (isRefresh && (data == null || data.size() == 0)) {
            mAdapter.getData().clear();
            View emptyView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
            TextView tvEmptyText = (TextView) emptyView.findViewById(R.id.empty_text);
            tvEmptyText.setText("没有相关考试人员记录");
            mAdapter.setEmptyView(emptyView);
            emptyView.setOnClickListener(v -> onEmptyViewClick(v));
            mAdapter.setEnableLoadMore(false);
            mSwipeRefreshLayout.setRefreshing(false);
            mAdapter.notifyDataSetChanged();
            return;
        }
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        // This advances even when a later page comes back empty, so it counts successful
        // responses, not pages that had rows.
        currentPage++;
        if (data != null) {
            size = data.size();
        }
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        // Fewer than 10 rows is treated as the last page. For example, 7 rows on a refresh end
        // loading with the end footer hidden (loadMoreEnd(true)), and 7 rows on a later page end
        // it with the footer shown. Exactly 10 rows leaves load-more open for the next page.
        if (size < 10) {
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showError(String errorMsg, int code) {
        // A failed later page gets the footer's retry; after a failed reload load-more stays off.
        mAdapter.setEnableLoadMore(currentPage > 1);
        mAdapter.loadMoreFail();
        mSwipeRefreshLayout.setRefreshing(false);
        ToastUtils.showShort(errorMsg);
    }

    @Override
    protected ExamUserPresenter createPresenter() {
        return new ExamUserPresenter(this, this);
    }

    /**
     * Both progress callbacks are no-ops: progress is shown by the swipe-refresh spinner, which
     * initView starts and the data and error callbacks stop.
     */
    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }
}
