/*
 * Shows a dashboard of kitchen-monitoring counts and routes taps on its tiles to list screens. On
 * data setup it starts three independent requests: two dictionary loads, whose results are saved
 * with SaveUtils, and one statistics load that fills the count labels. Pull-to-refresh repeats
 * only the statistics load. The plate-type dictionary is also kept in plateTypes, and onClick
 * replaces an absent or empty list with four fixed entries before it navigates. Each tap puts a
 * plate code and title, or a type number and title, into a Bundle and opens a route through
 * ARouterUtils.
 */
package cn.gallerix.market.ui.bright;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.market.supervision.jiangxi.R;
import cn.gallerix.core.api.CommonModule;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.mvp.BaseFragment;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.bean.DictEntity;
import cn.gallerix.core.bean.DictTypeListEntity;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.SaveUtils;
import cn.gallerix.market.bean.BrightStatisticsEntity;
import cn.gallerix.market.net.MarketRepository;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The switch in onClick uses R.id values as case labels, which the NonConstantResourceId lint
 * check reports; this annotation silences it.
 */
@SuppressLint("NonConstantResourceId")
public class BrightKitchenFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Its spinner is stopped in both callbacks of loadBrightStatistics.
     */
    @BindView(R.id.reFreshLayout)
    SwipeRefreshLayout mRefreshLayout; //刷新
    @BindView(R.id.toolbar_title)
    LinearLayout mToolbar_title;

    @BindView(R.id.bright_total_num_society)
    TextView bright_total_num_society;
    @BindView(R.id.bright_total_num_company)
    TextView bright_total_num_company;
    @BindView(R.id.bright_total_num_school)
    TextView bright_total_num_school;
    @BindView(R.id.bright_total_num_catering)
    TextView bright_total_num_catering;

    @BindView(R.id.bright_top_num_school)
    TextView bright_top_num_school;
    @BindView(R.id.bright_top_num_storage)
    TextView bright_top_num_storage;
    @BindView(R.id.bright_top_num_workshop)
    TextView bright_top_num_workshop;
    /**
     * Hidden in lazyLoad when the user role id is "26"; otherwise its visibility comes from the
     * layout.
     */
    @BindView(R.id.bright_middle_layout3)
    LinearLayout bright_middle_layout3;

    /**
     * Plate-type dictionary entries. Null until the VIDEO_PLATETYPE request succeeds, and replaced
     * by a four-entry fallback in onClick while still null or empty.
     */
    private List<DictEntity> plateTypes;

    @Override
    protected int initLayout() {
        return R.layout.app_fragment_bright_kitchen;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: both request methods here go straight to the MarketRepository and
        // CommonModule singletons.
        return null;
    }


    @Override
    protected void initData() {
        super.initData();
        // The three requests run asynchronously and may finish in any order, so onClick can run
        // before plateTypes is filled and has to handle that case.
        loadDictionary("VIDEO_PLATETYPE");
        loadDictionary("VIDEO_SPILLEGAL_TYPE");
        loadBrightStatistics();
    }

    @Override
    protected void initListener() {
        super.initListener();
    }


    @Override
    protected void initView(final View view) {
        // Fails fast with a NullPointerException if the fragment has no host activity.
        Objects.requireNonNull(mActivity);
        // Only on API 22 and above is the toolbar adjusted for the status bar by ImmersionBar.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            ImmersionBar.setTitleBar(Objects.requireNonNull(mActivity), mToolbar_title);
        }
        mRefreshLayout.setProgressViewEndTarget(false, 100);
        // This call sets both the start (100) and end (200) offsets in pixels, so the end target
        // from the previous line ends up as 200.
        mRefreshLayout.setProgressViewOffset(false, 100, 200);
        mRefreshLayout.setColorSchemeColors(Objects.requireNonNull(getActivity()).getResources().getColor(cn.gallerix.core.R.color.refresh));
        // Pull-to-refresh reloads only the statistics; the dictionaries are fetched once in
        // initData.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadBrightStatistics();
            }
        });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        isFirstLoad = false;


        String userRoleId = getUserRoleId();
        // StringUtils.isEmpty covers both null and an empty string, so equals is only reached with
        // a non-empty id.
        if (!StringUtils.isEmpty(userRoleId) && userRoleId.equals("26")) {
            bright_middle_layout3.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
    }


    /**
     * 加载阳光厨房统计
     */
    private void loadBrightStatistics() {
        MarketRepository.getInstance().getBrightStatistics(new BaseHttpObserver<BaseResBean<BrightStatisticsEntity>>() {
            @Override
            public void onFailure(int code, String msg) {
                mRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(BaseResBean<BrightStatisticsEntity> dataBean) {
                if (dataBean != null && dataBean.getData() != null) {
                    BrightStatisticsEntity data = dataBean.getData();
                    // The first three counts are shown as given. The next four get the unit suffix
                    // appended, so an access count of 12 reads "12(户/路)".
                    bright_total_num_society.setText(data.socialCateringNum);
                    bright_total_num_company.setText(data.restaurantNum);
                    bright_total_num_school.setText(data.schoolCanteenNum);
                    bright_total_num_catering.setText(data.socialCateringAccessNum + "(户/路)");

                    bright_top_num_school.setText(data.schoolCanteenAccessNum + "(户/路)");
                    bright_top_num_storage.setText(data.strageAccessNum + "(户/路)");
                    bright_top_num_workshop.setText(data.workShopAccessNum + "(户/路)");
                }
                // Runs whether or not dataBean or its data was null, so the spinner always stops
                // after a reply.
                mRefreshLayout.setRefreshing(false);
            }
        });
    }


    /**
     * 加载公共字典
     *
     * @param dictType 字典类型
     */
    private void loadDictionary(final String dictType) {
        CommonModule.getInstance().getDictByType(dictType, new BaseHttpObserver<BaseResBean<List<DictEntity>>>() {
            @Override
            public void onSuccess(BaseResBean<List<DictEntity>> dataBean) {
                if (dictType.equals("VIDEO_SPILLEGAL_TYPE")) {
                    DictTypeListEntity dictEntity = new DictTypeListEntity();
                    dictEntity.dictList = dataBean.getData();
                    // Stored under the request type prefixed with "SP_", the same key pattern used
                    // for the plate types below.
                    SaveUtils.saveObject("SP_VIDEO_SPILLEGAL_TYPE", dictEntity);
                } else if (dictType.equals("VIDEO_PLATETYPE")) {
                    // Kept in memory for the check in onClick as well as saved. A null or empty
                    // payload here still leads to the fallback list there.
                    plateTypes = dataBean.getData();
                    DictTypeListEntity dictEntity = new DictTypeListEntity();
                    dictEntity.dictList = dataBean.getData();
                    SaveUtils.saveObject("SP_VIDEO_PLATETYPE", dictEntity);
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    @OnClick({R.id.bright_layout_society, R.id.bright_layout_school,
            R.id.bright_layout_storage, R.id.bright_layout_workshop,
            R.id.bright_layout_ai, R.id.bright_layout_other,
            R.id.bright_top_banner_society, R.id.bright_top_banner_company,
            R.id.bright_top_banner_school, R.id.bright_top_banner_food,
            R.id.bright_top_banner_school_num, R.id.bright_top_banner_storage,
            R.id.bright_top_banner_workshop})
    @Override
    public void onClick(View view) {
        // If the plate-type dictionary never arrived or was empty, a toast is shown and four fixed
        // code/name pairs are stored, both in memory and under SP_VIDEO_PLATETYPE. Later taps then
        // skip this branch.
        if (plateTypes == null || plateTypes.size() == 0) {
            ToastUtils.showShort("板块类型获取失败");
            plateTypes = new ArrayList<>();
            plateTypes.add(new DictEntity("1", "社会餐饮"));
            plateTypes.add(new DictEntity("5", "学校食堂"));
            plateTypes.add(new DictEntity("4", "阳光仓储"));
            plateTypes.add(new DictEntity("2", "透明车间"));

            DictTypeListEntity dictEntity = new DictTypeListEntity();
            dictEntity.dictList = plateTypes;
            SaveUtils.saveObject("SP_VIDEO_PLATETYPE", dictEntity);
        }

        Bundle bundle = new Bundle();
        // Several ids share a target. For example, a tap on bright_top_banner_food puts plateType
        // "1" and the title 社会餐饮 into the Bundle and opens /brightkitchen/BrightKitchenActivity,
        // the same as the society tile. The plate codes match the fallback entries above.
        switch (view.getId()) {
            case R.id.bright_layout_society:
            case R.id.bright_top_banner_society:
            case R.id.bright_top_banner_food:
                bundle.putString("plateType", "1");
                bundle.putString("plateTitle", "社会餐饮");
                ARouterUtils.navigation("/brightkitchen/BrightKitchenActivity", bundle);
                break;
            case R.id.bright_layout_school:
            case R.id.bright_top_banner_school:
            case R.id.bright_top_banner_school_num:
                bundle.putString("plateType", "5");
                bundle.putString("plateTitle", "学校食堂");
                ARouterUtils.navigation("/brightkitchen/BrightKitchenActivity", bundle);
                break;
            case R.id.bright_top_banner_storage:
            case R.id.bright_layout_storage:
                bundle.putString("plateType", "4");
                bundle.putString("plateTitle", "阳光仓储");
                ARouterUtils.navigation("/brightkitchen/BrightKitchenActivity", bundle);
                break;
            case R.id.bright_top_banner_workshop:
            case R.id.bright_layout_workshop:
                bundle.putString("plateType", "2");
                bundle.putString("plateTitle", "透明车间");
                ARouterUtils.navigation("/brightkitchen/BrightKitchenActivity", bundle);
                break;
            // The last two tiles pass an int type and a title under different keys and open their
            // own routes instead of the plate screen.
            case R.id.bright_layout_ai:
                bundle.putInt("type", 5);
                bundle.putString("title", "智能抓拍");
                ARouterUtils.navigation("/brightkitchen/AiCompanyListActivity", bundle);
                break;
            case R.id.bright_layout_other:
                bundle.putInt("type", 6);
                bundle.putString("title", "违法抓拍整改");
                ARouterUtils.navigation("/brightkitchen/AiCaptureFeedbackActivity", bundle);
                break;

        }
    }
}
