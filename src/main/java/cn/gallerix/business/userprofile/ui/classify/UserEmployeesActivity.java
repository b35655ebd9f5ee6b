/*
 * Shows a paged list of an enterprise's employees, ten per request. The list can be narrowed by a
 * keyword or by an audit status picked from a popup. The keyword goes to name when
 * PatternUtils.isHasWord accepts it, otherwise to idNo. The popup maps its three labels to status
 * codes 0 to 2. Each change restarts the list from page 1 through refresh, and the presenter
 * answers through setSuccessData or showError. onClick handles the row buttons by view id and
 * reads the row's EmployeesEntity from the clicked view's tag.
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
import cn.gallerix.business.userprofile.presenter2.EmployeesPresenter;
import cn.gallerix.business.userprofile.view.EmployeesView;
import cn.gallerix.core.base.adapter.EmployeesListAdapter;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.bean.EmployeesEntity;
import cn.gallerix.core.utils.PatternUtils;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.widget.popup.TopListPopupView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;

import java.util.List;

/**
 * 从业人员考试
 */

@SuppressLint("NonConstantResourceId")
@Route(path = "/userprofile/UserEmployeesActivity")
public class UserEmployeesActivity extends BaseActivity<EmployeesView, EmployeesPresenter> implements EmployeesView, View.OnClickListener {



    private String title, entId;
    /**
     * Next page to request: 1 before a refresh, 2 after a successful refresh, and one more after
     * each successful page.
     */
    private int currentPage = 1;
    private EmployeesListAdapter mAdapter;
    private SearchModel searchModel;
    private View notDataView;
    private TextView tvNotData;
    private CharSequence notDataText;
    /**
     * Built on first use and then kept, so the checked row survives between openings.
     */
    private TopListPopupView statePopupView;

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    protected void init() {
        super.init();
        Bundle bundle = getIntent().getExtras();
        // Without extras, title and entId stay null and the request is sent without an enterprise
        // id.
        if (bundle != null) {
            title = bundle.getString("title");
            entId = bundle.getString("entId");
        }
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
        notDataView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        tvNotData = notDataView.findViewById(R.id.empty_text);
        notDataText = tvNotData.getText();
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
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (getWindow().peekDecorView() != null) {
                        hideKeyboard();
                    }
                    // Both fields are cleared first so that only one of them is ever sent; an
                    // empty box clears both and lists everyone.
                    searchModel.name = null;
                    searchModel.idNo = null;
                    String key = etBaseSearchQuery.getText().toString();
                    if (!StringUtil.isEmptyStr(key)) {
                        // Keys that PatternUtils.isHasWord accepts are searched as a name, and all
                        // others as an ID number.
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
        tvBaseSearchOrg.setOnClickListener(v -> {
            showStatePopup(v);
        });
    }

    /**
     * On the first call the popup is built, anchored under vBaseTopLine with the soft keyboard
     * kept closed. Later calls only show it again.
     */
    private void showStatePopup(View view) {
        if (statePopupView == null) {
            statePopupView = new TopListPopupView(this);
            statePopupView.setOnSelectListener((position, text) -> {
                onStateSelected(position, text);
            });
            statePopupView.setStringData("", new String[]{"未审核", "审核通过", "审核不通过"}, null);
            XPopup.Builder build = new XPopup.Builder(this);
            build.atView(vBaseTopLine);
            build.autoOpenSoftInput(false);
            build.setPopupCallback(null);
            build.asCustom(statePopupView);
        }
        statePopupView.show();
    }

    /**
     * Marks the chosen row and copies its label onto tvBaseSearchOrg. The labels map to
     * auditStatus "0", "1" and "2" in list order; a label that matches none of them leaves the
     * previous status in place.
     */
    private void onStateSelected(int position, String text) {
        statePopupView.setCheckedPosition(position);
        tvBaseSearchOrg.setText(text);
        if ("未审核".equals(text)) {
            searchModel.auditStatus = "0";
        } else if ("审核通过".equals(text)) {
            searchModel.auditStatus = "1";
        } else if ("审核不通过".equals(text)) {
            searchModel.auditStatus = "2";
        }
        refresh(true);
    }

    @Override
    protected void initView() {
        rlBaseSearch.setVisibility(View.VISIBLE);
        etBaseSearchQuery.setHint("请输入姓名或身份证号");
        setTitle(title);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initRefreshLayout();
        initAdapter();
        mSwipeRefreshLayout.setRefreshing(true);
    }


    private void initAdapter() {
        mAdapter = new EmployeesListAdapter(this);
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
        mSwipeRefreshLayout.setOnRefreshListener(() -> reloadData());
    }

    /**
     * A full refresh resets to page 1, while paging keeps currentPage. Both kinds show the loading
     * layout and turn off load-more until the presenter answers. The page size of 10 must match
     * the count < 10 check in setSuccessData.
     */
    private void refresh(boolean isRefresh) {
        if (isRefresh) {
            currentPage = 1;
        }
        mAdapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
        mAdapter.setEnableLoadMore(false);
        mPresenter.loadEmployees(currentPage, 10, searchModel, isRefresh);
    }

    private void reloadData() {
        refresh(true);
    }

    @Override
    protected EmployeesPresenter createPresenter() {
        return new EmployeesPresenter(this, this);
    }

    @Override
    public void onClickEvent(Event eventObj) {
        super.onClickEvent(eventObj);
    }

    /**
     * The training button only shows a toast. The exam and detail buttons need the row's
     * EmployeesEntity in the view's tag and do nothing without it. The exam screen receives entId
     * and userId, and the detail screen receives the whole entity under "info".
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        Bundle bundle = new Bundle();
        if (viewId == R.id.tweetTrain) {
            ToastUtils.showShort("人员培训暂未开通");
        } else if (viewId == R.id.tweetExam) {
            EmployeesEntity entity = (EmployeesEntity) v.getTag();
            if (entity != null) {
                bundle.putString("title", "在线考试数据表格");
                bundle.putSerializable("entId", entity.entId);
                bundle.putSerializable("userId", entity.userId);
                ARouterUtils.navigation("/userprofile/UserEmployeesExamActivity", bundle);
            }
        } else if (viewId == R.id.tweetDetail) {
            EmployeesEntity entity = (EmployeesEntity) v.getTag();
            if (entity != null) {
                bundle.putSerializable("info", entity);
                ARouterUtils.navigation("/userprofile/UserPersonnelDetailActivity", bundle);
            }
        }
    }

    @Override
    public void setSuccessData(boolean isRefresh, List<EmployeesEntity> data) {

        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        // For example, a refresh returning 10 rows sets the page to 2. The next 10 rows set it to
        // 3. A following page of 3 rows sets it to 4 and ends paging. An empty refresh shows the
        // empty view with its default text.
        currentPage = isRefresh ? 2 : currentPage + 1;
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
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        // loadMoreFail lets the user retry the failed page from the footer; the message itself
        // appears only while the list has no rows.
        mAdapter.loadMoreFail();
        tvNotData.setText(msg);
        mAdapter.setEmptyView(notDataView);
    }

    /**
     * Left empty: progress is shown through the swipe spinner and the loading empty view instead.
     */
    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void showProgressDialog() {

    }
}
