/*
 * Shows the weekly inspection completion figures for one enterprise type: a header of counts and
 * percentages above a four-column grid of week entries that can be expanded and collapsed.
 * newInstance stores the type code and its display name as arguments, and init reads them back.
 * initView sets the labels and the grid, and initData starts loadRates, whose success callback
 * fills the grid and shows the first entry. Clicking a grid entry changes selectedRate and redraws
 * the header through showRate; the collapsed list, the full list and the selection share the same
 * entry objects and their check flags. onClick opens detail screens by route, passing the type and
 * the selected entry's num.
 */
package cn.gallerix.business.dailysupervision.ui.control.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.adapter.WeekMonthRateAdapter;
import cn.gallerix.business.dailysupervision.api.SupervisionApi;
import cn.gallerix.business.dailysupervision.bean.DayWeekMonthRate;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.mvp.BaseFragment;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.UIUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * @类说明：概览:周排查完成率
 */
@SuppressLint("NonConstantResourceId")
public class WeekEscalationFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Passed unchanged to every rate request, including pull-to-refresh reloads.
     */
    private Map<String, Object> requestParams = new HashMap<>();
    /**
     * Type code set by newInstance; it picks which per-type field set showRate reads and is
     * forwarded in every route bundle.
     */
    private String entType;

    @BindView(R.id.tvNumber)
    TextView tvNumber;

    @BindView(R.id.tvYesterdayOk)
    TextView tvYesterdayOk;

    @BindView(R.id.tvYesterdayNo)
    TextView tvYesterdayNo;


    @BindView(R.id.tvProportionYes)
    TextView tvProportionYes;

    @BindView(R.id.tvProportionNo)
    TextView tvProportionNo;


    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private WeekMonthRateAdapter rateAdapter;
    /**
     * collapsedRates is a view over the first entries of the latest response, plus a "全部" toggle
     * when the list is trimmed. allRates is a copy of the whole response plus a "收起" toggle. Both
     * hold the same entry objects, so a check flag set through one list is seen in the other.
     */
    private List<DayWeekMonthRate> collapsedRates, allRates = new ArrayList<>();
    /**
     * Entry currently shown in the header; it stays null until the first non-empty response, and
     * onClick ignores the list routes while it is null.
     */
    private DayWeekMonthRate selectedRate;

    /**
     * Looked up with findViewById in initView rather than bound, and given their label text there.
     */
    TextView tvNumberTitleLeft, tvNumberTitleRight, tvYesterdayYesTitle, tvYesterdayNoTitle;
    @BindView(R.id.tvProportionYesTitle)
    TextView tvProportionYesTitle;
    @BindView(R.id.tvProportionNoTitle)
    TextView tvProportionNoTitle;
    private String entTypeName;

    /**
     * Factory that stores the type code and its name under the keys init reads back.
     */
    public static Fragment newInstance(String entType, String entTypeName) {
        Fragment fragment = new WeekEscalationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("entType", entType);
        bundle.putString("entTypeName", entTypeName);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Requests the rate list; on a non-empty reply each call, including one from pull-to-refresh,
     * replaces both lists and resets the selection to the first entry. The callbacks touch the
     * swipe layout and rateAdapter, so initView must have run before a reply arrives.
     */
    private void loadRates() {

        SupervisionApi.getInstance().getDayWeekMonthRateList(requestParams, new BaseHttpObserver<BaseResBean<List<DayWeekMonthRate>>>() {
            @Override
            public void onFailure(int code, String message) {
                // On failure the spinner stops and the server message is toasted; the lists and
                // header keep their previous contents.
                mSwipeRefreshLayout.setRefreshing(false);
                ToastUtils.showShort(message);
            }

            @Override
            public void onSuccess(BaseResBean<List<DayWeekMonthRate>> bean) {
                // Stops the pull-to-refresh spinner once any reply has arrived. A null response or
                // empty data leaves the current list, selection and header unchanged.
                mSwipeRefreshLayout.setRefreshing(false);
                if (null == bean || bean.getData() == null || bean.getData().isEmpty()) {
                    return;
                }
                List<DayWeekMonthRate> dayWeekMonthRate = bean.getData();
                // allRates is filled before the "全部" toggle is added below, so it holds only the
                // server entries plus the trailing "收起" toggle. Example: 6 entries give allRates 7
                // items.
                allRates.clear();
                allRates.addAll(bean.getData());
                allRates.add(new DayWeekMonthRate(true, "收起"));
                // On every load or refresh, the first entry is marked checked, stored as the
                // selection and shown in the header.
                dayWeekMonthRate.get(0).check = true;
                selectedRate = dayWeekMonthRate.get(0);
                showRate(dayWeekMonthRate.get(0));
                // More than four entries are trimmed to three plus a "全部" toggle, so the collapsed
                // grid never exceeds one four-column row. Adding through the subList view inserts
                // the toggle into the response list itself at index 3. Example: 6 entries show
                // entries 0 to 2 and "全部"; exactly 4 entries show all four with no toggle.
                if (dayWeekMonthRate.size() > 4) {
                    collapsedRates = dayWeekMonthRate.subList(0, 3);
                    collapsedRates.add(new DayWeekMonthRate(true, "全部"));
                } else {
                    collapsedRates = dayWeekMonthRate.subList(0, dayWeekMonthRate.size());
                }
                rateAdapter.setNewData(collapsedRates);
                // 80 dp fits the single collapsed row; expanding switches to full height with 200.
                setListHeight(80);
            }
        });
    }

    /**
     * Fills the header for one entry, with the type code choosing the field prefix (none, sc, lt,
     * cy, ts, xzf, xsd or xcy). The uncompleted count is the WeekEntNum total minus the
     * ReadyWeekEntNum count. The completion share is the server's Prop string with "%", and the
     * remaining share is computed here. Example: total "20" and ready "15" give 5, and
     * calcPercent(5, 20) = 25.0 is shown as "25.0%". A missing total or ready value shows dashes
     * instead. Codes with no case, such as "5", update only the headline.
     */
    private void showRate(DayWeekMonthRate rate) {
        tvNumberTitleRight.setText(rate.headline);
        switch (entType) {
            case "0":
                tvNumber.setText(rate.readyWeekEntNum == null ? "" : rate.readyWeekEntNum);
                tvYesterdayOk.setText(rate.weekEntNum == null ? "-" : rate.weekEntNum);
                if (rate.weekEntNum != null && rate.readyWeekEntNum != null) {
                    // Both strings are parsed as integers, so a non-numeric value throws
                    // NumberFormatException here.
                    int weekEntNo = (Integer.parseInt(rate.weekEntNum) - Integer.parseInt(rate.readyWeekEntNum));
                    tvYesterdayNo.setText(String.valueOf(weekEntNo));
                    tvProportionYes.setText(rate.weekEntProp == null ? "" : rate.weekEntProp + "%");
                    double percent = calcPercent(Double.parseDouble(weekEntNo + ""), Double.parseDouble(rate.weekEntNum));
                    tvProportionNo.setText(percent + "%");
                } else {
                    tvYesterdayNo.setText("-");
                    tvProportionYes.setText("-%");
                    tvProportionNo.setText("-%");
                }
                break;
            case "1":
                tvNumber.setText(rate.scReadyWeekEntNum == null ? "" : rate.scReadyWeekEntNum);
                tvYesterdayOk.setText(rate.scWeekEntNum == null ? "-" : rate.scWeekEntNum);
                if (rate.scWeekEntNum != null && rate.scReadyWeekEntNum != null) {
                    int ltWeekEntNo = (Integer.parseInt(rate.scWeekEntNum) - Integer.parseInt(rate.scReadyWeekEntNum));
                    tvYesterdayNo.setText(String.valueOf(ltWeekEntNo));
                    tvProportionYes.setText(rate.scWeekEntProp == null ? "" : rate.scWeekEntProp + "%");
                    double percent = calcPercent(Double.parseDouble(ltWeekEntNo + ""), Double.parseDouble(rate.scWeekEntNum));
                    tvProportionNo.setText(percent + "%");
                } else {
                    tvYesterdayNo.setText("-");
                    tvProportionYes.setText("-%");
                    tvProportionNo.setText("-%");
                }
                break;
            case "2":
                tvNumber.setText(rate.ltReadyWeekEntNum == null ? "" : rate.ltReadyWeekEntNum);
                tvYesterdayOk.setText(rate.ltWeekEntNum == null ? "-" : rate.ltWeekEntNum);
                if (rate.ltWeekEntNum != null && rate.ltReadyWeekEntNum != null) {
                    int ltWeekEntNo = (Integer.parseInt(rate.ltWeekEntNum) - Integer.parseInt(rate.ltReadyWeekEntNum));
                    tvYesterdayNo.setText(String.valueOf(ltWeekEntNo));
                    tvProportionYes.setText(rate.ltWeekEntProp == null ? "" : rate.ltWeekEntProp + "%");
                    double percent = calcPercent(Double.parseDouble(ltWeekEntNo + ""), Double.parseDouble(rate.ltWeekEntNum));
                    tvProportionNo.setText(percent + "%");
                } else {
                    tvYesterdayNo.setText("-");
                    tvProportionYes.setText("-%");
                    tvProportionNo.setText("-%");
                }
                break;
            case "3":
                tvNumber.setText(rate.cyReadyWeekEntNum == null ? "" : rate.cyReadyWeekEntNum);
                tvYesterdayOk.setText(rate.cyWeekEntNum == null ? "-" : rate.cyWeekEntNum);
                if (rate.cyWeekEntNum != null && rate.cyReadyWeekEntNum != null) {
                    int cyWeekEntNo = (Integer.parseInt(rate.cyWeekEntNum) - Integer.parseInt(rate.cyReadyWeekEntNum));
                    tvYesterdayNo.setText(String.valueOf(cyWeekEntNo));
                    tvProportionYes.setText(rate.cyWeekEntProp == null ? "" : rate.cyWeekEntProp + "%");
                    double percent = calcPercent(Double.parseDouble(cyWeekEntNo + ""), Double.parseDouble(rate.cyWeekEntNum));
                    tvProportionNo.setText(percent + "%");
                } else {
                    tvYesterdayNo.setText("-");
                    tvProportionYes.setText("-%");
                    tvProportionNo.setText("-%");
                }
                break;
            case "4":
                tvNumber.setText(rate.tsReadyWeekEntNum == null ? "" : rate.tsReadyWeekEntNum);
                tvYesterdayOk.setText(rate.tsWeekEntNum == null ? "-" : rate.tsWeekEntNum);
                if (rate.tsWeekEntNum != null && rate.tsReadyWeekEntNum != null) {
                    int tsWeekEntNo = (Integer.parseInt(rate.tsWeekEntNum) - Integer.parseInt(rate.tsReadyWeekEntNum));
                    tvYesterdayNo.setText(String.valueOf(tsWeekEntNo));
                    tvProportionYes.setText(rate.tsWeekEntProp == null ? "" : rate.tsWeekEntProp + "%");
                    double percent = calcPercent(Double.parseDouble(tsWeekEntNo + ""), Double.parseDouble(rate.tsWeekEntNum));
                    tvProportionNo.setText(percent + "%");
                } else {
                    tvYesterdayNo.setText("-");
                    tvProportionYes.setText("-%");
                    tvProportionNo.setText("-%");
                }
                break;
            case "6":
                tvNumber.setText(rate.xzfReadyWeekEntNum == null ? "" : rate.xzfReadyWeekEntNum);
                tvYesterdayOk.setText(rate.xzfWeekEntNum == null ? "-" : rate.xzfWeekEntNum);
                if (rate.xzfWeekEntNum != null && rate.xzfReadyWeekEntNum != null) {
                    int xzfWeekEntNo = (Integer.parseInt(rate.xzfWeekEntNum) - Integer.parseInt(rate.xzfReadyWeekEntNum));
                    tvYesterdayNo.setText(String.valueOf(xzfWeekEntNo));
                    tvProportionYes.setText(rate.xzfWeekEntProp == null ? "" : rate.xzfWeekEntProp + "%");
                    double percent = calcPercent(Double.parseDouble(xzfWeekEntNo + ""), Double.parseDouble(rate.xzfWeekEntNum));
                    tvProportionNo.setText(percent + "%");
                } else {
                    tvYesterdayNo.setText("-");
                    tvProportionYes.setText("-%");
                    tvProportionNo.setText("-%");
                }
                break;
            case "7":
                tvNumber.setText(rate.xsdReadyWeekEntNum == null ? "" : rate.xsdReadyWeekEntNum);
                tvYesterdayOk.setText(rate.xsdWeekEntNum == null ? "-" : rate.xsdWeekEntNum);
                if (rate.xsdWeekEntNum != null && rate.xsdReadyWeekEntNum != null) {
                    int xsdWeekEntNo = (Integer.parseInt(rate.xsdWeekEntNum) - Integer.parseInt(rate.xsdReadyWeekEntNum));
                    tvYesterdayNo.setText(String.valueOf(xsdWeekEntNo));
                    tvProportionYes.setText(rate.xsdWeekEntProp == null ? "" : rate.xsdWeekEntProp + "%");
                    double percent = calcPercent(Double.parseDouble(xsdWeekEntNo + ""), Double.parseDouble(rate.xsdWeekEntNum));
                    tvProportionNo.setText(percent + "%");
                } else {
                    tvYesterdayNo.setText("-");
                    tvProportionYes.setText("-%");
                    tvProportionNo.setText("-%");
                }
                break;
            case "8":
                tvNumber.setText(rate.xcyReadyWeekEntNum == null ? "" : rate.xcyReadyWeekEntNum);
                tvYesterdayOk.setText(rate.xcyWeekEntNum == null ? "-" : rate.xcyWeekEntNum);
                if (rate.xcyWeekEntNum != null && rate.xcyReadyWeekEntNum != null) {
                    int xcyWeekEntNo = (Integer.parseInt(rate.xcyWeekEntNum) - Integer.parseInt(rate.xcyReadyWeekEntNum));
                    tvYesterdayNo.setText(String.valueOf(xcyWeekEntNo));
                    tvProportionYes.setText(rate.xcyWeekEntProp == null ? "" : rate.xcyWeekEntProp + "%");
                    double percent = calcPercent(Double.parseDouble(xcyWeekEntNo + ""), Double.parseDouble(rate.xcyWeekEntNum));
                    tvProportionNo.setText(percent + "%");
                } else {
                    tvYesterdayNo.setText("-");
                    tvProportionYes.setText("-%");
                    tvProportionNo.setText("-%");
                }
                break;
        }
    }

    /**
     * 伸缩: 200 表示铺满, 其余为 dp 高度
     *
     * @param dp
     */
    private void setListHeight(int dp) {
        ViewGroup.LayoutParams recyclerViewLayoutParams = mRecyclerView.getLayoutParams();
        ViewGroup.LayoutParams swipeLayoutParams = mSwipeRefreshLayout.getLayoutParams();
        // The grid and its swipe container get the same height, so the pull-to-refresh area
        // matches the grid. Any value other than 200 is converted from dp by UIUtil.dp.
        if (dp == 200) {
            recyclerViewLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            swipeLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            recyclerViewLayoutParams.height = UIUtil.dp(dp);
            swipeLayoutParams.height = UIUtil.dp(dp);
        }
        // Setting the params again makes both views lay out with the new height.
        mRecyclerView.setLayoutParams(recyclerViewLayoutParams);
        mSwipeRefreshLayout.setLayoutParams(swipeLayoutParams);
    }

    @Override
    protected void init() {
        super.init();
        // init runs in onCreate, where a pager page is not yet added (isAdded() is false), so the
        // arguments newInstance set are read whenever they are there.
        if (getArguments() != null) {
            entType = getArguments().getString("entType");
            entTypeName = getArguments().getString("entTypeName");
            entTypeName = getArguments().getString("entTypeName");
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load runs from initData; later loads come only from pull-to-refresh.
        loadRates();
    }

    @Override
    protected int initLayout() {
        return R.layout.fragement_escalation_week;
    }


    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void initView(View view) {
        Objects.requireNonNull(mActivity);
        Context context = (Context) mActivity;
        tvNumberTitleLeft = view.findViewById(R.id.tvNumberTitle);
        tvNumberTitleRight = view.findViewById(R.id.tvNumberTitleRight);
        tvYesterdayYesTitle = view.findViewById(R.id.tvYesterdayYesTitle);
        tvYesterdayNoTitle = view.findViewById(R.id.tvYesterdayNoTitle);
        RelativeLayout rlDayRate = view.findViewById(R.id.rl_week_rate);
        // The header labels are assigned in code. The count is labelled as completed enterprises,
        // and the ok and no views carry the should-complete and not-completed labels.
        tvNumberTitleLeft.setText("已完成的企业总数");
        tvYesterdayYesTitle.setText("应完成周排查企业数");
        tvYesterdayNoTitle.setText("未完成周排查企业数");
        tvProportionYesTitle.setText("完成占比");
        tvProportionNoTitle.setText("占比");
        tvNumberTitleRight.setVisibility(View.VISIBLE);
        // Pull-to-refresh reruns loadRates, which resets the selection to the first entry.
        mSwipeRefreshLayout.setOnRefreshListener(() -> loadRates());
        mSwipeRefreshLayout.setRefreshing(false);//刷新结束
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        // Four columns match the collapsed list of at most four cells.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // The adapter receives the type code and the "周排查" label, so it must be built after init
        // has read entType.
        rateAdapter = new WeekMonthRateAdapter(entType, "周排查", getActivity());
        mRecyclerView.setAdapter(rateAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Toggle entries are recognised by their more flag. The clicked position is then
                // ignored, and the loop acts on the first "全部" or "收起" title found in the shown
                // list.
                boolean isMore = rateAdapter.getData().get(position).more;
                if (isMore) {
                    List<DayWeekMonthRate> dayWeekMonthRates = rateAdapter.getData();
                    for (int i = 0; i < dayWeekMonthRates.size(); i++) {
                        DayWeekMonthRate rate = dayWeekMonthRates.get(i);
                        if ("全部".equals(rate.title)) {
                            // Clearing the flags in allRates also clears them in the collapsed
                            // list, because the first three entries are the same objects.
                            // Expanding always moves the selection back to the first entry and
                            // uses full height.
                            for (int j = 0; j < allRates.size(); j++) {
                                allRates.get(j).check = false;
                            }
                            allRates.get(0).check = true;
                            selectedRate = allRates.get(0);
                            showRate(allRates.get(0));
                            rateAdapter.setNewData(allRates);
                            setListHeight(200);
                            break;
                        }
                        if ("收起".equals(rate.title)) {
                            // Collapsing clears the flags in the collapsed list, reselects its
                            // first entry and returns to the 80 dp row.
                            for (int j = 0; j < collapsedRates.size(); j++) {
                                collapsedRates.get(j).check = false;
                            }
                            collapsedRates.get(0).check = true;
                            selectedRate = collapsedRates.get(0);
                            showRate(collapsedRates.get(0));
                            rateAdapter.setNewData(collapsedRates);
                            setListHeight(80);
                            break;
                        }
                    }
                    return;
                }

                // Only the first checked entry is unset before the loop stops, which keeps a
                // single selection as long as at most one entry was checked.
                for (int i = 0; i < rateAdapter.getData().size(); i++) {
                    DayWeekMonthRate rate = rateAdapter.getData().get(i);
                    if (rate.check) {
                        rate.check = false;
                        break;
                    }
                }
                rateAdapter.getData().get(position).check = true;
                selectedRate = rateAdapter.getData().get(position);
                showRate(selectedRate);
                // A full refresh redraws both the old and the new checked cell.
                rateAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Returns molecules as a percentage of denominator, rounded to two decimals by scaling by
     * 10000, rounding and dividing by 100. Example: 1 of 3 gives 3333.33, which rounds to 3333 and
     * returns 33.33. Only 0 of 0 is special-cased and returns 0.
     */
    public double calcPercent(double molecules, double denominator) {
        double p = 0;
        if (molecules == 0 && denominator == 0) {
            return 0.00;
        } else {
            p = (Math.round((molecules / denominator) * 100 * 100) / 100d);
        }
        return p;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Marks the first load as done after the base class's lazy load has run.
        isFirstLoad = false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * Every route carries the type code and name. The list routes also send the selected entry's
     * num as week and an isComplete value that differs by view: empty for lLYesterdayOk, "1" for
     * lLYesterdayNo and "0" for the count and its title.
     */
    @OnClick
    @Override
    public void onClick(View view) {
        // The summary route needs no selection, so it is handled before the null checks.
        if (view.getId() == R.id.rl_week_rate) {
            Bundle bundle = new Bundle();
            bundle.putString("entType", entType);
            bundle.putString("entTypeName", entTypeName);
            bundle.putString("title", "周排查完成率");
            ARouterUtils.navigation("/dailysupervision/DayStatisticsActivity", bundle);
            return;
        }

        if (view.getId() == R.id.lLYesterdayOk) {
            // Without a loaded entry there is no week value to send, so the tap does nothing.
            if (selectedRate == null) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("entType", entType);
            bundle.putString("entTypeName", entTypeName);
            bundle.putString("week", selectedRate.num);
            bundle.putString("isComplete", "");
            bundle.putString("title", "周排查列表");
            ARouterUtils.navigation("/dailysupervision/WeekEscalationCompanyListActivity", bundle);
        } else if (view.getId() == R.id.lLYesterdayNo) {
            if (selectedRate == null) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("entType", entType);
            bundle.putString("entTypeName", entTypeName);
            bundle.putString("week", selectedRate.num);
            bundle.putString("isComplete", "1");
            bundle.putString("title", "周排查列表");
            ARouterUtils.navigation("/dailysupervision/WeekEscalationCompanyListActivity", bundle);
        } else if (view.getId() == R.id.tvNumber || view.getId() == R.id.tvNumberTitle) {
            if (selectedRate == null) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("entType", entType);
            bundle.putString("week", selectedRate.num);
            bundle.putString("entTypeName", entTypeName);
            bundle.putString("isComplete", "0");
            bundle.putString("title", "周排查列表");
            ARouterUtils.navigation("/dailysupervision/WeekEscalationCompanyListActivity", bundle);
        }
    }

    @Override
    public void onClickEvent(Event event) {

    }
}
