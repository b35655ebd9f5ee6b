/*
 * Shows a paged list of AI capture records with pull-to-refresh, load-more, a company-name search
 * and filter results delivered by event. Every reload goes through refresh, which asks the
 * presenter for page currentPage, 10 rows per page, with the shared searchModel. The presenter
 * answers through setSuccessData or showError; both stop the spinner and update the adapter, and a
 * success also advances currentPage. refresh(true) restarts at page 1 and the data replaces the
 * list, while refresh(false) appends the next page. Tapping a row opens the details screen with
 * that record.
 */
package cn.gallerix.business.remotesupervision.ui;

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

import cn.gallerix.business.remotesupervision.R;
import cn.gallerix.business.remotesupervision.R2;
import cn.gallerix.business.remotesupervision.adapter.AiCaptureAdapter;
import cn.gallerix.business.remotesupervision.bean.AiCaptureEntity;
import cn.gallerix.business.remotesupervision.presenter.AiCaptureAtPresenter;
import cn.gallerix.business.remotesupervision.view.AiCaptureAtView;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.utils.StringUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

@Route(path = "/remotesupervision/AiCaptureActivity")
public class AiCaptureActivity extends BaseActivity<AiCaptureAtView, AiCaptureAtPresenter> implements AiCaptureAtView {
    //适配器相关
    private AiCaptureAdapter mAdapter;
    /**
     * Next page to request, starting at 1; refresh(true) resets it and each successful response
     * adds one, so after two full pages it is 3.
     */
    private int currentPage = 1;//页码
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private View notDataView;//列表为空时展示view
    private TextView tvNotData;
    /**
     * Filter sent with every request; created in initData, with entname set from the search box
     * and entType and workShop set from the filter event.
     */
    private SearchModel searchModel;

    @Override
    protected int initLayout() {
        return R.layout.activity_ai_capture;
    }

    @Override
    protected void initView() {
        //设置标题
        setTitle(R.string.remote_ai_capture);
        rlBaseSearch.setVisibility(View.VISIBLE);
        etBaseSearchQuery.setHint("请输入企业名称");
        //下拉刷新“圈圈”的颜色
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initRefreshLayout();
        initAdapter();
        // The spinner shown here is turned off by setSuccessData or showError.
        mSwipeRefreshLayout.setRefreshing(true);//显示刷新圈圈
    }

    @Override
    protected AiCaptureAtPresenter createPresenter() {
        return new AiCaptureAtPresenter(this, this);
    }

    private void initAdapter() {
        mAdapter = new AiCaptureAdapter();
        //添加加载更多
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                refresh(false);
            }
        }, mRecyclerView);
        //设置添加的动画
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The keys "id" and "data" must match what AiCaptureDetailsActivity.init reads
                // from the extras.
                bundle.putString("id", mAdapter.getData().get(position).id);
                bundle.putSerializable("data", mAdapter.getData().get(position));
                ARouterUtils.navigation("/remotesupervision/AiCaptureDetailsActivity", bundle);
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

    /**
     * 刷新、加载数据
     *
     * @param clear 是否清空数据
     */
    private void refresh(boolean clear) {
        if(clear){
            currentPage=1;
        }
        // The loading layout appears only while the adapter has no rows, so a first load, or a
        // reload of an empty list, shows it in place of the list.
        mAdapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
        //禁止下拉刷新时候再次加载更多
        mAdapter.setEnableLoadMore(false);
        //发起请求
        mPresenter.getAiCaptureInfoList(currentPage, 10, searchModel, clear);
    }

    @Override
    protected void initData() {
        super.initData();
        searchModel = new SearchModel();
        refresh(true);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Inflated without attaching so the adapter can host it as its empty view; showError
        // writes its message into tvNotData, so this must run before any error arrives.
        notDataView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        tvNotData = notDataView.findViewById(R.id.empty_text);
        //列表为空时的刷新点击事件
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh(true);
            }
        });

        //筛选点击事件
        rightBaseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShort("功能开发中");
            }
        });

        etBaseSearchQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (getWindow().peekDecorView() != null) {
                        hideKeyboard();
                    }
                    //查询关键字
                    String key = etBaseSearchQuery.getText().toString();
                    // An empty key restores the initial entname and reloads the unfiltered list.
                    // The search action is consumed either way.
                    if (!StringUtil.isEmptyStr(key)) {
                        searchModel.entname = etBaseSearchQuery.getText().toString();
                        refresh(true);
                    } else {
                        searchModel.entname = new SearchModel().entname;
                        refresh(true);
                    }
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * 设置列表绑定的数据，包括加载更多、刷新
     */
    @Override
    public void setSuccessData(boolean clear, List<AiCaptureEntity> list) {
        // Load-more was switched off in refresh and is re-enabled here before the footer state is
        // set below.
        mAdapter.setEnableLoadMore(true);
        //将下拉刷新的圈圈隐藏
        mSwipeRefreshLayout.setRefreshing(false);
        //更新页码为下一次请求准备
        currentPage += 1;
        //结果集长度
        int size = list == null ? 0 : list.size();
        if (clear) {
            //设置第一页数据
            mAdapter.setNewData(list);
        } else {
            //设置加载的数据
            if (size > 0) {
                // On a later page an empty result leaves the rows untouched, while a first page
                // always replaces them, even with a null or empty list.
                mAdapter.addData(list);
            }
        }
        //如果当前请求的长度小于每页请求的长度，则表明已拿到所有数据
        if (size < 10) {
            //显示已加载全部数据
            mAdapter.loadMoreEnd(clear);
            if (size == 0) {
                //没有数据时展示
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showError(String msg, int code) {
        // A failed later page gets the footer's retry; after a failed reload load-more stays off.
        mAdapter.setEnableLoadMore(currentPage > 1);
        // loadMoreFail marks the footer as failed, so tapping it retries the same currentPage,
        // which was not advanced.
        mAdapter.loadMoreFail();
        mSwipeRefreshLayout.setRefreshing(false);
        // The message replaces the empty-view text and nothing resets it, so it is still there for
        // later empty results.
        tvNotData.setText(msg);
        mAdapter.setEmptyView(notDataView);
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        //筛选列表页面返回数据，进行更新
        if (event.getCode() == EventCode.FILTER_CHOOSE) {
            // Only entType and workShop are copied, so a typed company name survives a filter
            // change.
            SearchModel chosen = (SearchModel) event.getData();
            searchModel.entType = chosen.entType;
            searchModel.workShop = chosen.workShop;
            // The literal string "null" counts as no type, like a real null, and shows the normal
            // filter icon.
            if (searchModel.entType == null || searchModel.entType.equals("null")) {
                ivBaseSearchFilter.setImageResource(R.mipmap.icon_filter_normal);
            } else {
                ivBaseSearchFilter.setImageResource(R.mipmap.icon_filter_choosed);
            }
            //重新请求列表数据
            refresh(true);
        }
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

}
