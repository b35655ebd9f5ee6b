/*
 * Shows a single-column ranking list of training completion figures for one entity type and job
 * type, fetched through SupervisionApi. newInstance packs four strings into the arguments, and
 * initView reads them back, sets the heading and wires pull-to-refresh and the scroll listener.
 * lazyLoad then, once only, relabels the column headers, builds the adapter and starts the first
 * load. loadData fills a shared params map, hands it to the adapter, and on reply either replaces
 * the list or installs a tap-to-retry empty view; the refresh spinner is stopped on every outcome.
 * Two copies of the column header trade visibility as the content scrolls.
 */
package cn.gallerix.business.dailysupervision.ui.control.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.adapter.CompletionRankingAdapter3;
import cn.gallerix.business.dailysupervision.api.SupervisionApi;
import cn.gallerix.business.dailysupervision.bean.ExaminationSituation;
import cn.gallerix.core.base.mvp.BaseFragment;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("NonConstantResourceId")
public class TrainingDurationFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.reFreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_bottom_1)
    TextView tv_bottom_1;
    @BindView(R.id.tv_bottom_2)
    TextView tv_bottom_2;
    @BindView(R.id.tv_bottom_3)
    TextView tv_bottom_3;
    @BindView(R.id.tv_bottom_4)
    TextView tv_bottom_4;
    @BindView(R.id.tv_bottom_5)
    TextView tv_bottom_5;
    @BindView(R.id.tv_bottom_6)
    TextView tv_bottom_6;
    @BindView(R.id.tvTopTitle)
    TextView tvTopTitle;

    @BindView(R.id.ic_top)
    View ic_top;
    @BindView(R.id.ic_bottom)
    View ic_bottom;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.rl_center_layout)
    RelativeLayout rl_center_layout;
    @BindView(R.id.tv_tab_1)
    TextView tvTab1;
    @BindView(R.id.tv_tab_2)
    TextView tvTab2;
    @BindView(R.id.tv_tab_3)
    TextView tvTab3;
    @BindView(R.id.tv_tab_4)
    TextView tvTab4;
    @BindView(R.id.tv_tab_5)
    TextView tvTab5;
    @BindView(R.id.tv_tab_6)
    TextView tvTab6;

    private CompletionRankingAdapter3 adapter;
    private String title;
    private String entType;
    private String entTypeName;
    private String jobType;
    private String orgCode;
    /**
     * Scroll offset at which the top header copy replaces the bottom one; it stays 0 until
     * computeScrollThreshold has run.
     */
    private int scrollThreshold;
    /**
     * Reused by every load, so each call overwrites the same three keys instead of building a
     * fresh request map.
     */
    private Map<String, Object> params = new HashMap<>();

    /**
     * Inflates against the list's parent so the view gets matching layout params, but does not
     * attach it, since the adapter places it once it is set as the empty view.
     */
    private View createEmptyView(String message) {
        View emptyView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        TextView emptyText = emptyView.findViewById(R.id.empty_text);
        emptyText.setText(message);
        emptyView.setOnClickListener(this::onEmptyViewClick);
        return emptyView;
    }

    private void initAdapter() {
        // Built from entType and title, so initView must already have read the arguments.
        adapter = new CompletionRankingAdapter3(entType, title, getActivity());
        mRecyclerView.setAdapter(adapter);
    }

    private void onEmptyViewClick(View view) {
        loadData();
    }

    // Swaps the top and bottom header once the content has scrolled past the threshold.
    private void onScrollChanged(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The scrollY > 0 check keeps the bottom copy shown at rest even while the threshold is
        // still 0. Example: a 300 px center layout plus a 120 px header gives 420, so scrollY 419
        // keeps the bottom copy and 420 shows the top one.
        if (scrollY > 0 && scrollY >= scrollThreshold) {
            ic_top.setVisibility(View.VISIBLE);
            ic_bottom.setVisibility(View.GONE);
        } else {
            ic_top.setVisibility(View.GONE);
            ic_bottom.setVisibility(View.VISIBLE);
        }
    }

    private void computeScrollThreshold() {
        // Heights are 0 before layout, which is why initView posts this call instead of running it
        // directly.
        scrollThreshold = rl_center_layout.getHeight() + ic_bottom.getHeight();
    }

    public static Fragment newInstance(String title, String entType, String entTypeName, String jobType) {
        Fragment fragment = new TrainingDurationFragment();
        Bundle args = new Bundle();
        // These keys must match the ones initView reads back.
        args.putString("entType", entType);
        args.putString("title", title);
        args.putString("entTypeName", entTypeName);
        args.putString("jobType", jobType);
        fragment.setArguments(args);
        return fragment;
    }

    private void loadData() {
        // The region code is fetched again on every load, so a pull-to-refresh sends the current
        // value.
        orgCode = getOrgCode();
        params.put("regionCode", orgCode);
        params.put("jobType", jobType);
        params.put("entType", entType);
        adapter.setExtraParams(params);
        // Both callbacks stop the spinner that initView or a pull gesture started.
        SupervisionApi.getInstance().getExaminationSituations(params, new BaseHttpObserver<BaseResBean<List<ExaminationSituation>>>() {
            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(BaseResBean<List<ExaminationSituation>> listBaseResBean) {
                // The spinner is stopped on both branches.
                if (listBaseResBean != null && listBaseResBean.getData() != null) {
                    List<ExaminationSituation> list = listBaseResBean.getData();
                    adapter.setNewData(list);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    adapter.setEmptyView(createEmptyView("暂无数据"));
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    private void configureTabs() {
        // The sixth column is hidden in both header copies whatever the title.
        tv_bottom_6.setVisibility(View.GONE);
        tvTab6.setVisibility(View.GONE);

        // title must be non-null here, since a switch on a null String throws
        // NullPointerException; titles matching none of the three cases keep the layout's own
        // labels for columns 3 to 5.
        switch (title) {
            case "企业年度培训完成统计":
                tv_bottom_3.setText("企业总数");
                tvTab3.setText("企业总数");

                tv_bottom_4.setText("培训总时长");
                tvTab4.setText("培训总时长");

                tv_bottom_5.setText("培训完成率");
                tvTab5.setText("培训完成率");
                break;
            case "食品安全员年度培训完成统计":
                tv_bottom_3.setText("食品安全员数");
                tvTab3.setText("食品安全员数");

                tv_bottom_4.setText("企业培训总时长(h)");
                tvTab4.setText("企业培训总时长(h)");

                tv_bottom_5.setText("培训时长占比");
                tvTab5.setText("培训时长占比");
                break;
            case "安全总监年度培训完成统计":
                tv_bottom_3.setText("食品安全总监数");
                tvTab3.setText("食品安全总监数");

                tv_bottom_4.setText("企业培训总时长(h)");
                tvTab4.setText("企业培训总时长(h)");

                tv_bottom_5.setText("培训时长占比");
                tvTab5.setText("培训时长占比");
                break;
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; data goes straight through SupervisionApi.
        return null;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_personnel_ratio_layout;
    }

    @Override
    protected void initView(View view) {
        // Arguments are read only while attached; otherwise the four strings stay null.
        if (isAdded()) {
            entType = getArguments().getString("entType");
            title = getArguments().getString("title");
            entTypeName = getArguments().getString("entTypeName");
            jobType = getArguments().getString("jobType");
            if (!StringUtil.isEmptyStr(title)) {
                // For example, title "A" and entTypeName "B" give the heading "A(B)".
                tvTopTitle.setText(title + "(" + entTypeName + ")");
            }
        }
        mSwipeRefreshLayout.setOnRefreshListener(this::loadData);
        // Shows the spinner at once for the first load that lazyLoad starts.
        mSwipeRefreshLayout.setRefreshing(true);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        // A span count of 1 makes the grid a single-column list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        scrollView.setOnScrollChangeListener(this::onScrollChanged);
        // Posting defers the height read until the views have been laid out.
        ic_bottom.post(this::computeScrollThreshold);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // isFirstLoad makes this block run once; later loads come only from pull-to-refresh or the
        // empty view. initAdapter must come before loadData, which calls into the adapter.
        if (isFirstLoad) {
            isFirstLoad = false;
            configureTabs();
            initAdapter();
            loadData();
        }
    }


    @Override
    public void onDestroy() {
        // Only the base teardown runs here.
        super.onDestroy();
    }
}
