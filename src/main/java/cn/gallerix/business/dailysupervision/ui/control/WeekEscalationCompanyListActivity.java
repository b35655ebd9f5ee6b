/*
 * Shows one week's escalation-check company list with paging, pull-to-refresh, a text search and
 * filters for organization, company type and completion status. init reads week, isComplete,
 * entType and entTypeName from the launching bundle, and initData copies them into the shared
 * searchModel. Every filter, the search box and the reset button edit searchModel and then call
 * refresh. refresh requests pages of 10 records through SupervisionApi, and refreshSeq lets only
 * the newest reload's callbacks change the adapter. Organization and date choices come back as
 * events tagged with TAG in onClickEvent, and tapping a row opens that company's record list by
 * entId.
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

@SuppressLint("NonConstantResourceId")
@Route(path = "/dailysupervision/WeekEscalationCompanyListActivity")
public class WeekEscalationCompanyListActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R2.id.et_name)
    EditText et_name;
    @BindView(R2.id.liTop)
    LinearLayout liTop;
    @BindView(R2.id.iv_search_criteria)
    ImageView iv_search_criteria;
    /**
     * Next page to request. It is reset to 1 on every full reload and advanced only after a
     * successful response with a records list, so a failed load-more asks for the same page again.
     */
    private int currentPage = 1;//当前页
    /**
     * Incremented on each full reload; every request captures it, and its callbacks return early
     * if it has changed since. For example, if reload 3 is pending when the reply to reload 2
     * arrives, 2 != 3 and that reply is ignored. Load-more requests capture the current value
     * without incrementing it, so a reload started meanwhile discards them too.
     */
    private int refreshSeq;
    private EscalationCompanyAdapter mAdapter;
    /**
     * Holds every query parameter sent with each page request. It is created in initData, so
     * refresh and the filter listeners depend on initData having run.
     */
    private SearchModel searchModel;
    private View notDataView;
    private TextView tvNotData;//空界面显示字
    @BindView(R2.id.ll_criteria_1)
    LinearLayout ll_criteria_1;
    @BindView(R2.id.tv_org)
    TextView tv_org;
    @BindView(R2.id.tv_area)
    TextView tv_area;
    private BasePopupView leavePopup, ratePopup;
    private String isComplete, week, entTypeName;
    /**
     * entTypeList and entTypeStr are parallel: entTypeStr[i] is the label of entTypeList.get(i),
     * so the index picked in the type popup looks up the value sent as entType.
     */
    private List<DictEntity> entTypeList;
    private String entType;
    private String[] entTypeStr;
    private CustomOrgPopupView orgPopupView;
    private TopListPopupView typePopupView;
    private FilterTimePopupView timePopupView;

    @Override
    protected void init() {
        super.init();
        // Without extras these four fields stay null and reach searchModel as nulls.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isComplete = bundle.getString("isComplete");
            week = bundle.getString("week");
            entType = bundle.getString("entType");
            entTypeName = bundle.getString("entTypeName");
        }
    }

    @Override
    protected void initData() {
        super.initData();
        searchModel = new SearchModel();
        searchModel.entType = entType;
        searchModel.week = week;
        searchModel.isComplete = isComplete;
        // First load. refresh dereferences mAdapter, so initAdapter (called from initView) must
        // already have run.
        refresh(true);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_day_company_list;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Inflated once against the recycler's parent without attaching it, then reused for both
        // the no-data and the error state, with its text changed through tvNotData. Tapping it
        // reloads from page 1.
        notDataView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        notDataView.setOnClickListener(view -> onEmptyViewClick(view));
        tvNotData = notDataView.findViewById(R.id.empty_text);
        //搜索
        etBaseSearchQuery.setOnEditorActionListener((v, actionId, event) -> onSearchAction(v, actionId, event));
    }

    @Override
    protected void initView() {
        setTitle("周排查");
        rlBaseSearch.setVisibility(View.VISIBLE);
        liTop.setVisibility(View.VISIBLE);
        tv_org.setVisibility(View.VISIBLE);
        et_name.setVisibility(View.GONE);
        iv_search_criteria.setVisibility(View.GONE);
        etBaseSearchQuery.setHint("请输入企业名称或许可证编号");
        tv_area.setHint("完成状态");
        // tv_org shows the week passed in; the organization filter text lives in tvBaseFilter1
        // instead.
        tv_org.setText("第" + week + "周");
        // "0" selects the completed label, "1" the not-completed label, and anything else, null
        // included, the all label. These match the values offered by the tv_area popup in onClick.
        if ("0".equals(isComplete)) {
            tv_area.setText("已完成周排查工作企业");
        } else if ("1".equals(isComplete)) {
            tv_area.setText("未完成周排查工作企业");
        } else {
            tv_area.setText("全部");
        }
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initFilterView();
        initRefreshLayout();
        initAdapter();
        // Shows the spinner right away for the first load started by initData.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    private void initFilterView() {
        // Four entries are appended to the fetched list. If the list is null, entTypeStr stays
        // null and tapping the type filter only shows a toast.
        entTypeList = CommonDataUtils.getCompanyEntTypeListForMap("农批市场");
        if (entTypeList != null) {
            entTypeList.add(new DictEntity("6", "小作坊"));
            entTypeList.add(new DictEntity("7", "小食杂"));
            entTypeList.add(new DictEntity("8", "小餐饮"));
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
        tvBaseFilter3.setVisibility(View.GONE);
        rlBaseFilter.setVisibility(View.VISIBLE);
        tvBaseFilter1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (orgPopupView == null) {
                    // Built and shown once, then kept. It receives TAG, the same key onClickEvent
                    // checks before applying a FILTER_CHOOSE_ORG event.
                    orgPopupView = (CustomOrgPopupView) new XPopup.Builder(activity).atView(vBaseTopLine)
                            .autoOpenSoftInput(false).setPopupCallback(null).asCustom(new CustomOrgPopupView(activity, TAG)).show();
                }
                orgPopupView.show();
            }
        });
        tvBaseFilter2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (entTypeStr == null || entTypeStr.length == 0) {
                    ToastUtils.showShort("企业类型获取失败");
                } else {
                    // Built once. On selection it marks the position, shows the label, maps the
                    // position to the matching entTypeList value and reloads from page 1.
                    if (typePopupView == null) {
                        typePopupView = new TopListPopupView(activity);
                        typePopupView.setOnSelectListener(new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                typePopupView.setCheckedPosition(position);
                                tvBaseFilter2.setText(text);
                                searchModel.entType = entTypeList.get(position).value;
                                refresh(true);
                            }
                        });
                        typePopupView.setStringData("", entTypeStr, null);
                        // Configures typePopupView in place; the returned object is not kept, and
                        // the instance itself is shown below.
                        new XPopup.Builder(activity).atView(vBaseTopLine).autoOpenSoftInput(false).setPopupCallback(null).asCustom(typePopupView);
                    }
                    typePopupView.show();
                }
            }
        });
        tvBaseFilter3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (timePopupView == null) {
                    timePopupView = (FilterTimePopupView) new XPopup.Builder(activity).atView(vBaseTopLine)
                            .autoOpenSoftInput(false).setPopupCallback(null).asCustom(new FilterTimePopupView(activity, TAG));
                }
                timePopupView.show();
            }
        });
        tvBaseFilterReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dropping both popups makes the next tap build them again with no earlier
                // selection. Every filter field in searchModel is cleared except week, and then
                // the list reloads.
                orgPopupView = null;
                typePopupView = null;
                tvBaseFilter1.setText("");
                tvBaseFilter2.setText("");
                tvBaseFilter3.setText("");
                tv_area.setText("");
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

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefresh());
    }

    /**
     * 重新加载数据列表
     */
    private void refresh(boolean isRefresh) {
        // A full reload bumps refreshSeq, goes back to page 1, shows the loading layout as the
        // empty view and turns off load-more until a reply arrives, so scrolling cannot start a
        // second page request meanwhile.
        if (isRefresh) {//刷新
            refreshSeq++;
            currentPage = 1;
            mAdapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
            mAdapter.setEnableLoadMore(false);
        }
        final int seq = refreshSeq;
        SupervisionApi.getInstance().getDayEscalationRecordPage(currentPage, 10, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<DayEscalationCompanyBean>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<DayEscalationCompanyBean>> data) {
                // Reply belongs to a reload that has been superseded.
                if (seq != refreshSeq) return;
                // A response with no records list ends loading; on a refresh it also empties the
                // list and shows the empty view.
                if (data == null || data.getData() == null || data.getData().records == null) {
                    mAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                    mAdapter.loadMoreEnd(isRefresh);
                    if (!isRefresh) return;
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                    mAdapter.setEmptyView(notDataView);
                    return;
                }
                mAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
                // Page advances only on a reply that has records.
                currentPage += 1;
                int count = 0;
                if (data.getData() != null) count = data.getData().records.size();
                if (isRefresh) {
                    mAdapter.setNewData(data.getData().records);
                    // The header shows the server's total for the whole query, not the size of
                    // this page.
                    addHeadView(data.getData().total);
                } else {
                    if (count > 0) mAdapter.addData(data.getData().records);
                }
                // Fewer than 10 records marks the last page. For example, 7 records call
                // loadMoreEnd, while 10 call loadMoreComplete and the next scroll asks for
                // currentPage. If the last page holds exactly 10 records, the next request returns
                // 0 and ends loading.
                int pageSize = 10;
                if (count < pageSize) {//不足10条算加载完成
                    mAdapter.loadMoreEnd(isRefresh);
                    if (count == 0) {
                        tvNotData.setText("暂无数据");
                        mAdapter.setEmptyView(notDataView);
                    }
                } else
                    mAdapter.loadMoreComplete();
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                // Both a reload and a load-more failure clear the whole list and show the error
                // message in the empty view.
                if (seq != refreshSeq) return;
                mAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
                tvNotData.setText(errorMsg);
                if (mAdapter.getData() != null) mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
                mAdapter.setEmptyView(notDataView);
            }
        });
    }

    /**
     * The old header content is removed before adding the new one, so each reload shows one total
     * line; a total of 23 shows 23 between the rules.
     */
    private void addHeadView(int total) {
        if (mAdapter.getHeaderLayout() != null)
            mAdapter.getHeaderLayout().removeAllViews();
        View headView = getLayoutInflater().inflate(R.layout.item_top_total_layout, (ViewGroup) mRecyclerView.getParent(), false);
        TextView tvTotal = headView.findViewById(R.id.tvTotal);
        tvTotal.setText("————————   共" + total + "条   ————————");
        mAdapter.addHeaderView(headView);
    }

    /**
     * Only the IME search action is handled; other actions return false and keep the editor's
     * default handling. If PatternUtils.isHasWord is true the text becomes entName, otherwise
     * uniscid, and the other field is nulled so the two never filter together.
     */
    private boolean onSearchAction(TextView view, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (getWindow().peekDecorView() != null) {
                hideKeyboard();//关闭软键盘
            }
            String name = etBaseSearchQuery.getText().toString();
            if (PatternUtils.isHasWord(name)) {
                searchModel.entName = name;
                searchModel.uniscid = null;
            } else {
                searchModel.uniscid = name;
                searchModel.entName = null;
            }
            refresh(true);
            return true;
        }
        return false;
    }

    /**
     * 刷新列表
     */
    private void onRefresh() {
        refresh(true);
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        refresh(false);
    }

    private void initAdapter() {
        // Load-more is tied to mRecyclerView and calls refresh(false), which keeps currentPage and
        // refreshSeq.
        mAdapter = new EscalationCompanyAdapter(2);
        mAdapter.setOnLoadMoreListener(() -> loadMore(), mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "周排查");
                bundle.putString("id", mAdapter.getData().get(position).entId);
                ARouterUtils.navigation("/dailysupervision/WeekEscalationRecordListActivity", bundle);
            }
        });
    }

    /**
     * 重新加载
     */
    private void onEmptyViewClick(View view) {
        refresh(true);
    }

    /**
     * The activity's single handler for the four bound views; the view binding routes their clicks
     * here.
     */
    @OnClick(value = {R2.id.iv_search_criteria, R2.id.liTop, R2.id.tv_org, R2.id.tv_area})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_search_criteria) {
            // The selected state doubles as an open flag: it flips the arrow icon and shows or
            // hides liTop.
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
            // Built once and reused. The "" option means all, and "0" and "1" match the labels set
            // in initView.
            if (ratePopup == null) {
                List<TypeModel> types = new ArrayList<>();
                types.add(new TypeModel("", "全部"));
                types.add(new TypeModel("0", "已完成周排查工作企业"));
                types.add(new TypeModel("1", "未完成周排查工作企业"));
                XPopup.Builder builder = new XPopup.Builder(this);
                builder.autoFocusEditText(false);
                SelectPopup selectPopup = new SelectPopup(this, "请选择", types).
                        setListener((popupView, position, model) -> onCompleteStatusSelected(popupView, position, model));
                builder.asCustom(selectPopup);
                ratePopup = selectPopup;
            }
            ratePopup.show();
        }
    }

    /**
     * Choosing the all option sets isComplete to the empty string, unlike reset, which sets it to
     * null.
     */
    private void onCompleteStatusSelected(BasePopupView popupView, int position, TypeModel model) {
        tv_area.setText(model.getLabel());
        searchModel.isComplete = model.getValue();
        refresh(true);
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // Events carry no fixed recipient, so only those whose page equals TAG are applied and
        // other screens' filter choices are ignored.
        if (event.getPage() == null) return;
        if (event.getPage().equals(TAG)) {
            if (event.getCode() == EventCode.FILTER_CHOOSE_ORG) {
                OrgListEntity data = (OrgListEntity) event.getData();
                String regionCode = data.orgCode;
                tvBaseFilter1.setText(data.name);
                searchModel.regionCode = regionCode;
                refresh(true);
            }
            // A date choice sets both bounds and shows them as start/end before reloading.
            if (event.getCode() == EventCode.FILTER_CHOOSE_DATE) {
                SearchModel searchTimeModel = (SearchModel) event.getData();
                searchModel.startTime = searchTimeModel.startTime;
                searchModel.endTime = searchTimeModel.endTime;
                tvBaseFilter3.setText(searchTimeModel.startTime + "/" + searchTimeModel.endTime);
                refresh(true);
            }
        }
    }
}
