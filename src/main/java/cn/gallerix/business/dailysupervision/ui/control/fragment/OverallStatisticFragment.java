/*
 * Shows a statistics menu whose rows each open a detail screen through an ARouter path, passing
 * the enterprise type, its display name and a TabName. newInstance stores both values in the
 * arguments bundle, and initView reads them back into fields. initView then hides linearTop for
 * entType "6", "7" or "8" and makes rl_04 visible for two specific entTypeName values. onClick is
 * reached through the listeners that OverallStatisticFragment_ViewBinding installs, and it chooses
 * the route and TabName from the clicked view's id. If initView has not filled the fields before a
 * click, null values are placed in the bundle.
 */
package cn.gallerix.business.dailysupervision.ui.control.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.OnClick;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.mvp.BaseFragment;
import cn.gallerix.core.base.mvp.BasePresenter;

import java.util.Objects;

@SuppressLint("NonConstantResourceId")
public class OverallStatisticFragment extends BaseFragment implements View.OnClickListener {

    private String entType;
    private String entTypeName;

    /**
     * Both strings go into the fragment arguments rather than straight into fields, so initView
     * reads them back from there; the keys must match the ones used in initView.
     */
    public static Fragment newInstance(String entType, String entTypeName) {
        Fragment fragment = new OverallStatisticFragment();
        Bundle bundle = new Bundle();
        bundle.putString("entType", entType);
        bundle.putString("entTypeName", entTypeName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected int initLayout() {
        return R.layout.fragement_overall_statistic_layout;
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void initView(View view) {
        // Arguments are read only while the fragment is attached. entType may be null in the
        // next check.
        if (this.isAdded()) {
            entType = getArguments().getString("entType");
            entTypeName = getArguments().getString("entTypeName");
        }
        Activity mActivity = this.mActivity;
        // If the host activity reference is null, this fails here with a NullPointerException
        // before the type checks run.
        Objects.requireNonNull(mActivity);
        Context context = mActivity;
        // The literal is the receiver of equals, so a null entType simply fails all three
        // comparisons and linearTop stays visible.
        if ("7".equals(entType) || "8".equals(entType) || "6".equals(entType)) {
            view.findViewById(R.id.linearTop).setVisibility(View.GONE);
        }
        // This check only ever turns rl_04 on. For any other name, rl_04 keeps its layout
        // visibility, and onClick does nothing on rl_04 for such names.
        if ("餐饮".equals(entTypeName) || "流通".equals(entTypeName)) {
            view.findViewById(R.id.rl_04).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The inherited first-load flag is cleared after the base lazy load has run.
        isFirstLoad = false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @OnClick
    @Override
    public void onClick(View view) {
        // Every route receives entType and entTypeName. Each branch adds its own TabName before it
        // navigates.
        Bundle bundle = new Bundle();
        bundle.putString("entType", entType);
        bundle.putString("entTypeName", entTypeName);
        if (view.getId() == R.id.rl_01) {
            bundle.putString("TabName", "企业培训时长统计");
            ARouterUtils.navigation("/dailysupervision/PersonnelRatioActivity", bundle);
        } else if (view.getId() == R.id.rl_02) {
            bundle.putString("TabName", "考试情况统计");
            ARouterUtils.navigation("/dailysupervision/PersonnelRatioActivity", bundle);
        } else if (view.getId() == R.id.rl_03) {
            // rl_03 is the only row whose destination depends on the name. With entTypeName equal
            // to the catering literal, it opens CateringClassificationActivity; with any other
            // name, including null, it opens PersonnelRatioActivity.
            bundle.putString("TabName", "人员配比统计");
            if ("餐饮".equals(entTypeName)) {
                ARouterUtils.navigation("/dailysupervision/CateringClassificationActivity", bundle);
            } else {
                ARouterUtils.navigation("/dailysupervision/PersonnelRatioActivity", bundle);
            }
        } else if (view.getId() == R.id.rl_04) {
            // For rl_04, each of the two names gets its own TabName. Any other name falls through
            // both branches, and the bundle is dropped without navigating.
            if ("餐饮".equals(entTypeName)) {
                bundle.putString("TabName", "企业收入及从业人员信息完善统计（餐饮）");
                ARouterUtils.navigation("/dailysupervision/PersonnelRatioActivity", bundle);
            } else if ("流通".equals(entTypeName)) {
                bundle.putString("TabName", "企业收入及从业人员信息完善统计（流通）");
                ARouterUtils.navigation("/dailysupervision/PersonnelRatioActivity", bundle);
            }
        }
    }

    @Override
    public void onClickEvent(Event event) {
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter backs this fragment, so the base class receives null.
        return null;
    }
}
