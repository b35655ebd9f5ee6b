/*
 * Shows daily-control completion figures for one enterprise category and opens detail screens when
 * the figure rows are tapped. newInstance stores the category code and name as arguments, and
 * initView reads them back into entType and entTypeName. initData sends one rate request; its
 * success callback uses entType to pick which group of fields in DayWeekMonthRate to show, and
 * derives the unfinished count and rate itself. onClick is reached through the generated binding
 * class. It forwards both argument values to a routed activity, with a title and query type chosen
 * from the tapped view's id.
 */
package cn.gallerix.business.dailysupervision.ui.control.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.api.SupervisionApi;
import cn.gallerix.business.dailysupervision.bean.DayWeekMonthRate;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.mvp.BaseFragment;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * @Desc 日管控完成率
 */
@SuppressLint("NonConstantResourceId")
public class DayEscalationFragment extends BaseFragment implements View.OnClickListener {

    /**
     * These fields are assigned by DayEscalationFragment_ViewBinding, not here; tvNumber is also
     * wired there as a click target.
     */
    @BindView(R.id.tvNumber)
    TextView tvNumber;//日管控入驻企业数量
    @BindView(R.id.tvYesterdayOk)
    TextView tvYesterdayOk;//昨日已完成日管控数量
    @BindView(R.id.tvYesterdayNo)
    TextView tvYesterdayNo;//昨日未完成日管控数量
    @BindView(R.id.tvProportionYes)
    TextView tvProportionYes;//日管控入驻企业日度平均完成率
    @BindView(R.id.tvProportionNo)
    TextView tvProportionNo;//昨日日管控未完成率
    /**
     * Nothing in this class puts entries into this map, so the rate request in initData is sent
     * with it empty.
     */
    private Map<String, Object> requestParams = new HashMap<>();
    /**
     * Both start null and are set in initView; entType picks the switch branch in onSuccess, and
     * both are copied into every navigation bundle in onClick.
     */
    private String entType, entTypeName;

    /**
     * 创建Fragment实例类
     */
    public static Fragment newInstance(String title, String entType) {
        // The first parameter is stored under "entType" and the second under "entTypeName", so
        // newInstance("3", name) makes the fragment show the "3" branch and label it with name.
        Fragment fragment = new DayEscalationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("entType", title);
        bundle.putString("entTypeName", entType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Returns hours as a percentage of allHours, rounded to two decimals; only the case where both
     * inputs are zero is short-circuited to 0.
     */
    public double calcRate(double hours, double allHours) {
        double rete = (hours == 0 && allHours == 0) ? 0 : hours / allHours * 100;
        // Scaling by 100, rounding, then dividing by 100.0 keeps two decimals: 1 of 3 gives
        // 33.333…, then 3333.33…, rounded to 3333, then 33.33.
        return Math.round(rete * 100) / 100.0;
    }

    @Override
    protected void initData() {
        super.initData();
        // Requests the figures once each time initData runs; the failure callback only shows a
        // toast, and only when the server message is non-empty, so the views keep their previous
        // text.
        SupervisionApi.getInstance().getDayWeekMonthRate(requestParams, new BaseHttpObserver<BaseResBean<DayWeekMonthRate>>() {
            @Override
            public void onFailure(int errorType, String msg) {
                if (!StringUtil.isEmptyStr(msg)) {
                    ToastUtils.showShort(msg);
                }
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(BaseResBean<DayWeekMonthRate> baseResBean) {
                // A null response or null data leaves every view unchanged.
                if (baseResBean != null && baseResBean.getData() != null) {
                    DayWeekMonthRate rate = baseResBean.getData();

                    // Each branch reads the same five figures from its own field group; the count
                    // fields must hold integer strings because Integer.parseInt rejects anything
                    // else. There is no "5" branch, and any value without a case updates nothing.
                    switch (entType) {
                        case "0":
                            //日管控企业数量
                            tvNumber.setText(rate.dayEntNum);
                            //昨日已完成日管控企业数
                            tvYesterdayOk.setText(rate.readyDayEntNum);
                            //昨日未完成日管控企业数
                            int diffValue = Integer.parseInt(rate.dayEntNum) - Integer.parseInt(rate.readyDayEntNum);
                            // The unfinished count is not sent by the server; it is the settled
                            // count minus yesterday's completed count, e.g. "20" − "15" = 5.
                            tvYesterdayNo.setText(String.valueOf(diffValue));
                            //日管控入驻企业日度平均完成率
                            tvProportionYes.setText(rate.dayEntProp+"%");
                            //昨日日管控未完成率
                            double diff = calcRate(Double.parseDouble(diffValue+""), Double.parseDouble(rate.dayEntNum));
                            // With 5 unfinished of 20, calcRate gives 25.0, and the double's
                            // default string form makes the label "25.0%".
                            tvProportionNo.setText(diff+"%");
                            break;
                        // Cases "1" to "8" repeat the case "0" steps with fields carrying a
                        // different prefix; a change to the derivation has to be made in every
                        // branch.
                        case "1":
                            tvNumber.setText(rate.scDayEntNum);
                            tvYesterdayOk.setText(rate.scReadyDayEntNum);
                            //昨日未完成日管控企业数
                            int diffValue2 = Integer.parseInt(rate.scDayEntNum) - Integer.parseInt(rate.scReadyDayEntNum);
                            tvYesterdayNo.setText(String.valueOf(diffValue2));
                            tvProportionYes.setText(rate.scDayEntProp+"%");
                            //昨日日管控未完成率
                            double diff2 = calcRate(Double.parseDouble(diffValue2+""), Double.parseDouble(rate.scDayEntNum));
                            tvProportionNo.setText(diff2+"%");
                            break;
                        case "2":
                            tvNumber.setText(rate.ltDayEntNum);
                            tvYesterdayOk.setText(rate.ltReadyDayEntNum);
                            //昨日未完成日管控企业数
                            int diffValue3 = Integer.parseInt(rate.ltDayEntNum) - Integer.parseInt(rate.ltReadyDayEntNum);
                            tvYesterdayNo.setText(String.valueOf(diffValue3));
                            tvProportionYes.setText(rate.ltDayEntProp+"%");
                            //昨日日管控未完成率
                            double diff3 = calcRate(Double.parseDouble(diffValue3+""), Double.parseDouble(rate.ltDayEntNum));
                            tvProportionNo.setText(diff3+"%");
                            break;
                        case "3":
                            tvNumber.setText(rate.cyDayEntNum);
                            tvYesterdayOk.setText(rate.cyReadyDayEntNum);
                            //昨日未完成日管控企业数
                            int diffValue4 = Integer.parseInt(rate.cyDayEntNum) - Integer.parseInt(rate.cyReadyDayEntNum);
                            tvYesterdayNo.setText(String.valueOf(diffValue4));
                            tvProportionYes.setText(rate.cyDayEntProp+"%");
                            //昨日日管控未完成率
                            double diff4 = calcRate(Double.parseDouble(diffValue4+""), Double.parseDouble(rate.cyDayEntNum));
                            tvProportionNo.setText(diff4+"%");
                            break;
                        case "4":
                            tvNumber.setText(rate.tsDayEntNum);
                            tvYesterdayOk.setText(rate.tsReadyDayEntNum);
                            //昨日未完成日管控企业数
                            int diffValue5 = Integer.parseInt(rate.tsDayEntNum) - Integer.parseInt(rate.tsReadyDayEntNum);
                            tvYesterdayNo.setText(String.valueOf(diffValue5));
                            tvProportionYes.setText(rate.tsDayEntProp+"%");
                            //昨日日管控未完成率
                            double diff5 = calcRate(Double.parseDouble(diffValue5+""), Double.parseDouble(rate.tsDayEntNum));
                            tvProportionNo.setText(diff5+"%");
                            break;
                        case "6":
                            tvNumber.setText(rate.xzfDayEntNum);
                            tvYesterdayOk.setText(rate.xzfReadyDayEntNum);
                            //昨日未完成日管控企业数
                            int diffValue6 = Integer.parseInt(rate.xzfDayEntNum) - Integer.parseInt(rate.xzfReadyDayEntNum);
                            tvYesterdayNo.setText(String.valueOf(diffValue6));
                            tvProportionYes.setText(rate.xzfDayEntProp+"%");
                            //昨日日管控未完成率
                            double diff6 = calcRate(Double.parseDouble(diffValue6+""), Double.parseDouble(rate.xzfDayEntNum));
                            tvProportionNo.setText(diff6+"%");
                            break;
                        case "7":
                            tvNumber.setText(rate.xsdDayEntNum);
                            tvYesterdayOk.setText(rate.xsdReadyDayEntNum);
                            //昨日未完成日管控企业数
                            int diffValue7 = Integer.parseInt(rate.xsdDayEntNum) - Integer.parseInt(rate.xsdReadyDayEntNum);
                            tvYesterdayNo.setText(String.valueOf(diffValue7));
                            tvProportionYes.setText(rate.xsdDayEntProp+"%");
                            //昨日日管控未完成率
                            double diff7 = calcRate(Double.parseDouble(diffValue7+""), Double.parseDouble(rate.xsdDayEntNum));
                            tvProportionNo.setText(diff7+"%");
                            break;
                        case "8":
                            tvNumber.setText(rate.xcyDayEntNum);
                            tvYesterdayOk.setText(rate.xcyReadyDayEntNum);
                            //昨日未完成日管控企业数
                            int diffValue8 = Integer.parseInt(rate.xcyDayEntNum) - Integer.parseInt(rate.xcyReadyDayEntNum);
                            tvYesterdayNo.setText(String.valueOf(diffValue8));
                            tvProportionYes.setText(rate.xcyDayEntProp+"%");
                            //昨日日管控未完成率
                            double diff8 = calcRate(Double.parseDouble(diffValue8+""), Double.parseDouble(rate.xcyDayEntNum));
                            tvProportionNo.setText(diff8+"%");
                            break;
                    }
                }
            }
        });
    }

    @Override
    protected int initLayout() {
        return R.layout.fragement_escalation_layout;
    }


    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void initView(View view) {
        // Arguments are read only while the fragment is attached; otherwise entType stays null for
        // the switch in onSuccess.
        if (isAdded()) {
            entType = getArguments().getString("entType");
            entTypeName = getArguments().getString("entTypeName");
        }

        Context context = Objects.requireNonNull(mActivity);


    }

    /**
     * After the base call this only clears isFirstLoad; the data request for this fragment comes
     * from initData, not from here.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        isFirstLoad = false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * Every route gets entType and entTypeName; the title and dayQueryType added next depend on
     * which view was tapped, and an unmatched id navigates nowhere.
     */
    @OnClick
    @Override
    public void onClick(View view) {
        Bundle mBundle = new Bundle();
        mBundle.putString("entType", entType);
        mBundle.putString("entTypeName", entTypeName);
        // Both the row container and its count layout open the same company list; dayQueryType "1"
        // selects yesterday's unfinished companies and "2" below selects the finished ones.
        if (view.getId() == R.id.rl_01 || view.getId() == R.id.lLYesterdayNo) {//昨日未完成日管控企业
            mBundle.putString("title", "昨日未完成日管控企业");
            mBundle.putString("dayQueryType", "1");
            ARouterUtils.navigation("/dailysupervision/DayEscalationCompanyListActivity", mBundle);
        } else if (view.getId() == R.id.rl_02 || view.getId() == R.id.lLYesterdayOk) {//昨日已完成日管控企业
            mBundle.putString("title", "昨日已完成日管控企业");
            mBundle.putString("dayQueryType", "2");
            ARouterUtils.navigation("/dailysupervision/DayEscalationCompanyListActivity", mBundle);
        } else if (view.getId() == R.id.rl_03) {//日管控积分排名
            // The ranking screen receives only the two category values, with no title or
            // dayQueryType.
            ARouterUtils.navigation("/dailysupervision/integralRankingActivity", mBundle);
        } else if (view.getId() == R.id.rl_04) {//日管控完成率
            mBundle.putString("title", "日管控完成率");
            // This puts entType again with the value already in the bundle, so the statistics
            // screen gets the same category as the others.
            mBundle.putString("entType", entType);
            ARouterUtils.navigation("/dailysupervision/DayStatisticsActivity", mBundle);
        } else if (view.getId() == R.id.rl_05) {//连续3天未做日管控
            // Query type "5" lists companies with three days in a row of no daily control, and "6"
            // below lists those with seven.
            mBundle.putString("title", "连续3天末做日管控");
            mBundle.putString("dayQueryType", "5");
            ARouterUtils.navigation("/dailysupervision/DayEscalationCompanyListActivity", mBundle);
        } else if (view.getId() == R.id.rl_06) {//连续7天未做日管控
            mBundle.putString("title", "连续7天未做日管控");
            mBundle.putString("dayQueryType", "6");
            ARouterUtils.navigation("/dailysupervision/DayEscalationCompanyListActivity", mBundle);
        } else if (view.getId() == R.id.rl_07 || view.getId() == R.id.tvNumber || view.getId() == R.id.tvNumberTitle) {//自定义查询
            // The row, the count and its title all open the list with query type "0", the custom
            // query.
            mBundle.putString("title", "自定义查询");
            mBundle.putString("dayQueryType", "0");
            ARouterUtils.navigation("/dailysupervision/DayEscalationCompanyListActivity", mBundle);
        }
    }

    /**
     * Bus events are received but not acted on.
     */
    @Override
    public void onClickEvent(Event event) {
    }
}
