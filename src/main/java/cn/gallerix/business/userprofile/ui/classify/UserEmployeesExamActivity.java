/*
 * Shows a paged list of exam records for one user in one enterprise. init reads title, userId and
 * entId from the intent extras, and initData copies the two ids into a SearchModel before loading
 * the first page. Each refresh asks ExamUserPresenter for page currentPage with 10 rows, and the
 * presenter answers through setSuccessData or showError, which update the adapter, the
 * pull-to-refresh spinner and the page counter. An audit-state popup and the keyboard search
 * action change searchModel and reload from page 1. refresh uses mAdapter, which initAdapter
 * creates in initView, so initView must have run before initData.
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
import cn.gallerix.business.userprofile.presenter.ExamUserPresenter;
import cn.gallerix.business.userprofile.view.ExamUserInfoView;
import cn.gallerix.core.base.adapter.EmployeesExamListAdapter;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.bean.ExamUserInfo;
import cn.gallerix.core.utils.PatternUtils;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.widget.popup.TopListPopupView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;

import java.util.List;

/**
 * 人员考试列表
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/userprofile/UserEmployeesExamActivity")
public class UserEmployeesExamActivity extends BaseActivity<ExamUserInfoView, ExamUserPresenter>
        implements ExamUserInfoView, View.OnClickListener {

    /**
     * Filled from the extras in init; a missing key leaves the field null, and userId and entId
     * are then copied into searchModel.
     */
    private String title;
    private String userId;
    private String entId;
    @BindView(R2.id.recyclerView) RecyclerView mRecyclerView;
    @BindView(R2.id.refreshLayout) SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * The next page to request, counted from 1: it is reset to 1 on a reload and raised by one
     * after each successful response, so after the first page comes back, load-more asks for page
     * 2.
     */
    private int currentPage = 1;
    private EmployeesExamListAdapter mAdapter;
    private View notDataView;
    private TextView tvNotData;
    /**
     * The empty layout's original text, kept so setSuccessData can put it back after showError has
     * replaced it with an error message.
     */
    private CharSequence notDataText;
    /**
     * The filter criteria sent with every request, shared by initData, the search box and the
     * audit-state popup.
     */
    private SearchModel searchModel;
    private TopListPopupView statePopupView;

    /**
     * 初始化试显示图层
     */
    private void showStatePopup(View attachView) {
        // The popup is built once on the first tap; later taps only show it again, so the checked
        // row is kept.
        if (statePopupView == null) {
            statePopupView = new TopListPopupView(this);
            statePopupView.setOnSelectListener((position, text) -> onStateSelected(position, text));
            // The order of these labels must match the texts that onStateSelected compares
            // against.
            statePopupView.setStringData("", new String[]{"未审核", "审核通过", "审核不通过"}, null);
            new XPopup.Builder(this)
                    .atView(vBaseTopLine)
                    .autoOpenSoftInput(false)
                    .setPopupCallback(null)
                    .asCustom(statePopupView);
        }
        statePopupView.show();
    }

    /**
     * 重新刷新第一页
     */
    private void reloadFirstPage() {
        refresh(true);
    }

    /**
     * 根据审核状态刷新列表
     */
    private void onStateSelected(int position, String data) {
        statePopupView.setCheckedPosition(position);
        tvBaseSearchOrg.setText(data);

        // The chosen label maps to a code: the first option gives "0", the second "1", the third
        // "2". Any other text leaves auditStatus unchanged, and no option clears it back to null.
        if ("未审核".equals(data)) {
            searchModel.auditStatus = "0";
        } else if ("审核通过".equals(data)) {
            searchModel.auditStatus = "1";
        } else if ("审核不通过".equals(data)) {
            searchModel.auditStatus = "2";
        }

        refresh(true);
    }

    /**
     * 初始化Adapter
     */
    private void initAdapter() {
        mAdapter = new EmployeesExamListAdapter(this);
        // Load-more keeps currentPage as it is, so the next page is appended to the list.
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

    /**
     * 设置Swipe下拉刷新属性、监听
     */
    private void initRefreshLayout() {
        // Pull-to-refresh always starts again from page 1.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            reloadFirstPage();
        });
    }

    /**
     * 刷新数据
     *
     * @param reloadFirstPage
     */
    private void refresh(boolean reloadFirstPage) {
        // On a reload the page is reset, the loading layout is shown as the empty view, and
        // load-more is turned off so scrolling cannot start a second request while page 1 is
        // loading. A load-more call skips all three steps.
        if (reloadFirstPage) {
            currentPage = 1;
            mAdapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
            mAdapter.setEnableLoadMore(false);
        }
        // The page size of 10 must stay equal to the 10 that setSuccessData uses to detect the
        // last page.
        mPresenter.loadExamUsers(currentPage, 10, searchModel, reloadFirstPage);
    }

/**********************************类继承的方法*********************************/

    @Override
    protected void init() {
        super.init();
        Bundle bundle = getIntent().getExtras();
        title = bundle.getString("title");
        userId = bundle.getString("userId");
        entId = bundle.getString("entId");
    }

    @Override
    protected void initData() {
        super.initData();
        searchModel = new SearchModel();
        searchModel.entId = entId;
        searchModel.userId = userId;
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
        //配置空布局
        notDataView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        tvNotData = notDataView.findViewById(R.id.empty_text);
        notDataText = tvNotData.getText();
        // Tapping the empty or error view retries from page 1.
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
                // Only the keyboard's search action is handled. Returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if(getWindow().peekDecorView() != null){
                        hideKeyboard();
                    }

                    // Both criteria are cleared first, so a name search does not keep an earlier
                    // ID number and the reverse. An empty key searches with neither.
                    searchModel.name = null;
                    searchModel.idNo = null;
                    String key = etBaseSearchQuery.getText().toString();
                    if (!StringUtil.isEmptyStr(key)) {
                        // When PatternUtils.isHasWord accepts the key, it is sent as a name;
                        // otherwise it is sent as an ID number.
                        if (PatternUtils.isHasWord(key)) {
                            searchModel.name = key;
                        } else {
                            searchModel.idNo = key;
                        }
                    }
                    refresh(true);
                    return true;
                }
                return false;
            }
        });

        //审核状态选择
        tvBaseSearchOrg.setOnClickListener(view -> showStatePopup(view));
    }

    @Override
    protected void initView() {
        setTitle(title);

        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        initRefreshLayout();
        initAdapter();
        // The spinner shows at once and is switched off only in setSuccessData or showError.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        Bundle bundle = new Bundle();
    }


    @Override
    protected ExamUserPresenter createPresenter() {
        return new ExamUserPresenter(this, this);
    }

    @Override
    public void showProgressDialog() { }

    @Override
    public void hideProgressDialog() { }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
    }

    @Override
    public void setSuccessData(boolean reloadFirstPage, List<ExamUserInfo> data) {
        // Turns load-more back on after refresh(true) turned it off.
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        // Raised on every successful response, even an empty one; showError does not raise it, so
        // a retry asks for the same page.
        currentPage++;

        // A null list is treated as zero rows.
        int dataSize = data == null ? 0 : data.size();
        if (reloadFirstPage) {
            // A reload replaces the whole list, even with an empty or null result; a later page is
            // appended only when it has rows.
            mAdapter.setNewData(data);
        } else if (dataSize > 0) {
            mAdapter.addData(data);
        }

        // Fewer than 10 rows marks the last page. For example, 7 rows on page 3 call loadMoreEnd;
        // loadMoreEnd(true) after the first page hides the load-more footer.
        if (dataSize < 10) {
            mAdapter.loadMoreEnd(reloadFirstPage);
            // With no rows, the original empty text is put back in case an earlier error replaced
            // it.
            if (dataSize == 0) {
                tvNotData.setText(notDataText);
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showError(String message, int code) {
        mAdapter.setEnableLoadMore(true);
        // The load-more failure footer is shown only when past the first page, because currentPage
        // stays 1 until a first success.
        if (currentPage > 1) {
            mAdapter.loadMoreFail();
        }
        mSwipeRefreshLayout.setRefreshing(false);
        tvNotData.setText(message);

        mAdapter.setEmptyView(notDataView);
    }
}
