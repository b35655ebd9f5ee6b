/*
 * Shows the "我的" page. lazyLoad fills in the user name, region, app version and cache size, and
 * one onClick handles logout, the update check, cache clearing, feedback and help. The view fields
 * are set by MyFragment_ViewBinding, which also routes every bound click into onClick. context is
 * stored in initView and later used by createPresenter, the popups and the version lookup. The
 * MapContractView callbacks have empty bodies, so presenter results change nothing on this page.
 */
package cn.gallerix.market.ui.my;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import cn.market.supervision.jiangxi.R;
import cn.gallerix.core.base.app.BaseApplication;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.mvp.BaseFragment;
import cn.gallerix.core.bean.CompanyEntity2;
import cn.gallerix.core.bean.UserInfo;
import cn.gallerix.core.update.UpdateApk;
import cn.gallerix.core.user.UserDBHelper;
import cn.gallerix.core.utils.CommonUtils;
import cn.gallerix.core.utils.DataCleanManager;
import cn.gallerix.market.MainActivity;
import cn.gallerix.market.ui.map.MapContractView;
import cn.gallerix.market.ui.map.MapPresenter;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.umeng.StatisticsEvent;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.pgyer.pgyersdk.PgyerSDKManager;
import com.pgyer.pgyersdk.model.CheckSoftModel;

import java.util.List;

/**
 * <b>类名称：</b>MyFragment<br/>
 * <b>类描述：</b>我的<br/>
 */
@SuppressLint("NonConstantResourceId")
public class MyFragment extends BaseFragment<MapContractView, MapPresenter> implements MapContractView, View.OnClickListener {

    private Context context;
    private UserInfo userInfo;
    @BindView(R.id.toolbar_title)
    LinearLayout mToolbar_title;
    @BindView(R.id.my_user_name)
    TextView myUsername;
    @BindView(R.id.my_head_img)
    ImageView my_head_img;
    @BindView(R.id.my_app_org_name)
    TextView my_app_org_name;
    @BindView(R.id.my_app_version)
    TextView my_app_version;
    @BindView(R.id.my_app_cache)
    TextView my_app_cache;

    public static Fragment newInstance() {
        return new MyFragment();
    }

    @Override
    protected int initLayout() {
        return R.layout.app_fragment_my;
    }

    @Override
    protected void initView(View rootView) {
        // requireActivity throws IllegalStateException if the fragment is not attached, so this
        // runs only after attachment.
        context = requireActivity();
        // The title bar is padded for the status bar only on API levels above LOLLIPOP, that is 22
        // and up.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            ImmersionBar.setTitleBar(requireActivity(), mToolbar_title);
        }
    }

    @Override
    protected MapPresenter createPresenter() {
        // Both casts throw ClassCastException unless the host is a MainActivity, which serves as
        // both arguments.
        return new MapPresenter((MainActivity) context, (MainActivity) context);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Read fresh on each lazyLoad so that a changed login is picked up; when it is null, the
        // name and region views keep their layout text.
        userInfo = UserDBHelper.getInstance().getUserInfo();

        if (userInfo != null) {
            myUsername.setText(userInfo.name);
            my_app_org_name.setText(userInfo.regionName);
        }
        String appVersion = "版本号 " + CommonUtils.getVersionName(context);
        my_app_version.setText(appVersion);
        refreshCacheSize();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @OnClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.app_fragment_exit://退出登录
                new XPopup.Builder(getContext()).asConfirm("退出", "是否退出登录", "取消", "确定", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Recording, clearing and navigating run in this order, so the login
                        // screen starts with no stored user; finish then closes the host so that
                        // back does not return to it.
                        StatisticsEvent.record("user_out", "user_name", getUserId());
                        UserDBHelper.getInstance().clearUserInfo();
                        ARouterUtils.navigation("/user/LoginActivity");
                        requireActivity().finish();
                    }
                }, null, false).show();
                break;
            case R.id.my_app_version_layout:
                // The flag picks between two update paths. On the pgyer path onNewVersionExist toasts
                // that a new version was found, and onFail toasts that the check failed.
                if (BaseApplication.isOpenPgy) {
                    // mActivity, from BaseFragment, is the activity handed to the SDK; the
                    // callbacks here only show toasts.
                    PgyerSDKManager.checkVersionUpdate(mActivity, new com.pgyer.pgyersdk.callback.CheckoutCallBack() {
                        @Override
                        public void onFail(String message) {
                            ToastUtils.showShort("检查更新失败");
                        }

                        @Override
                        public void onNewVersionExist(CheckSoftModel model) {
                            ToastUtils.showShort("检测到新版本");
                        }

                    });
                } else {
                    new UpdateApk(mActivity, 0, "1").update();
                }
                break;
            case R.id.my_app_cache_layout:
                new XPopup.Builder(context)
                        .asConfirm("提示", "确定清除缓存吗", "取消", "确定", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                try {
                                    // Any exception from clearing lands in the catch, so the size
                                    // is refreshed only after a successful clear, and on failure
                                    // the user is pointed to the system settings.
                                    DataCleanManager.clearAllCache(mActivity);
                                    refreshCacheSize();
                                    ToastUtils.showShort("清理完成");
                                } catch (Exception e) {
                                    ToastUtils.showShort("清理失败，请到应用设置页面清理");
                                    e.printStackTrace();
                                }
                            }
                        }, null, true).show();
                break;
            case R.id.my_app_feedback_layout:
                ARouterUtils.navigation("/user/AppFeedbackActivity");
                break;
            case R.id.my_app_help_layout:
                ARouterUtils.navigation("/user/AppHelpActivity");
                break;
            default:
                break;
        }
    }


    // 刷新缓存显示
    private void refreshCacheSize() {
        // getTotalCacheSize returns the display text directly; if it throws, the previous text
        // stays and only a stack trace is printed. It is called from lazyLoad and after a clear,
        // so the figure is current whenever the page is shown or emptied.
        try {
            my_app_cache.setText(DataCleanManager.getTotalCacheSize(mActivity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The four MapContractView methods from here on are empty; this page shows nothing for
     * presenter progress, errors or company lists.
     */
    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void showError(String errorMessage, int flag) {

    }

    @Override
    public void showCompanies(boolean fromRequest, List<CompanyEntity2> userList, int flag) {

    }
}
