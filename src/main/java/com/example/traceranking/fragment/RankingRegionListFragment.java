/*
 * Shows one ranking page whose mode comes from the integer "position" argument. Modes 1 and 2 list
 * regions through RankingFirstAdapter, mode 3 lists markets through AppprovalAdapter, and mode 4
 * only relabels the summary card. initView reads the mode, styles the card and wires the refresh,
 * rule and scroll listeners; lazyLoad then builds the adapter, sets the labels and asks
 * MarketRankingPresenter for data, once. The RankingView callbacks fill the four summary values
 * and the list, or show a tappable empty view that retries the load. showError and each data
 * callback given non-null data stop the refresh spinner.
 */
package com.example.traceranking.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.mvp.BaseFragment;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.utils.StringUtil;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.traceranking.R;
import com.example.traceranking.R2;
import com.example.traceranking.adapter.AppprovalAdapter;
import com.example.traceranking.adapter.RankingFirstAdapter;
import com.example.traceranking.bean.RankingBean;
import com.example.traceranking.bean.RankingMarketBean;
import com.example.traceranking.presenter.MarketRankingPresenter;
import com.example.traceranking.view.RankingView;
import com.lxj.xpopup.XPopup;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class RankingRegionListFragment extends BaseFragment implements RankingView {

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.reFreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R2.id.li_card_layout)
    LinearLayout liCardLayout;
    @BindView(R2.id.tv_city_title)
    TextView tvCityTitle;
    @BindView(R2.id.tv_register)
    TextView tvRegister;
    @BindView(R2.id.tv_register_rate)
    TextView tvRegisterRate;
    @BindView(R2.id.tv_sum)
    TextView tvSum;
    @BindView(R2.id.tv_sum_total)
    TextView tvSumTotal;
    @BindView(R2.id.tv_use)
    TextView tvUse;
    @BindView(R2.id.tv_use_total)
    TextView tvUseTotal;
    @BindView(R2.id.tv_no_use)
    TextView tvNoUse;
    @BindView(R2.id.tv_no_use_total)
    TextView tvNoUseTotal;
    @BindView(R2.id.tv_center_title)
    TextView tvCenterTitle;
    @BindView(R2.id.tv_rule)
    TextView tvRule;
    @BindView(R2.id.iv_rule)
    ImageView ivRule;
    @BindView(R2.id.tv_tab_1)
    TextView tvTab1;
    @BindView(R2.id.tv_tab_2)
    TextView tvTab2;
    @BindView(R2.id.tv_tab_3)
    TextView tvTab3;
    @BindView(R2.id.tv_tab_4)
    TextView tvTab4;
    @BindView(R2.id.tv_tab_5)
    TextView tvTab5;
    @BindView(R2.id.tv_tab_6)
    TextView tvTab6;
    @BindView(R2.id.tv_bottom_1)
    TextView tv_bottom_1;
    @BindView(R2.id.tv_bottom_2)
    TextView tv_bottom_2;
    @BindView(R2.id.tv_bottom_3)
    TextView tv_bottom_3;
    @BindView(R2.id.tv_bottom_4)
    TextView tv_bottom_4;
    @BindView(R2.id.tv_bottom_5)
    TextView tv_bottom_5;
    @BindView(R2.id.tv_bottom_6)
    TextView tv_bottom_6;
    /**
     * ic_top and ic_bottom are toggled together by onScrollChanged, so only one of them is visible
     * after any scroll event.
     */
    @BindView(R2.id.ic_top)
    View ic_top;
    @BindView(R2.id.ic_bottom)
    View ic_bottom;
    @BindView(R2.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R2.id.rl_center_layout)
    RelativeLayout rl_center_layout;
    /**
     * Page mode from the arguments: 1 and 2 use rankingAdapter, 3 uses approvalAdapter, and any
     * other value fetches nothing.
     */
    private int position;
    /**
     * Created by setupAdapter only for modes 1 and 2; showError, setRankingData and showSummary's
     * list updates depend on it existing.
     */
    private RankingFirstAdapter rankingAdapter;
    /**
     * Created by setupAdapter only for mode 3, and read by the item click listener to find the
     * tapped record.
     */
    private AppprovalAdapter approvalAdapter;
    private MarketRankingPresenter presenter;
    /**
     * Stays 0 until measureScrollThreshold runs after layout, so an early scroll to any positive
     * offset shows ic_top.
     */
    private int scrollThreshold;
    /**
     * Set per mode by bindTexts and shown by showRuleDialog; it stays null for modes outside 1 to
     * 4.
     */
    private String ruleText;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is supplied here; loadData creates MarketRankingPresenter itself the first
        // time it is needed.
        return null;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_ranking_layout;
    }

    /**
     * Recreates the presenter if onDestroy cleared it, then issues the requests for the current
     * mode: one detail call for modes 1 and 2, two market calls for mode 3. Other modes have
     * nothing to fetch, so only the spinner started in initView is stopped. Swipe refresh and the
     * empty view both come back here.
     */
    private void loadData() {
        if (presenter == null) {
            presenter = new MarketRankingPresenter(this);
        }
        if (position == 1) {
            // The argument matches the taskType values "1" and "2" that setRankingData accepts.
            presenter.loadRankingDetail("1");//请求数据
        } else if (position == 2) {
            presenter.loadRankingDetail("2");//请求数据
        } else if (position == 3) {
            presenter.loadMarketRankingDetail("");
            presenter.loadMarketRankings();
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }


    @Override
    protected void initView(View inflate) {
        // Without a "position" key getInt yields 0, which every mode check in this class treats as
        // the fallback.
        if (isAdded()) {
            Bundle arguments = getArguments();
            position = arguments.getInt("position");
        }
        // Modes 1 to 3 each get their own card background; 0, 4 and any other value reuse the
        // first one.
        if (position == 1) {
            liCardLayout.setBackgroundResource(R.mipmap.icon_rank_bg_1);
        } else if (position == 2) {
            liCardLayout.setBackgroundResource(R.mipmap.icon_rank_bg_2);
        } else if (position == 3) {
            liCardLayout.setBackgroundResource(R.mipmap.icon_rank_bg_3);
        } else {
            liCardLayout.setBackgroundResource(R.mipmap.icon_rank_bg_1);
        }
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            loadData();
        });
        // The spinner is turned on before any request; loadData's fallback branch or a RankingView
        // callback turns it off.
        mSwipeRefreshLayout.setRefreshing(true);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        // A grid with a single column, so the rows stack like a vertical list.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), 1);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        tvRule.setOnClickListener(v -> onRuleTextClick(v));
        ivRule.setOnClickListener(v -> onRuleIconClick(v));
        // The cast selects NestedScrollView's own listener type, which passes the NestedScrollView
        // to onScrollChanged.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY));
        // The threshold can only be measured once the views are laid out
        ic_bottom.post(() -> measureScrollThreshold());
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Clearing the flag first means later lazyLoad calls skip setup. The order matters: the
        // adapter must exist before any data callback, and ruleText before the rule dialog.
        if(isFirstLoad){
            isFirstLoad=false;
            setupAdapter();
            bindTexts();
            loadData();
        }
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void showError(String msg, int code) {
        // Modes 1 and 2 put the message in rankingAdapter's empty view and mode 3 in
        // approvalAdapter's; mode 4 has no adapter, so only the spinner stops.
        mSwipeRefreshLayout.setRefreshing(false);
        if (position == 1 || position == 2) {
            rankingAdapter.setEmptyView(createEmptyView(msg));
        } else if (position == 3) {
            approvalAdapter.setEmptyView(createEmptyView(msg));
        }
        hideProgressDialog();
    }

    @Override
    public void setRankingMarketList(List<RankingMarketBean> list) {
        // A non-empty list replaces the adapter data. An empty list shows the no-data hint, and
        // tapping that hint reloads.
        if (!StringUtil.isListEmpty(list)) {
            approvalAdapter.setNewData(list);
        } else {
            approvalAdapter.setEmptyView(createEmptyView("没有相关数据"));
        }

        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void setRankingMarket(RankingMarketBean bean) {
        if (bean != null) {
            // Each blank average falls back to a placeholder, "0%" for the first field and "0" for
            // the rest; non-blank values are shown exactly as received.
            tvRegisterRate.setText(StringUtils.isEmpty(bean.registerRateAVG) ? "0%" : bean.registerRateAVG);
            tvSumTotal.setText(StringUtils.isEmpty(bean.registerAmountAVG) ? "0" : bean.registerAmountAVG);
            tvUseTotal.setText(StringUtils.isEmpty(bean.sampleAmountAVG) ? "0" : bean.sampleAmountAVG);
            tvNoUseTotal.setText(StringUtils.isEmpty(bean.failedRateAVG) ? "0" : bean.failedRateAVG);
        }
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void setRankingData(RankingBean rankingBean, String taskType) {
        if (rankingBean == null) {
            return;
        }
        // The two branches are identical; taskType only decides whether the bean is used at all,
        // so other values leave the summary and list unchanged.
        if ("1".equals(taskType)) {
            showSummary(rankingBean);

            List<RankingBean.RecordsDTO> node = rankingBean.node;
            if (node != null && node.size() > 0) {
                rankingAdapter.setNewData(rankingBean.node);
            } else {
                rankingAdapter.setEmptyView(createEmptyView("没有相关数据"));
            }
        } else if ("2".equals(taskType)) {
            showSummary(rankingBean);

            List<RankingBean.RecordsDTO> node = rankingBean.node;
            if (node != null && node.size() > 0) {
                rankingAdapter.setNewData(rankingBean.node);
            } else {
                rankingAdapter.setEmptyView(createEmptyView("没有相关数据"));
            }
        }

        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Fills the same four value views from different bean fields per mode. For example, per "85"
     * becomes "85%" in mode 1, and usedRange "3" becomes "3条/户" in mode 2. Other modes leave the
     * views unchanged.
     */
    private void showSummary(RankingBean bean) {
        if (position == 1) {
            tvRegisterRate.setText(bean.per + "%");
            tvSumTotal.setText(bean.qyCount);
            tvUseTotal.setText(bean.used);
            tvNoUseTotal.setText(bean.unused);
        } else if (position == 2) {
            tvRegisterRate.setText(bean.usedRange + "条/户");
            tvSumTotal.setText(bean.used);
            tvUseTotal.setText(bean.foodCount);
            tvNoUseTotal.setText(bean.billCount);
        }
    }

    @Override
    public void onDestroy() {
        // The view is detached before super.onDestroy, and the field is nulled so a later loadData
        // builds a fresh presenter.
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        super.onDestroy();
    }

    /**
     * The only shown way to set the "position" key that initView reads.
     */
    public static Fragment newInstance(int position) {
        Bundle bundle = new Bundle();
        RankingRegionListFragment list = new RankingRegionListFragment();
        bundle.putInt("position", position);
        list.setArguments(bundle);
        return list;
    }

    /**
     * Replaces the layout's default labels for the current mode. Mode 1 keeps the layout's column
     * headers, mode 2 rewrites all six top and bottom headers, and mode 3 rewrites headers 2 to 6
     * while keeping the first. Any other mode changes nothing.
     */
    private void bindTexts() {
        switch (position) {
            case 1:
                ruleText = "注册运用率:(食品经营者注册运用率=本单位辖区内食品经营状态正常者平台注册运用数/本单位辖区内食品经营状态正常者总数*100%)\n\n"
                        + "数据来源:江西省行政许可网上审批系统 ";
                tvCenterTitle.setText("食品经营者");
                tvCityTitle.setText("全省市场监督管理局平均数据");
                tvRegister.setText("运用率：");
                tvSum.setText("总数：");
                tvUse.setText("平台注册运用数：");
                tvNoUse.setText("平台未注册运用数：");
                break;
            case 2:
                ruleText = "数据录入率：（食品经营者数据录入率=（食品备案数＋一票通单据数） /本单位辖区内食品注册运用总数*100%\n\n数据来源:赣溯源平台数据统计";
                tvCenterTitle.setText("食品经营者");
                tvCityTitle.setText("全省市场监督管理局平均数据");
                tvRegister.setText("数据录入率：");
                tvSum.setText("平台注册运用数：");
                tvUse.setText("食品品种备案数：");
                tvNoUse.setText("一票通数据：");
                tvTab1.setText("排名");
                tvTab2.setText("地区");
                tvTab3.setText("数据录入率(条/户)");
                tvTab4.setText("平台注册运用数");
                tvTab5.setText("食品品种备案数");
                tvTab6.setText("一票通单据数");
                tv_bottom_1.setText("排名");
                tv_bottom_2.setText("地区");
                tv_bottom_3.setText("数据录入率(条/户)");
                tv_bottom_4.setText("平台注册运用数");
                tv_bottom_5.setText("食品品种备案数");
                tv_bottom_6.setText("一票通单据数");
                break;
            case 3:
                ruleText = "注册率=已注册/底数*100%\n\n"
                        + "户均录入量：录入总数/己注册\n\n"
                        + "录入总数：进销货之和\n\n"
                        + "阳性率：阳性数/检测数*100%\n\n"
                        + "户均快检数量：检测量/底数*100%";
                tvCenterTitle.setText("农批市场");
                tvCityTitle.setText("全省平均数据");
                tvRegister.setText("注册率：");
                tvSum.setText("户均进销货数量：");
                tvUse.setText("户均快捡数量：");
                tvNoUse.setText("阳性率：");
                tvTab2.setText("市场名称");
                tvTab3.setText("户均进销货数量");
                tvTab4.setText("注册率(%)");
                tvTab5.setText("户均快检数量");
                tvTab6.setText("阳性率(%)");
                tv_bottom_2.setText("市场名称");
                tv_bottom_3.setText("户均进销货数量");
                tv_bottom_4.setText("注册率(%)");
                tv_bottom_5.setText("户均快检数量");
                tv_bottom_6.setText("阳性率(%)");
                break;
            // Mode 4 shows only three summary rows, so the fourth label and its value are hidden.
            case 4:
                ruleText = "集中监管仓运用率 = 本辖区己使用“赣溯源”的集中监管仓数量/本辖区建成并运行的集中监管仓总数*100%\n\n" +
                        "本辖区己使用“赣溯源”的集中监管仓数量：在赣溯源平台注册使用的集中监管仓数量" +
                        "\n\n本辖区建成并运行的集中监管仓总数：线下统计的辖区内已建成并运行的集中监管仓总数";
                tvCenterTitle.setText("食品监管仓");
                tvCityTitle.setText("全省市场监督管理局平均数据");
                tvRegister.setText("运用率：");
                tvSum.setText("建成并运行总数：");
                tvUse.setText("已使用”赣溯源“的数量：");
                tvNoUse.setVisibility(View.GONE);
                tvNoUseTotal.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Both listeners are null, so neither button runs code in this class.
     */
    private void showRuleDialog() {
        new XPopup.Builder(getContext())
                .asConfirm(
                        "评分规则",
                        ruleText,
                        "取消", "确定",
                        null, null, true
                ).show();
    }

    /**
     * The RecyclerView's parent is passed only for layout params (attach is false), so the adapter
     * can own the view. Each call builds a new view, which retries the load when tapped.
     */
    private View createEmptyView(String hint) {
        View empty = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        TextView emptyText = empty.findViewById(R.id.empty_text);
        emptyText.setText(hint);
        empty.setOnClickListener(v -> onEmptyViewClick(v));
        return empty;
    }

    private void setupAdapter() {
        if (position == 1 || position == 2) {
            rankingAdapter = new RankingFirstAdapter(position, getActivity());
            mRecyclerView.setAdapter(rankingAdapter);
        } else if (position == 3) {
            approvalAdapter = new AppprovalAdapter(getActivity());
            mRecyclerView.setAdapter(approvalAdapter);

            // Only mode 3 rows are clickable. Each tap sends that row's record, serialized under
            // "info", to the approval detail route.
            mRecyclerView.addOnItemTouchListener( new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("info", approvalAdapter.getData().get(position));
                    ARouterUtils.navigation("/traceranking/ApprovalDetailActivity",bundle);
                }
            });


        }
    }

    private void onEmptyViewClick(View v) {
        loadData();
    }

    private void onRuleTextClick(View v) {
        showRuleDialog();
    }

    private void onRuleIconClick(View v) {
        showRuleDialog();
    }

    /**
     * Below the threshold the bottom view shows, and from the threshold on the top view shows.
     * With a threshold of 480, scrollY 479 keeps ic_bottom visible while 480 switches to ic_top.
     */
    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int cumulativeHeight = scrollY;
        if (cumulativeHeight <= 0 || cumulativeHeight < scrollThreshold) {
            ic_top.setVisibility(View.GONE);
            ic_bottom.setVisibility(View.VISIBLE);
        } else {
            ic_top.setVisibility(View.VISIBLE);
            ic_bottom.setVisibility(View.GONE);
        }
    }

    /**
     * The combined height of the card, the center block and ic_bottom. For example, 300 + 120 + 60
     * gives a threshold of 480. It is posted from initView because heights read as 0 before
     * layout.
     */
    private void measureScrollThreshold() {
        scrollThreshold = liCardLayout.getHeight() + rl_center_layout.getHeight() + ic_bottom.getHeight();
    }


}
