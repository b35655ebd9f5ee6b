/*
 * Shows a ranked list of completion statistics for one reporting period (day, week or month,
 * chosen by the title argument) and one enterprise category (the entType argument), both passed in
 * through newInstance. initView reads the arguments, sets the header labels and wires the refresh
 * gesture and scroll listener. On the first lazyLoad it creates the adapter and then calls
 * loadData, which must run after the adapter exists. loadData fills the shared params map, hands
 * the same map to the adapter, requests the statistics and sorts the rows before display.
 * Pull-to-refresh and a tap on the empty view both call loadData again.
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
import cn.gallerix.business.dailysupervision.adapter.CompletionRankingAdapter4;
import cn.gallerix.business.dailysupervision.api.SupervisionApi;
import cn.gallerix.business.dailysupervision.bean.DayWeekMonthRate;
import cn.gallerix.core.base.mvp.BaseFragment;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.utils.TimeUtil;

import com.blankj.utilcode.util.ToastUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("NonConstantResourceId")
public class CompletionRateFragment extends BaseFragment {


   /**
    * Query map kept for the fragment's lifetime and never cleared, so each load overwrites keys
    * rather than starting fresh; the adapter holds the same reference through setQueryParams.
    */
   private Map<String, Object> params = new HashMap<>();
    /**
     * Fields annotated with BindView are assigned by CompletionRateFragment_ViewBinding and set
     * back to null by its unbind.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.reFreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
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

    /**
     * Null until initAdapter runs on the first lazyLoad; loadData dereferences it, so it must not
     * run earlier.
     */
    private CompletionRankingAdapter4 adapter;

    /**
     * Read from the arguments in initView; matched against the three period titles to choose
     * labels, query time keys and the field used for sorting.
     */
    private String title;
    /**
     * Category code read from the arguments; in the response handler it picks which family of
     * per-category count fields the sort uses.
     */
    private String entType;

    /**
     * Scroll offset in pixels at which the top indicator replaces the bottom one; stays 0 until
     * measureTopThreshold runs after layout.
     */
    private int topThreshold;

    /**
     * Refreshed from getOrgCode on each load and sent as parentRegionCode.
     */
    private String orgCode;

    @Override
    protected int initLayout() {
        return R.layout.fragment_completion_layout;

    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: the fragment calls SupervisionApi directly and handles the response inline
        // in loadData.
        return null;
    }


    @Override
    protected void initView(View view) {
        // Arguments are read only while the fragment is attached; newInstance always sets a
        // bundle, so getArguments is non-null on that path.
        if(isAdded()) {
            entType = getArguments().getString("entType");
            title = getArguments().getString("title");
            // The day title keeps the layout's own text for tab 4 and bottom label 4, while week
            // and month replace both. A title that matches no case leaves every label as the
            // layout defines it.
            if (!StringUtil.isEmptyStr(title)) {
                switch (title) {
                    case "日管控完成率":
                        tvTopTitle.setText("昨日企业日管控情况总览");
                        break;
                    case "周排查完成率":
                        tvTopTitle.setText("本周企业周排查情况总览");
                        tvTab4.setText("完成周排查企业数");
                        tv_bottom_4.setText("完成周排查企业数");
                        break;
                    case "月调度完成率":
                        tvTopTitle.setText("本月企业月调度情况总览");
                        tvTab4.setText("完成月调度企业数");
                        tv_bottom_4.setText("完成月调度企业数");
                        break;
                }
            }
        }


        // The spinner is switched on here and stays visible until the first response reaches
        // onSuccess or onFailure, which turn it off.
        mSwipeRefreshLayout.setOnRefreshListener(this::loadData);
        mSwipeRefreshLayout.setRefreshing(true);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        // A span count of 1 makes the grid lay the rows out as a single-column list.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 1);
        mRecyclerView.setLayoutManager(manager);

        // The cast selects the NestedScrollView listener type for the method reference, so
        // updateBackToTop receives that view's scroll callbacks.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) this::updateBackToTop);
        // Posting defers the measurement until after layout, when getHeight returns the real sizes
        // instead of 0.
        ic_bottom.post(this::measureTopThreshold);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Shows ic_top once the scroll reaches the threshold and otherwise shows ic_bottom. Example: a
     * centre layout 400 px high and ic_bottom 100 px high give a threshold of 500, so scrollY 499
     * shows ic_bottom and 500 shows ic_top. The scrollY > 0 test keeps ic_bottom visible at the
     * very top even while the threshold is still 0.
     */
    private void updateBackToTop(NestedScrollView view, int scrollX, int scrollY, int scrollX1, int scrollY2) {
        if (scrollY > 0 && scrollY >= topThreshold) {
            ic_top.setVisibility(View.VISIBLE);
            ic_bottom.setVisibility(View.GONE);
        } else {
            ic_top.setVisibility(View.GONE);
            ic_bottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The sum of the centre block's height and ic_bottom's height, both read after layout through
     * the post in initView.
     */
    private void measureTopThreshold() {
        topThreshold = rl_center_layout.getHeight() + ic_bottom.getHeight();
    }


    /**
     * Packs the three strings into the argument bundle under the keys that initView reads back.
     */
    public static Fragment newInstance(String title, String entType, String entTypeName) {
        Fragment fragment = new CompletionRateFragment();
        Bundle bundle = new Bundle();
        bundle.putString("entType", entType);
        bundle.putString("title", title);
        bundle.putString("entTypeName", entTypeName);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * isFirstLoad is cleared before the work starts, so the adapter is built and the first request
     * sent only once. Later loads come from the refresh gesture or the empty view.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        if (isFirstLoad) {
            isFirstLoad = false;
            initAdapter();
            checkEntType();
            loadData();
        }
    }

    /**
     * The adapter receives the same entType and title as the fragment, plus the hosting activity.
     */
    private void initAdapter() {
        adapter = new CompletionRankingAdapter4(entType, title, getActivity());

        mRecyclerView.setAdapter(adapter);

    }


    private void checkEntType() {
        switch (entType) {
            case "0":
                break;
            case "1":
                break;
            case "2":
                break;
            case "3":
                break;
            case "4":
                break;
            case "6":
                break;
            case "7":
                break;
            case "8":
                break;
        }
    }

    /**
     * Only the day title adds year, startTime and endTime, which come from TimeUtil. The week and
     * month titles only relabel the header, so the request then carries only parentRegionCode. The
     * switch repeats the label setup from initView on every load.
     */
    private void loadData() {
        orgCode = getOrgCode();
        params.put("parentRegionCode",orgCode);
        switch (title) {
            case "日管控完成率":
                tvTopTitle.setText("昨日企业日管控情况总览");
                params.put("year", TimeUtil.getTimeyyyy());
                params.put("endTime", TimeUtil.getDateTimeLastTime());
                params.put("startTime", TimeUtil.getYesterdayDateTimeString());
                break;
            case "周排查完成率":
                tvTopTitle.setText("本周企业周排查情况总览");
                tvTab4.setText("完成周排查企业数");
                tv_bottom_4.setText("完成周排查企业数");
                break;
            case "月调度完成率":
                tvTopTitle.setText("本月企业月调度情况总览");
                tvTab4.setText("完成月调度企业数");
                tv_bottom_4.setText("完成月调度企业数");
                break;
        }

        // Passed before the request is sent, so the adapter sees the query used for the rows that
        // follow.
        adapter.setQueryParams(params);

        SupervisionApi.getInstance().getDayWeekMonthStats(params, new BaseHttpObserver<BaseResBean<List<DayWeekMonthRate>>>() {
            @Override
            public void onSuccess(BaseResBean<List<DayWeekMonthRate>> bean) {
                // A null response or null data list shows the empty view instead of the list; an
                // empty but non-null list still goes through sorting and setNewData.
                if (null != bean && bean.getData() != null) {
                    List<DayWeekMonthRate> data = bean.getData();
                    // entType selects a family of count fields and title selects its day, week or
                    // month member. Each comparator passes t1 first, which reverses the natural
                    // order. Example: counts "3", "7", "5" sort to 7, 5, 3. Each compared field
                    // must hold integer text for parseInt. A category or title with no matching
                    // case leaves the server's order.
                    switch (entType) {
                        case "0":
                            if ("日管控完成率".equals(title)) {
                                //根据完成企业数降序排序
                                Collections.sort(data, (dayWeekMonthRate, t1) ->
                                        Integer.compare(Integer.parseInt(t1.readyDayEntNum), Integer.parseInt(dayWeekMonthRate.readyDayEntNum)));
                            } else if ("周排查完成率".equals(title)) {
                                //根据完成企业数降序排序
                                Collections.sort(data, (dayWeekMonthRate, t1) ->
                                        Integer.compare(Integer.parseInt(t1.readyWeekEntNum), Integer.parseInt(dayWeekMonthRate.readyWeekEntNum)));
                            } else if ("月调度完成率".equals(title)) {
                                //根据完成企业数降序排序
                                Collections.sort(data, (dayWeekMonthRate, t1) ->
                                        Integer.compare(Integer.parseInt(t1.readyMonthEntNum), Integer.parseInt(dayWeekMonthRate.readyMonthEntNum)));
                            }
                            break;
                        // In category "1" the day count is read through its getter, while the week
                        // and month counts are read as fields directly.
                        case "1":
                            if ("日管控完成率".equals(title)) {
                                //根据完成企业数降序排序
                                Collections.sort(data, (dayWeekMonthRate, t1) ->
                                        Integer.compare(Integer.parseInt(t1.getScReadyDayEntNum()), Integer.parseInt(dayWeekMonthRate.getScReadyDayEntNum())));
                            } else if ("周排查完成率".equals(title)) {
                                //根据完成企业数降序排序
                                Collections.sort(data, (dayWeekMonthRate, t1) ->
                                        Integer.compare(Integer.parseInt(t1.scReadyWeekEntNum), Integer.parseInt(dayWeekMonthRate.scReadyWeekEntNum)));
                            } else if ("月调度完成率".equals(title)) {
                                //根据完成企业数降序排序
                                Collections.sort(data, (dayWeekMonthRate, t1) ->
                                        Integer.compare(Integer.parseInt(t1.scReadyMonthEntNum), Integer.parseInt(dayWeekMonthRate.scReadyMonthEntNum)));
                            }
                            break;
                        case "2":
                            if ("日管控完成率".equals(title)) {
                                //根据完成企业数降序排序
                                Collections.sort(data, (dayWeekMonthRate, t1) ->
                                        Integer.compare(Integer.parseInt(t1.ltReadyDayEntNum), Integer.parseInt(dayWeekMonthRate.ltReadyDayEntNum)));
                            } else if ("周排查完成率".equals(title)) {
                                //根据完成企业数降序排序
                                Collections.sort(data, (dayWeekMonthRate, t1) ->
                                        Integer.compare(Integer.parseInt(t1.ltReadyWeekEntNum), Integer.parseInt(dayWeekMonthRate.ltReadyWeekEntNum)));
                            } else if ("月调度完成率".equals(title)) {
                                //根据完成企业数降序排序
                                Collections.sort(data, (dayWeekMonthRate, t1) ->
                                        Integer.compare(Integer.parseInt(t1.ltReadyMonthEntNum), Integer.parseInt(dayWeekMonthRate.ltReadyMonthEntNum)));
                            }
                            break;
                        case "3":
                            if ("日管控完成率".equals(title)) {
                                //根据完成企业数降序排序
                                Collections.sort(data, (dayWeekMonthRate, t1) ->
                                        Integer.compare(Integer.parseInt(t1.cyReadyDayEntNum), Integer.parseInt(dayWeekMonthRate.cyReadyDayEntNum)));
                            } else if ("周排查完成率".equals(title)) {
                                //根据完成企业数降序排序
                                Collections.sort(data, (dayWeekMonthRate, t1) ->
                                        Integer.compare(Integer.parseInt(t1.cyReadyWeekEntNum), Integer.parseInt(dayWeekMonthRate.cyReadyWeekEntNum)));
                            } else if ("月调度完成率".equals(title)) {
                                //根据完成企业数降序排序
                                Collections.sort(data, (dayWeekMonthRate, t1) ->
                                        Integer.compare(Integer.parseInt(t1.cyReadyMonthEntNum), Integer.parseInt(dayWeekMonthRate.cyReadyMonthEntNum)));
                            }
                            break;
                        case "4":
                            if ("日管控完成率".equals(title)) {
                                //根据完成企业数降序排序
                                Collections.sort(data, (dayWeekMonthRate, t1) ->
                                        Integer.compare(Integer.parseInt(t1.tsReadyDayEntNum), Integer.parseInt(dayWeekMonthRate.tsReadyDayEntNum)));
                            } else if ("周排查完成率".equals(title)) {
                                //根据完成企业数降序排序
                                Collections.sort(data, (dayWeekMonthRate, t1) ->
                                        Integer.compare(Integer.parseInt(t1.tsReadyWeekEntNum), Integer.parseInt(dayWeekMonthRate.tsReadyWeekEntNum)));
                            } else if ("月调度完成率".equals(title)) {
                                //根据完成企业数降序排序
                                Collections.sort(data, (dayWeekMonthRate, t1) ->
                                        Integer.compare(Integer.parseInt(t1.tsReadyMonthEntNum), Integer.parseInt(dayWeekMonthRate.tsReadyMonthEntNum)));
                            }
                            break;
                        case "6":
                            if ("日管控完成率".equals(title)) {
                                //根据完成企业数降序排序
                                Collections.sort(data, (dayWeekMonthRate, t1) ->
                                        Integer.compare(Integer.parseInt(t1.xzfReadyDayEntNum), Integer.parseInt(dayWeekMonthRate.xzfReadyDayEntNum)));
                            } else if ("周排查完成率".equals(title)) {
                                //根据完成企业数降序排序
                                Collections.sort(data, (dayWeekMonthRate, t1) ->
                                        Integer.compare(Integer.parseInt(t1.xzfReadyWeekEntNum), Integer.parseInt(dayWeekMonthRate.xzfReadyWeekEntNum)));
                            } else if ("月调度完成率".equals(title)) {
                                //根据完成企业数降序排序
                                Collections.sort(data, (dayWeekMonthRate, t1) ->
                                        Integer.compare(Integer.parseInt(t1.xzfReadyMonthEntNum), Integer.parseInt(dayWeekMonthRate.xzfReadyMonthEntNum)));
                            }
                            break;
                        case "7":
                            if ("日管控完成率".equals(title)) {
                                //根据完成企业数降序排序
                                Collections.sort(data, (dayWeekMonthRate, t1) ->
                                        Integer.compare(Integer.parseInt(t1.xsdReadyDayEntNum), Integer.parseInt(dayWeekMonthRate.xsdReadyDayEntNum)));
                            } else if ("周排查完成率".equals(title)) {
                                //根据完成企业数降序排序
                                Collections.sort(data, (dayWeekMonthRate, t1) ->
                                        Integer.compare(Integer.parseInt(t1.xsdReadyWeekEntNum), Integer.parseInt(dayWeekMonthRate.xsdReadyWeekEntNum)));
                            } else if ("月调度完成率".equals(title)) {
                                //根据完成企业数降序排序
                                Collections.sort(data, (dayWeekMonthRate, t1) ->
                                        Integer.compare(Integer.parseInt(t1.xsdReadyMonthEntNum), Integer.parseInt(dayWeekMonthRate.xsdReadyMonthEntNum)));
                            }
                            break;
                        case "8":
                            if ("日管控完成率".equals(title)) {
                                //根据完成企业数降序排序
                                Collections.sort(data, (dayWeekMonthRate, t1) ->
                                        Integer.compare(Integer.parseInt(t1.xcyReadyDayEntNum), Integer.parseInt(dayWeekMonthRate.xcyReadyDayEntNum)));
                            } else if ("周排查完成率".equals(title)) {
                                //根据完成企业数降序排序
                                Collections.sort(data, (dayWeekMonthRate, t1) ->
                                        Integer.compare(Integer.parseInt(t1.xcyReadyWeekEntNum), Integer.parseInt(dayWeekMonthRate.xcyReadyWeekEntNum)));
                            } else if ("月调度完成率".equals(title)) {
                                //根据完成企业数降序排序
                                Collections.sort(data, (dayWeekMonthRate, t1) ->
                                        Integer.compare(Integer.parseInt(t1.xcyReadyMonthEntNum), Integer.parseInt(dayWeekMonthRate.xcyReadyMonthEntNum)));
                            }
                            break;
                    }
                    // Replaces the adapter's rows with the sorted list, then stops the refresh
                    // spinner.
                    adapter.setNewData(data);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    // The empty view is clickable and calls loadData again through onEmptyClick.
                    adapter.setEmptyView(createEmptyView("暂无数据"));
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(int code, String error) {
                // Shows the error text in a short toast; rows from an earlier load stay in the
                // adapter.
                ToastUtils.showShort(error);
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });

    }



    /**
     * Click handler for the empty view that re-runs the whole query.
     */
    private void onEmptyClick(View view) {

        loadData();
    }

    private View createEmptyView(String text) {
        // Inflated against the RecyclerView's parent so it gets that parent's layout params; it is
        // not attached there because the adapter places it itself.
        View emptyView = getLayoutInflater().inflate(
                R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        TextView btn = emptyView.findViewById(R.id.empty_text);
        btn.setText(text);
        emptyView.setOnClickListener(this::onEmptyClick);

        return emptyView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
