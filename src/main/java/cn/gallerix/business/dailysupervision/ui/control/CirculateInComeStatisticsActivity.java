/*
 * Shows a list of examination statistics for one entType and the region code from getOrgCode,
 * using ExaminationRankingAdapter. The list supports pull-to-refresh, and its empty view reloads
 * when tapped. As the scroll view moves, one of two arrow views is shown depending on the scroll
 * offset. The offset limit is measured from view heights once layout has finished. init reads the
 * extras, initView sets up the refresh and scroll listeners, and initData creates the adapter and
 * starts the first load.
 */
package cn.gallerix.business.dailysupervision.ui.control;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.R2;
import cn.gallerix.business.dailysupervision.adapter.ExaminationRankingAdapter;
import cn.gallerix.business.dailysupervision.api.SupervisionApi;
import cn.gallerix.business.dailysupervision.bean.ExaminationSituation;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.net.BaseHttpObserver;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/dailysupervision/CirculateInComeStatisticsActivity")
public class CirculateInComeStatisticsActivity extends BaseActivity {


    /**
     * The annotations use R2 ids, while the binding class looks the views up through R ids.
     */
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.reFreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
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
    @BindView(R2.id.tvTopTitle)
    TextView tvTopTitle;
    @BindView(R2.id.ic_top)
    View ic_top;
    @BindView(R2.id.ic_bottom)
    View ic_bottom;
    @BindView(R2.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R2.id.rl_center_layout)
    RelativeLayout rl_center_layout;

    private String titleName;
    private String entType;
    private String title;
    /**
     * This is read again from getOrgCode on every refresh, so a change of organisation takes
     * effect on the next load.
     */
    private String regionCode;
    /**
     * Until the posted measurement runs this is 0, and then any positive scroll shows ic_top.
     */
    private int maxScrollHeight;

    /**
     * One map is reused: every refresh overwrites the same two keys, and the adapter keeps a
     * reference to this same instance.
     */
    private Map<String, Object> mMap = new HashMap<>();
    private ExaminationRankingAdapter mAdapter;



    /**
     * Tapping the empty view runs a full reload.
     */
    private void onEmptyClick(View v) {
        refresh();
    }

    /**
     * For example, with rl_center_layout 600 px tall and ic_bottom 80 px tall the limit is 680:
     * scrollY 300 shows ic_bottom, 700 shows ic_top, and 0 shows ic_bottom.
     */
    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY > 0) {
            if (scrollY >= maxScrollHeight) {
                //显示向上按钮
                ic_top.setVisibility(View.VISIBLE);
                ic_bottom.setVisibility(View.GONE);
            } else {
                ic_top.setVisibility(View.GONE);
                ic_bottom.setVisibility(View.VISIBLE);
            }
        } else {//滑动到顶部
            ic_top.setVisibility(View.GONE);
            ic_bottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Heights read before layout are 0, which is why this runs through ic_bottom.post.
     */
    private void updateMaxScrollHeight() {
        int centerHeight = rl_center_layout.getHeight();
        int bottomHeight = ic_bottom.getHeight();
        maxScrollHeight = centerHeight + bottomHeight;//得到最大滑动距离
    }

    private View getEmptyView(String msg) {
        // The parent supplies the layout params, but the view is not attached to it; the adapter
        // places it itself.
        View emptyView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        TextView emptyText = emptyView.findViewById(R.id.empty_text);
        emptyText.setText(msg);
        emptyView.setOnClickListener(this::onEmptyClick);
        return emptyView;
    }

    private void refresh() {
        regionCode = getOrgCode();
        mMap.put("regionCode", regionCode);
        mMap.put("entType", entType);

        // The adapter receives the query map before the request is sent.
        mAdapter.setQueryParams(mMap);
        SupervisionApi.getInstance().getExaminationSituations(mMap, new BaseHttpObserver<BaseResBean<List<ExaminationSituation>>>() {
            @Override
            public void onSuccess(BaseResBean<List<ExaminationSituation>> data) {
                // A null body or a null list clears the rows and shows "暂无数据". A non-null empty
                // list goes through the first branch, and this call sets no empty view for it.
                if (null != data && null != data.getData()) {
                    List<ExaminationSituation> messageBeanList = data.getData();
                    mAdapter.setNewData(messageBeanList);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    mAdapter.setNewData(new ArrayList<>());
                    mAdapter.setEmptyView(getEmptyView("暂无数据"));
                    mSwipeRefreshLayout.setRefreshing(false);
                }


            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure the rows are left as they were, and only the message and the stopped
                // spinner show.
                ToastUtils.showShort(msg);
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });

    }

    @Override
    protected void init() {
        super.init();

        setSupportHeadLayout(true);

        Bundle bundle = getIntent().getExtras();
        // The activity must be started with extras, because the bundle is read without a null
        // check.
        entType = bundle.getString("entType");
    }

    @Override
    protected void initData() {
        super.initData();
        // The adapter has to exist before refresh runs, since refresh sets its query params and
        // data.
        mAdapter = new ExaminationRankingAdapter(entType, "企业收入及从业人员信息完善统计（流通）", this);
        mRecyclerView.setAdapter(mAdapter);
        refresh();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_circulate_income_statistics;
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void initView() {
        setTitle("应用统计");
        mSwipeRefreshLayout.setOnRefreshListener(this::refresh);
        // The spinner is shown from the start; each refresh callback turns it off.
        mSwipeRefreshLayout.setRefreshing(true);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));

        // A span count of 1 lays the items out in a single column.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 1);
        mRecyclerView.setLayoutManager(mLayoutManager);
        //scrollView滚动监听
        scrollView.setOnScrollChangeListener(this::onScrollChanged);

        //布局完成后计算最大滑动距离
        ic_bottom.post(this::updateMaxScrollHeight);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // Only SCAN_CALLBACK events addressed to this page's TAG are matched, and the payload is
        // read as a String.
        if (event.getPage() != null && event.getPage().equals(TAG) && event.getCode() == EventCode.SCAN_CALLBACK) {
            String tabName = (String) event.getData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
