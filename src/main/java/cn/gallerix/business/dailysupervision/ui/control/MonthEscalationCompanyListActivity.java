/*
 * Lists enterprises for the monthly dispatch view, fetched ten at a time from
 * SupervisionApi.getDayEscalationCompanyPage. Intent extras (month, completion status, enterprise
 * type) seed one shared SearchModel in initData. The keyboard search, the status popup, the type
 * and organisation popups, event-bus results and the reset button all mutate that model and call
 * refresh(true). refresh bumps refreshSeq so replies to superseded requests are dropped, and
 * currentPage advances on each usable reply so loadMore fetches the next page. Tapping a row opens
 * the record list route with the enterprise id.
 */
package cn.gallerix.business.dailysupervision.ui.control;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.R2;
import cn.gallerix.business.dailysupervision.adapter.EscalationCompanyAdapter;
import cn.gallerix.business.dailysupervision.api.SupervisionApi;
import cn.gallerix.business.dailysupervision.bean.DayEscalationCompanyBean;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.bean.DictEntity;
import cn.gallerix.core.bean.OrgListEntity;
import cn.gallerix.core.bean.TypeModel;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.CommonDataUtils;
import cn.gallerix.core.utils.PatternUtils;
import cn.gallerix.core.widget.popup.CustomOrgPopupView;
import cn.gallerix.core.widget.popup.FilterTimePopupView;
import cn.gallerix.core.widget.popup.SelectPopup;
import cn.gallerix.core.widget.popup.TopListPopupView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 类的功能描述： 月调度--企业列表
 **/
@SuppressLint("NonConstantResourceId")
@Route(path = "/dailysupervision/MonthEscalationCompanyListActivity")
public class MonthEscalationCompanyListActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R2.id.liTop)
    LinearLayout liTop;
    @BindView(R2.id.et_name)
    EditText et_name;
    @BindView(R2.id.iv_search_criteria)
    ImageView iv_search_criteria;
    @BindView(R2.id.ll_criteria_1)
    LinearLayout ll_criteria_1;
    @BindView(R2.id.tv_org)
    TextView tv_org;
    @BindView(R2.id.tv_area)
    TextView tv_area;
    private String isComplete;//完成状态 0：已完成 1：未完成
    /**
     * Sent as the month filter and shown with the 月 suffix in the header label; the reset button
     * leaves it untouched, so the query stays within the same month.
     */
    private String month;
    private String entType;
    /**
     * Only used as the initial text of the type filter; the matching code is entType.
     */
    private String entTypeName;

    //这里假设每页显示的数量为10条
    private int currentPage = 1;
    /**
     * Generation counter bumped on each full reload; each request captures it and its callbacks
     * return early if a newer reload has started, so a slow earlier reply cannot overwrite newer
     * results.
     */
    private int refreshSeq;

    /*其他*/
    private SearchModel searchModel;//搜索条件
    //选择机构
    private CustomOrgPopupView orgPopupView;
    //选择完成状态
    private BasePopupView ratePopup;
    private BasePopupView leavePopup;
    private EscalationCompanyAdapter mAdapter;

    /**
     * Shared empty-state view: failures put the server message in tvNotData, empty pages put 暂无数据,
     * and tapping it reloads page 1.
     */
    private View notDataView;
    private TextView tvNotData;
    private TopListPopupView typePopupView;
    /**
     * Labels parallel to entTypeList by index; a position picked in the type popup is mapped back
     * through entTypeList to get the code.
     */
    private String[] entTypeStr;
    private List<DictEntity> entTypeList;
    private FilterTimePopupView timePopupView;

    @Override
    protected int initLayout() {
        return R.layout.activity_day_company_list;
    }

    @Override
    protected void init() {
        super.init();
        // If extras are absent the four fields stay null and the first query sends null for month,
        // type and status.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isComplete = bundle.getString("isComplete");
            month = bundle.getString("month");
            entType = bundle.getString("entType");
            entTypeName = bundle.getString("entTypeName");
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Built once here; every later filter change mutates this instance and refresh passes it
        // on each request. refresh dereferences mAdapter, so initAdapter must already have run
        // before this call.
        searchModel = new SearchModel();
        searchModel.month = month;
        searchModel.entType = entType;
        searchModel.isComplete = isComplete;
        refresh(true);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Inflated against the RecyclerView's parent with attachToRoot false so layout params
        // resolve without adding it; it is attached later via setEmptyView.
        notDataView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        tvNotData = notDataView.findViewById(R.id.empty_text);
        notDataView.setOnClickListener(view -> reloadOnEmptyClick(view));
        etBaseSearchQuery.setOnEditorActionListener((v, actionId, event) -> handleSearchSubmit(v, actionId, event));

    }

    @Override
    protected void initView() {
        setTitle("月调度");

        rlBaseSearch.setVisibility(View.VISIBLE);
        liTop.setVisibility(View.VISIBLE);

        tv_org.setVisibility(View.VISIBLE);
        et_name.setVisibility(View.GONE);
        iv_search_criteria.setVisibility(View.GONE);


        etBaseSearchQuery.setHint("请输入企业名称或许可证编号");
        tv_area.setHint("完成状态");

        tv_org.setText(month + "月");
        // Any status other than "0" or "1", including null, falls through to 全部.
        if ("0".equals(isComplete)) {
            tv_area.setText("已完成月调度工作企业");
        } else if ("1".equals(isComplete)) {
            tv_area.setText("未完成月调度工作企业");
        } else {
            tv_area.setText("全部");
        }

        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        initFilterView();
        initRefreshLayout();
        initAdapter();
        // The spinner shows at once and is cleared by whichever callback handles the first
        // request.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    /**
     * Acts only on the IME search action, returning true to consume it; other actions return false
     * and are left to default handling. PatternUtils.isHasWord decides whether the text goes to
     * entName or uniscid, and the other field is nulled so only one of the two is sent.
     */
    private boolean handleSearchSubmit(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // hideKeyboard is skipped while the window has no decor view.
            if (getWindow().peekDecorView() != null) {
                hideKeyboard();
            }
            String s = etBaseSearchQuery.getText().toString();
            if (PatternUtils.isHasWord(s)) {
                searchModel.entName = s;
                searchModel.uniscid = null;
            } else {
                searchModel.uniscid = s;
                searchModel.entName = null;
            }
            refresh(true);
            return true;
        }
        return false;
    }

    /**
     * Pull-to-refresh restarts from page 1 instead of reloading the current page.
     */
    private void reloadOnSwipe() {
        refresh(true);
    }

    /*------------------------------------------------点击前的布局下拉框---------------------------------------------------*/
    @Override
    @OnClick({R2.id.iv_search_criteria, R2.id.liTop, R2.id.tv_org, R2.id.tv_area})
    public void onClick(View v) {
        // Toggles the criteria row; the arrow's selected state serves as the expanded flag and
        // picks the icon.
        if (v.getId() == R.id.iv_search_criteria) {
            if (iv_search_criteria.isSelected()) {
                iv_search_criteria.setSelected(false);
                iv_search_criteria.setImageResource(R.mipmap.arrow_down);
                liTop.setVisibility(View.GONE);
            } else {
                iv_search_criteria.setSelected(true);
                iv_search_criteria.setImageResource(R.mipmap.arrow_up);
                liTop.setVisibility(View.VISIBLE);
            }
        } else if (v.getId() == R.id.tv_org) {
        } else if (v.getId() == R.id.tv_area) {
            // Built once and reused; each option carries the code written to
            // searchModel.isComplete, with an empty string for 全部.
            if (ratePopup == null) {
                List<TypeModel> typeModels = new ArrayList<>();
                typeModels.add(new TypeModel("", "全部"));
                typeModels.add(new TypeModel("0", "已完成月调度企业"));
                typeModels.add(new TypeModel("1", "未完成月调度企业"));

                XPopup.Builder builder = new XPopup.Builder(this);
                builder.autoFocusEditText(false);
                ratePopup = new SelectPopup(this, "请选择", typeModels)
                        .setListener((popupView, position, model) -> onCompletionSelected(popupView, position, model));
                builder.asCustom(ratePopup);
            }
            ratePopup.show();
        }
    }

    /**
     * The chosen label replaces the header text and its value becomes the status filter; choosing
     * 全部 sends "" here, whereas reset sends null.
     */
    private void onCompletionSelected(BasePopupView popupView, int position, TypeModel model) {
        tv_area.setText(model.getLabel());
        searchModel.isComplete = model.getValue();
        refresh(true);
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // Only events tagged with this screen's TAG are handled, so popups opened by other screens
        // do not change this query. getData is cast to OrgListEntity or SearchModel by code, so
        // each code must carry that type.
        if (event.getPage() != null && event.getPage().equals(TAG)) {
            //1.处理选择部门
            if (event.getCode() == EventCode.FILTER_CHOOSE_ORG) {
                String orgCode = "";
                OrgListEntity orgListEntity = (OrgListEntity) event.getData();
                orgCode = orgListEntity.orgCode;
                String name = orgListEntity.name;
                //更新字段
                tvBaseFilter1.setText(name);
                //更新 查询字段model
                searchModel.regionCode = orgCode;
                refresh(true);
            }
            //2.2处理时间筛选
            if (event.getCode() == EventCode.FILTER_CHOOSE_DATE) {
                SearchModel searchModel2 = (SearchModel) event.getData();
                searchModel.startTime = searchModel2.startTime;
                searchModel.endTime = searchModel2.endTime;
                //更新字段
                tvBaseFilter3.setText(searchModel2.startTime + "/" + searchModel2.endTime);
                //更新 查询字段model
                refresh(true);
            }

        }
    }

    /*------------------------------------------顶部筛选---------------------------------------------------*/
    private void initFilterView() {

        // Type options come from the lookup for this key, with four fixed codes appended; if it
        // returns null, entTypeStr stays null and the type filter later shows a toast instead of
        // opening.
        entTypeList = CommonDataUtils.getCompanyEntTypeListForMap("农批市场");
        if (entTypeList != null) {
            //添加具体类型
            entTypeList.add(new DictEntity("6", "小作坊"));
            entTypeList.add(new DictEntity("7", "小餐饮"));
            entTypeList.add(new DictEntity("8", "小食杂"));
            entTypeList.add(new DictEntity("4", "特食生产"));
            entTypeStr = new String[entTypeList.size()];
            for (int i = 0; i < entTypeList.size(); i++) {
                entTypeStr[i] = entTypeList.get(i).label;
            }
        }

        tvBaseFilter1.setHint("所属机构");
        tvBaseFilter2.setHint("企业类型");
        tvBaseFilter3.setHint("时间筛选");

        tvBaseFilter2.setText(entTypeName);

        // The time button is hidden here, though its listener is still wired below.
        tvBaseFilter3.setVisibility(View.GONE);
        rlBaseFilter.setVisibility(View.VISIBLE);

        tvBaseFilter1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built lazily with TAG so its selection returns through onClickEvent; the
                // instance is reused until reset clears it.
                if (orgPopupView == null) {
                    XPopup.Builder builder = new XPopup.Builder(activity)
                            .atView(vBaseTopLine)
                            .autoOpenSoftInput(false)
                            .setPopupCallback(null);
                    CustomOrgPopupView popupView = new CustomOrgPopupView(activity, TAG);
                    builder.asCustom(popupView);
                    orgPopupView = (CustomOrgPopupView) popupView.show();
                }
                orgPopupView.show();
            }
        });

        tvBaseFilter2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks the popup when the type lookup failed or yielded no labels.
                if (!(entTypeStr != null && entTypeStr.length != 0)) {
                    ToastUtils.showShort("企业类型获取失败");
                    return;
                }
                if (typePopupView == null) {
                    typePopupView = new TopListPopupView(activity);
                    typePopupView.setOnSelectListener(new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            // Keeps the chosen row highlighted the next time the popup opens.
                            typePopupView.setCheckedPosition(position);
                            tvBaseFilter2.setText(text);
                            // position is valid for entTypeList because entTypeStr was filled from
                            // it in the same order.
                            searchModel.entType = entTypeList.get(position).value;
                            refresh(true);
                        }
                    });
                    typePopupView.setStringData("", entTypeStr, null);
                    XPopup.Builder builder = new XPopup.Builder(activity)
                            .atView(vBaseTopLine)
                            .autoOpenSoftInput(false)
                            .setPopupCallback(null);
                    builder.asCustom(typePopupView);
                }
                typePopupView.show();
            }
        });

        tvBaseFilter3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timePopupView == null) {//FilterTimePopupView
                    XPopup.Builder builder = new XPopup.Builder(activity)
                            .atView(vBaseTopLine)
                            .autoOpenSoftInput(false)
                            .setPopupCallback(null);
                    FilterTimePopupView popupView = new FilterTimePopupView(activity, TAG);
                    builder.asCustom(popupView);
                    timePopupView = popupView;
                }
                timePopupView.show();
            }
        });
        // Nulling orgPopupView and typePopupView forces fresh popups on the next click, so old
        // highlighted choices do not persist. The filter fields are nulled, including bbLevels and
        // bbName, which this screen never sets, while month is kept.
        tvBaseFilterReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orgPopupView = null;
                typePopupView = null;
                tvBaseFilter1.setText("");
                tvBaseFilter2.setText("");
                tvBaseFilter3.setText("");
                tv_area.setText("全部");
                searchModel.regionCode = null;
                searchModel.entName = null;
                searchModel.uniscid = null;
                searchModel.entType = null;
                searchModel.isComplete = null;
                etBaseSearchQuery.setText("");
                searchModel.bbLevels = null;
                searchModel.startTime = null;
                searchModel.bbName = null;
                searchModel.endTime = null;
                refresh(true);
            }
        });
    }

    /*------------------------------------------Recycle分割线---------------------------------------------------*/

    //给recycleview添加头部总数
    private void addHeadView(int total) {
        // Removes the previous header before adding another so repeated reloads show one total
        // line, e.g. 共25条 for a total of 25.
        if (mAdapter.getHeaderLayout() != null) {
            mAdapter.getHeaderLayout().removeAllViews();
        }
        View headView = getLayoutInflater().inflate(R.layout.item_top_total_layout, (ViewGroup) mRecyclerView.getParent(), false);
        TextView tvTotal = headView.findViewById(R.id.tvTotal);
        tvTotal.setText("————————   共" + total + "条   ————————");
        mAdapter.addHeaderView(headView);
    }

    private void initAdapter() {
        mAdapter = new EscalationCompanyAdapter(3);
        // Load-more calls refresh(false), which requests currentPage as already advanced by the
        // previous successful reply.
        mAdapter.setOnLoadMoreListener(() -> loadMore(), mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        mRecyclerView.setAdapter(mAdapter);
        //点击Item事件
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Passes the enterprise id and the fixed type label 月调度 to the record list screen.
                bundle.putString("id", mAdapter.getData().get(position).entId);
                bundle.putString("type", "月调度");
                ARouterUtils.navigation("/dailysupervision/WeekEscalationRecordListActivity", bundle);
            }
        });
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(() -> reloadOnSwipe());
    }

    private void loadMore() {
        refresh(false);
    }

    private void reloadOnEmptyClick(View view) {
        refresh(true);
    }

    private void refresh(boolean isRefresh) {
        // A full reload resets to page 1, shows the loading view and disables load-more so it
        // cannot fire while page 1 is in flight; load-more calls skip all of this.
        if (isRefresh) {
            refreshSeq++;
            currentPage = 1;
            mAdapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
            mAdapter.setEnableLoadMore(false);
        }
        // Captured per request and compared in both callbacks against the current counter.
        final int seq = refreshSeq;
        SupervisionApi.getInstance().getDayEscalationCompanyPage(currentPage, 10, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<DayEscalationCompanyBean>>>() {

            @Override
            public void onFailure(int code, String msg) {
                if (seq != refreshSeq) {
                    return;
                }
                // On failure the list is emptied and the message shown, even when the failed call
                // was a load-more page.
                mAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
                tvNotData.setText(msg);
                if (mAdapter.getData() != null) {
                    mAdapter.getData().clear();
                }
                mAdapter.notifyDataSetChanged();
                mAdapter.setEmptyView(notDataView);
            }

            @Override
            public void onSuccess(BaseResBean<BaseResListBean<DayEscalationCompanyBean>> data) {
                if (seq != refreshSeq) {
                    return;
                }
                // A reply without records clears the list and shows the empty view without
                // re-enabling load-more or advancing currentPage.
                if (data == null || data.getData() == null || data.getData().records == null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                    mAdapter.setEmptyView(notDataView);
                    return;
                }
                mAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
                // Advances only on a usable reply, so it names the next page to fetch: a reload
                // requests page 1 and sets 2, and the next loadMore requests page 2.
                currentPage++;
                int resultSize = data.getData() == null ? 0 : data.getData().records.size();
                //这里清楚一遍
                if (isRefresh) {
                    mAdapter.setNewData(data.getData().records);
                    addHeadView(data.getData().total);
                } else {
                    if (resultSize > 0) {
                        mAdapter.addData(data.getData().records);
                    }
                }

                //下面这一段处理显示的内容
                if (resultSize < 10) {
                    mAdapter.loadMoreEnd(isRefresh);//当第一页不足10条时，不显示没有更多数据布局
                    //数据为空，要显示尚无数据
                    if (resultSize == 0) {
                        tvNotData.setText("暂无数据");
                        mAdapter.setEmptyView(notDataView);
                    }
                } else {
                    mAdapter.loadMoreComplete();
                }
            }
        });


    }


}
