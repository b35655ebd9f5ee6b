/*
 * Shows a table of exam results for one job type and enterprise category, loaded into a one-column
 * RecyclerView inside a NestedScrollView. newInstance stores the title, category code, category
 * name and job type as arguments, and initView reads them back and sets up refresh, scrolling and
 * the threshold measurement. On the first lazyLoad it relabels the header columns, builds the
 * adapter, and makes the first request. Pull-to-refresh and taps on the empty view call loadData
 * again. The header exists twice, as ic_bottom inside the content and as ic_top pinned above it;
 * onScrollChanged shows one and hides the other.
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
import cn.gallerix.business.dailysupervision.adapter.CompletionRankingAdapter5;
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

/**
 * @Desc 考试情况分析
 */
@SuppressLint("NonConstantResourceId")
public class ExaminationSituationFragment extends BaseFragment {

    @BindView(R.id.ic_bottom)
    View ic_bottom;
    @BindView(R.id.ic_top)
    View ic_top;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.reFreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rl_center_layout)
    RelativeLayout rl_center_layout;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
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
    @BindView(R.id.tvTopTitle)
    TextView tvTopTitle;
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

    /**
     * Created only in the first lazyLoad; loadData calls it directly, so initAdapter has to have
     * run before any load.
     */
    private CompletionRankingAdapter5 adapter;
    private String entType, entTypeName, title;

    private String jobType;
    private Map<String, Object> requestParams = new HashMap<>();
    /**
     * Scroll offset in pixels at which the pinned header replaces the in-content one; it stays 0
     * until computeScrollThreshold runs after layout.
     */
    private int topThreshold;

    /**
     * Builds the "no data" placeholder; tapping it calls loadData again, so the user can retry
     * from an empty table.
     */
    private View createEmptyView(String str) {
        // Passing the RecyclerView's parent with attachToRoot false gives the inflated view proper
        // layout params without adding it to that parent; the adapter attaches it.
        View emptyView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        TextView empty_text = emptyView.findViewById(R.id.empty_text);
        empty_text.setText(str);
        emptyView.setOnClickListener(view -> onEmptyViewClick(view)
        );

        return emptyView;
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        // The adapter receives entType and title as they were read in initView, so initView has to
        // run before this.
        adapter = new CompletionRankingAdapter5(entType, title, getActivity());
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * 空布局点击
     */
    private void onEmptyViewClick(View view) {
        loadData();
    }

    /**
     * 滚动视图监听
     */
    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Example: a 120 px center header plus a 80 px ic_bottom gives a threshold of 200, so at
        // scrollY 150 the in-content header shows and at 200 the pinned one takes over; the
        // scrollY > 0 test keeps the in-content header at the top even while the threshold is
        // still 0.
        if (scrollY > 0 && scrollY >= topThreshold) {
            ic_top.setVisibility(View.VISIBLE);
            ic_bottom.setVisibility(View.GONE);
        } else {
            ic_top.setVisibility(View.GONE);
            ic_bottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * ic_bottom高度 + 表格头部高度
     */
    private void computeScrollThreshold() {
        // getHeight is 0 until the views are laid out, which is why initView posts this call
        // instead of calling it directly.
        topThreshold = rl_center_layout.getHeight() + ic_bottom.getHeight();
    }

    /**
     * 创建Fragment实例类
     */
    public static Fragment newInstance(String title, String type, String entType, String jobType) {
        // The keys differ from the parameter names: type goes to "entType", entType goes to
        // "entTypeName", and title and jobType keep their own keys.
        Fragment fragment = new ExaminationSituationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("entType", type);
        bundle.putString("title", title);
        bundle.putString("entTypeName", entType);
        bundle.putString("jobType", jobType);
        fragment.setArguments(bundle);
        return fragment;
    }


    private void loadData() {
        // Both filters are written into the shared map on every call, so a refresh always repeats
        // the same query.
        requestParams.put("jobType", jobType);
        requestParams.put("entType", entType);
        // The adapter is given the same map object, so later changes to requestParams are visible
        // through it too.
        adapter.setParams(requestParams);

        SupervisionApi.getInstance().getExaminationSituationList(requestParams, new BaseHttpObserver<BaseResBean<List<ExaminationSituation>>>() {
            @Override
            public void onFailure(int errorType, String msg) {
                ToastUtils.showShort(msg);
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(BaseResBean<List<ExaminationSituation>> baseResBean) {
                // A non-null list, even an empty one, replaces the rows without setting an empty
                // view; only null data clears the rows and attaches the retry placeholder. Both
                // branches stop the refresh spinner.
                if (baseResBean != null && baseResBean.getData() != null) {
                    List<ExaminationSituation> list = baseResBean.getData();
                    adapter.setNewData(list);
                    mSwipeRefreshLayout.setRefreshing(false);

                } else {
                    adapter.setNewData(null);
                    adapter.setEmptyView(createEmptyView("暂无数据"));
                    mSwipeRefreshLayout.setRefreshing(false);
                }

            }
        });
    }

    //设置标题
    private void setTabTitles() {
        // The sixth column is hidden in both header copies, and columns three to five are
        // relabelled in both so the pinned header matches the in-content one; the first two
        // columns keep the text from the layout.
        tvTab6.setVisibility(View.GONE);
        tv_bottom_6.setVisibility(View.GONE);

        tv_bottom_3.setText("参考总人数");
        tvTab3.setText("参考总人数");
        tvTab4.setText("首次通过率(%)");
        tv_bottom_4.setText("首次通过率(%)");
        tvTab5.setText("通过率(%)");
        tv_bottom_5.setText("通过率(%)");
    }

    @Override
    protected BasePresenter createPresenter() {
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

        // The heading reads "title(category name)" and is set only when a title was passed;
        // otherwise the layout's own text stays.
        if (isAdded()) {
            entType = getArguments().getString("entType");
            title = getArguments().getString("title");
            entTypeName = getArguments().getString("entTypeName");
            jobType = getArguments().getString("jobType");
            if (!StringUtil.isEmptyStr(title)) {
                tvTopTitle.setText(title + "(" + entTypeName + ")");
            }
        }

        // Pull-to-refresh calls the same loadData that lazyLoad uses.
        mSwipeRefreshLayout.setOnRefreshListener(() -> loadData());
        // The spinner starts at once and keeps turning until the first response, success or
        // failure, turns it off.
        mSwipeRefreshLayout.setRefreshing(true);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));

        // A one-column grid lays the rows out as a plain vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        mRecyclerView.setLayoutManager(layoutManager);

        // 滚动视图监听
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY));

        // ic_bottom 加载完成后再计算滚动阈值
        ic_bottom.post(() -> computeScrollThreshold());
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The flag makes the column setup, adapter creation and first request happen only once;
        // later visits rely on pull-to-refresh to reload.
        if (isFirstLoad) {
            isFirstLoad = false;

            setTabTitles();
            initAdapter();
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
