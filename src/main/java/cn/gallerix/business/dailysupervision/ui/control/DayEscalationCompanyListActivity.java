/*
 * Shows a paged list of companies from the daily-control escalation query, filtered by one shared
 * SearchModel. The launch extras read in init seed that model in initData. After that, every
 * filter control edits searchModel and calls refresh(true) to reload page 1: the two pickers, both
 * search fields, the org and date events, the type popup and reset. Scrolling to the end calls
 * refresh(false) for the next page. Each request is numbered, so only the latest response may
 * change the adapter, header total and empty view. refresh needs mAdapter from initAdapter and, on
 * failure, tvNotData from initListener, so both must be set up before initData runs.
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
@Route(path = "/dailysupervision/DayEscalationCompanyListActivity")
public class DayEscalationCompanyListActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R2.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.swipe_refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R2.id.li_top)
    LinearLayout liTop;
    @BindView(R2.id.iv_search_criteria)
    ImageView iv_search_criteria;
    @BindView(R2.id.ll_criteria_1)
    LinearLayout ll_criteria_1;
    @BindView(R2.id.et_name)
    EditText et_name;
    @BindView(R2.id.tv_org)
    TextView tv_org;
    @BindView(R2.id.tv_area)
    TextView tv_area;

    /**
     * Day-control status picker, built on the first tap of tv_org and then reused.
     */
    private BasePopupView leavePopup;
    private CustomOrgPopupView orgPopupView;
    /**
     * Entity-type popup, created lazily and dropped by reset so the next tap builds a new one.
     */
    private TopListPopupView typePopupView;
    private FilterTimePopupView timePopupView;
    /**
     * Guarantee-level picker, built on the first tap of tv_area and then reused.
     */
    private BasePopupView ratePopup;

    /**
     * Holds the same items in the same order as entTypeStr, so a position picked from the popup
     * indexes both.
     */
    private List<DictEntity> entTypeList;//元数据
    private String[] entTypeStr;//文字数组
    private EscalationCompanyAdapter mAdapter;
    private View lodingView;//加载中
    private View notDataView;//无更多数据
    /**
     * The 1-based page the next request asks for. It is set back to 1 for a fresh load and
     * advanced after each response that carries a records list.
     */
    private int currentPage = 1;
    /**
     * Incremented by every refresh. A callback whose captured id no longer matches this value is
     * ignored, so a slow earlier response cannot overwrite results for newer filters.
     */
    private int requestSeq;
    /**
     * The empty view's default text, kept so it can replace a failure message once a later load
     * returns zero rows.
     */
    private CharSequence notDataText;
    /**
     * All active filters. It is created in initData, changed by every filter handler and passed to
     * each page request.
     */
    private SearchModel searchModel;
    private String title;
    private String dayQueryType;
    private String entType;
    private String entTypeName;
    private TextView tvNotData;

    @Override
    protected int initLayout() {
        return R.layout.activity_day_company_list;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void init() {
        super.init();
        // With no extras, all four fields stay null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("title");
            dayQueryType = bundle.getString("dayQueryType");
            entType = bundle.getString("entType");
            entTypeName = bundle.getString("entTypeName");
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Needs a non-null title extra, since a switch on a null String throws
        // NullPointerException. For these four titles the expand arrow is hidden, the criteria row
        // is shown open, and only the name field is visible in it.
        switch (title) {
            case "昨日未完成日管控企业":
            case "昨日已完成日管控企业":
            case "连续3天末做日管控":
            case "连续7天未做日管控":
                iv_search_criteria.setVisibility(View.GONE);
                liTop.setVisibility(View.VISIBLE);
                et_name.setVisibility(View.VISIBLE);
                ll_criteria_1.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        searchModel = new SearchModel();
        // "0" is the value of the 全部 option in the tv_org picker, so the label matches the preset
        // query type.
        if ("0".equals(dayQueryType)) {
            tv_org.setText("全部");
        }
        searchModel.dayQueryType = dayQueryType;
        searchModel.entType = entType;
        // First load. isFirst shows the loading placeholder and starts at page 1.
        refresh(true);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The parent is passed only for layout params and the view is not attached. The adapter
        // shows it as its empty view.
        notDataView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        tvNotData = notDataView.findViewById(R.id.empty_text);
        notDataText = tvNotData.getText();
        // Tapping the empty view retries from page 1.
        notDataView.setOnClickListener(this::onRetryClick);
        // The criteria-row name field fills bbName, while the base search bar below fills entName.
        et_name.setOnEditorActionListener(this::onNameEditorAction);
        etBaseSearchQuery.setOnEditorActionListener(this::onEntNameEditorAction);
    }

    @Override
    protected void initView() {
        setTitle(title);
        rlBaseSearch.setVisibility(View.VISIBLE);
        etBaseSearchQuery.setHint("输入企业名称或者社会信用代码");
        //设置下拉刷新颜色
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initFilterView();
        initRefreshLayout();
        initAdapter();
        // Shows the spinner for the load started in initData. Both refresh callbacks clear it.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @OnClick({R2.id.iv_search_criteria, R2.id.tv_org, R2.id.tv_area})
    @Override
    public void onClick(View view) {
        // The arrow's selected state records whether the criteria row liTop is open. Each tap
        // flips the state, the icon and the row visibility together.
        if (view.getId() == R.id.iv_search_criteria) {
            if (iv_search_criteria.isSelected()) {
                iv_search_criteria.setSelected(false);
                iv_search_criteria.setImageResource(R.mipmap.arrow_down);
                liTop.setVisibility(View.GONE);
            } else {
                iv_search_criteria.setSelected(true);
                iv_search_criteria.setImageResource(R.mipmap.arrow_up);
                liTop.setVisibility(View.VISIBLE);
            }
        } else if (view.getId() == R.id.tv_org) {
            if (leavePopup == null) {
                List<TypeModel> data = new ArrayList<>();
                // The value of the chosen item is sent as dayQueryType, so "0" here matches the
                // check in initData.
                data.add(new TypeModel("0", "全部"));
                data.add(new TypeModel("1", "昨日未做日管控工作企业"));
                data.add(new TypeModel("2", "昨日已做日管控工作企业"));
                data.add(new TypeModel("3", "今日未做日管控工作企业"));
                data.add(new TypeModel("4", "今日已做日管控工作企业"));
                data.add(new TypeModel("5", "连续三天未做日管控企业"));
                data.add(new TypeModel("6", "连续七天未做日管控企业"));
                XPopup.Builder popBuilder = new XPopup.Builder(this);
                popBuilder.autoFocusEditText(false);

                // The builder's return value is not kept. The popup instance is stored directly
                // and shown on every later tap.
                SelectPopup selectPopup = (SelectPopup) new SelectPopup(this, "日管控", data).setListener(this::onOrgSelected);
                popBuilder.asCustom(selectPopup);
                leavePopup = selectPopup;
            }
            leavePopup.show();
        } else if (view.getId() == R.id.tv_area) {
            if (ratePopup == null) {
                List<TypeModel> data = new ArrayList<>();
                data.add(new TypeModel("", "全部"));
                data.add(new TypeModel("A", "A级"));
                data.add(new TypeModel("B", "B级"));
                data.add(new TypeModel("C", "C级"));
                data.add(new TypeModel("D", "D级"));
                data.add(new TypeModel("未包保", "未包保"));
                XPopup.Builder popBuilder = new XPopup.Builder(this);
                popBuilder.autoFocusEditText(false);

                SelectPopup selectPopup = (SelectPopup) new SelectPopup(this, "包保等级", data).setListener(this::onAreaSelected);
                popBuilder.asCustom(selectPopup);
                ratePopup = selectPopup;
            }
            ratePopup.show();
        }
    }

    /**
     * Shows the picked label and stores its value as the day query type, then reloads from page 1.
     */
    private void onOrgSelected(BasePopupView popupView, int position, TypeModel model) {
        tv_org.setText(model.getLabel());
        searchModel.dayQueryType = model.getValue();
        refresh(true);
    }

    /**
     * Stores the chosen level value as bbLevels and reloads from page 1.
     */
    private void onAreaSelected(BasePopupView popupView, int position, TypeModel model) {
        tv_area.setText(model.getLabel());
        searchModel.bbLevels = model.getValue();
        refresh(true);
    }

    private boolean onNameEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // peekDecorView is null until the window's decor view exists, so the keyboard is
            // hidden only once there is a view to hide it from.
            if (getWindow().peekDecorView() != null) {
                hideKeyboard();
            }
            searchModel.bbName = et_name.getText().toString();
            refresh(true);
            // Returning true consumes the search action, so the keyboard does not also run its
            // default handling. Other actions return false and pass through.
            return true;
        }
        return false;
    }

    private boolean onEntNameEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (getWindow().peekDecorView() != null) {
                hideKeyboard();
            }
            // The text is stored as typed, so an empty field sends an empty string rather than
            // null.
            searchModel.entName = etBaseSearchQuery.getText().toString();
            refresh(true);
            return true;
        }
        return false;
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // Only events tagged with this activity's TAG are handled. The org and time popups are
        // built with TAG so their results come back here.
        if (event.getPage() != null && event.getPage().equals(TAG)) {
            //获取筛选的组织架构
            if (event.getCode() == EventCode.FILTER_CHOOSE_ORG) {
                OrgListEntity data = (OrgListEntity) event.getData();
                String orgCode = data.orgCode;
                // Shows the organisation's name on filter 1, while its code goes into the request
                // as regionCode.
                tvBaseFilter1.setText(data.name);
                searchModel.regionCode = orgCode;
                refresh(true);
            }
            //获取筛选的时间范围
            if (event.getCode() == EventCode.FILTER_CHOOSE_DATE) {
                SearchModel data = (SearchModel) event.getData();
                searchModel.startTime = data.startTime;
                searchModel.endTime = data.endTime;
                // Filter 3 shows both ends of the range joined by a slash.
                tvBaseFilter3.setText(data.startTime + "/" + data.endTime);
                refresh(true);
            }
        }
    }

    /**
     * 刷新重试
     *
     * @param view 宿主
     */
    private void onRetryClick(View view) {
        refresh(true);
    }

    /**
     * 下拉刷新
     */
    private void onSwipeRefresh() {
        refresh(true);
    }

    /**
     * 加载更多
     */
    private void onLoadMore() {
        refresh(false);
    }

    /**
     * 初始化下拉控件
     */
    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(this::onSwipeRefresh);
    }

    /**
     * 初始化数据
     *
     * @param isFirst 下拉刷新
     */
    private void refresh(final boolean isFirst) {
        // The id is taken before the request starts and captured by both callbacks below.
        final int requestId = ++requestSeq;
        // A fresh load resets to page 1, shows the loading placeholder and disables load-more, so
        // a scroll cannot request page 2 while page 1 is in flight.
        if (isFirst) {
            currentPage = 1;
            mAdapter.setEmptyView(lodingView);
            mAdapter.setEnableLoadMore(false);
        }
        // The page size of 10 must match the end-of-data check below.
        SupervisionApi.getInstance().getDayEscalationPage(currentPage, 10, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<DayEscalationCompanyBean>>>() {
            @Override
            public void onFailure(int errorCode, String msg) {
                // A newer refresh has started, so this result is stale and leaves the UI
                // untouched.
                if (requestId != requestSeq) {
                    return;
                }
                // Any failure, including one during load-more, clears the list, re-enables
                // load-more and shows the server message in the empty view.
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
            public void onSuccess(BaseResBean<BaseResListBean<DayEscalationCompanyBean>> response) {
                if (requestId != requestSeq) {
                    return;
                }
                // A null response, data or records list falls to the else branch, which empties
                // the list just as a failure does but keeps the current empty-view text.
                if (response != null && response.getData() != null && response.getData().records != null) {
                    mAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                    // The page advances on every accepted response, including one with zero
                    // records.
                    currentPage++;
                    int recivedSize = response.getData() != null ? response.getData().records.size() : 0;
                    if (isFirst) {
                        // A fresh load replaces all rows and rebuilds the header with the server's
                        // total.
                        mAdapter.setNewData(response.getData().records);
                        addHeadView(response.getData().total);
                    } else {
                        if (recivedSize > 0) {
                            mAdapter.addData(response.getData().records);
                        }
                    }
                    // A short page means no more data. With 23 matches, pages hold 10, 10 and 3
                    // rows, and the third triggers loadMoreEnd. Passing isFirst hides the end
                    // footer when everything fit on page 1.
                    if (recivedSize < 10) {
                        mAdapter.loadMoreEnd(isFirst);
                        if (recivedSize == 0) {
                            // Restores the default text, because an earlier failure may have
                            // replaced it with an error message.
                            tvNotData.setText(notDataText);
                            mAdapter.setEmptyView(notDataView);
                        }
                    } else {
                        // A full page of 10 leaves load-more enabled for the next request.
                        mAdapter.loadMoreComplete();
                    }
                } else {
                    mAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                    mAdapter.setEmptyView(notDataView);
                }
            }
        });
    }

    private void addHeadView(int total) {
        // The old header contents are removed first, so repeated fresh loads keep one total line
        // instead of stacking them.
        if (mAdapter.getHeaderLayout() != null) {
            mAdapter.getHeaderLayout().removeAllViews();
        }
        View topView = getLayoutInflater().inflate(R.layout.item_top_total_layout, (ViewGroup) mRecyclerView.getParent(), false);
        ((TextView) topView.findViewById(R.id.tvTotal)).setText("————————   共" + total + "条   ————————");
        mAdapter.addHeaderView(topView);
    }

    /**
     * 初始化列表
     */
    private void initAdapter() {
        lodingView = getNotDataView();
        mAdapter = new EscalationCompanyAdapter(1);
        // Scrolling near the end of mRecyclerView triggers refresh(false), which fetches
        // currentPage.
        mAdapter.setOnLoadMoreListener(this::onLoadMore, mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                getCheckDetail(mAdapter.getData().get(position));
            }
        });
    }

    private void getCheckDetail(DayEscalationCompanyBean data) {
        Bundle bundle = new Bundle();
        // The screen title is passed as funTag, together with the clicked company's name and id.
        bundle.putString("funTag", title);
        bundle.putString("entName", data.entName);
        bundle.putString("entId", data.entId);
        ARouterUtils.navigation("/dailysupervision/DayEscalationCompanyCalendarActivity", bundle);
    }

    /**
     * 加载中数据
     */
    private View getNotDataView() {
        // Builds the loading placeholder used for fresh loads, with a note that loading may be
        // slow.
        View loadingView = View.inflate(this, R.layout.base_layout_loading, null);
        ((TextView) loadingView.findViewById(R.id.tvProgressContent)).setText("因数据量过大，加载比较缓慢，请耐心等待~~");
        return loadingView;
    }

    /**
     * 初始化顶部筛选栏
     */
    private void initFilterView() {
        // If the lookup returns null, entTypeStr stays null and tapping filter 2 only shows a
        // toast. Otherwise the four extra types are appended after the fetched ones.
        entTypeList = CommonDataUtils.getCompanyEntTypeListForMap("农批市场");
        if (entTypeList != null) {
            entTypeList.add(new DictEntity("6", "小作坊"));
            entTypeList.add(new DictEntity("8", "小餐饮"));
            entTypeList.add(new DictEntity("7", "小食杂"));
            entTypeList.add(new DictEntity("4", "特食生产"));
            entTypeStr = new String[entTypeList.size()];
            for (int i = 0; i < entTypeList.size(); i++) {
                entTypeStr[i] = entTypeList.get(i).label;
            }
        }

        tvBaseFilter1.setHint("所属机构");
        tvBaseFilter2.setHint("企业类型");
        tvBaseFilter3.setHint("时间筛选");
        // Shows the type name from the extras. The matching code was already put into
        // searchModel.entType.
        tvBaseFilter2.setText(entTypeName);
        // The time filter is hidden, although its click handler below is still wired.
        tvBaseFilter3.setVisibility(View.GONE);
        rlBaseFilter.setVisibility(View.VISIBLE);

        tvBaseFilter1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (orgPopupView == null) {
                    XPopup.Builder popBuilder = new XPopup.Builder(activity);
                    popBuilder.atView(vBaseTopLine);
                    popBuilder.autoOpenSoftInput(false);
                    popBuilder.setPopupCallback(null);
                    CustomOrgPopupView pop = new CustomOrgPopupView(activity, TAG);
                    popBuilder.asCustom(pop);
                    // On the first tap the popup is built and shown, and the returned instance is
                    // kept for later taps.
                    orgPopupView = (CustomOrgPopupView) pop.show();
                }
                orgPopupView.show();
            }
        });

        tvBaseFilter2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without loaded type labels there is nothing to list, so the tap only shows a
                // toast.
                if (entTypeStr == null || entTypeStr.length == 0) {
                    ToastUtils.showShort("企业类型获取失败");
                    return;
                }
                if (typePopupView == null) {
                    typePopupView = new TopListPopupView(activity);
                    typePopupView.setOnSelectListener(new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            // Keeps the chosen row marked when the popup is opened again.
                            typePopupView.setCheckedPosition(position);
                            tvBaseFilter2.setText(text);
                            // Works because entTypeStr was built from entTypeList in the same
                            // order, so the popup position maps straight to its value.
                            searchModel.entType = entTypeList.get(position).value;
                            refresh(true);
                        }
                    });
                    typePopupView.setStringData("", entTypeStr, null);
                    XPopup.Builder popBuilder = new XPopup.Builder(activity);
                    popBuilder.atView(vBaseTopLine);
                    popBuilder.autoOpenSoftInput(false);
                    popBuilder.setPopupCallback(null);
                    popBuilder.asCustom(typePopupView);
                }
                typePopupView.show();
            }
        });
        tvBaseFilter3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (timePopupView == null) {
                    XPopup.Builder popBuilder = new XPopup.Builder(activity);
                    popBuilder.atView(vBaseTopLine);
                    popBuilder.autoOpenSoftInput(false);
                    popBuilder.setPopupCallback(null);
                    FilterTimePopupView pop = new FilterTimePopupView(activity, TAG);
                    popBuilder.asCustom(pop);
                    // The time popup is kept across resets. Its picks arrive as FILTER_CHOOSE_DATE
                    // events.
                    timePopupView = pop;
                }
                timePopupView.show();
            }
        });
        tvBaseFilterReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dropping the org and type popups makes the next tap build fresh ones.
                // dayQueryType is not cleared here, so the day-control status filter survives a
                // reset.
                orgPopupView = null;
                typePopupView = null;
                tvBaseFilter1.setText("");
                tvBaseFilter2.setText("");
                tvBaseFilter3.setText("");
                searchModel.regionCode = null;
                searchModel.entName = null;
                searchModel.entType = null;
                searchModel.isComplete = null;
                etBaseSearchQuery.setText("");
                searchModel.bbLevels = null;
                searchModel.startTime = null;
                searchModel.uniscid = null;
                searchModel.bbName = null;
                searchModel.endTime = null;
                // Reloads page 1 with the cleared filters.
                refresh(true);
            }
        });

    }
}
