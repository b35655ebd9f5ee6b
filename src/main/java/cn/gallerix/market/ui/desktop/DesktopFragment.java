/*
 * Drives a workbench screen whose tiles and counters are bound with ButterKnife. Each tile click
 * is turned into a route path plus a Bundle, usually holding an int "type" and a "title", and
 * handed to ARouterUtils. The scan icon starts a scan tagged with TAG. The result comes back as an
 * EventBus Event in onClickEvent, and a "-2" result leads to queryRiceSample, which fetches a rice
 * sample and opens its detail activity. EventBus registration in initView pairs with
 * unregistration in onDestroy, so scan results reach the fragment only between those calls.
 */
package cn.gallerix.market.ui.desktop;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gallerix.business.dailysupervision.api.SupervisionApi;
import cn.gallerix.business.dailysupervision.bean.RiceSampleEntity;
import cn.gallerix.core.R;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.base.mvp.BaseFragment;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.bean.scan.EventScan;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.market.MainActivity;
import cn.gallerix.market.ui.home.HomeStatisticsPresenter;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;

/**
 * @Description : 工作台
 */
@SuppressLint("NonConstantResourceId")
public class DesktopFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Passed to ImmersionBar in initView so the title bar is laid out below the status bar.
     */
    @BindView(cn.market.supervision.jiangxi.R.id.toolbar_title)
    LinearLayout mToolbar_title;


    /**
     * ButterKnife assigns these views once the layout from initLayout is inflated; no code in this
     * class writes values into the counters.
     */
    @BindView(cn.market.supervision.jiangxi.R.id.desktop_all_num)
    TextView desktop_all_num;
    @BindView(cn.market.supervision.jiangxi.R.id.desktop_text_batch_num)
    TextView desktop_text_batch_num;

    @BindView(cn.market.supervision.jiangxi.R.id.desktop_text_food_record_num)
    TextView desktop_text_food_record_num;

    @BindView(cn.market.supervision.jiangxi.R.id.desktop_sale_num)
    TextView desktop_sale_num;

    @BindView(cn.market.supervision.jiangxi.R.id.desktop_produce_num)
    TextView desktop_produce_num;

    @BindView(cn.market.supervision.jiangxi.R.id.desktop_food_num)
    TextView desktop_food_num;

    @BindView(cn.market.supervision.jiangxi.R.id.desktop_scan)
    ImageView desktop_scan;

    @BindView(cn.market.supervision.jiangxi.R.id.desktop_food_special)
    TextView desktop_food_special;
    /**
     * Pull-to-refresh container; its listener and initData both go through reloadData.
     */
    @BindView(cn.market.supervision.jiangxi.R.id.reFreshLayout)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * Looks up a rice sample by the id read from a scan and opens the sample activity in detail
     * mode with the full entity attached.
     */
    private void queryRiceSample(String id) {
        SupervisionApi.getInstance().getRiceSampleById(id, new BaseHttpObserver<BaseResBean<RiceSampleEntity>>() {
            @Override
            public void onFailure(int code, String msg) {
                // The server message is appended directly to the fixed text, with no separator.
                ToastUtils.showShort("没有查到相关信息" + msg);
            }

            @Override
            public void onSuccess(BaseResBean<RiceSampleEntity> entity) {
                // A successful response with null data neither navigates nor shows a toast, so the
                // scan ends silently.
                if (entity.getData() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", entity.getData().id);
                    // putSerializable accepts only Serializable values, so RiceSampleEntity must
                    // stay Serializable for this line to compile.
                    bundle.putSerializable("bean", entity.getData());
                    bundle.putString("from", "detail");
                    // The extras are id, bean, from="detail" and type 2; the target activity reads
                    // these keys.
                    bundle.putInt("type", 2);
                    ARouterUtils.navigation("/dailysupervision/SuperviseRiceAddSampleActivity", bundle);
                }
            }
        });
    }

    @Override
    protected HomeStatisticsPresenter createPresenter() {
        // The host activity is cast to MainActivity for both constructor arguments, so hosting
        // this fragment in any other activity throws ClassCastException here.
        return new HomeStatisticsPresenter((MainActivity) getActivity(), (MainActivity) getActivity());
    }


    @Override
    protected int initLayout() {
        // The layout comes from the app module's R, while the refresh colour in initView comes
        // from the core module's R.
        return cn.market.supervision.jiangxi.R.layout.app_fragment_desktop;
    }

    @Override
    protected void init() {
        super.init();

    }


    @Override
    protected void initData() {
        super.initData();
        // The first load uses the same path as a swipe refresh, so both behave the same way.
        reloadData();

    }

    @Override
    protected void initView(View v) {

        // The check is strictly greater than LOLLIPOP (API 21), so only API 22 and up get the
        // title bar adjustment.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            ImmersionBar.setTitleBar(requireActivity(), mToolbar_title);
        }
        // This registration must be matched by the unregister in onDestroy, or the bus keeps a
        // reference to a dead fragment.
        EventBusUtils.register(this);
        mRefreshLayout.setProgressViewEndTarget(false, 100);
        // This call sets both the start (100px) and end (200px) of the spinner, replacing the end
        // target of 100 set on the line before.
        mRefreshLayout.setProgressViewOffset(false, 100, 200);
        mRefreshLayout.setColorSchemeColors(requireActivity().getResources().getColor(R.color.refresh));
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadData();
            }
        });
    }

    private void reloadData() {

    }

    /**
     * ButterKnife sends clicks from every listed view id to onClick, which branches on the id of
     * the clicked view.
     */
    @OnClick({cn.market.supervision.jiangxi.R.id.desktop_food_num, cn.market.supervision.jiangxi.R.id.desktop_sale_num,
            cn.market.supervision.jiangxi.R.id.desktop_produce_num, cn.market.supervision.jiangxi.R.id.desktop_scan,
            cn.market.supervision.jiangxi.R.id.desktop_layout_record, cn.market.supervision.jiangxi.R.id.desktop_layout_qrcode_food,
            cn.market.supervision.jiangxi.R.id.desktop_layout_ticket,
            cn.market.supervision.jiangxi.R.id.desktop_layout_third_food, cn.market.supervision.jiangxi.R.id.desktop_layout_locking,
            cn.market.supervision.jiangxi.R.id.desktop_layout_import_food,
            cn.market.supervision.jiangxi.R.id.desktop_layout_import2_food, cn.market.supervision.jiangxi.R.id.desktop_layout_cold_food,
            cn.market.supervision.jiangxi.R.id.desktop_layout_province_food,
            cn.market.supervision.jiangxi.R.id.desktop_layout_warning, cn.market.supervision.jiangxi.R.id.desktop_layout_company,
            cn.market.supervision.jiangxi.R.id.desktop_layout_company_change,
            cn.market.supervision.jiangxi.R.id.iv_ranking,
            cn.market.supervision.jiangxi.R.id.desktop_text_batch_num_layout,
            cn.market.supervision.jiangxi.R.id.desktop_text_food_record_num_layout,
            cn.market.supervision.jiangxi.R.id.desktop_all_num})
    @Override
    public void onClick(View v) {
        // A fresh Bundle per click keeps extras from one tile out of the next navigation.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case cn.market.supervision.jiangxi.R.id.desktop_food_num:
            case cn.market.supervision.jiangxi.R.id.desktop_food_num_txt:
            case cn.market.supervision.jiangxi.R.id.desktop_layout_record://档案
            case cn.market.supervision.jiangxi.R.id.desktop_sale_num:
            case cn.market.supervision.jiangxi.R.id.desktop_sale_num_txt:
            case cn.market.supervision.jiangxi.R.id.desktop_produce_num:
            case cn.market.supervision.jiangxi.R.id.desktop_produce_num_txt:
            case cn.market.supervision.jiangxi.R.id.desktop_all_num:
            case cn.market.supervision.jiangxi.R.id.desktop_all_num_txt:
                // All profile tiles share type 12 and a title. Only entType varies: tapping
                // desktop_sale_num sends entType "2", food sends "3", produce sends "1".
                // desktop_all_num and desktop_layout_record send no entType at all.
                bundle.putInt("type", 12);
                if (v.getId() == cn.market.supervision.jiangxi.R.id.desktop_sale_num || v.getId() == cn.market.supervision.jiangxi.R.id.desktop_sale_num_txt) {
                    bundle.putString("entType", "2");//批发
                } else if (v.getId() == cn.market.supervision.jiangxi.R.id.desktop_food_num || v.getId() == cn.market.supervision.jiangxi.R.id.desktop_food_num_txt) {
                    bundle.putString("entType", "3");//餐饮
                } else if (v.getId() == cn.market.supervision.jiangxi.R.id.desktop_produce_num || v.getId() == cn.market.supervision.jiangxi.R.id.desktop_produce_num_txt) {
                    bundle.putString("entType", "1");//生产
                }
                bundle.putString("title", "一户一档");
                ARouterUtils.navigation("/userprofile/UserProfileActivity", bundle);
                break;

            // Many tiles open ColdChainReviewActivity, and only the type int and title tell them
            // apart: 6, 7, 9, 11, 4, 1 and 5.
            case cn.market.supervision.jiangxi.R.id.desktop_layout_qrcode_food://二维码
                bundle.putInt("type", 6);
                bundle.putString("title", "溯源码追溯");
                ARouterUtils.navigation("/coldchain/ColdChainReviewActivity", bundle);
                break;
            case cn.market.supervision.jiangxi.R.id.desktop_layout_ticket://  一票通
                bundle.putInt("type", 7);
                bundle.putString("title", "一票通追溯");
                ARouterUtils.navigation("/coldchain/ColdChainReviewActivity", bundle);
                break;
            case cn.market.supervision.jiangxi.R.id.desktop_layout_third_food://  三方平台  流入追溯
                bundle.putInt("type", 9);
                bundle.putString("title", "流入追溯");
                ARouterUtils.navigation("/coldchain/ColdChainReviewActivity", bundle);
                break;
            // Sends the same extras (type 11, same title) as the batch and record counter layouts
            // further down.
            case cn.market.supervision.jiangxi.R.id.desktop_layout_import_food://  进口食品
                bundle.putInt("type", 11);
                bundle.putString("title", "食品追溯");
                ARouterUtils.navigation("/coldchain/ColdChainReviewActivity", bundle);
                break;
            case cn.market.supervision.jiangxi.R.id.desktop_layout_locking://  用户锁定
                // Type 2 here applies to UserLockingActivity, so it is unrelated to the type 2
                // used by the company change audit.
                bundle.putInt("type", 2);
                bundle.putString("title", "用户锁定");
                ARouterUtils.navigation("/dailywork/UserLockingActivity", bundle);
                break;
            case cn.market.supervision.jiangxi.R.id.desktop_layout_import2_food://  进口食品-流入
                bundle.putInt("type", 4);
                bundle.putString("title", "进口食品流入追溯");
                ARouterUtils.navigation("/coldchain/ColdChainReviewActivity", bundle);
                break;
            case cn.market.supervision.jiangxi.R.id.desktop_layout_cold_food://  冷链食品
                bundle.putInt("type", 1);
                bundle.putString("title", "生产企业追溯");
                ARouterUtils.navigation("/coldchain/ColdChainReviewActivity", bundle);
                break;
            // The ranking screen gets only a title; no type is put in the bundle.
            case cn.market.supervision.jiangxi.R.id.iv_ranking://排行榜
                bundle.putString("title", "追溯排行榜");
                ARouterUtils.navigation("/traceranking/RackingActivity", bundle);
                break;
            case cn.market.supervision.jiangxi.R.id.desktop_layout_company://  企业审核
                // CompanyAuditActivity tells the audit tiles apart by type: 1 for registration
                // audit, 2 for change audit.
                bundle.putInt("type", 1);
                bundle.putString("title", "企业审核");
                ARouterUtils.navigation("/dailywork/CompanyAuditActivity", bundle);
                break;
            case cn.market.supervision.jiangxi.R.id.desktop_layout_company_change://  变更审核
                bundle.putInt("type", 2);
                bundle.putString("title", "企业变更注册审核");
                ARouterUtils.navigation("/dailywork/CompanyAuditActivity", bundle);
                break;
            case cn.market.supervision.jiangxi.R.id.desktop_layout_province_food:
                bundle.putInt("type", 5);
                bundle.putString("title", "省际流出追溯");
                ARouterUtils.navigation("/coldchain/ColdChainReviewActivity", bundle);
                break;
            //食品追溯
            case cn.market.supervision.jiangxi.R.id.desktop_text_batch_num_layout:

            // The batch counter layout falls through to this case, so both counter layouts open
            // the same food trace view.
            case cn.market.supervision.jiangxi.R.id.desktop_text_food_record_num_layout:
                bundle.putInt("type", 11);
                bundle.putString("title", "食品追溯");
                ARouterUtils.navigation("/coldchain/ColdChainReviewActivity", bundle);
                break;
            case cn.market.supervision.jiangxi.R.id.desktop_layout_warning:
                bundle.putInt("type", 1);
                bundle.putString("title", "预警信息");
                ARouterUtils.navigation("/dailywork/EarlyWarningActivity", bundle);
                break;
            case cn.market.supervision.jiangxi.R.id.desktop_scan:
                // Starts a scan tagged with TAG; the result arrives later through onClickEvent,
                // not as a return value.
                toGetScanResult(TAG, true);
                break;

        }

    }


    @Override
    public void onClickEvent(Event event) {
        // Events are matched by page name so that scan results started by other pages are ignored
        // here.
        if (event.getPage() != null && event.getPage().equals(TAG)) {
            if (event.getCode() == EventCode.SCAN_CALLBACK && event.getData() != null) {
                EventScan bean = (EventScan) event.getData();
                // Status 200 marks a usable scan; for any other status the scanner's errorMsg is
                // shown instead.
                if (bean.status == 200) {
                    if (bean.type.equals("-2")) {
                        // For type "-2", result holds the rice sample id that is passed to the
                        // lookup.
                        queryRiceSample(bean.result);
                    } else if (bean.type.equals("2")) {

                    }
                } else {
                    ToastUtils.showShort(bean.errorMsg);
                }
            }
        } else if (event.getPage() != null && event.getCode() == EventCode.HOME_MESSAGE_NOTICE) {
            // This branch is reached only for notice events whose page is non-null and not TAG,
            // because any TAG event always takes the first branch.
            EventScan bean = (EventScan) event.getData();
        }

    }


    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops bus events from reaching the fragment while
        // it is being torn down.
        EventBusUtils.unregister(this);
        super.onDestroy();
    }
}
