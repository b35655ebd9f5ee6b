/*
 * Shows a region's food-safety staffing ratio table for one enterprise type: a header row for the
 * region itself, then rows sorted by the selected ratio. initView reads the arguments written by
 * newInstance, wires pull-to-refresh and starts the scroll listener. On the first lazyLoad the
 * adapter is built, the column labels are set and loadHeaderData runs. loadHeaderData continues
 * into loadListData on both success and failure; the two share regionCode, mParams, headerBean and
 * datas, and the list callbacks finally hand datas to the adapter. While the page scrolls,
 * onScroll swaps between two copies of the column header, using scrollThreshold measured after
 * layout.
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
import cn.gallerix.business.dailysupervision.adapter.CompletionRankingAdapter2;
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
public class PersonnelRationFragment extends BaseFragment {

    /**
     * Created only in setupAdapter on the first lazyLoad; loadListData calls adapter.setParams, so
     * no list request may start before then.
     */
    private CompletionRankingAdapter2 adapter;

    /**
     * Set from the arguments in initView: entType picks the ratio field used for sorting and which
     * columns show, title picks between the two statistics, and cateringType narrows type "3"
     * further.
     */
    private String entType;
    /**
     * Set from getOrgCode at the start of each loadHeaderData and reused by loadListData as
     * parentRegionCode.
     */
    private String regionCode;
    private String title;
    private String entTypeName;
    private String cateringType;
    /**
     * First element of the regionCode response, kept across loads and inserted at index 0 of datas
     * so sorting never moves it.
     */
    private PersonnelRatioBean headerBean;
    /**
     * The same map object is reused for every list request and also handed to the adapter, so both
     * see the parentRegionCode of the latest request.
     */
    private Map<String, Object> mParams = new HashMap<>();
    /**
     * loadListData appends each successful response to this list and puts headerBean at index 0
     * before passing it to the adapter.
     */
    private List<PersonnelRatioBean> datas = new ArrayList<>();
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
    @BindView(R.id.tv_tab_7)
    TextView tvTab7;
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
    @BindView(R.id.tv_bottom_7)
    TextView tv_bottom_7;
    @BindView(R.id.ic_top)
    View ic_top;
    @BindView(R.id.ic_bottom)
    View ic_bottom;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.rl_center_layout)
    RelativeLayout rl_center_layout;

    /**
     * 滑动距离阈值
     */
    private int scrollThreshold;

    /**
     * 更新滑动距离阈值
     */
    private void updateThreshold() {
        // Distance the scroll view must travel before the pinned header replaces the inline one.
        // For example, a 300px center block and a 120px inline header give 420, so scrollY 419
        // keeps ic_bottom and 420 shows ic_top.
        scrollThreshold = rl_center_layout.getHeight() + ic_bottom.getHeight();
    }

    /**
     * Stores the four strings under the same keys that initView reads back; a null argument is
     * stored and later read as null.
     */
    public static Fragment newInstance(String title, String entType, String entTypeName, String cateringType) {
        Fragment fragment = new PersonnelRationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("entType", entType);
        bundle.putString("title", title);
        bundle.putString("entTypeName", entTypeName);
        bundle.putString("cateringType", cateringType);
        fragment.setArguments(bundle);
        return fragment;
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
        // getArguments is read only while the fragment is attached; otherwise the four fields stay
        // null.
        if(isAdded()){
            entType = getArguments().getString("entType");
            title = getArguments().getString("title");
            entTypeName = getArguments().getString("entTypeName");
            cateringType = getArguments().getString("cateringType");
            // With title T and type name N, cateringType "学校食堂" gives T(N、学校食堂) and no
            // cateringType gives T(N). A cateringType outside the three known values, or an empty
            // title, leaves the title text unset.
            if(!StringUtil.isEmptyStr(title)){
                if(!StringUtil.isEmptyStr(cateringType)){
                    if("不含食堂".equals(cateringType)){
                        tvTopTitle.setText(title +"("+entTypeName+"、"+"不含食堂"+")");
                    }else if("学校食堂".equals(cateringType)){
                        tvTopTitle.setText(title +"("+entTypeName+"、"+"学校食堂"+")");
                    }else if("单位食堂".equals(cateringType)){
                        tvTopTitle.setText(title +"("+entTypeName+"、"+"单位食堂"+")");
                    }
                }else{
                    tvTopTitle.setText(title +"("+entTypeName+")");
                }
            }
        }
        // A pull reruns the whole header-then-list sequence.
        mSwipeRefreshLayout.setOnRefreshListener(() -> loadHeaderData());
        // The first load starts from lazyLoad rather than from a pull, so the spinner is turned on
        // here and turned off only in loadListData's callbacks.
        mSwipeRefreshLayout.setRefreshing(true);//显示刷新中状态
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));//设定颜色

        // A one-column grid, which lays rows out like a vertical list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        //设置监听滑动距离监听器
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) this::onScroll);
        // Posted so the heights are read after layout; until the posted call runs, scrollThreshold
        // is 0.
        ic_bottom.post(this::updateThreshold);
    }

    /**
     * 加载头部数据
     */
    private void loadHeaderData() {
        // getOrgCode comes from BaseFragment; the value is kept so the list request that follows
        // can use it as parentRegionCode.
        regionCode = getOrgCode();
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("regionCode", regionCode);
        // The same getPersonnelRatios call is used here with regionCode and in loadListData with
        // parentRegionCode; only the first element of this response is used.
        SupervisionApi.getInstance().getPersonnelRatios(requestParams, new BaseHttpObserver<BaseResBean<List<PersonnelRatioBean>>>() {
            @Override
            public void onFailure(int resultCode, String msg) {
                // A failed header request still continues to the list, leaving headerBean as it
                // was.
                ToastUtils.showShort(msg);
                loadListData();
            }

            @Override
            public void onSuccess(BaseResBean<List<PersonnelRatioBean>> beans) {
                if (beans != null && beans.getData() != null) {
                    List<PersonnelRatioBean> personnelRatioBeans = beans.getData();
                    // An empty response leaves headerBean unchanged, so a row from an earlier load
                    // can still be inserted.
                    if(personnelRatioBeans != null && personnelRatioBeans.size() > 0){
                        headerBean = personnelRatioBeans.get(0);
                        headerBean.allowIn = "1";//设置头部
                    }
                }
                loadListData();
            }
        });
    }

    /**
     * 加载列表数据
     */
    private void loadListData() {
        // regionCode was set by loadHeaderData just before this, so this method must run after it.
        mParams.put("parentRegionCode", regionCode);
        adapter.setParams(mParams);
        SupervisionApi.getInstance().getPersonnelRatios(mParams, new BaseHttpObserver<BaseResBean<List<PersonnelRatioBean>>>() {
            @Override
            public void onFailure(int resultCode, String msg) {
                ToastUtils.showShort(msg);
                mSwipeRefreshLayout.setRefreshing(false);
                // On failure, rows already held are shown again; only an empty list falls back to
                // an empty view showing the server message, and that view retries on click.
                if (datas.size() > 0) {
                    adapter.setNewData(datas);
                } else {
                    adapter.setEmptyView(createEmptyView(msg));
                }
            }

            @Override
            public void onSuccess(BaseResBean<List<PersonnelRatioBean>> beans) {
                if (beans != null && beans.getData() != null) {
                    List<PersonnelRatioBean> personnelRatioBeans = beans.getData();
                    // 按当前类型与统计项的配比率降序排列
                    switch (entType) {
                        case "0":
                            if ("食品安全总监配比统计".equals(title)) {
                                // Comparing bean2 before bean1 reverses Double.compare's ascending
                                // order, which gives the highest ratio first.
                                Collections.sort(personnelRatioBeans, (bean1, bean2) -> Double.compare(Double.parseDouble(bean2.entZjRatio), Double.parseDouble(bean1.entZjRatio)));
                            } else if ("食品安全员配比统计".equals(title)) {
                                Collections.sort(personnelRatioBeans, (bean1, bean2) -> Double.compare(Double.parseDouble(bean2.entAqyRatio), Double.parseDouble(bean1.entAqyRatio)));
                            }
                            break;
                        case "1":
                            if ("食品安全总监配比统计".equals(title)) {
                                Collections.sort(personnelRatioBeans, (bean1, bean2) -> Double.compare(Double.parseDouble(bean2.scZjRatio), Double.parseDouble(bean1.scZjRatio)));
                            } else if ("食品安全员配比统计".equals(title)) {
                                Collections.sort(personnelRatioBeans, (bean1, bean2) -> Double.compare(Double.parseDouble(bean2.scAqyRatio), Double.parseDouble(bean1.scAqyRatio)));
                            }
                            break;
                        case "2":
                            if ("食品安全总监配比统计".equals(title)) {
                                Collections.sort(personnelRatioBeans, (bean1, bean2) -> Double.compare(Double.parseDouble(bean2.ltZjRatio), Double.parseDouble(bean1.ltZjRatio)));
                            } else if ("食品安全员配比统计".equals(title)) {
                                Collections.sort(personnelRatioBeans, (bean1, bean2) -> Double.compare(Double.parseDouble(bean2.ltAqyRatio), Double.parseDouble(bean1.ltAqyRatio)));
                            }
                            break;
                        case "3":
                            if ("食品安全总监配比统计".equals(title)) {
                                // Type "3" also picks its field by cateringType; any other value,
                                // including null, falls through to cyZjRatio (or cyAqyRatio in the
                                // officer branch).
                                if("不含食堂".equals(cateringType)){
                                    Collections.sort(personnelRatioBeans, (bean1, bean2) -> Double.compare(Double.parseDouble(bean2.cybhZjRatio), Double.parseDouble(bean1.cybhZjRatio)));
                                }else if("学校食堂".equals(cateringType)){
                                    Collections.sort(personnelRatioBeans, (bean1, bean2) -> Double.compare(Double.parseDouble(bean2.cyxxZjRatio), Double.parseDouble(bean1.cyxxZjRatio)));
                                }else if("单位食堂".equals(cateringType)){
                                    Collections.sort(personnelRatioBeans, (bean1, bean2) -> Double.compare(Double.parseDouble(bean2.cydwZjRatio), Double.parseDouble(bean1.cydwZjRatio)));
                                }else{
                                    Collections.sort(personnelRatioBeans, (bean1, bean2) -> Double.compare(Double.parseDouble(bean2.cyZjRatio), Double.parseDouble(bean1.cyZjRatio)));
                                }
                            } else if ("食品安全员配比统计".equals(title)) {
                                if("不含食堂".equals(cateringType)){
                                    Collections.sort(personnelRatioBeans, (bean1, bean2) -> Double.compare(Double.parseDouble(bean2.cybhAqyRatio), Double.parseDouble(bean1.cybhAqyRatio)));
                                }else if("学校食堂".equals(cateringType)){
                                    Collections.sort(personnelRatioBeans, (bean1, bean2) -> Double.compare(Double.parseDouble(bean2.cyxxAqyRatio), Double.parseDouble(bean1.cyxxAqyRatio)));
                                }else if("单位食堂".equals(cateringType)){
                                    Collections.sort(personnelRatioBeans, (bean1, bean2) -> Double.compare(Double.parseDouble(bean2.cydwAqyRatio), Double.parseDouble(bean1.cydwAqyRatio)));
                                }else{
                                    Collections.sort(personnelRatioBeans, (bean1, bean2) -> Double.compare(Double.parseDouble(bean2.cyAqyRatio), Double.parseDouble(bean1.cyAqyRatio)));
                                }
                            }
                            break;
                            case "4":
                            if ("食品安全总监配比统计".equals(title)) {
                                Collections.sort(personnelRatioBeans, (bean1, bean2) -> Double.compare(Double.parseDouble(bean2.tsZjRatio), Double.parseDouble(bean1.tsZjRatio)));
                            } else if ("食品安全员配比统计".equals(title)) {
                                Collections.sort(personnelRatioBeans, (bean1, bean2) -> Double.compare(Double.parseDouble(bean2.tsAqyRatio), Double.parseDouble(bean1.tsAqyRatio)));
                            }
                            break;
                        case "6":
                            if ("食品安全总监配比统计".equals(title)) {
                                Collections.sort(personnelRatioBeans, (bean1, bean2) -> Double.compare(Double.parseDouble(bean2.xzfZjRatio), Double.parseDouble(bean1.xzfZjRatio)));
                            } else if ("食品安全员配比统计".equals(title)) {
                                Collections.sort(personnelRatioBeans, (bean1, bean2) -> Double.compare(Double.parseDouble(bean2.xzfAqyRatio), Double.parseDouble(bean1.xzfAqyRatio)));
                            }
                            break;
                        case "7":
                            if ("食品安全总监配比统计".equals(title)) {
                                Collections.sort(personnelRatioBeans, (bean1, bean2) -> Double.compare(Double.parseDouble(bean2.xsdZjRatio), Double.parseDouble(bean1.xsdZjRatio)));
                            } else if ("食品安全员配比统计".equals(title)) {
                                Collections.sort(personnelRatioBeans, (bean1, bean2) -> Double.compare(Double.parseDouble(bean2.xsdAqyRatio), Double.parseDouble(bean1.xsdAqyRatio)));
                            }
                            break;
                        case "8":
                            if ("食品安全总监配比统计".equals(title)) {
                                Collections.sort(personnelRatioBeans, (bean1, bean2) -> Double.compare(Double.parseDouble(bean2.xcyZjRatio), Double.parseDouble(bean1.xcyZjRatio)));
                            } else if ("食品安全员配比统计".equals(title)) {
                                Collections.sort(personnelRatioBeans, (bean1, bean2) -> Double.compare(Double.parseDouble(bean2.xcyAqyRatio), Double.parseDouble(bean1.xcyAqyRatio)));
                            }
                            break;
                        default:
                            break;
                    }
                    // Sorted rows go after anything already in datas. The header, when present, is
                    // inserted at index 0 only after sorting, so it is never ranked.
                    datas.addAll(personnelRatioBeans);
                    if (headerBean != null) {
                        datas.add(0, headerBean);//插入头
                    }
                    adapter.setNewData(datas);
                    mSwipeRefreshLayout.setRefreshing(false);
                    // After a successful load the swipe gesture is disabled, so a pull can no
                    // longer start another reload.
                    mSwipeRefreshLayout.setEnabled(false);
                } else {
                    mSwipeRefreshLayout.setRefreshing(false);
                    // A response with no data keeps earlier rows or shows "暂无数据", which retries on
                    // click.
                    if (datas.size() > 0) {
                        adapter.setNewData(datas);
                    } else {
                        adapter.setEmptyView(createEmptyView("暂无数据"));
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // isFirstLoad comes from BaseFragment. The guard runs setup and the first request only
        // while the flag is true, and it clears the flag at once.
        if (isFirstLoad) {
            isFirstLoad = false;
            // The adapter must exist before loadHeaderData reaches loadListData.
            setupAdapter();
            updateTabLabels();
            loadHeaderData();
        }
    }

    /**
     * 更新tab标签
     */
    private void updateTabLabels() {
        // Column 7 is shown in both branches; only column 4 differs, and it is hidden for every
        // entType except "2" and "3".
        if("3".equals(entType) || "2".equals(entType)){
            tvTab7.setVisibility(View.VISIBLE);
            tv_bottom_7.setVisibility(View.VISIBLE);
        }else{
            tvTab7.setVisibility(View.VISIBLE);
            tv_bottom_7.setVisibility(View.VISIBLE);
            tvTab4.setVisibility(View.GONE);
            tv_bottom_4.setVisibility(View.GONE);
        }
        // Tab and bottom labels are set in pairs so the two header copies match; any other title
        // keeps the labels from the layout.
        switch (title) {
            case "食品安全总监配比统计":
                tvTab4.setText("应配总监企业数");
                tv_bottom_4.setText("应配总监企业数");
                tvTab5.setText("已配总监企业数");
                tv_bottom_5.setText("已配总监企业数");
                tvTab6.setText("配比率(%)");
                tv_bottom_6.setText("配比率(%)");
                tvTab7.setText("已配总监数");
                tv_bottom_7.setText("已配总监数");
                break;
            case "食品安全员配比统计":
                tvTab4.setText("应配安全员企业数");
                tv_bottom_4.setText("应配安全员企业数");
                tvTab5.setText("已配安全员企业数");
                tv_bottom_5.setText("已配安全员企业数");
                tvTab6.setText("配比率(%)");
                tv_bottom_6.setText("配比率(%)");
                tvTab7.setText("已配安全员数");
                tv_bottom_7.setText("已配安全员数");
                break;
        }
    }

    private View createEmptyView(String msgTip) {
        // The view is inflated against the RecyclerView's parent to get layout params but is not
        // attached; the adapter places it.
        View v = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        TextView tv = v.findViewById(R.id.empty_text);
        tv.setText(msgTip);
        // A tap reruns loadHeaderData, which in turn reloads the list.
        v.setOnClickListener(this::onEmptyViewClick);
        return v;
    }

    /**
     * 初始化适配器
     */
    private void setupAdapter() {
        // 创建适配器
        adapter = new CompletionRankingAdapter2(entType, title, cateringType, getActivity());
        // 设置适配器
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * 空视图点击事件
     *
     * @param v 空视图
     */
    private void onEmptyViewClick(View v) {
        loadHeaderData();
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; requests go straight through SupervisionApi.
        return null;
    }

    /**
     * 监听滑动事件
     */
    private void onScroll(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The scrollY > 0 check keeps the inline header at the top even before updateThreshold has
        // run and the threshold is still 0.
        if (scrollY > 0 && scrollY >= scrollThreshold) {
            ic_top.setVisibility(View.VISIBLE);
            ic_bottom.setVisibility(View.GONE);
        } else {
            ic_top.setVisibility(View.GONE);
            ic_bottom.setVisibility(View.VISIBLE);
        }
    }
}
