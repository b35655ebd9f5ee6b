/*
 * Shows a region's personnel ratio record above a ranked list of its sub-regions, and pins a
 * header row as the page scrolls. newInstance stores the type, title and type name as arguments,
 * and initView reads them back. lazyLoad runs once: it builds the adapter, sets the column
 * headings, then calls loadData. loadData fetches the region's own record as a header and always
 * hands off to loadList. loadList fetches the child rows, sorts them by the ratio field that
 * matches the type, puts the header first and gives the list to the adapter. Separately, the
 * scroll listener compares the scroll offset with a threshold measured after layout.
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
import cn.gallerix.business.dailysupervision.adapter.CompletionRankingAdapter;
import cn.gallerix.business.dailysupervision.api.SupervisionApi;
import cn.gallerix.business.dailysupervision.bean.PersonnelRatioBean;
import cn.gallerix.core.base.mvp.BaseFragment;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("NonConstantResourceId")
public class CateringClassificationIncomeFragment extends BaseFragment {

    /**
     * Only "2" and "3" change the sort field and the column headings; any other value keeps the
     * server's order and the layout's labels.
     */
    private String entType;
    private String title;
    private String entTypeName;
    private String regionCode;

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
    @BindView(R.id.ic_top)
    View ic_top;
    @BindView(R.id.ic_bottom)
    View ic_bottom;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.rl_center_layout)
    RelativeLayout rl_center_layout;

    /**
     * Pixel offset at which ic_top replaces ic_bottom; it stays 0 until computeScrollThreshold
     * runs after layout.
     */
    private int scrollThreshold;

    /**
     * Shared with the adapter through setQueryParams in loadList, so the adapter sees the same
     * parentRegionCode used for the request.
     */
    private Map<String, Object> requestParams = new HashMap<>();
    private CompletionRankingAdapter adapter;
    /**
     * Holds the header record first, then the sorted child rows; the failure paths reuse it so
     * rows already shown stay on screen.
     */
    private List<PersonnelRatioBean> ratioList = new ArrayList<>();
    private PersonnelRatioBean headerBean;


    /**
     * The three values go into the argument bundle under fixed keys, which initView reads back.
     */
    public static Fragment newInstance(String title, String entType, String entTypeName) {
        Fragment fragment = new CateringClassificationIncomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("entType", entType);
        bundle.putString("title", title);
        bundle.putString("entTypeName", entTypeName);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Requests records for regionCode alone and keeps the first one as the header; on failure as
     * well as success it goes on to loadList, so the list still loads without a header.
     */
    private void loadData() {
        regionCode = getOrgCode();
        // A separate local map, so this request carries only regionCode and not the
        // parentRegionCode kept in the field map.
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("regionCode", regionCode);

        SupervisionApi.getInstance().getPersonnelRatios(requestParams, new BaseHttpObserver<BaseResBean<List<PersonnelRatioBean>>>() {
            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
                loadList();
            }

            @Override
            public void onSuccess(BaseResBean<List<PersonnelRatioBean>> dataBeanBaseResBean) {
                if (dataBeanBaseResBean != null && dataBeanBaseResBean.getData() != null) {
                    List<PersonnelRatioBean> list = dataBeanBaseResBean.getData();
                    if (list != null && list.size() > 0) {
                        // Only the first record of this response is kept; any further entries are
                        // ignored.
                        headerBean = list.get(0);
                        headerBean.allowIn = "1";
                    }

                }
                loadList();
            }
        });
    }

    private void loadList() {
        // The child-row request is keyed by parentRegionCode, using the regionCode that loadData
        // just stored.
        requestParams.put("parentRegionCode", regionCode);
        adapter.setQueryParams(requestParams);
        SupervisionApi.getInstance().getPersonnelRatios(requestParams, new BaseHttpObserver<BaseResBean<List<PersonnelRatioBean>>>() {
            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
                mSwipeRefreshLayout.setRefreshing(false);

                // If earlier rows exist they are shown again; otherwise an empty view shows the
                // error message, and tapping it retries through loadData.
                if(ratioList.size()>0){
                    adapter.setNewData(ratioList);
                }else {
                    adapter.setEmptyView(createEmptyView(msg));
                }
            }

            @Override
            public void onSuccess(BaseResBean<List<PersonnelRatioBean>> dataBeanBaseResBean) {
                if (dataBeanBaseResBean == null || dataBeanBaseResBean.getData() == null) {
                    if(ratioList.size()>0){
                        adapter.setNewData(ratioList);
                    }else {
                        adapter.setEmptyView(createEmptyView("暂无数据"));
                    }
                    mSwipeRefreshLayout.setRefreshing(false);
                    return;
                }
                List<PersonnelRatioBean> list = dataBeanBaseResBean.getData();
                // Sorts descending by a ratio string parsed as a double, so "85.5" comes before
                // "60". Type "2" uses ltRatio, and type "3" picks fstCyRatio or stYcRatio by the
                // type name. Any other type keeps the server's order.
                switch (entType) {
                    case "2":
                        Collections.sort(list, (dataBean, dataBean1) -> {
                            return Double.compare(Double.parseDouble(dataBean1.ltRatio), Double.parseDouble(dataBean.ltRatio));
                        }); //按比例降序
                        break;
                    case "3":
                        if ("餐饮、不含食堂".equals(entTypeName)) {
                            Collections.sort(list, (dataBean, dataBean1) -> {
                                return Double.compare(Double.parseDouble(dataBean1.fstCyRatio), Double.parseDouble(dataBean.fstCyRatio));
                            }); //按比例降序
                        } else if ("食堂".equals(entTypeName)) {
                            Collections.sort(list, (dataBean, dataBean1) -> {
                                return Double.compare(Double.parseDouble(dataBean1.stYcRatio), Double.parseDouble(dataBean.stYcRatio));
                            }); //按比例降序
                        }
                        break;
                    default:
                        break;
                }
                // The header goes in at index 0 after sorting, so it stays on top whatever its own
                // ratio.
                ratioList.addAll(list);
                if (headerBean != null) {
                    ratioList.add(0,headerBean);
                }
                adapter.setNewData(ratioList);
                mSwipeRefreshLayout.setRefreshing(false);
                // Pull-to-refresh is switched off once a list has loaded successfully.
                mSwipeRefreshLayout.setEnabled(false);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }


    /**
     * Writes each heading to both the tvTab and tv_bottom copies so the scrolling and pinned
     * header rows match; for the canteen label, columns 5 and 6 are hidden in both rows.
     */
    private void updateTabTitles() {
        switch (entType) {
            case "2":
                tvTab4.setText("从业人员完善情况(%)");
                tv_bottom_4.setText("从业人员完善情况(%)");

                tvTab5.setText("年度收入完善情况(%)");
                tv_bottom_5.setText("年度收入完善情况(%)");

                tvTab6.setText("综合完善情况(%)");
                tv_bottom_6.setText("综合完善情况(%)");

                break;
            case "3":
                if ("餐饮、不含食堂".equals(entTypeName)) {
                    tvTab4.setText("从业人员完善情况(%)");
                    tv_bottom_4.setText("从业人员完善情况(%)");

                    tvTab5.setText("年度收入完善情况(%)");
                    tv_bottom_5.setText("年度收入完善情况(%)");

                    tvTab6.setText("综合完善情况(%)");
                    tv_bottom_6.setText("综合完善情况(%)");

                } else if ("食堂".equals(entTypeName)) {
                    tvTab4.setText("用餐人数完善情况(%)");
                    tv_bottom_4.setText("用餐人数完善情况(%)");

                    tvTab5.setVisibility(View.GONE);
                    tv_bottom_5.setVisibility(View.GONE);

                    tvTab6.setVisibility(View.GONE);
                    tv_bottom_6.setVisibility(View.GONE);
                }
                break;
            default:
                break;

        }
    }

    /**
     * Inflates with the RecyclerView's parent for layout params but does not attach the view,
     * because the adapter shows it; a tap calls onRetryClick.
     */
    private View createEmptyView(String info){
        View emptyView = getLayoutInflater().inflate(R.layout.base_layout_empty,
                (ViewGroup) mRecyclerView.getParent(), false);
        ((TextView) emptyView.findViewById(R.id.empty_text)).setText(info);
        emptyView.setOnClickListener(this::onRetryClick);
        return emptyView;
    }

    private void initAdapter() {
        adapter = new CompletionRankingAdapter(entType,title,entTypeName,getActivity());
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void onRetryClick(View view) {
        loadData();
    }

    /**
     * With a threshold of 300, scrollY 299 shows ic_bottom and 300 shows ic_top; the scrollY > 0
     * test keeps ic_bottom at the top even while the threshold is still 0.
     */
    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY > 0 && scrollY >= scrollThreshold) {
            ic_top.setVisibility(View.VISIBLE);
            ic_bottom.setVisibility(View.GONE);
        } else {
            ic_top.setVisibility(View.GONE);
            ic_bottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs from a post in initView so both views have been measured; for example, 240 + 60 gives a
     * threshold of 300.
     */
    private void computeScrollThreshold() {
        int contentHeight = rl_center_layout.getHeight();
        int fixedLayoutHeight = ic_bottom.getHeight();
        // 计算滚动到固定位置的阈值
        scrollThreshold = contentHeight + fixedLayoutHeight;
    }

    @Override
    protected BasePresenter createPresenter() {
        // This fragment uses no presenter.
        return null;
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_catering_classification_income;
    }

    @Override
    protected void initView(View view) {
        // The arguments are read only while the fragment is attached; the title line is set only
        // when a title is present.
        if (isAdded()) {
            entType = getArguments().getString("entType");
            title = getArguments().getString("title");
            entTypeName = getArguments().getString("entTypeName");
            if (!StringUtil.isEmptyStr(title)) {
                tvTopTitle.setText(title + "(" + entTypeName + ")");
            }
        }

        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            loadData();
        });
        // The spinner shows from the start and is cleared by loadList on every outcome.
        mSwipeRefreshLayout.setRefreshing(true);
        // 设置下拉进度的颜色
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        // A one-column grid, so the rows lay out as a vertical list.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 1);
        mRecyclerView.setLayoutManager(manager);

        scrollView.setOnScrollChangeListener(this::onScrollChanged);

        ic_bottom.post(this::computeScrollThreshold);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        if (isFirstLoad) {
            isFirstLoad = false;
            // 加载数据等操作，仅在第一次加载时执行
            initAdapter();
            updateTabTitles();
            loadData();
        }
    }
}
