/*
 * Base fragment for an MVP screen. It creates its presenter and attaches itself as the view,
 * inflates and binds the layout a subclass names, and runs the subclass hooks in lifecycle order.
 * lazyLoad runs only while the view exists and the visibility hint is true. While its view exists
 * it is registered with EventBus, and Glide requests pause whenever the fragment is hidden or
 * paused. It also reads the stored user's fields from UserDBHelper, offers shared popups for the
 * company-type and unit filters, runs a camera-permission scan flow and provides activity-start
 * helpers.
 */
package cn.gallerix.core.base.mvp;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.bean.DictEntity;
import cn.gallerix.core.bean.UserInfo;
import cn.gallerix.core.user.UserDBHelper;
import cn.gallerix.core.utils.CommonDataUtils;
import cn.gallerix.core.widget.ViewPagerFragment;
import cn.gallerix.core.widget.popup.CustomOrgPopupView;
import cn.gallerix.core.widget.popup.TopListPopupView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.core.BasePopupView;

import com.hjq.permissions.OnPermissionCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

/**
 * Subclasses must implement V themselves, because onCreate passes this to attachView through an
 * unchecked cast.
 */
public abstract class BaseFragment<V, T extends BasePresenter<V>> extends ViewPagerFragment {
    protected String TAG;
    /**
     * Set in onAttach; hideKeyboard, the popups and the permission helpers all use it, so they
     * need the fragment attached.
     */
    protected Activity mActivity;
    protected CustomOrgPopupView orgPopupView;
    protected TopListPopupView typePopupView;
    protected T mPresenter;
    private boolean isVisible = false;
    private boolean isCreated = false;
    public boolean isFirstLoad = true;
    /**
     * Filled on the first showFilterCompanyType call and reused afterwards; its order matches the
     * popup rows, which onSelect relies on.
     */
    protected List<DictEntity> entTypeList;

    protected abstract T createPresenter();

    protected void init() {

    }

    private void prepareLoad() {
        // Example: the hint turns true before the view exists, so nothing loads; onViewCreated
        // then sets isCreated and calls this again, which loads. Any later hint of true while the
        // view exists loads again.
        if (isVisible && isCreated) {
            lazyLoad();
        }
    }

    protected void lazyLoad() {

    }

    /**
     * 获取用户填写的单位编号
     *
     * @return
     */
    public String getOrgCode() {
        //用户信息
        UserInfo userInfo = UserDBHelper.getInstance().getUserInfo();
        // Reads the stored user afresh on every call and returns null when no user is stored; the
        // getters below follow the same pattern.
        if (userInfo != null) {
            return userInfo.regionCode;
        }
        return null;
    }

    /**
     * 获取用户填写的单位名称
     *
     * @return
     */
    public String getOrgName() {
        //用户信息
        UserInfo userInfo = UserDBHelper.getInstance().getUserInfo();
        if (userInfo != null) {
            return userInfo.regionName;
        }
        return null;
    }

    /**
     * 获取用户工号
     *
     * @return
     */
    public String getUserEmpNo() {
        //用户信息
        UserInfo userInfo = UserDBHelper.getInstance().getUserInfo();
        if (userInfo != null) {
            return userInfo.empno;
        }
        return null;
    }

    /**
     * 获取用户id
     *
     * @return
     */
    public String getUserId() {
        //用户信息
        UserInfo userInfo = UserDBHelper.getInstance().getUserInfo();
        if (userInfo != null) {
            return userInfo.userId;
        }
        return null;
    }

    /**
     * 获取用户姓名
     *
     * @return
     */
    public String getUserName() {
        //用户信息
        UserInfo userInfo = UserDBHelper.getInstance().getUserInfo();
        if (userInfo != null) {
            return userInfo.name;
        }
        return null;
    }

    /**
     * 获取用户角色id，多个以逗号分隔，没有时返回"-1"
     *
     * @return
     */
    public String getUserRoleId() {
        //用户信息
        UserInfo userInfo = UserDBHelper.getInstance().getUserInfo();
        // A missing user gives the same "-1" as a user without roles.
        if (userInfo == null) {
            return "-1";
        }
        List<Integer> roles = userInfo.roles;
        if (roles != null && roles.size() > 0) {
            StringBuilder sb = new StringBuilder();
            // Joins the roles with commas and no spaces; for example, roles [3, 7] give "3,7".
            for (int i = 0; i < roles.size(); i++) {
                if (i != 0) {
                    sb.append(",");
                }
                sb.append(roles.get(i));
            }
            if (StringUtils.isEmpty(sb.toString())) {
                return "-1";
            }
            return sb.toString();
        }
        return "-1";
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        // The keyboard is closed through the focused view's window token; with no focused view
        // there is nothing to hide.
        View view = mActivity.getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    protected abstract int initLayout();

    protected abstract void initView(View view);

    protected void initData() {

    }

    protected void initListener() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated in the fragment lifecycle, so initData sees the views and
        // listeners that initView and initListener set up.
        initData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
        TAG = getClass().getName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init runs before createPresenter, so a subclass can prepare fields that its presenter
        // needs.
        init();
        mPresenter = createPresenter();
        if (mPresenter != null) {
            // Because the cast is unchecked, a subclass that does not implement V fails only
            // later, when the presenter uses the view.
            mPresenter.attachView((V) this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initLayout must return a layout resource id; passing false leaves attaching the view to
        // the fragment manager.
        rootView = inflater.inflate(initLayout(), container, false);
        ButterKnife.bind(this, rootView);//绑定
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // Paired with attachView in onCreate; after this, the presenter's getView returns
            // null.
            mPresenter.detachView();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing isCreated stops prepareLoad from calling lazyLoad if a visibility hint arrives
        // after the view is torn down.
        isCreated = false;
        EventBusUtils.unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //控制glide 加载 的暂停与恢复
        if (hidden) {
            // Glide requests tied to this fragment stop while it is hidden and resume when it is
            // shown again.
            Glide.with(this).pauseRequests();
        } else {
            Glide.with(this).resumeRequests();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Glide.with(this).pauseRequests();
    }

    @Override
    public void onResume() {
        super.onResume();
        Glide.with(this).resumeRequests();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // EventBus refuses to register an object with no @Subscribe method; onClickEvent below
        // supplies one for every subclass.
        EventBus.getDefault().register(this);//注册
        isCreated = true;
        initView(view);
        initListener();
        // Runs last, after views and listeners are ready, so lazyLoad can use them.
        prepareLoad();
    }

    public interface FilterCompanyTypeCallBack {
        void onCallBack(DictEntity dictEntity, int position);
    }

    /**
     * Checks the first entry whose value matches; does nothing until the type popup and the list
     * exist.
     */
    public void setFilterCompanyPosition(String value) {
        if (typePopupView != null && entTypeList != null && entTypeList.size() != 0) {
            for (int i = 0; i < entTypeList.size(); i++) {
                if (value.equals(entTypeList.get(i).value)) {
                    typePopupView.setCheckedPosition(i);
                    break;
                }
            }
        }
    }

    /**
     * 在这里实现Fragment数据的缓加载.
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        prepareLoad();
    }

    /**
     * 展示企业类型筛选栏目
     */
    protected void showFilterCompanyType(boolean isMap, View view, FilterCompanyTypeCallBack filterCompanyTypeCallBack) {
        // The list is built only when it is empty, so switching isMap after the first successful
        // call has no effect.
        if (entTypeList == null || entTypeList.size() == 0) {
            if (isMap) {
                entTypeList = CommonDataUtils.getCompanyEntTypeListForMap();
                // The map variant gets one extra entry; both variants then get the same four
                // entries appended below, added in place to the returned list.
                entTypeList.add(new DictEntity("303", "餐饮-校园食堂"));
            } else {
                entTypeList = CommonDataUtils.getCompanyEntTypeList();
            }
            entTypeList.add(new DictEntity("109", "小作坊"));
            entTypeList.add(new DictEntity("209", "小食杂"));
            entTypeList.add(new DictEntity("309", "小餐饮"));
            entTypeList.add(new DictEntity("104", "特食生产"));
        }
        //构建组装基础数据
        List<String> names = new ArrayList<>();
        if (entTypeList != null) {
            for (int i = 0; i < entTypeList.size(); i++) {
                names.add(entTypeList.get(i).label);
            }
        }
        // No names means no entries were obtained, so a toast is shown instead of the popup.
        if (names.size() == 0) {
            ToastUtils.showShort("企业类型获取失败");
            return;
        }
        // The popup is built once; the anchor view and the callback from the first call stay in
        // use on every later call.
        if (typePopupView == null) {
            //创建popup 分类
            typePopupView = new TopListPopupView(mActivity);
            typePopupView.setOnSelectListener(new OnSelectListener() {
                @Override
                public void onSelect(int position, String text) {
                    typePopupView.setCheckedPosition(position);
                    // The popup row index indexes entTypeList directly, so the names and the list
                    // must keep the same order.
                    DictEntity dictEntity = entTypeList.get(position);
                    if (filterCompanyTypeCallBack != null) {
                        filterCompanyTypeCallBack.onCallBack(dictEntity, position);
                    }
                }
            });
            typePopupView.setStringData("", names.toArray(new String[names.size()]), null);
            //创建Popup
            XPopup.Builder builder = new XPopup.Builder(mActivity);
            builder.atView(view);
            builder.autoOpenSoftInput(false);
            builder.setPopupCallback(null);
            builder.asCustom(typePopupView);
        }
        typePopupView.show();
    }

    /**
     * 展示单位筛选弹窗
     */
    protected void showFilterShadow(View view, int userRoleId) {
        // Created and anchored to the view of the first call only; later calls show the same popup
        // again.
        if (orgPopupView == null) {
            //创建Popup
            XPopup.Builder builder = new XPopup.Builder(mActivity);
            builder.atView(view);
            builder.autoOpenSoftInput(false);
            builder.setPopupCallback(null);
            BasePopupView popupView = new CustomOrgPopupView(mActivity, TAG);
            builder.asCustom(popupView);
            orgPopupView = (CustomOrgPopupView) popupView.show();
        }
        orgPopupView.show();
    }

    /**
     * 提示弹窗
     */
    protected void showNormalPop(String toTip) {
        // A confirm dialog with no listeners attached, so either button only closes it.
        new XPopup.Builder(mActivity).asConfirm(
                "提示", toTip, "取消", "确定", null, null, true).show();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickEvent(Event event) {
    }

    /**
     * The message is fixed to the camera case; the overload below takes custom text.
     */
    protected void showPermissionTip(final List<String> deniedPermission) {
        new XPopup.Builder(mActivity).asConfirm(
                "提示", "权限被永久拒绝授权，请手动授予相机权限", "取消", "去授权", new com.lxj.xpopup.interfaces.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Opens the system permission settings for the denied permissions so the
                        // user can grant them by hand.
                        com.hjq.permissions.XXPermissions
                                .startPermissionActivity(mActivity, deniedPermission);
                    }
                }, null, false).show();
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        intent.setClass(requireActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(cls, null, requestCode);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(requireActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    protected void showPermissionTip(final List<String> deniedPermission, String tip) {
        new XPopup.Builder(mActivity).asConfirm(
                "提示", tip, "取消", "去授权", new com.lxj.xpopup.interfaces.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        com.hjq.permissions.XXPermissions
                                .startPermissionActivity(mActivity, deniedPermission);
                    }
                }, null, false).show();
    }

    /**
     * 触发扫描跳转
     */
    protected void toGetScanResult(final String page, final boolean resultNeed) {
        //申请相机权限后打开扫一扫页面
        com.hjq.permissions.XXPermissions
                requester = com.hjq.permissions.XXPermissions.with(mActivity);
        requester.permission(Manifest.permission.CAMERA);
        requester.request(new OnPermissionCallback() {
            @Override
            public void onDenied(List<String> deniedPermissions, boolean never) {
                // never is true when the user chose not to be asked again, so only the settings
                // screen can grant the permission now.
                if (never) {
                    showPermissionTip(deniedPermissions);
                } else {
                    ToastUtils.showShort("获取相机权限失败");
                }
            }

            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // Granted: the scan screen is opened through ARouter, with page and resultNeed
                // passed as extras.
                Bundle bundle = new Bundle();
                bundle.putString("page", page);
                bundle.putBoolean("jump", resultNeed);
                ARouterUtils.navigation("/app/CaptureActivity", bundle);
            }
        });
    }
}
