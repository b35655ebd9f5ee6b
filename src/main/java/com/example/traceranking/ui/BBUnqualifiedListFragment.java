/*
 * Shows a paged, pull-to-refresh list of records filtered by company name, person name,
 * organisation, area, risk level and pass rate, with three risk-level counts above it. Filter
 * choices are collected into the shared searchModel. The select popups write to it directly, while
 * the organisation and area popups report back through EventBus events tagged with this fragment's
 * TAG. loadData copies the two text fields into searchModel and asks the presenter for one page of
 * ten rows and for the counts. The presenter answers through the BbListView callbacks, which fill
 * the adapter, advance pageNum and show the counts, while area levels are loaded on demand through
 * the same presenter.
 */
package com.example.traceranking.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gallerix.core.base.adapter.holder.BaseRecyclerHolder;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseFragment;
import cn.gallerix.core.bean.AreaListBean;
import cn.gallerix.core.bean.OrgListEntity;
import cn.gallerix.core.bean.SelectOptions;
import cn.gallerix.core.bean.TypeModel;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.widget.popup.CustomAreaPopupView;
import cn.gallerix.core.widget.popup.CustomOrgPopupView;
import cn.gallerix.core.widget.popup.SelectPopup;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.traceranking.R;
import com.example.traceranking.R2;
import com.example.traceranking.bean.BBBatchBean;
import com.example.traceranking.bean.BBListBean;
import com.example.traceranking.bean.BBUnqualifiedBean;
import com.example.traceranking.view.BbListView;
import com.example.traceranking.presenter.TraceRankingListPresenter;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.io.IOException;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class BBUnqualifiedListFragment extends BaseFragment<BbListView, TraceRankingListPresenter> implements BbListView, View.OnClickListener {

    @BindView(R2.id.et_enter_name)
    EditText et_enter_name;
    @BindView(R2.id.iv_search_criteria)
    ImageView iv_search_criteria;
    @BindView(R2.id.ll_criteria_1)
    LinearLayout ll_criteria_1;
    @BindView(R2.id.ll_criteria_2)
    LinearLayout ll_criteria_2;
    @BindView(R2.id.tv_org)
    TextView tv_org;
    @BindView(R2.id.tv_area)
    TextView tv_area;
    @BindView(R2.id.tv_leave)
    TextView tv_leave;
    @BindView(R2.id.tv_rate)
    TextView tv_rate;
    @BindView(R2.id.et_name)
    EditText et_name;
    @BindView(R2.id.tv_high)
    TextView tv_high;
    @BindView(R2.id.tv_middle)
    TextView tv_middle;
    @BindView(R2.id.tv_low)
    TextView tv_low;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Holds the rows; after every non-empty refresh an extra header row sits at index 0.
     */
    private BaseQuickAdapter<BBListBean, BaseRecyclerHolder> adapter;
    private View emptyView;
    /**
     * The single query object sent with every list and count request and passed on to the overview
     * screen. Changing a filter only edits it; the new filter takes effect on the next loadData.
     */
    private SearchModel searchModel;
    /**
     * Next page to request: reset to 1 on refresh and incremented on each successful list
     * response.
     */
    private int pageNum = 1;
    private CustomOrgPopupView orgPopup;
    private BasePopupView ratePopup;
    private BasePopupView leavePopup;
    private SelectOptions selectOptions;
    private CustomAreaPopupView areaPopup;
    /**
     * Null until a top-level area result arrives; until then tv_area taps refuse to open the
     * popup.
     */
    private List<AreaListBean> areaList;
    /**
     * Remembers which area asked for its children, so the child result can be attached to it in
     * setSuccessAreaData.
     */
    private AreaListBean selectedArea;

    @Override
    protected TraceRankingListPresenter createPresenter() {
        // Both presenter arguments are the host activity cast to BBUnqualifiedActivity, so hosting
        // this fragment in any other activity throws ClassCastException here.
        return new TraceRankingListPresenter((BBUnqualifiedActivity) mActivity, (BBUnqualifiedActivity) mActivity);
    }

    @Override
    protected void init() {
        super.init();
    }

    @Override
    protected void initData() {
        super.initData();
        searchModel = new SearchModel();
        // The starting region code comes from getOrgCode; choosing an organisation later
        // overwrites it.
        searchModel.regionCode = getOrgCode();
        // Risk-level and pass-rate options come from a bundled JSON asset. If it can't be read,
        // selectOptions stays null and the two matching popups show a toast instead of opening.
        try {
            String json = StringUtil.toString(getActivity().getAssets().open("select_options.json"));
            selectOptions = new Gson().fromJson(json, SelectOptions.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Top-level areas are requested up front so the area popup has data by the time it is
        // tapped.
        mPresenter.loadAreaList("0", false);
        loadData(true);
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_bb_unqualified_list;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The empty view is inflated once and reused; tapping it retries with a full refresh.
        emptyView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        TextView emptyText = emptyView.findViewById(R.id.empty_text);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData(true);
            }
        });
    }

    @Override
    protected void initView(View rootView) {
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        initRefreshListener();
        initAdapter();
        mSwipeRefreshLayout.setBackgroundColor(getResources().getColor(R.color.color_f2f2f2));
        // Paired with the unregister in onDestroy; onClickEvent receives popup choices only while
        // registered.
        EventBusUtils.register(this);
    }

    @OnClick
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_search) {
            loadData(true);
        } else if (v.getId() == R.id.iv_search_criteria) {
            // The arrow's selected state records whether the extra criteria are expanded; each tap
            // flips the arrow image and the visibility of both criteria rows and the name field
            // together.
            if (iv_search_criteria.isSelected()) {
                iv_search_criteria.setSelected(false);
                iv_search_criteria.setImageResource(R.mipmap.arrow_down);
                ll_criteria_1.setVisibility(View.GONE);
                ll_criteria_2.setVisibility(View.GONE);
                et_name.setVisibility(View.GONE);
            } else {
                iv_search_criteria.setSelected(true);
                iv_search_criteria.setImageResource(R.mipmap.arrow_up);
                ll_criteria_1.setVisibility(View.VISIBLE);
                ll_criteria_2.setVisibility(View.VISIBLE);
                et_name.setVisibility(View.VISIBLE);
            }
        } else if (v.getId() == R.id.tv_org) {
            // The organisation popup is built on the first tap and then reused, so its state
            // carries over between openings.
            if (orgPopup == null) {
                XPopup.Builder builder = new XPopup.Builder(getContext());
                builder.atView(tv_org).autoOpenSoftInput(Boolean.FALSE).setPopupCallback(null);
                CustomOrgPopupView customPopupView = new CustomOrgPopupView(getContext(), TAG);
                builder.asCustom(customPopupView);
                orgPopup = (CustomOrgPopupView) customPopupView.show();
            }
            orgPopup.show();
        } else if (v.getId() == R.id.tv_area) {
            // Without the top-level area list the popup can't be built, so the tap only shows a
            // toast and re-requests the list; the user must tap again once it has arrived.
            if (areaList == null) {
                ToastUtils.showShort("行政区划获取出错！");
                mPresenter.loadAreaList("0", false);
                return;
            }
            // Built with the list held at first open and reused afterwards.
            if (areaPopup == null) {
                XPopup.Builder builder = new XPopup.Builder(getContext());
                builder.atView(tv_area).autoOpenSoftInput(Boolean.FALSE).setPopupCallback(null);
                CustomAreaPopupView customPopupView = new CustomAreaPopupView(getContext(), TAG, areaList);
                builder.asCustom(customPopupView);
                areaPopup = (CustomAreaPopupView) customPopupView.show();
            }
            areaPopup.show();
        } else if (v.getId() == R.id.tv_leave) {
            if (selectOptions == null) {
                ToastUtils.showShort("风险等级获取出错！");
                return;
            }
            // Each select popup is created once and kept; its listener writes the chosen option
            // into searchModel.
            if (leavePopup == null) {
                XPopup.Builder builder = new XPopup.Builder(getActivity());
                SelectPopup customPopupView = new SelectPopup(getActivity(), "请选择风险等级", selectOptions.bbLeaveList)
                        .setListener((popupView, position, model) -> onLeaveSelected(popupView, position, model));
                builder.asCustom(customPopupView);
                leavePopup = customPopupView;
            }
            leavePopup.show();
        } else if (v.getId() == R.id.tv_rate) {
            if (selectOptions == null) {
                ToastUtils.showShort("合格率获取出错！");
                return;
            }
            if (ratePopup == null) {
                XPopup.Builder builder = new XPopup.Builder(getActivity());
                SelectPopup customPopupView = new SelectPopup(getActivity(), "请选择合格率", selectOptions.bbAverageList)
                        .setListener((popupView, position, model) -> onRateSelected(popupView, position, model));
                builder.asCustom(customPopupView);
                ratePopup = customPopupView;
            }
            ratePopup.show();
        }
    }

    /**
     * A choice only updates the label and searchModel.fxdj; the list is not reloaded until the
     * next search or refresh. onRateSelected does the same for sfgypjz.
     */
    private void onLeaveSelected(BasePopupView popupView, int position, TypeModel model) {
        tv_leave.setText(model.getLabel());
        searchModel.fxdj = model.getValue();
    }

    private void onRateSelected(BasePopupView popupView, int position, TypeModel model) {
        tv_rate.setText(model.getLabel());
        searchModel.sfgypjz = model.getValue();
    }

    @Override
    public void onClickEvent(Event event) {
        // Events carrying this fragment's TAG come from the popups it created; matching on TAG
        // keeps choices made on other screens out of this searchModel.
        if (event.getPage() != null && event.getPage().equals(TAG)) {
            if (event.getCode() == EventCode.FILTER_CHOOSE_ORG) {
                OrgListEntity contactEntity = (OrgListEntity) event.getData();
                tv_org.setText(contactEntity.name);
                searchModel.regionCode = contactEntity.orgCode;
            } else if (event.getCode() == EventCode.FILTER_CHOOSE_AREA_CHILDREN) {
                selectedArea = (AreaListBean) event.getData();
                mPresenter.loadAreaList(selectedArea.id, true);
            } else if (event.getCode() == EventCode.FILTER_CHOOSE_AREA) {
                AreaListBean area = (AreaListBean) event.getData();
                tv_area.setText(area.regionalismRealName);
                searchModel.xzqh = area.regionalismRealCode;
            }
        } else {
            // Events from other pages with APP_FUNCTION_THREE_YEARS open the overview screen with
            // the current filters, including any not yet applied to the list.
            if (event.getCode() == EventCode.APP_FUNCTION_THREE_YEARS) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("searchModel", searchModel);
                ARouterUtils.navigation("/traceranking/BBOverViewActivity", bundle);
            }
        }
    }

    @Override
    public void onDestroy() {
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void showError(String errMsg, int taskId) {

    }

    private void initRefreshListener() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });
    }

    private void initAdapter() {
        (adapter = new BaseQuickAdapter<BBListBean, BaseRecyclerHolder>(R.layout.adapter_bb_list) {
            @Override
            protected void convert(BaseRecyclerHolder holder, BBListBean item) {
                // Rows with an empty uniscid get the plain gray background and major text colour;
                // rows with a value get the other background and a light blue name.
                LinearLayout linearLayout = holder.getView(R.id.ll_title);
                TextView tv_entName = holder.getView(R.id.tv_entName);
                TextView tv_level = holder.getView(R.id.tv_level);
                if (TextUtils.isEmpty(item.uniscid)) {
                    linearLayout.setBackgroundResource(R.drawable.shape_bg_gray);
                    tv_entName.setTextColor(getResources().getColor(R.color.textMajor));
                } else {
                    linearLayout.setBackgroundResource(R.drawable.shape_text_gray);
                    tv_entName.setTextColor(getResources().getColor(R.color.lightBlue));
                }
                holder.setText(R.id.tv_entName, item.entName);
                holder.setText(R.id.tv_rank, item.jobCode);
                // The three known risk labels are shortened to a one-character tag: the first case
                // gets a red tag with colorFore text, the other two a gray tag. Any other value is
                // shown unchanged with no tag background.
                switch (item.fxdj) {
                    case "高风险":
                        holder.setText(R.id.tv_level, "高");
                        tv_level.setBackgroundResource(R.drawable.shape_tag_red);
                        tv_level.setTextColor(getResources().getColor(R.color.colorFore));
                        break;
                    case "中风险":
                        holder.setText(R.id.tv_level, "中");
                        tv_level.setBackgroundResource(R.drawable.shape_tag_gray);
                        tv_level.setTextColor(getResources().getColor(R.color.textMajor));
                        break;
                    case "低风险":
                        holder.setText(R.id.tv_level, "低");
                        tv_level.setBackgroundResource(R.drawable.shape_tag_gray);
                        tv_level.setTextColor(getResources().getColor(R.color.textMajor));
                        break;
                    default:
                        holder.setText(R.id.tv_level, item.fxdj);
                        tv_level.setBackgroundResource(0);
                        tv_level.setTextColor(getResources().getColor(R.color.textMajor));
                        break;
                }
                holder.setText(R.id.tv_name, item.name);
            }
        }).setOnLoadMoreListener(() -> loadNextPage(), mRecyclerView);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        mRecyclerView.setAdapter(adapter);
    }

    private void loadNextPage() {
        loadData(false);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (position == 0) {
            return;
        }
        Bundle bundle = new Bundle();
        // The position counts the header row inserted on refresh, so position 0 is the header
        // bean.
        bundle.putSerializable("bean", this.adapter.getData().get(position));
        ARouterUtils.navigation("/traceranking/BBDetailActivity", bundle);
    }

    /**
     * Takes no arguments; filters start empty apart from the region code set in initData.
     */
    public static Fragment newInstance() {
        BBUnqualifiedListFragment fragment = new BBUnqualifiedListFragment();
        return fragment;
    }

    /**
     * A refresh restarts from page 1 and shows the spinner; a load-more keeps pageNum and the rows
     * already shown.
     */
    private void loadData(boolean refresh) {
        if (refresh) {
            pageNum = 1;
            mSwipeRefreshLayout.setRefreshing(true);
        }
        searchModel.entName = et_enter_name.getText().toString();
        searchModel.name = et_name.getText().toString();
        // Load-more is disabled so scrolling can't fire a second page request before this one is
        // answered; setSuccessListData re-enables it.
        adapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
        adapter.setEnableLoadMore(false);
        // Rows are requested ten per page, and setSuccessListData uses the same 10 to tell a full
        // page from the last one. The counts are re-requested with every page load, not only on
        // refresh.
        mPresenter.loadBbList(pageNum, 10, searchModel, refresh);
        mPresenter.loadBbPage(searchModel);
    }

    @Override
    public void setSuccessListData(boolean refresh, List<BBListBean> list, int taskId) {
        // pageNum advances on every successful response, even an empty one.
        adapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        pageNum++;
        // Taken before the header row is inserted, so the page-size check compares real rows only.
        // Example: a refresh returning 10 rows becomes 11 with the header, itemSize stays 10,
        // pageNum goes from 1 to 2 and load-more stays open; a next page of 4 is appended, pageNum
        // becomes 3 and load-more ends.
        int itemSize = list == null ? 0 : list.size();
        if (refresh) {
            // the first page starts with a header row
            if (itemSize > 0) {
                list.add(0, new BBListBean("企业名称", "包保主体级别", "风险等级", "包保干部"));
            }
            adapter.setNewData(list);
        } else if (itemSize > 0) {
            adapter.addData(list);
        }
        // Fewer than ten rows means there is no further page. loadMoreEnd(refresh) hides the end
        // footer after a refresh and shows it after a later page; with zero rows the retry empty
        // view replaces the loading view.
        if (itemSize < 10) {
            adapter.loadMoreEnd(refresh);
            if (itemSize == 0)
                adapter.setEmptyView(emptyView);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void setSuccessData(BBListBean bean, int taskId) {
        // A null bean resets all three counts to zero rather than keeping the previous figures.
        if (bean != null) {
            tv_high.setText(String.format("高风险：%s", bean.highCount));
            tv_middle.setText(String.format("中风险：%s", bean.midCount));
            tv_low.setText(String.format("低风险：%s", bean.lowCount));
        } else {
            tv_high.setText("高风险：0");
            tv_middle.setText("中风险：0");
            tv_low.setText("低风险：0");
        }
    }

    @Override
    public void setSuccessAreaData(List<AreaListBean> areaList, int taskId) {
        // taskId 100 stores the top-level list used to build the area popup; taskId 200 passes
        // children to the popup for selectedArea and is dropped if the popup was never built.
        // Other ids are ignored.
        if (taskId == 100) {
            this.areaList = areaList;
        } else if (taskId == 200) {
            if (areaPopup != null)
                areaPopup.setChildren(selectedArea, areaList);
        }
    }

    /**
     * The remaining BbListView callbacks have no role on this screen and do nothing.
     */
    @Override
    public void setSuccessUnqualifiedData(List<BBUnqualifiedBean> list, int taskId) {

    }

    @Override
    public void setSuccessBatchListData(boolean refresh, List<BBBatchBean> list, int taskId) {

    }

    @Override
    public void setSuccessBatchData(List<BBUnqualifiedBean.XlInfoBean> xlInfo, int taskId) {

    }
}
