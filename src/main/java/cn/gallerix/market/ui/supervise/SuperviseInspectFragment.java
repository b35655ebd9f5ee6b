/*
 * Home-page fragment of inspection entry tiles. Each tile's click, wired up by the generated
 * binding, reaches onClick, which picks a route and a bundle from the clicked view's id and hands
 * them to ARouterUtils.navigation. Several tiles first check the current user's role id string and
 * show a short "权限不足" toast instead of navigating when the id lacks a required code. The fragment
 * also serves as the CommonAtView for a CommonAtPresenter built on the host MainActivity, and it
 * keeps the dictionary list that the presenter delivers.
 */
package cn.gallerix.market.ui.supervise;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.market.supervision.jiangxi.R;
import cn.gallerix.core.api.CommonAtPresenter;
import cn.gallerix.core.api.CommonAtView;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.mvp.BaseFragment;
import cn.gallerix.core.bean.DictEntity;
import cn.gallerix.market.MainActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

/**
 * 巡检录入IndexFragment
 */
@SuppressLint("NonConstantResourceId")
public class SuperviseInspectFragment extends BaseFragment<CommonAtView, CommonAtPresenter> implements CommonAtView, View.OnClickListener {

    @BindView(R.id.toolbar_title)
    LinearLayout mToolbar_title;


    /**
     * Holds the last list passed to setSuccessData; each call replaces it.
     */
    private List<DictEntity> dictList;
    //上下文
    private Context context;

    @Override
    protected CommonAtPresenter createPresenter() {
        // Casts the cached context to MainActivity for both constructor arguments; a context of
        // any other type throws ClassCastException here, and a null context passes null for both.
        return new CommonAtPresenter((MainActivity)context,(MainActivity)context);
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
    protected int initLayout() {
        return R.layout.app_fragment_supervise_inspect;
    }


    @Override
    protected void initView(View view) {
        // Caches the host activity so that createPresenter can cast it to MainActivity.
        context =  mActivity;
        // The ImmersionBar.setTitleBar call runs only on API levels above LOLLIPOP (21), so on 21 and below the
        // toolbar is left exactly as laid out.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            ImmersionBar.setTitleBar(mActivity, mToolbar_title);
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        isFirstLoad = false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @OnClick
    @Override
    public void onClick(View v) {
        // A fresh Bundle is made for each click, so extras put for one tile never carry over into
        // another tile's navigation.
        Bundle bundle = new Bundle();
        // Read once for the sampling tiles; the two rice tiles read it again into their own local
        // riceRoleId.
        String roleId = getUserRoleId();
        switch (v.getId()) {
            case R.id.supervise_layout_daily://现场检查
                // The daily, school and fly tiles share SuperviseCompanyActivity and differ only
                // by type 1, 2 or 3 and by title; the random tile uses type 4 but routes to
                // SuperviseInspectActivity instead.
                bundle.putInt("type", 1);
                bundle.putString("title", "现场检查");
                bundle.putString("from","home");
                ARouterUtils.navigation("/dailysupervision/SuperviseCompanyActivity",bundle);
                break;
            case R.id.supervise_layout_school://校园专项检查
                bundle.putInt("type", 2);
                bundle.putString("title", "校园专项检查");
                bundle.putString("from","home");
                ARouterUtils.navigation("/dailysupervision/SuperviseCompanyActivity",bundle);
                break;

            case R.id.supervise_layout_fly://飞行检查
                bundle.putInt("type", 3);
                bundle.putString("title", "飞行检查");
                bundle.putString("from","home");
                ARouterUtils.navigation("/dailysupervision/SuperviseCompanyActivity",bundle);
                break;
            case R.id.supervise_layout_random://双随机检查
                bundle.putInt("type", 4);
                bundle.putString("title", "双随机检查");
                bundle.putString("from","home");
                ARouterUtils.navigation("/dailysupervision/SuperviseInspectActivity",bundle);
                break;
            case R.id.supervise_layout_feedback://投诉举报
                break;
            case R.id.supervise_layout_rice://大米专列采样
            {
                String riceRoleId = getUserRoleId();
                // A null or empty role id is rejected before any contains test, which would
                // otherwise throw on null.
                if (StringUtils.isEmpty(riceRoleId)) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                // contains matches a substring anywhere in the id, so it only needs to hold "24"
                // or "25" somewhere: "25" passes, "124" also passes, and "26" gets the toast.
                if (!riceRoleId.contains("24") && !riceRoleId.contains("25")) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                bundle.putInt("type", 1);
                bundle.putString("title", "大米专列采样");
                bundle.putString("roleId", riceRoleId);
                ARouterUtils.navigation("/dailysupervision/SuperviseRiceActivity", bundle);
                break;
            }
            case R.id.supervise_layout_rice_dealt://大米专列待办
            {
                String riceRoleId = getUserRoleId();
                if (StringUtils.isEmpty(riceRoleId)) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                // The to-do list accepts "22", "23" or "25", so a role id of "25" opens both rice
                // screens, while "24" opens only the sampling one.
                if (!riceRoleId.contains("22") && !riceRoleId.contains("23") &&!riceRoleId.contains("25")) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                bundle.putInt("type", 1);
                bundle.putString("title", "大米专列待办");
                bundle.putString("roleId", riceRoleId);
                ARouterUtils.navigation("/dailysupervision/SuperviseRiceDealtActivity", bundle);
                break;
            }

            case R.id.supervise_layout_risk:
            {
                // Only a title is sent here, with no type, from or roleId extra.
                bundle.putString("title", "风险评定");
                ARouterUtils.navigation("/risklevel/RiskLevelActivity", bundle);
                break;
            }
            case R.id.supervise_layout_sampling: //食品快速抽样列表查询页面
                if (StringUtils.isEmpty(roleId)) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                // Uses the same substring test as the rice tiles: "31" or "32" opens the sampling
                // list.
                if (!roleId.contains("31") && !roleId.contains("32")) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                bundle.putInt("type", 1);
                bundle.putString("roleId", roleId);
                bundle.putString("title", "食品快速抽样");
                ARouterUtils.navigation("/dailysupervision/SamplingListActivity", bundle);
                break;
            case R.id.supervise_layout_sampling_check://快速检测待办入口
                if (StringUtils.isEmpty(roleId)) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                // "31" passes here too, so a role id containing "31" reaches both sampling
                // screens, while "32" reaches only the list and "33" or "34" reach only the to-do
                // page.
                if (!roleId.contains("31") && !roleId.contains("33") && !roleId.contains("34")) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                bundle.putInt("type", 1);
                bundle.putString("roleId", roleId);
                bundle.putString("title", "快速检测待办");
                ARouterUtils.navigation("/dailysupervision/SamplingHistoryListActivity", bundle);
                break;
        }
    }

    @Override
    public void onClickEvent(Event bus) {
        super.onClickEvent(bus);

    }

    @Override
    public void setSuccessData(boolean isLoadMore, List<DictEntity> list) {
        // Keeps the reference as given; isLoadMore is not read, so a load-more page replaces the
        // stored list rather than extending it.
        this.dictList = list;
    }

    @Override
    public void showError(String errorMsg, int errorCode) {

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

}
