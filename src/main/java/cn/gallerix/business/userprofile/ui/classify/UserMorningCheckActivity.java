/*
 * Lists the records returned by the presenter's loadMorningCheck for one entity, with
 * pull-to-refresh, paging by ten, a search box and a filter event. The entId extra seeds the
 * shared SearchModel. The search box writes entname, a FILTER_CHOOSE event writes tabType and
 * updates the filter icon, and each then calls refresh(true). The presenter replies through
 * setSuccessData or showError, which stop the spinner, replace or append rows, and switch the
 * adapter between loading, empty and error views using one empty view built in initListener.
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
import cn.gallerix.business.userprofile.adapter.MorningCheckAdapter;
import cn.gallerix.business.userprofile.bean.MorningCheckEntity;
import cn.gallerix.business.userprofile.presenter2.MorningCheckPresenter;
import cn.gallerix.business.userprofile.view.MorningCheckView;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.utils.StringUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

@SuppressLint("NonConstantResourceId")
@Route(path = "/userprofile/UserMorningCheckActivity")
public class UserMorningCheckActivity extends BaseActivity<MorningCheckView, MorningCheckPresenter> implements MorningCheckView{
    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    private MorningCheckAdapter mAdapter;
    private String title;
    private String entId;
    private View notDataView;
    private TextView tvNotData;
    /**
     * Keeps the empty layout's default text, so it can be restored after showError has shown a
     * message in its place.
     */
    private CharSequence notDataText;
    private SearchModel searchModel;
    /**
     * The next page to request. It becomes 1 on a refresh and grows by one after each successful
     * response.
     */
    private int currentPage = 1;

    @Override
    protected void init() {
        super.init();
        // Precondition: the intent must carry extras, because getExtras returns null otherwise.
        Bundle bundle = getIntent().getExtras();
        title = bundle.getString("title");
        entId = bundle.getString("entId");
    }

    @Override
    protected void initData() {
        super.initData();
        searchModel = new SearchModel();
        // Every request is limited to this entity id.
        searchModel.entId = entId;
        // No tabType is set yet, so the filter icon starts in its normal state.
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
        // Inflated once against the list's parent, but not attached. The adapter shows it when
        // there is no data or an error occurs.
        notDataView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        tvNotData = notDataView.findViewById(R.id.empty_text);
        notDataText = tvNotData.getText();
        // Tapping the empty or error view reloads from page 1.
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh(true);
            }
        });
        // Clicks on the filter icon do nothing here, and filtering arrives only through
        // FILTER_CHOOSE events.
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
                        UserMorningCheckActivity.this.hideKeyboard();
                    }
                    // Submitting empty text returns without a request and leaves the previous
                    // entname in the model. For example, after searching "abc", clearing the box
                    // and submitting still filters by "abc".
                    if (StringUtil.isEmptyStr(etBaseSearchQuery.getText().toString())) {
                        return true;
                    }
                    // The typed text is sent as entname, and the current tabType still applies.
                    searchModel.entname = etBaseSearchQuery.getText().toString();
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
        etBaseSearchQuery.setHint("请输入姓名或身份证号");
        setTitle(title);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        RecyclerView.LayoutManager recyclerLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(recyclerLayoutManager);
        initRefreshLayout();
        initAdapter();
        // The spinner shows at once for the first load, and setSuccessData or showError turns it
        // off.
        mSwipeRefreshLayout.setRefreshing(true);
    }
    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // FILTER_CHOOSE events are applied whatever their page. The data must be a SearchModel,
        // whose entType becomes this screen's tabType.
        if (event.getCode() == EventCode.FILTER_CHOOSE) {
            SearchModel result = (SearchModel) event.getData();
            searchModel.tabType = result.entType;
            // Both null and the literal string "null" mean no filter, which restores the normal
            // icon. Any other value shows the chosen icon.
            if (searchModel.tabType == null || searchModel.tabType.equals("null")) {
                ivBaseSearchFilter.setImageResource(R.mipmap.icon_filter_normal);
            } else {
                ivBaseSearchFilter.setImageResource(R.mipmap.icon_filter_choosed);
            }
            refresh(true);
            return;
        }
    }

    /**
     * Loads up to 10 records for the current model. A refresh resets the page to 1, and the
     * loading layout appears only while the adapter has no rows.
     */
    private void refresh(final boolean isRefresh) {
        if (isRefresh) {
            currentPage = 1;
        }
        mAdapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
        mAdapter.setEnableLoadMore(false);
        // The page size 10 matches the listSize < 10 end test in setSuccessData.
        mPresenter.loadMorningCheck(currentPage, 10, searchModel, isRefresh);
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh(true);
            }
        });
    }

    private void initAdapter() {
        mAdapter = new MorningCheckAdapter();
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

    @Override
    public void setSuccessData(boolean isRefresh, List<MorningCheckEntity> list) {
        // Load-more is turned back on and the spinner stops before the rows are replaced, on a
        // refresh, or appended, on a load-more.
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        currentPage++;

        // 是否是刷新数据
        int listSize = list == null ? 0 : list.size();
        if (isRefresh) {
            mAdapter.setNewData(list);
        } else {
            if (listSize > 0) {
                mAdapter.addData(list);
            }
        }
        // For example, 10 rows keep paging open through loadMoreComplete, 6 rows end it, and 0
        // rows also show the empty view with its default text restored.
        if (listSize < 10) {//说明没有更多了
            mAdapter.loadMoreEnd(isRefresh);
            if (listSize == 0) {
                tvNotData.setText(notDataText);
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showError(String message, int code) {
        // loadMoreFail lets the footer retry the same page, because currentPage is left unchanged.
        // The message shows only while the adapter has no rows.
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.loadMoreFail();
        tvNotData.setText(message);
        mAdapter.setEmptyView(notDataView);
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    protected MorningCheckPresenter createPresenter() {
        // The activity serves as both view and context, and the presenter reports back through
        // setSuccessData and showError.
        return new MorningCheckPresenter(this, this);
    }
}
