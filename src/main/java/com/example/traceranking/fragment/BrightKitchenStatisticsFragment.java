/*
 * Shows a one-screen summary of bright-kitchen video access statistics and lets the user open a
 * detail screen. Data comes from RankingRepository.loadVideoUser the first time lazyLoad runs and
 * again on each swipe-to-refresh. loadData turns the refresh spinner on, and the response callback
 * writes the BrightKitchenBean fields into the bound text views and turns the spinner off. The
 * view fields are filled by the matching _ViewBinding class, and both initView and loadData rely
 * on them being bound.
 */
package com.example.traceranking.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.mvp.BaseFragment;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.example.traceranking.R;
import com.example.traceranking.R2;
import com.example.traceranking.api.RankingRepository;
import com.example.traceranking.bean.BrightKitchenBean;

public class BrightKitchenStatisticsFragment extends BaseFragment {


    /**
     * Builds the fragment with the given index stored in its arguments under the key "position".
     * Arguments set this way are kept when the fragment manager recreates the fragment.
     */
    public static Fragment newInstance(int index) {
        Fragment fragment = new BrightKitchenStatisticsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", index);
        fragment.setArguments(bundle);
        return fragment;
    }


    @BindView(R2.id.tv_enter_count)
    TextView tv_enter_count;

    @BindView(R2.id.tv_connect_rate)
    TextView tv_connect_rate;

    @BindView(R2.id.tv_enter_count_1)
    TextView tv_enter_count_1;

    @BindView(R2.id.tv_video_count_1)
    TextView tv_video_count_1;

    @BindView(R2.id.tv_connect_rate_1)
    TextView tv_connect_rate_1;

    @BindView(R2.id.tv_enter_count_2)
    TextView tv_enter_count_2;

    @BindView(R2.id.tv_video_count_2)
    TextView tv_video_count_2;

    @BindView(R2.id.tv_connect_rate_2)
    TextView tv_connect_rate_2;

    @BindView(R2.id.tv_enter_count_3)
    TextView tv_enter_count_3;

    @BindView(R2.id.tv_video_count_3)
    TextView tv_video_count_3;

    @BindView(R2.id.tv_connect_rate_3)
    TextView tv_connect_rate_3;

    @BindView(R2.id.tv_positive_count)
    TextView tv_positive_count;

    @BindView(R2.id.tv_positive_rate)
    TextView tv_positive_rate;

    @BindView(R2.id.linearDetail)
    LinearLayout linearDetail;

    @BindView(R2.id.linearDetail2)
    LinearLayout linearDetail2;


    @BindView(R2.id.reFreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * The spinner is started here, so a load triggered by lazyLoad shows progress just as a
     * pull-down does; both callbacks stop it again.
     */
    private void loadData() {
        mSwipeRefreshLayout.setRefreshing(true);
        RankingRepository.getInstance().loadVideoUser(new BaseHttpObserver<BaseResBean<BrightKitchenBean>>() {
            @Override
            public void onFailure(int code, String msg) {
                mSwipeRefreshLayout.setRefreshing(false);
                // A blank message produces no toast, but the spinner has already been stopped
                // above.
                if (!StringUtil.isEmptyStr(msg)) {
                    ToastUtils.showShort(msg);
                }
            }

            @Override
            public void onSuccess(BaseResBean<BrightKitchenBean> value) {
                // A null response or null data leaves the previous text in place; the spinner is
                // still cleared below.
                if (value != null && value.getData() != null) {
                    BrightKitchenBean data = value.getData();
                    // The three numbered groups of views take the social catering, school canteen
                    // and outside-school fields, with entered, device and rate values in that
                    // order.
                    tv_enter_count.setText(data.videoUserNum);
                    tv_connect_rate.setText(data.videoUserRate);
                    tv_enter_count_1.setText(data.socialCateringAccessNum);
                    tv_video_count_1.setText(data.socialCateringDeviceNum);
                    tv_connect_rate_1.setText(data.socialCateringAccessRate);
                    tv_enter_count_2.setText(data.schoolCanteenAccessNum);
                    tv_video_count_2.setText(data.schoolCanteenDeviceNum);
                    tv_connect_rate_2.setText(data.schoolCanteenAccessRate);
                    tv_enter_count_3.setText(data.outsideSchoolNum);
                    tv_video_count_3.setText(data.outsideSchoolVideoNum);
                    tv_connect_rate_3.setText(data.outsideSchoolRate);

                    tv_positive_count.setText(data.allSpillegalNum);
                    tv_positive_rate.setText(data.spillegalNum);
                }
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }


    /**
     * No presenter is supplied; this fragment calls the repository directly.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_bright_kitchen_statustics;
    }

    /**
     * 初始化view
     */
    @Override
    protected void initView(View view) {
        // A pull-down reruns the same loadData that fills the screen the first time.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            loadData();
        });
        //设置颜色
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        // Both detail rows go to the same route with an empty Bundle, so the target screen gets no
        // parameters from here.
        linearDetail.setOnClickListener(v -> {
            ARouterUtils.navigation("/traceranking/StatisticsActivity", new Bundle());
        });
        linearDetail2.setOnClickListener(v -> {
            ARouterUtils.navigation("/traceranking/StatisticsActivity", new Bundle());
        });
    }

    /**
     * 获取数据
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // isFirstLoad is cleared before loading, so later lazyLoad calls do not fetch again; after
        // that, only the refresh gesture reloads.
        if (isFirstLoad) {
            isFirstLoad = false;
            loadData();
        }
    }


    /**
     * Adds nothing to the base initialisation; loading is left to lazyLoad.
     */
    @Override
    protected void initData() {
        super.initData();
    }
}
