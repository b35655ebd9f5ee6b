/*
 * Fetches a list of monthly dispatch rate entries, shows them as selectable tiles in a four-column
 * grid and fills the summary counters from whichever tile is selected. newInstance stores entType
 * and entTypeName as arguments, init reads them, initView wires the views, the adapter and the
 * tile click handling, and initData starts loadData. A successful reply fills allRates and
 * displayedRates, selects the first entry and calls showRate. Tile taps either switch between the
 * short and the full list or move the check flag and call showRate. selectedRate is shared with
 * onClick, which opens a company list for the selected month.
 */
package cn.gallerix.business.dailysupervision.ui.control.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.R2;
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
 * Annotations use R2 ids, while onClick compares R.id values in an if/else chain rather than a
 * switch.
 */
@SuppressLint("NonConstantResourceId")
public class MonthEscalationFragment extends BaseFragment implements View.OnClickListener {

    /**
     * entType picks which field group showRate reads ("0", "1", "2", "3", "4", "6", "7" or "8"),
     * and it must be non-null because a switch on a null String throws. entTypeName is only
     * forwarded to the opened screens.
     */
    private String entType, entTypeName;

    @BindView(R2.id.tvYesterdayOk)
    TextView tvYesterdayOk;
    TextView yesterdayYesTitle;
    @BindView(R2.id.tvYesterdayNo)
    TextView tvYesterdayNo;
    TextView yesterdayNoTitle;
    @BindView(R2.id.tvProportionYes)
    TextView tvProportionYes;
    @BindView(R2.id.tvProportionYesTitle)
    TextView tvProportionYesTitle;
    @BindView(R2.id.tvProportionNo)
    TextView tvProportionNo;

    @BindView(R2.id.tvNumberTitle)
    TextView tvNumberTitle;
    TextView numberTitleRight;
    @BindView(R2.id.tvNumber)
    TextView tvNumber;

    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Sent unchanged on every request; nothing in this class puts entries into it.
     */
    private Map<String, Object> requestParams = new HashMap<String, Object>();
    private WeekMonthRateAdapter adapter;
    /**
     * The entry whose numbers are on screen. It stays null until the first non-empty reply, and
     * until then onClick ignores the three list targets.
     */
    private DayWeekMonthRate selectedRate;
    /**
     * All entries from the last non-empty reply, followed by the "收起" tile; shown after "全部" is
     * tapped.
     */
    private List<DayWeekMonthRate> allRates = new ArrayList<>();
    /**
     * A subList view of the reply list. With more than four entries it holds the first three plus
     * a "全部" tile, otherwise every entry. It is null until the first non-empty reply.
     */
    private List<DayWeekMonthRate> displayedRates;

    /**
     * Arguments are used so the values survive the system re-creating the fragment; init reads
     * them back under the same keys.
     */
    public static Fragment newInstance(String entType, String entTypeName) {
        Fragment fragment = new MonthEscalationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("entType", entType);
        bundle.putString("entTypeName", entTypeName);
        fragment.setArguments(bundle);
        return fragment;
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
        // The first request starts here, with no lazy-load gating.
        loadData();
    }

    @Override
    protected int initLayout() {
        return R.layout.fragement_escalation_month;
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void initView(View view) {
        // Fails at once if the host activity is not attached, before any view work.
        Objects.requireNonNull(mActivity);
        final Context context = mActivity;

        // These views must be found before showRate runs, because showRate writes numberTitleRight
        // on every call.
        yesterdayYesTitle = (TextView) view.findViewById(R.id.tvYesterdayYesTitle);
        yesterdayNoTitle = (TextView) view.findViewById(R.id.tvYesterdayNoTitle);
        numberTitleRight = (TextView) view.findViewById(R.id.tvNumberTitleRight);
        yesterdayYesTitle.setText("应完成月调度企业数");
        yesterdayNoTitle.setText("未完成月调度企业数");
        tvNumberTitle.setText("已完成月调度企业总数");
        tvProportionYesTitle.setText("完成占比");

        // Pulling to refresh re-runs loadData with the same parameters. Both reply callbacks stop
        // the spinner.
        mSwipeRefreshLayout.setOnRefreshListener(() -> loadData());
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        // Four columns fit the short list exactly. For example, seven entries become tiles 0–2
        // plus "全部", one row.
        final GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        mRecyclerView.setLayoutManager(manager);
        adapter = new WeekMonthRateAdapter(entType, "月调度", getActivity());
        mRecyclerView.setAdapter(adapter);
        // The listener parameter named adapter hides the field, so the field is reached through
        // MonthEscalationFragment.this.adapter.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // "全部" expands to the full list, "收起" collapses back to the short list
                if (MonthEscalationFragment.this.adapter.getData().get(position).more) {
                    List data = MonthEscalationFragment.this.adapter.getData();
                    // Finds which toggle the current list holds: the short list carries "全部" at
                    // index 3, and the full list carries "收起" last.
                    for (int i = 0; i < data.size(); i++) {
                        if ("全部".equals(((DayWeekMonthRate) data.get(i)).title)) {
                            // allRates and displayedRates hold the same entry objects, so flags
                            // set in one list show up in the other. Every flag is cleared before
                            // the first entry is checked. Expanding always resets the selection to
                            // the first entry.
                            for (int j = 0; j < allRates.size(); j++) {
                                allRates.get(j).check = false;
                            }
                            allRates.get(0).check = true;
                            selectedRate = allRates.get(0);
                            showRate(allRates.get(0));
                            MonthEscalationFragment.this.adapter.setNewData(allRates);
                            // 200 is the value setListHeight treats as match-parent for the full
                            // list.
                            setListHeight(200);
                            break;
                        } else if ("收起".equals(((DayWeekMonthRate) data.get(i)).title)) {
                            // Collapsing also resets the selection to the first short-list entry,
                            // and the list shrinks back to 80dp.
                            for (int j = 0; j < displayedRates.size(); j++) {
                                displayedRates.get(j).check = false;
                            }
                            selectedRate = displayedRates.get(0);
                            displayedRates.get(0).check = true;
                            showRate(displayedRates.get(0));
                            MonthEscalationFragment.this.adapter.setNewData(displayedRates);
                            setListHeight(80);
                            break;
                        }
                    }
                    // A toggle tile is never selected, never stored as selectedRate and never
                    // passed to showRate.
                    return;
                }
                // Clears only the first checked tile and stops, which relies on at most one tile
                // being checked in the shown list.
                for (int i = 0; i < MonthEscalationFragment.this.adapter.getData().size(); i++) {
                    if (MonthEscalationFragment.this.adapter.getData().get(i).check) {
                        MonthEscalationFragment.this.adapter.getData().get(i).check = false;
                        break;
                    }
                }
                // The tapped tile becomes the selection that onClick uses; notifyDataSetChanged
                // redraws both the old and the new tile.
                selectedRate = MonthEscalationFragment.this.adapter.getData().get(position);
                MonthEscalationFragment.this.adapter.getData().get(position).check = true;
                showRate(MonthEscalationFragment.this.adapter.getData().get(position));
                MonthEscalationFragment.this.adapter.notifyDataSetChanged();
            }
        });
    }


    private void loadData() {
        // On failure the spinner stops and the server message is shown as a toast; the previous
        // data stays on screen.
        SupervisionApi.getInstance().getDayWeekMonthRates(requestParams, new BaseHttpObserver<BaseResBean<List<DayWeekMonthRate>>>() {

            @Override
            public void onFailure(int code, String msg) {
                mSwipeRefreshLayout.setRefreshing(false);
                ToastUtils.showShort(msg);
            }

            @Override
            public void onSuccess(BaseResBean<List<DayWeekMonthRate>> baseResBean) {
                // The spinner is stopped as soon as any reply arrives.
                mSwipeRefreshLayout.setRefreshing(false);
                // A null or empty reply leaves the lists, the selection and the counters exactly
                // as they were.
                if (baseResBean != null && baseResBean.getData() != null && !baseResBean.getData().isEmpty()) {
                    List<DayWeekMonthRate> list = baseResBean.getData();
                    // allRates is copied from the reply before displayedRates is built and
                    // extended, so "全部" never lands in allRates.
                    allRates.clear();
                    allRates.addAll(baseResBean.getData());
                    // The collapse toggle goes only at the end of the full list.
                    allRates.add(new DayWeekMonthRate(true, "收起"));
                    // The first entry is checked and shown on every non-empty reply, so a refresh
                    // drops any earlier tile choice.
                    list.get(0).check = true;
                    selectedRate = list.get(0);
                    showRate(list.get(0));
                    // Example: 6 entries give subList(0, 3), entries 0–2, plus "全部", four tiles. 4
                    // entries are all shown with no toggle, so the full list is never offered.
                    if (list.size() > 4) {
                        displayedRates = list.subList(0, 3);
                        displayedRates.add(new DayWeekMonthRate(true, "全部"));
                    } else {
                        displayedRates = list.subList(0, list.size());
                    }
                    // Replaces the adapter data with the short list and sets the 80dp height, even
                    // when the full list was open before the refresh.
                    adapter.setNewData(displayedRates);
                    setListHeight(80);
                }
            }
        });

    }

    /**
     * Puts the entry headline in the right-hand title, then fills the counters from the field
     * group chosen by entType. ReadyMonthEntNum goes to tvNumber, MonthEntNum to tvYesterdayOk,
     * their difference to tvYesterdayNo, MonthEntProp to tvProportionYes, and the locally computed
     * share to tvProportionNo. Any other entType only updates the headline.
     */
    private void showRate(DayWeekMonthRate dayWeekMonthRate) {
        numberTitleRight.setText(dayWeekMonthRate.headline);

        // Worked example for "0": monthEntNum "40" and readyMonthEntNum "30" give 10 not done.
        // calcPercent(10, 40) gives 25.0, so the screen shows "25.0%".
        switch (entType) {
            case "0":
                // A missing completed count shows as empty text, while the other counters use "-".
                tvNumber.setText((dayWeekMonthRate.readyMonthEntNum == null ? "" : dayWeekMonthRate.readyMonthEntNum));
                tvYesterdayOk.setText((dayWeekMonthRate.monthEntNum == null ? "-" : dayWeekMonthRate.monthEntNum));
                if ((dayWeekMonthRate.monthEntNum != null) && (dayWeekMonthRate.readyMonthEntNum != null)) {
                    // Both counts must be integer text, since Integer.parseInt throws
                    // NumberFormatException on anything else.
                    int yesterday_no = Integer.parseInt(dayWeekMonthRate.monthEntNum) - Integer.parseInt(dayWeekMonthRate.readyMonthEntNum);
                    tvYesterdayNo.setText(String.valueOf(yesterday_no));
                    // The completed share is taken from the reply as given. Only the not-completed
                    // share is computed here.
                    tvProportionYes.setText((dayWeekMonthRate.monthEntProp == null ? "-" : dayWeekMonthRate.monthEntProp + "%"));
                    double proportionNo = calcPercent(Double.parseDouble(yesterday_no + ""), Double.parseDouble(dayWeekMonthRate.monthEntNum));
                    tvProportionNo.setText(proportionNo + "%");
                } else {
                    tvYesterdayNo.setText("-");
                    tvProportionYes.setText("-%");
                    tvProportionNo.setText("-%");
                }
                break;
            // Cases "1", "2", "6", "7", "8", "3" and "4" repeat case "0" with the sc, lt, xzf,
            // xsd, xcy, cy and ts field groups.
            case "1":
                tvNumber.setText((dayWeekMonthRate.scReadyMonthEntNum == null ? "" : dayWeekMonthRate.scReadyMonthEntNum));
                tvYesterdayOk.setText((dayWeekMonthRate.scMonthEntNum == null ? "-" : dayWeekMonthRate.scMonthEntNum));
                if ((dayWeekMonthRate.scMonthEntNum != null) && (dayWeekMonthRate.scReadyMonthEntNum != null)) {
                    int yesterday_no = Integer.parseInt(dayWeekMonthRate.scMonthEntNum) - Integer.parseInt(dayWeekMonthRate.scReadyMonthEntNum);
                    tvYesterdayNo.setText(String.valueOf(yesterday_no));
                    tvProportionYes.setText((dayWeekMonthRate.scMonthEntProp == null ? "-" : dayWeekMonthRate.scMonthEntProp + "%"));
                    double proportionNo = calcPercent(Double.parseDouble(yesterday_no + ""), Double.parseDouble(dayWeekMonthRate.scMonthEntNum));
                    tvProportionNo.setText(proportionNo + "%");
                } else {
                    tvYesterdayNo.setText("-");
                    tvProportionYes.setText("-%");
                    tvProportionNo.setText("-%");
                }
                break;
            case "2":
                tvNumber.setText((dayWeekMonthRate.ltReadyMonthEntNum == null ? "" : dayWeekMonthRate.ltReadyMonthEntNum));
                tvYesterdayOk.setText((dayWeekMonthRate.ltMonthEntNum == null ? "-" : dayWeekMonthRate.ltMonthEntNum));
                if ((dayWeekMonthRate.ltMonthEntNum != null) && (dayWeekMonthRate.ltReadyMonthEntNum != null)) {
                    int yesterday_no = Integer.parseInt(dayWeekMonthRate.ltMonthEntNum) - Integer.parseInt(dayWeekMonthRate.ltReadyMonthEntNum);
                    tvYesterdayNo.setText(String.valueOf(yesterday_no));
                    tvProportionYes.setText((dayWeekMonthRate.ltMonthEntProp == null ? "-" : dayWeekMonthRate.ltMonthEntProp + "%"));
                    double proportionNo = calcPercent(Double.parseDouble(yesterday_no + ""), Double.parseDouble(dayWeekMonthRate.ltMonthEntNum));
                    tvProportionNo.setText(proportionNo + "%");
                } else {
                    tvYesterdayNo.setText("-");
                    tvProportionYes.setText("-%");
                    tvProportionNo.setText("-%");
                }
                break;
            case "6":
                tvNumber.setText((dayWeekMonthRate.xzfReadyMonthEntNum == null ? "" : dayWeekMonthRate.xzfReadyMonthEntNum));
                tvYesterdayOk.setText((dayWeekMonthRate.xzfMonthEntNum == null ? "-" : dayWeekMonthRate.xzfMonthEntNum));
                if ((dayWeekMonthRate.xzfMonthEntNum != null) && (dayWeekMonthRate.xzfReadyMonthEntNum != null)) {
                    int yesterday_no = Integer.parseInt(dayWeekMonthRate.xzfMonthEntNum) - Integer.parseInt(dayWeekMonthRate.xzfReadyMonthEntNum);
                    tvYesterdayNo.setText(String.valueOf(yesterday_no));
                    tvProportionYes.setText((dayWeekMonthRate.xzfMonthEntProp == null ? "-" : dayWeekMonthRate.xzfMonthEntProp + "%"));
                    double proportionNo = calcPercent(Double.parseDouble(yesterday_no + ""), Double.parseDouble(dayWeekMonthRate.xzfMonthEntNum));
                    tvProportionNo.setText(proportionNo + "%");
                } else {
                    tvYesterdayNo.setText("-");
                    tvProportionYes.setText("-%");
                    tvProportionNo.setText("-%");
                }
                break;
            case "7":
                tvNumber.setText((dayWeekMonthRate.xsdReadyMonthEntNum == null ? "" : dayWeekMonthRate.xsdReadyMonthEntNum));
                tvYesterdayOk.setText((dayWeekMonthRate.xsdMonthEntNum == null ? "-" : dayWeekMonthRate.xsdMonthEntNum));
                if ((dayWeekMonthRate.xsdMonthEntNum != null) && (dayWeekMonthRate.xsdReadyMonthEntNum != null)) {
                    int yesterday_no = Integer.parseInt(dayWeekMonthRate.xsdMonthEntNum) - Integer.parseInt(dayWeekMonthRate.xsdReadyMonthEntNum);
                    tvYesterdayNo.setText(String.valueOf(yesterday_no));
                    tvProportionYes.setText((dayWeekMonthRate.xsdMonthEntProp == null ? "-" : dayWeekMonthRate.xsdMonthEntProp + "%"));
                    double proportionNo = calcPercent(Double.parseDouble(yesterday_no + ""), Double.parseDouble(dayWeekMonthRate.xsdMonthEntNum));
                    tvProportionNo.setText(proportionNo + "%");
                } else {
                    tvYesterdayNo.setText("-");
                    tvProportionYes.setText("-%");
                    tvProportionNo.setText("-%");
                }
                break;
            case "8":
                tvNumber.setText((dayWeekMonthRate.xcyReadyMonthEntNum == null ? "" : dayWeekMonthRate.xcyReadyMonthEntNum));
                tvYesterdayOk.setText((dayWeekMonthRate.xcyMonthEntNum == null ? "-" : dayWeekMonthRate.xcyMonthEntNum));
                if ((dayWeekMonthRate.xcyMonthEntNum != null) && (dayWeekMonthRate.xcyReadyMonthEntNum != null)) {
                    int yesterday_no = Integer.parseInt(dayWeekMonthRate.xcyMonthEntNum) - Integer.parseInt(dayWeekMonthRate.xcyReadyMonthEntNum);
                    tvYesterdayNo.setText(String.valueOf(yesterday_no));
                    tvProportionYes.setText((dayWeekMonthRate.xcyMonthEntProp == null ? "-" : dayWeekMonthRate.xcyMonthEntProp + "%"));
                    double proportionNo = calcPercent(Double.parseDouble(yesterday_no + ""), Double.parseDouble(dayWeekMonthRate.xcyMonthEntNum));
                    tvProportionNo.setText(proportionNo + "%");
                } else {
                    tvYesterdayNo.setText("-");
                    tvProportionYes.setText("-%");
                    tvProportionNo.setText("-%");
                }
                break;
            case "3":
                tvNumber.setText((dayWeekMonthRate.cyReadyMonthEntNum == null ? "" : dayWeekMonthRate.cyReadyMonthEntNum));
                tvYesterdayOk.setText((dayWeekMonthRate.cyMonthEntNum == null ? "-" : dayWeekMonthRate.cyMonthEntNum));
                if ((dayWeekMonthRate.cyMonthEntNum != null) && (dayWeekMonthRate.cyReadyMonthEntNum != null)) {
                    int yesterday_no = Integer.parseInt(dayWeekMonthRate.cyMonthEntNum) - Integer.parseInt(dayWeekMonthRate.cyReadyMonthEntNum);
                    tvYesterdayNo.setText(String.valueOf(yesterday_no));
                    tvProportionYes.setText((dayWeekMonthRate.cyMonthEntProp == null ? "-" : dayWeekMonthRate.cyMonthEntProp + "%"));
                    double proportionNo = calcPercent(Double.parseDouble(yesterday_no + ""), Double.parseDouble(dayWeekMonthRate.cyMonthEntNum));
                    tvProportionNo.setText(proportionNo + "%");
                } else {
                    tvYesterdayNo.setText("-");
                    tvProportionYes.setText("-%");
                    tvProportionNo.setText("-%");
                }
                break;
            case "4":
                tvNumber.setText((dayWeekMonthRate.tsReadyMonthEntNum == null ? "" : dayWeekMonthRate.tsReadyMonthEntNum));
                tvYesterdayOk.setText((dayWeekMonthRate.tsMonthEntNum == null ? "-" : dayWeekMonthRate.tsMonthEntNum));
                if ((dayWeekMonthRate.tsMonthEntNum != null) && (dayWeekMonthRate.tsReadyMonthEntNum != null)) {
                    int yesterday_no = Integer.parseInt(dayWeekMonthRate.tsMonthEntNum) - Integer.parseInt(dayWeekMonthRate.tsReadyMonthEntNum);
                    tvYesterdayNo.setText(String.valueOf(yesterday_no));
                    tvProportionYes.setText((dayWeekMonthRate.tsMonthEntProp == null ? "-" : dayWeekMonthRate.tsMonthEntProp + "%"));
                    double proportionNo = calcPercent(Double.parseDouble(yesterday_no + ""), Double.parseDouble(dayWeekMonthRate.tsMonthEntNum));
                    tvProportionNo.setText(proportionNo + "%");
                } else {
                    tvYesterdayNo.setText("-");
                    tvProportionYes.setText("-%");
                    tvProportionNo.setText("-%");
                }
                break;
        }
    }

    /**
     * Returns smallNumber as a percentage of bigNumber, rounded to two decimals, and returns 0
     * when both are zero. Example: 1 and 3 give 3333.33, which rounds to 3333, then 33.33. The
     * *1.0 turns the long from Math.round into a double, so dividing by 100 keeps the decimals.
     */
    public double calcPercent(double smallNumber, double bigNumber) {
        if ((smallNumber == 0) && (bigNumber == 0))
            return 0;
        else
            return (Math.round((smallNumber / bigNumber) * 100 * 100) * 1.0) / 100;
    }

    /**
     * A value of 200 makes both the list and the refresh container match their parent. Any other
     * value is taken as a height in dp.
     */
    private void setListHeight(int displayedItems) {
        ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
        ViewGroup.LayoutParams layoutParams1 = mSwipeRefreshLayout.getLayoutParams();
        if (displayedItems == 200) {
            layoutParams.height = RecyclerView.LayoutParams.MATCH_PARENT;
            layoutParams1.height = RecyclerView.LayoutParams.MATCH_PARENT;
        } else {
            // The container is resized together with the list so the pull-to-refresh area matches
            // the list height.
            layoutParams.height = UIUtil.dp(displayedItems);
            layoutParams1.height = UIUtil.dp(displayedItems);
        }
        mRecyclerView.setLayoutParams(layoutParams);
        mSwipeRefreshLayout.setLayoutParams(layoutParams1);
    }

    /**
     * Runs the base lazy load and then clears isFirstLoad. Data loading itself starts from
     * initData.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        isFirstLoad = false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onClickEvent(Event event) {

    }

    /**
     * The rate panel opens the statistics screen and needs no loaded data. The other three targets
     * need selectedRate and open the company list for its num as "month". Each sets isComplete
     * differently: "" for the should-complete panel, "1" for the not-completed panel, "0" for the
     * completed count and its title.
     */
    @OnClick(value = {R2.id.rl_week_rate, R2.id.lLYesterdayOk, R2.id.lLYesterdayNo, R2.id.tvNumber, R2.id.tvNumberTitle})
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rl_week_rate) {
            Bundle bundle = new Bundle();
            bundle.putString("entType", entType);
            bundle.putString("entTypeName", entTypeName);
            bundle.putString("title", "月调度完成率");
            // Passes only the type and title, so it works before any reply has arrived.
            ARouterUtils.navigation("/dailysupervision/DayStatisticsActivity", bundle);
        } else if (view.getId() == R.id.lLYesterdayOk) {
            if (selectedRate != null) {
                Bundle bundle = new Bundle();
                bundle.putString("entType", entType);
                bundle.putString("entTypeName", entTypeName);
                // The month key comes from the selected tile's num field, so it follows the last
                // tile tapped or the first entry after a load.
                bundle.putString("month", selectedRate.num);
                bundle.putString("isComplete", "");
                bundle.putString("title", "月调度列表");
                ARouterUtils.navigation("/dailysupervision/MonthEscalationCompanyListActivity", bundle);
            }
        } else if (view.getId() == R.id.lLYesterdayNo) {
            if (selectedRate != null) {
                Bundle bundle = new Bundle();
                bundle.putString("entType", entType);
                bundle.putString("entTypeName", entTypeName);
                bundle.putString("month", selectedRate.num);
                bundle.putString("isComplete", "1");
                bundle.putString("title", "月调度列表");
                ARouterUtils.navigation("/dailysupervision/MonthEscalationCompanyListActivity", bundle);
            }
        } else if (view.getId() == R.id.tvNumber || view.getId() == R.id.tvNumberTitle) {
            if (selectedRate != null) {
                Bundle bundle = new Bundle();
                bundle.putString("entType", entType);
                bundle.putString("entTypeName", entTypeName);
                bundle.putString("month", selectedRate.num);
                bundle.putString("isComplete", "0");
                bundle.putString("title", "月调度列表");
                ARouterUtils.navigation("/dailysupervision/MonthEscalationCompanyListActivity", bundle);
            }
        }
    }
}
