/*
 * Home desktop screen that shows supervision counts, company totals by category and a rotating
 * banner, and turns taps into routed navigation with analytics events. A 300 ms delayed call after
 * setup and every pull-to-refresh both run loadAllData. loadAllData sends several presenter
 * requests plus one direct API call for the leave total, and their results come back through the
 * HomeStatisticsView callbacks in any order. The loading dialog opened in initView and the refresh
 * spinner turned on in loadAllData are shared state. They are cleared by showHomeStatistics or
 * showError, and onPause also closes the dialog. The banner and click handlers only build a Bundle
 * and route by path string.
 */
package cn.gallerix.market.ui.desktop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.market.supervision.jiangxi.R;
import cn.gallerix.business.dailysupervision.api.SupervisionApi;
import cn.gallerix.business.dailysupervision.bean.CompanyLeaveBean;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseFragment;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.bean.HomeStatisticsEntity;
import cn.gallerix.core.bean.MenuTab;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.LoadingDialog;
import cn.gallerix.market.MainActivity;
import cn.gallerix.market.ui.home.HomeStatisticsPresenter;
import cn.gallerix.market.ui.home.HomeStatisticsView;

import com.bumptech.glide.request.RequestOptions;
import com.example.traceranking.bean.BBListBean;
import com.example.traceranking.bean.HomeCompanyStatisticsBean;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment bound to HomeStatisticsView so the presenter can push results back into it. It handles
 * its own clicks through the single onClick method below.
 */
@SuppressLint("NonConstantResourceId")
public class DesktopFragmentNew
        extends BaseFragment<HomeStatisticsView, HomeStatisticsPresenter>
        implements HomeStatisticsView, View.OnClickListener {

    /**
     * Pull-to-refresh container; loadAllData turns its spinner on, and only showHomeStatistics and
     * showError turn it off.
     */
    @BindView(R.id.reFreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_report_day)
    LinearLayout ll_report_day;

    @BindView(R.id.banner)
    Banner mBanner;

    @BindView(R.id.tvPositive)
    TextView tvPositive;

    @BindView(R.id.tvReviewed)
    TextView tvReviewed;

    @BindView(R.id.tvRegister)
    TextView tvRegister;

    @BindView(R.id.tvClaim)
    TextView tvClaim;

    @BindView(R.id.tvAppeal)
    TextView tvAppeal;

    @BindView(R.id.tvBB)
    TextView tvBB;

    /**
     * Shows the total leave-record count taken from the paged leave query, not the number of
     * records on the page.
     */
    @BindView(R.id.tvLeave)
    TextView tvLeave;
    @BindView(R.id.desktop_all_num)
    TextView desktop_all_num;
    @BindView(R.id.desktop_produce_num)
    TextView desktop_produce_num;
    @BindView(R.id.desktop_sale_num)
    TextView desktop_sale_num;
    @BindView(R.id.desktop_food_num)
    TextView desktop_food_num;
    @BindView(R.id.desktop_food_special)
    TextView desktop_food_special;
    /**
     * Shows the sum of the small-workshop, small-shop and small-catering counts computed in
     * showCompanyStatistics.
     */
    @BindView(R.id.desktop_small)
    TextView desktop_small;
    @BindView(R.id.desktop_small_produce)
    TextView desktop_small_produce;
    @BindView(R.id.desktop_small_shop)
    TextView desktop_small_shop;
    @BindView(R.id.desktop_small_food)
    TextView desktop_small_food;
    @BindView(R.id.desktop_small_other)
    TextView desktop_small_other;


    /**
     * Requests page 1 with size 10 and an empty filter, so the request is not scoped to the org
     * code. Only the response's total field is shown. The view is updated only when the wrapper,
     * its data and its records list are all non-null, and failures leave the previous text in
     * place.
     */
    private void loadLeaveCount() {
        SearchModel template = new SearchModel();
        SupervisionApi.getInstance().getCompanyLeavePage(1, 10, template, new BaseHttpObserver<BaseResBean<BaseResListBean<CompanyLeaveBean>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<CompanyLeaveBean>> baseResBean) {
                if (baseResBean != null && baseResBean.getData() != null && baseResBean.getData().records != null) {
                    tvLeave.setText("" + baseResBean.getData().total);
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    @Override
    protected HomeStatisticsPresenter createPresenter() {
        // The host activity acts as both presenter arguments, so this fragment must be attached to
        // MainActivity or the casts throw ClassCastException.
        return new HomeStatisticsPresenter((MainActivity) getActivity(), (MainActivity) getActivity());
    }

    @Override
    protected int initLayout() {
        return R.layout.app_fragment_desktop_new;
    }

    @Override
    protected void initData() {
        // Handler() with no arguments binds to the calling thread's looper, so the delayed load
        // runs on that thread about 300 ms after initData.
        super.initData();
        // 延迟刷新首页数据
        new Handler().postDelayed(() -> refreshDelayed(), 300L);
    }

    private void refreshDelayed() {
        loadAllData();
    }

    public static Fragment newInstance() {
        return new DesktopFragmentNew();
    }


    @Override
    protected void initView(View view) {
        // The dialog is not cancelable by the user (false). It stays open until statistics arrive,
        // an error is reported or the fragment pauses.
        LoadingDialog.showDialogForLoading(mActivity, "正在加载，请稍后", false);
        initBanner();
        mRefreshLayout.setProgressViewEndTarget(false, 100);
        // The spinner is placed in absolute pixels (no scaling), starting at 100 and ending at 200
        // from the top.
        mRefreshLayout.setProgressViewOffset(false, 100, 200);
        // Each pull re-runs the full set of requests, the same path as the initial delayed load.
        mRefreshLayout.setOnRefreshListener(() -> loadAllData());
    }


    @Override
    public void showHomeStatistics(HomeStatisticsEntity data) {
        // A null entity leaves the three counters unchanged, but the spinner and dialog are still
        // cleared below. This callback is the only success path that ends the loading state.
        if (data != null) {
            tvPositive.setText(data.positiveNum);
            tvReviewed.setText(data.rectificationAiditNum);
            tvRegister.setText(data.registerAuditNum);
        }
        mRefreshLayout.setRefreshing(false);
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void setSuccessData(BBListBean model, int type) {
        // The type argument is ignored; a null model shows "-" rather than keeping stale text.
        if (model == null) {
            tvBB.setText("-");
        } else {
            tvBB.setText(model.highCount);
        }
    }

    @Override
    public void showSummaryText(String text) {
        tvClaim.setText(text);
    }

    @Override
    public void showCompanyStatistics(HomeCompanyStatisticsBean result) {
        // A null result leaves every company counter unchanged. Each shown value falls back to "0"
        // when its group or its count string is null.
        if (result != null) {
            desktop_all_num.setText(result.scztVo != null && result.scztVo.qyAllXkCount != null ? result.scztVo.qyAllXkCount : "0");
            desktop_produce_num.setText(result.scNotsVo != null && result.scNotsVo.qyAllXkCount != null ? result.scNotsVo.qyAllXkCount : "0");
            desktop_sale_num.setText(result.sxVo != null && result.sxVo.qyAllXkCount != null ? result.sxVo.qyAllXkCount : "0");
            desktop_food_num.setText(result.cyVo != null && result.cyVo.qyAllXkCount != null ? result.cyVo.qyAllXkCount : "0");
            desktop_food_special.setText(result.tsscVo != null && result.tsscVo.qyAllXkCount != null ? result.tsscVo.qyAllXkCount : "0");
            // The small-business total is added up as integers from three groups. Example:
            // workshop "12", shop "30" and no catering group gives 12 + 30 + 0 = 42. The "other"
            // group is shown below but is not part of this sum.
            int num_1 = 0;
            int num_2 = 0;
            int num_4 = 0;
            if (result.xzfVo != null) {
                if (result.xzfVo.qyAllXkCount != null) {
                    num_1 = Integer.parseInt(result.xzfVo.qyAllXkCount);
                }
            }
            if (result.xsdVo != null) {
                if (result.xsdVo.qyAllXkCount != null) {
                    num_2 = Integer.parseInt(result.xsdVo.qyAllXkCount);
                }
            }
            int num_3 = num_1 + num_2;
            if (result.xcyVO != null) {
                if (result.xcyVO.qyAllXkCount != null) {
                    num_4 = Integer.parseInt(result.xcyVO.qyAllXkCount);
                }
            }
            int num = num_3 + num_4;
            desktop_small.setText(String.valueOf(num));

            // These lines show the raw strings of the same three groups used in the sum, plus the
            // other group, each with the same "0" fallback.
            desktop_small_produce.setText(result.xzfVo != null && result.xzfVo.qyAllXkCount != null ? result.xzfVo.qyAllXkCount : "0");
            desktop_small_shop.setText(result.xsdVo != null && result.xsdVo.qyAllXkCount != null ? result.xsdVo.qyAllXkCount : "0");
            desktop_small_food.setText(result.xcyVO != null && result.xcyVO.qyAllXkCount != null ? result.xcyVO.qyAllXkCount : "0");
            desktop_small_other.setText(result.qtVo != null && result.qtVo.qyAllXkCount != null ? result.qtVo.qyAllXkCount : "0");
        }

    }

    @Override
    public void showError(String msg, int errorCode) {
        // Clears both the dialog and the spinner, so an error from any presenter request ends the
        // loading state.
        LoadingDialog.cancelDialogForLoading();
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    private void loadAllData() {
        // Sets the spinner even when called from initData, so the first load shows both the dialog
        // and the spinner.
        mRefreshLayout.setRefreshing(true);
        mPresenter.loadStatistics(getOrgCode());
        mPresenter.fetchSummaryText();
        SearchModel template = new SearchModel();
        template.regionCode = getOrgCode();
        // The ranking request is skipped when the org code is null or empty, so tvBB keeps its
        // previous text in that case.
        if (!TextUtils.isEmpty(template.regionCode)) {
            mPresenter.loadRanking(template);
        }
        // Sent directly through the API singleton rather than the presenter, so its result never
        // reaches showHomeStatistics or showError.
        loadLeaveCount();
    }

    public void initBanner() {
        // 设置 轮播效果
        List<MenuTab> bannerList = new ArrayList<>();
        // Seven local drawables and no links. Each MenuTab is what GlideImageLoader later receives
        // as its path argument.
        bannerList.add(new MenuTab(R.mipmap.icon_banner00, null));
        bannerList.add(new MenuTab(R.mipmap.icon_banner003, null));
        bannerList.add(new MenuTab(R.mipmap.icon_banner01, null));
        bannerList.add(new MenuTab(R.mipmap.icon_banner02, null));
        bannerList.add(new MenuTab(R.mipmap.icon_banner03, null));
        bannerList.add(new MenuTab(R.mipmap.icon_banner04, null));
        bannerList.add(new MenuTab(R.mipmap.icon_banner06, null));

        mBanner.setBannerStyle(1);

        mBanner.setIndicatorGravity(6);

        //设置图片加载器
        mBanner.setImageLoader(new GlideImageLoader());
        //设置图片资源:url或本地资源
        mBanner.setImages(bannerList);
        // Images, loader and timing must all be set before start(), which builds the pages from
        // them.
        mBanner.setBannerAnimation(com.youth.banner.Transformer.Default);

        // 开启自动轮播和间隔时长
        mBanner.isAutoPlay(true);   // 开启自动轮播
        mBanner.setDelayTime(3000); // 设置间隔时间为 3000 毫秒

        //启动
        mBanner.start();

        // Click positions follow the order of bannerList. Positions 0 to 3 add a title, and any
        // later position opens the same statistics page with only "selected" set.
        mBanner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Bundle bundle = new Bundle();
                // The statistics page receives the banner index so it can open on the matching
                // tab.
                bundle.putInt("selected", position);
                if (position == 0) {
                    bundle.putString("title", "监督检查统计");
                    ARouterUtils.navigation("/traceranking/StatisticsPageActivity", bundle);
                } else if (position == 1) {
                    bundle.putString("title", "食品抽检统计");
                    ARouterUtils.navigation("/traceranking/StatisticsPageActivity", bundle);
                } else if (position == 2) {
                    bundle.putString("title", "注册运用率排行");
                    ARouterUtils.navigation("/traceranking/StatisticsPageActivity", bundle);
                } else if (position == 3) {
                    bundle.putString("title", "数据录入率排行");
                    ARouterUtils.navigation("/traceranking/StatisticsPageActivity", bundle);
                } else {
                    ARouterUtils.navigation("/traceranking/StatisticsPageActivity", bundle);
                }
            }
        });
    }

    @OnClick
    @Override
    public void onClick(View v) {
        // A fresh Bundle is built for each tap, so extras never carry over between navigations.
        Bundle bundle = new Bundle();
        int id = v.getId();
        // Tapping a number, its label or its container usually goes to the same destination, so
        // several IDs share one branch.
        if (id == R.id.desktop_shop) {
            com.hjq.umeng.StatisticsEvent.onEvent("home_small_shop");
            // entType is passed as a string code that the ranking page reads. Branches without it,
            // such as the company-total one, send no type filter.
            bundle.putString("entType", "209");
            bundle.putString("title", "小食杂企业总数排名");
            ARouterUtils.navigation("/traceranking/AreaRankingActivity", bundle);

        } else if (id == R.id.rl_desktop_all || id == R.id.desktop_all_num || id == R.id.desktop_all_num_txt) {
            com.hjq.umeng.StatisticsEvent.onEvent("UserProfileActivity", "企业总数");
            bundle.putString("title", "企业总数排名");
            ARouterUtils.navigation("/traceranking/AreaRankingActivity", bundle);

        } else if (id == R.id.linearLayout_desktop_produce || id == R.id.desktop_produce_num || id == R.id.desktop_produce_num_txt) {
            com.hjq.umeng.StatisticsEvent.onEvent("home_produce");
            // Only the production branch also sends isSpecial "0"; the special-food branch uses
            // its own entType instead.
            bundle.putString("entType", "1");
            bundle.putString("isSpecial", "0");
            bundle.putString("title", "生产企业总数排名");
            ARouterUtils.navigation("/traceranking/AreaRankingActivity", bundle);

        } else if (id == R.id.rl_desktop_sale_num_txt || id == R.id.desktop_sale_num_txt || id == R.id.desktop_sale_num) {
            com.hjq.umeng.StatisticsEvent.onEvent("home_sale");
            bundle.putString("entType", "2");
            bundle.putString("title", "销售企业总数排名");
            ARouterUtils.navigation("/traceranking/AreaRankingActivity", bundle);

        } else if (id == R.id.rl_desktop_food_num_txt || id == R.id.desktop_food_num_txt || id == R.id.desktop_food_num) {
            com.hjq.umeng.StatisticsEvent.onEvent("home_food");
            bundle.putString("entType", "3");
            bundle.putString("title", "餐饮企业总数排名");
            ARouterUtils.navigation("/traceranking/AreaRankingActivity", bundle);

        } else if (id == R.id.rl_desktop_food_num_special || id == R.id.desktop_food_special || id == R.id.desktop_food_num_special) {
            com.hjq.umeng.StatisticsEvent.onEvent("home_special");
            bundle.putString("entType", "104");
            bundle.putString("title", "特食生产企业总数排名");
            ARouterUtils.navigation("/traceranking/AreaRankingActivity", bundle);

        }else if (id == R.id.desktop_food) {
            com.hjq.umeng.StatisticsEvent.onEvent("home_small_food");
            bundle.putString("entType", "309");
            bundle.putString("title", "小餐饮企业总数排名");
            ARouterUtils.navigation("/traceranking/AreaRankingActivity", bundle);
        }else if (id == R.id.desktop_produce) {
            com.hjq.umeng.StatisticsEvent.onEvent("home_small_produce");
            bundle.putString("entType", "109");
            bundle.putString("title", "小作坊企业总数排名");
            ARouterUtils.navigation("/traceranking/AreaRankingActivity", bundle);
        } else if (id == R.id.ll_report_day) {
            // The report entries navigate without extras and without analytics events.
            ARouterUtils.navigation("/dailysupervision/DayEscalationActivity", bundle);
        } else if (id == R.id.ll_report_week) {
            ARouterUtils.navigation("/dailysupervision/WeekEscalationActivity", bundle);
        } else if (id == R.id.ll_report_month) {
            ARouterUtils.navigation("/dailysupervision/MonthEscalationActivity", bundle);
        } else if (id == R.id.ll_report_count) {
            ARouterUtils.navigation("/dailysupervision/OverallStatisticsActivity", bundle);
        } else if (id == R.id.linearPositive) {
            com.hjq.umeng.StatisticsEvent.onEvent("home_positive");
            ARouterUtils.navigation("/dailysupervision/CheckPositiveActivity", bundle);

        } else if (id == R.id.linearRegister) {
            com.hjq.umeng.StatisticsEvent.onEvent("home_register");
            // The audit screen is opened with type 1 and a title; the other dailysupervision
            // targets get an empty bundle.
            bundle.putInt("type", 1);
            bundle.putString("title", "企业审核");
            ARouterUtils.navigation("/dailywork/CompanyAuditActivity", bundle);

        } else if (id == R.id.linearReviewed) {
            com.hjq.umeng.StatisticsEvent.onEvent("home_reviewed");
            ARouterUtils.navigation("/dailysupervision/SuperviseTrackActivity", bundle);

        } else if (id == R.id.linearClaim) {
            com.hjq.umeng.StatisticsEvent.onEvent("home_claim");
            ARouterUtils.navigation("/dailysupervision/CheckClaimActivity", bundle);

        } else if (id == R.id.linearAppeal) {
            com.hjq.umeng.StatisticsEvent.onEvent("home_appeal");
            ARouterUtils.navigation("/coldchain/ColdAppealRecordActivity", bundle);

        } else if (id == R.id.linearBB) {
            bundle.putString("title", "企业风险等级");
            ARouterUtils.navigation("/traceranking/BBUnqualifiedActivity", bundle);

        } else if (id == R.id.linearLeave) {
            ARouterUtils.navigation("/dailysupervision/CompanyLeaveActivity", bundle);

        }
    }


    @Override
    public void onClickEvent(Event event) {
        // Events are broadcast by page name, so only events that name this fragment and carry
        // REFRESH_LIST start a reload.
        if ("DesktopFragmentNew".equals(event.getPage())) {
            if (event.getCode() == EventCode.REFRESH_LIST) {
                loadAllData();
            }
        }
    }

    /**
     * Banner image loader; the cast to MenuTab holds because setImages only ever receives MenuTab
     * items.
     */
    public static class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // The drawable ID from the MenuTab is loaded through Glide, with one shared image used
            // both while loading and on error.
            MenuTab model = (MenuTab) path;
            // 加载图片，加载中与失败时均显示默认图
            com.bumptech.glide.Glide.with(context)
                    .load(model.getIconId())
                    .apply(new RequestOptions().placeholder(R.mipmap.iv_home_banner_load).error(R.mipmap.iv_home_banner_load))
                    .into(imageView);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Auto-play is stopped before the reference is cleared, so the banner's timer does not
        // keep posting page changes after the fragment is destroyed.
        mBanner.stopAutoPlay();
        mBanner = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes any open loading dialog when the fragment leaves the foreground, whether or not
        // the requests have finished.
        LoadingDialog.cancelDialogForLoading();
    }
}
