/*
 * Shows the exam platform screen: a title bar fitted to the status bar, three count labels, and
 * tiles that open exam screens through ARouter. Tile taps reach onClick through the companion
 * binding class, which looks up every view and forwards clicks. onClick packs an int type and a
 * title into a Bundle and navigates by route path. The fragment takes part in the map presenter's
 * view contract, but all of those callbacks are empty, so presenter results change nothing on
 * screen.
 */
package cn.gallerix.market.ui.exam;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.market.supervision.jiangxi.R;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.mvp.BaseFragment;
import cn.gallerix.core.bean.CompanyEntity2;
import cn.gallerix.market.MainActivity;
import cn.gallerix.market.ui.map.MapContractView;
import cn.gallerix.market.ui.map.MapPresenter;

import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class ExamPlatformFragment extends BaseFragment<MapContractView, MapPresenter>
        implements MapContractView, View.OnClickListener{

    @BindView(R.id.toolbar_title)
    LinearLayout mToolbar_title;
    /**
     * Filled only in initView from the base class's mActivity; createPresenter reads it.
     */
    private Context context;

    @BindView(R.id.bright_total_num_society)
    TextView bright_total_num_society;
    @BindView(R.id.bright_total_num_company)
    TextView bright_total_num_company;
    @BindView(R.id.bright_total_num_school)
    TextView bright_total_num_school;

    /**
     * Each tap builds a new Bundle: the spot check tile sends type 1 with a company-list title to
     * ExamSpotActivity, and the result tile sends type 2 to CompanyListActivity. Any other id
     * matches no case and does nothing.
     */
    @Override
    @OnClick
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.exam_layout_spot_check:
                bundle.putInt("type", 1);
                bundle.putString("title", "企业列表");
                ARouterUtils.navigation("/onlineexam/ExamSpotActivity", bundle);
                break;
            case R.id.exam_layout_spot_check_result:
                bundle.putInt("type", 2);
                bundle.putString("title", "自主考试");
                ARouterUtils.navigation("/onlineexam/CompanyListActivity", bundle);
                break;
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.app_fragment_exam_platform;
    }

    @Override
    protected MapPresenter createPresenter() {
        // The stored context is passed as both arguments, cast to MainActivity, so a non-null
        // context hosted by any other activity type would throw ClassCastException here.
        return new MapPresenter((MainActivity) context, (MainActivity) context);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void initView(View view) {
        context = mActivity;
        // The title bar is adjusted for the status bar only above API 21 (Lollipop).
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            ImmersionBar.setTitleBar(mActivity, mToolbar_title);
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Clears the inherited isFirstLoad flag after the base lazy load has run.
        isFirstLoad = false;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
    }

    /**
     * These contract callbacks are empty, so errors, progress changes and company pages from the
     * presenter have no effect on this screen.
     */
    @Override
    public void showError(String errorMsg, int requestCode) {

    }
    @Override
    public void showProgressDialog() {

    }
    @Override
    public void hideProgressDialog() {

    }
    @Override
    public void showCompanies(boolean isRefresh, List<CompanyEntity2> companies,int pagesize) {

    }
}
