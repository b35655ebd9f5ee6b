/*
 * Abstract base screen for MVP pages that builds the page in a fixed order. onCreate creates and
 * attaches the presenter, registers on the event bus, and picks a layout. The layout is either the
 * shared header layout with the subclass layout inflated into its content area, or the subclass
 * layout alone. It then binds views and calls the subclass hooks initView, initListener and
 * initData, in that order. Static helpers fetch dictionary lists and cache them through SaveUtils,
 * and other helpers show permission, notification, location and map-chooser popups. Every launch
 * through startActivityForResult is checked so that the same target is not opened again within 500
 * ms.
 */
package cn.gallerix.core.base.mvp;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.gallerix.core.R;
import cn.gallerix.core.api.CommonModule;
import cn.gallerix.core.base.AppConstant;
import cn.gallerix.core.base.adaptScreen.IAdaptScreen;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.bean.BusinessTypeListEntity;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.bean.CompanyLicTypeListEntity;
import cn.gallerix.core.bean.CompanyTypeListEntity;
import cn.gallerix.core.bean.DictEntity;
import cn.gallerix.core.bean.DictTypeListEntity;
import cn.gallerix.core.bean.TypeModel;
import cn.gallerix.core.bean.UserInfo;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.user.UserDBHelper;
import cn.gallerix.core.utils.AppMapUtil;
import cn.gallerix.core.utils.SaveUtils;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.widget.LoadingDiaLogUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * 通用的基本Activity
 *
 */

public abstract class BaseActivity<V, T extends BasePresenter<V>> extends RxAppCompatActivity implements IAdaptScreen {
    /**
     * 是否支持沉浸式，需要调用setSupportIBar方法
     */
    protected boolean isSupportIBar = true;
    /**
     * Starts false, but the base init() sets it to true before onCreate reads it. A subclass gets
     * the plain layout only by overriding init() and leaving it false there.
     */
    protected boolean isSupportHeadLayout = false;
    protected boolean isShowSearchLayout = true;
    protected boolean isShowFilterLayout = true;
    /**
     * Created at most once, by initImmersionBar. It stays null when isSupportIBar is false or the
     * SDK is Lollipop or older, and then setStatusBar and setStatusBarMarginTop do nothing.
     */
    protected ImmersionBar mImmersionBar;
    //返回按钮
    protected ImageView backBaseImg;
    /**
     * These header views are looked up only by initHeadLayout, so they stay null when a subclass
     * uses its own layout without the header.
     */
    protected RelativeLayout btnBaseBack;
    //右侧按钮
    protected ImageView rightBaseBtn1Img, rightBaseBtn2Img;
    protected RelativeLayout rightBaseBtn1, rightBaseBtn2, rightBaseBtn3, rightBaseBtn4;
    protected TextView rightBaseText;
    //title
    protected TextView tvBaseTitle;
    //titleheader
    protected RelativeLayout rlTitleBaseHeader;
    //content
    protected RelativeLayout rlBaseContent;
    //搜索
    protected RelativeLayout rlBaseSearch;
    /**
     * The search views are looked up in both layout modes by initSearchLayout. Each one is null
     * when the current content view has no view with that id.
     */
    protected EditText etBaseSearchQuery;
    protected TextView tvBaseSearchBtn, tvBaseSearchOrg;
    protected ImageView ivBaseSearchFilter, ivBaseSearchScan, ivBaseSearchClear;
    //筛选
    protected LinearLayout rlBaseFilter;
    /**
     * The filter views follow the same rule as the search views: they are null when the inflated
     * layout lacks the id.
     */
    protected TextView tvBaseFilter1, tvBaseFilter2, tvBaseFilter3, tvBaseFilter4, tvBaseFilterReset;
    //顶部分割线
    protected View vBaseTopLine;

    /**
     * Set from createPresenter in onCreate and attached before any init hook runs. It is detached
     * and set back to null in onDestroy, so it may be null both before and after that window.
     */
    protected T mPresenter;
    /**
     * Holds the full class name, set in onCreate. It serves as the log tag and as the page name
     * sent with title statistics.
     */
    protected String TAG;
    /**
     * Static, so it is shared by every screen built on this class. It is set true in onResume and
     * false in onPause. When screen A gives way to screen B, A's onPause runs before B's onResume,
     * so the flag ends up true.
     */
    public static boolean isForeground = false;//是否在前台
    /**
     * Assigned in onCreate and used as the Context for popups, permission requests and dialogs.
     * Those helpers therefore need onCreate to have run first.
     */
    public Activity activity;
    private Unbinder unbinder;
    /**
     * Rebuilt on each onCreate after the content view is set, so subclasses can show it once
     * initView runs.
     */
    protected LoadingPopupView loadingPopup;
    /**
     * Keeps the last map chooser built by showOutMap, which returns early while this popup is
     * showing so that repeated taps do not stack choosers.
     */
    public BottomListPopupView mapBottomPopupView;
    /**
     * Fetched lazily by getDictListByType and then reused by every later call, since the field is
     * static.
     */
    protected static CommonModule instance;

    /**
     * 获取数据字典数据
     *
     * @param type
     * @param isShowTip
     */
    public static void getDictListByType(String type, boolean isShowTip) {
        // The request is asynchronous: this method returns at once, and the result is written to
        // storage later in onSuccess. A caller that reads the SaveUtils key right after calling
        // may still see the old value.
        if (instance == null) {
            instance = CommonModule.getInstance();
        }
        // On success, the switch picks a wrapper class and a storage key from the requested type.
        // A type with no matching case is fetched but nothing is saved.
        instance.getDictByType(type, new BaseHttpObserver<BaseResBean<List<DictEntity>>>() {
            @Override
            public void onSuccess(BaseResBean<List<DictEntity>> dictEntityListBaseResBean) {
                if (dictEntityListBaseResBean != null) {
                    // The type must not be null, because a switch on a null String throws a
                    // NullPointerException when the response arrives.
                    switch (type) {
                        case "SUBJECT_TYPE"://生态环境主体分类 企事业单位-行业管控主体分类
                            // Each branch wraps getData() as it is, null included, in one of four
                            // holder classes and saves that holder. Readers of a key must load the
                            // same class that was saved under it.
                            CompanyTypeListEntity entity0 = new CompanyTypeListEntity();
                            entity0.entTypeList = dictEntityListBaseResBean.getData();
                            SaveUtils.saveObject(AppConstant.SP_SUBJECT_TYPE, entity0);
                            break;
                        case "CHECK_TYPE"://检查类型
                            CompanyTypeListEntity entity = new CompanyTypeListEntity();
                            entity.entTypeList = dictEntityListBaseResBean.getData();
                            SaveUtils.saveObject(AppConstant.SP_ENT_CHECK_TYPE_LIST, entity);
                            break;
                        case "VIDEO_PLATETYPE"://视频车牌颜色
                            DictTypeListEntity entity2 = new DictTypeListEntity();
                            entity2.dictList = dictEntityListBaseResBean.getData();
                            SaveUtils.saveObject(AppConstant.SP_VIDEO_PLATETYPE, entity2);
                            break;
                        case "RECORD_TYPE"://巡查执法类型
                            DictTypeListEntity entity3 = new DictTypeListEntity();
                            entity3.dictList = dictEntityListBaseResBean.getData();
                            SaveUtils.saveObject(AppConstant.SP_ENT_RECORD_TYPE_LIST, entity3);
                            break;
                        case "ENT_LIC_TYPE"://  证执照类型
                            CompanyLicTypeListEntity entity4 = new CompanyLicTypeListEntity();
                            entity4.licTypeList = dictEntityListBaseResBean.getData();
                            SaveUtils.saveObject(AppConstant.SP_ENT_LIC_TYPE_LIST, entity4);
                            break;
                        case "ENT_TYPE"://企事业单位类型
                            CompanyTypeListEntity entity5 = new CompanyTypeListEntity();
                            entity5.entTypeList = dictEntityListBaseResBean.getData();
                            SaveUtils.saveObject(AppConstant.SP_ENT_TYPE_LIST, entity5);
                            break;
                        case "VIDEO_SPILLEGAL_TYPE"://九类偷排行为类别
                            DictTypeListEntity entity6 = new DictTypeListEntity();
                            entity6.dictList = dictEntityListBaseResBean.getData();
                            SaveUtils.saveObject(AppConstant.SP_VIDEO_SPILLEGAL_TYPE, entity6);
                            break;
                        case "JOB_TYPE"://从业人员岗位
                            DictTypeListEntity entity8 = new DictTypeListEntity();
                            entity8.dictList = dictEntityListBaseResBean.getData();
                            SaveUtils.saveObject(AppConstant.SP_PERSONNEL_TYPE, entity8);
                            break;
                        case "MORNING_CHECK_INFO"://早晚调度检查情况
                            DictTypeListEntity entity9 = new DictTypeListEntity();
                            entity9.dictList = dictEntityListBaseResBean.getData();
                            SaveUtils.saveObject(AppConstant.SP_MORNING_CHECK_INFO, entity9);
                            break;
                        case "GOODS_LARGE_CATEGORY"://商品大类
                            DictTypeListEntity entity10 = new DictTypeListEntity();
                            entity10.dictList = dictEntityListBaseResBean.getData();
                            SaveUtils.saveObject(AppConstant.SP_GOODS_LARGE_CATEGORY, entity10);
                            break;
                        case "GOODS_MIDDLE_CATEGORY"://商品中类
                            DictTypeListEntity entity11 = new DictTypeListEntity();
                            entity11.dictList = dictEntityListBaseResBean.getData();
                            SaveUtils.saveObject(AppConstant.SP_GOODS_MIDDLE_CATEGORY, entity11);
                            break;
                        // String cases match case-sensitively, so this type must be requested in
                        // lower case exactly as written.
                        case "revenue_type"://税款类型
                            DictTypeListEntity entity12 = new DictTypeListEntity();
                            entity12.dictList = dictEntityListBaseResBean.getData();
                            SaveUtils.saveObject(AppConstant.SP_REVENUE_TYP, entity12);
                            break;
                        case "GOODS_HANDLE_TYPE"://商品类型
                            DictTypeListEntity entity13 = new DictTypeListEntity();
                            entity13.dictList = dictEntityListBaseResBean.getData();
                            SaveUtils.saveObject(AppConstant.SP_GOODS_HANDLE_TYPE, entity13);
                            break;
                        case "ENTRY_PORT"://入境口岸
                            DictTypeListEntity entity14 = new DictTypeListEntity();
                            entity14.dictList = dictEntityListBaseResBean.getData();
                            SaveUtils.saveObject(AppConstant.SP_ENTRY_PORT_LIST, entity14);
                            break;
                        case "INFLOW_PORT":
                            DictTypeListEntity entity15 = new DictTypeListEntity();
                            entity15.dictList = dictEntityListBaseResBean.getData();
                            SaveUtils.saveObject(AppConstant.SP_INFLOW_PORT_LIST, entity15);
                            break;
                        case "SP_UNIT"://商品单位
                            DictTypeListEntity entity16 = new DictTypeListEntity();
                            entity16.dictList = dictEntityListBaseResBean.getData();
                            SaveUtils.saveObject(AppConstant.SP_SP_UNIT_LIST, entity16);
                            break;
                        case "COUNTRY_OF_ORIGIN"://原产地国
                            DictTypeListEntity entity17 = new DictTypeListEntity();
                            entity17.dictList = dictEntityListBaseResBean.getData();
                            SaveUtils.saveObject(AppConstant.SP_COUNTRY_OF_ORIGIN_LIST, entity17);
                            break;
                        // The same storage key is also written by getDictListByTypeCall, which
                        // uses a CompanyTypeListEntity there. The class of the object stored under
                        // this key depends on which method's response came last.
                        case "C0004"://企业状态
                            DictTypeListEntity entity18 = new DictTypeListEntity();
                            entity18.dictList = dictEntityListBaseResBean.getData();
                            SaveUtils.saveObject(AppConstant.SP_COMPANY_STATUS, entity18);
                            break;
                        case "RE_DISMETHOD"://整改措施
                            DictTypeListEntity entity19 = new DictTypeListEntity();
                            entity19.dictList = dictEntityListBaseResBean.getData();
                            SaveUtils.saveObject(AppConstant.SP_RE_DISMETHOD, entity19);
                            break;
                        case "PROVINCE_CODE":
                            DictTypeListEntity entity20 = new DictTypeListEntity();
                            entity20.dictList = dictEntityListBaseResBean.getData();
                            SaveUtils.saveObject(AppConstant.SP_PROVINCE_CODE_LIST, entity20);
                            break;
                        case "FS_MANAGE_1":
                            BusinessTypeListEntity entity21 = new BusinessTypeListEntity();
                            // The entType tag ("1", "2" or "3") records which business category
                            // list the holder carries, matching the numbered key it is saved
                            // under.
                            entity21.entType = "1";
                            entity21.businessTypeList = dictEntityListBaseResBean.getData();
                            SaveUtils.saveObject(AppConstant.SP_BUSINESS_TYPE_1, entity21);
                            break;
                        case "FS_MANAGERANGE_2"://无证应急回收点分类
                            BusinessTypeListEntity entity22 = new BusinessTypeListEntity();
                            entity22.entType = "2";
                            entity22.businessTypeList = dictEntityListBaseResBean.getData();
                            SaveUtils.saveObject(AppConstant.SP_BUSINESS_TYPE_2, entity22);
                            break;
                        case "FS_MANAGERANGE_3"://无证回收企业分类
                            BusinessTypeListEntity entity23 = new BusinessTypeListEntity();
                            entity23.entType = "3";
                            entity23.businessTypeList = dictEntityListBaseResBean.getData();
                            SaveUtils.saveObject(AppConstant.SP_BUSINESS_TYPE_3, entity23);
                            break;
                    }

                }
            }

            // Failures are ignored, so any value saved earlier for that key stays in place.
            @Override
            public void onFailure(int code, String msg) {

            }

        });
    }

    /**
     * 回调接口
     */
    public interface DictListByTypeCall {
        /**
         * Receives the same holder that has just been saved. It is called only after a successful
         * response and only for the types handled in getDictListByTypeCall.
         */
        void onCallBack(CompanyTypeListEntity entity);
    }


    /**
     * Unlike getDictListByType, this method uses CommonModule.getInstance() directly and calls
     * back to the caller. For an unknown type, a null response or a failure the callback never
     * runs, so callers must not wait on it. The callback argument may be null.
     */
    public static void getDictListByTypeCall(String type, DictListByTypeCall dictListByTypeCall) {
        CommonModule.getInstance().getDictByType(type, new BaseHttpObserver<BaseResBean<List<DictEntity>>>() {
            @Override
            public void onSuccess(BaseResBean<List<DictEntity>> dictEntityListBaseResBean) {
                if (dictEntityListBaseResBean != null) {
                    switch (type) {
                        case "SUBJECT_TYPE"://生态环境主体分类
                        // The two cases share one branch, so an EXAM_ENT_TYPE response also
                        // overwrites the list stored under the subject-type key.
                        case "EXAM_ENT_TYPE"://生态环境主体分类
                            CompanyTypeListEntity entity0 = new CompanyTypeListEntity();
                            entity0.entTypeList = dictEntityListBaseResBean.getData();
                            SaveUtils.saveObject(AppConstant.SP_SUBJECT_TYPE, entity0);
                            if (dictListByTypeCall != null) {
                                dictListByTypeCall.onCallBack(entity0);
                            }
                            break;
                        case "ENT_STATUS"://企业状态
                            CompanyTypeListEntity entity = new CompanyTypeListEntity();
                            entity.entTypeList = dictEntityListBaseResBean.getData();
                            SaveUtils.saveObject(AppConstant.SP_ENT_STATUS, entity);
                            if (dictListByTypeCall != null) {
                                dictListByTypeCall.onCallBack(entity);
                            }
                            break;
                        case "C0004":
                            CompanyTypeListEntity entity2 = new CompanyTypeListEntity();
                            // This branch fills dictList instead of entTypeList, so readers of
                            // this holder must look at dictList.
                            entity2.dictList = dictEntityListBaseResBean.getData();
                            SaveUtils.saveObject(AppConstant.SP_COMPANY_STATUS, entity2);
                            if (dictListByTypeCall != null) {
                                dictListByTypeCall.onCallBack(entity2);
                            }
                            break;
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }

        });
    }

    /**
     * Because isBaseOnWidth returns true, the stored design width is compared with getScreenSize.
     * When nothing is stored, the default is 0, so the first run returns true. A stored 360 gives
     * true, and a stored 375 gives false.
     */
    @Override
    public boolean needResetAdapt() {
        int oldDesignSize = isBaseOnWidth() ? SaveUtils.getInt(AppConstant.DESIGNED_WIDTH, 0)
                : SaveUtils.getInt(AppConstant.DESIGNED_HEIGHT, 0);
        int newDesignSize = getScreenSize();
        return oldDesignSize != newDesignSize;
    }


    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is created before init() and before the layout is set, so it is already
        // attached when initView and initData run.
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
        if (null != mPresenter) {
            mPresenter.attachView((V) this);
        }
        activity = this;
        TAG = getClass().getName();
        // init() runs before the layout is chosen, so it is the only point where
        // setSupportHeadLayout and setSupportIBar affect how the page is built.
        init();
        // Registration is required for onClickEvent to receive bus events, and onDestroy undoes
        // it.
        EventBusUtils.register(this);
        if (isSupportHeadLayout) {
            Log.d("BaseActivity", "true");
            // In header mode, initHeadLayout inflates the subclass layout into the content area of
            // the base layout.
            setContentView(R.layout.base_activity_layout);
            initHeadLayout();
        } else {
            Log.d("BaseActivity", "false");
            setContentView(initLayout());
            // The plain path starts the immersion bar here. The header path starts it inside
            // initHeadLayout instead.
            initImmersionBar();
        }
        // Binding comes after the content view exists in both modes, so annotated views from the
        // subclass layout can be found.
        ButterKnife.bind(this);
        loadingPopup = new XPopup.Builder(activity).asLoading("加载中");
        initSearchLayout();
        initFilterLayout();
        initView();
        // This runs after initView, so a subclass that calls hideTitle there skips the status-bar
        // adjustment of the header.
        if (isSupportHeadLayout && null != rlTitleBaseHeader && rlTitleBaseHeader.getVisibility() == View.VISIBLE) {
            setStatusBar(R.id.title_header);//不超出任务栏
        }
        initListener();
        initData();
    }

    /**
     * 设置标题栏支持状态栏沉浸，基类默认是需要沉浸
     *
     * @param isSupportIBar
     */
    public void setSupportIBar(boolean isSupportIBar) {
        // Only takes effect on the bar if it is set before initImmersionBar runs, that is, in
        // init(). After that it only gates setStatusBar and setStatusBarMarginTop.
        this.isSupportIBar = isSupportIBar;
    }

    /**
     * The base init() sets this to true, so false sticks only when it is set in an overriding
     * init() that does not call super.init() afterwards.
     */
    public void setSupportHeadLayout(boolean isSupportHeadLayout) {
        this.isSupportHeadLayout = isSupportHeadLayout;
    }

    protected void initImmersionBar() {
        // The SDK check admits API 22 and above only. The null check makes repeated calls, from
        // both onCreate paths and subclasses, reuse the first bar.
        if (isSupportIBar && Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP && mImmersionBar == null) {
            mImmersionBar = ImmersionBar.with(this);
            mImmersionBar.statusBarDarkFont(true, 0.2f);
            mImmersionBar.init();
        }
    }

    /**
     * 加载布局
     *
     * @return 页面布局
     */
    protected abstract int initLayout();

    /**
     * Default hook: it turns the shared header on. Override it to change the flags read later in
     * onCreate.
     */
    protected void init() {
        setSupportHeadLayout(true);
    }

    /**
     * 加载视图
     */
    protected abstract void initView();

    /**
     * 加载数据
     */
    protected void initData() {
    }

    /**
     * 初始化监听，管理类，适配器等
     */
    protected void initListener() {
    }

    /**
     * 创建Present
     *
     * @return Present实例
     */
    protected abstract T createPresenter();


    /**
     * Runs on the main thread for every registered screen. A CLOSE_KEYBOARD event therefore hides
     * the keyboard in each live screen that has a focused view, and all other codes are ignored
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickEvent(Event event) {
        // 3333：隐藏软键盘事件
        if (event.getCode() == EventCode.CLOSE_KEYBOARD) {
            hideKeyboard();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        if (null != mPresenter) {
            mPresenter.detachView();
            mPresenter = null;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;
        // Image loads started for this screen are held while it is paused and continue in
        // onResume.
        Glide.with(this).pauseRequests();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
        Glide.with(this).resumeRequests();
    }


    public void showWaitingDialog(String msg) {
        // Goes through LoadingDiaLogUtils with the activity field, so it needs onCreate to have
        // run first.
        LoadingDiaLogUtils.showLoadingDialog(activity, msg);
    }

    public void showWaitingDialog(String msg, boolean cancelable) {
        LoadingDiaLogUtils.showLoadingDialog(activity, msg);
    }

    public void showWaitingDialog() {
        LoadingDiaLogUtils.showLoadingDialog(activity, "加载中");
    }

    public void hideWaitingDialog() {
        // Dismisses through the static utility without naming a screen, so it closes whatever
        // dialog that utility currently holds.
        LoadingDiaLogUtils.dismissDialog();
    }

    /**
     * 隐藏标题栏不影响ContentView
     */
    protected void hideTitle() {
        // Setting the header to GONE frees its space. In plain-layout mode the field is null and
        // nothing happens.
        if (null != rlTitleBaseHeader) {
            rlTitleBaseHeader.setVisibility(View.GONE);
        }
    }
    public void getFocusOfText(){
        // Needs header mode, because rightBaseText is only looked up by initHeadLayout. The
        // requests make the right text view take focus from whichever view had it.
        rightBaseText.setFocusable(true);
        rightBaseText.setFocusableInTouchMode(true);
        rightBaseText.requestFocus();
        rightBaseText.requestFocusFromTouch();
    }
    /**
     * Does nothing when the header layout was not used, because tvBaseTitle is then null. When it
     * does set the title, it also passes the title, the user id (null when nobody is stored) and
     * TAG to com.hjq.umeng.StatisticsEvent.record.
     */
    protected void setTitle(String title) {
        if (null != tvBaseTitle) {
            tvBaseTitle.setText(title);
            com.hjq.umeng.StatisticsEvent.record("base_activity", "user_name", getLoginUserId(), "title", title, "page_activity", TAG);
        }
    }

    @Override
    public void setTitle(int titleId) {
        // Unlike the String overload, it reads the text back after setting it, so the resolved
        // string is recorded rather than the resource id. It does not call super, so only the
        // header text changes.
        if (null != tvBaseTitle) {
            tvBaseTitle.setText(titleId);
            com.hjq.umeng.StatisticsEvent.record("base_activity", "user_name", getLoginUserId(), "title",
                    tvBaseTitle.getText().toString(), "page_activity", TAG);
        }
    }

    public void setStatusBar(int viewId) {
        // A zero id or a missing bar skips the change. Each group of settings is applied by its
        // own init() call, and the later one adds the dark status-bar font and the black
        // navigation-bar color.
        if (isSupportIBar && viewId != 0 && mImmersionBar != null) {
            mImmersionBar.titleBar(viewId);
            mImmersionBar.init();
            mImmersionBar.statusBarDarkFont(true, 0.2f);
            mImmersionBar.navigationBarColor(R.color.black);
            mImmersionBar.init();
        }
    }

    public void setStatusBarMarginTop(int top) {
        // The argument is passed to titleBarMarginTop unchanged, and 0 skips the call. The rest
        // follows the same sequence as setStatusBar.
        if (isSupportIBar && top != 0 && mImmersionBar != null) {
            mImmersionBar.titleBarMarginTop(top);
            mImmersionBar.init();
            mImmersionBar.statusBarDarkFont(true, 0.2f);
            mImmersionBar.navigationBarColor(R.color.black);
            mImmersionBar.init();
        }
    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyboard() {
        // The window token comes from the focused view. With no focused view there is no token to
        // pass, and nothing happens.
        View currentFocusView = getCurrentFocus();
        if (currentFocusView != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(currentFocusView.getWindowToken(), 0);
        }
    }

    private void initHeadLayout() {
        // The bar is started before the header views are found, so setStatusBar can use it later
        // in onCreate.
        initImmersionBar();
        backBaseImg = findViewById(R.id.back_img);
        btnBaseBack = (RelativeLayout) findViewById(R.id.back);
        rightBaseBtn1Img = findViewById(R.id.right_btn1_img);
        rightBaseBtn1 = (RelativeLayout) findViewById(R.id.right_btn1);
        rightBaseBtn2Img = findViewById(R.id.right_btn2_img);
        rightBaseBtn2 = (RelativeLayout) findViewById(R.id.right_btn2);
        rightBaseText = findViewById(R.id.right_text);
        rightBaseBtn3 = (RelativeLayout) findViewById(R.id.right_btn3);
        rightBaseBtn4 = (RelativeLayout) findViewById(R.id.right_btn4);
        tvBaseTitle = (TextView) findViewById(R.id.title);
        rlTitleBaseHeader = (RelativeLayout) findViewById(R.id.title_header);
        rlBaseContent = (RelativeLayout) findViewById(R.id.rl_qdt_content);
        tvBaseSearchOrg = findViewById(R.id.base_search_tv_org);
        vBaseTopLine = findViewById(R.id.base_top_line);
        // Inflated with a null parent, so the root view's own layout parameters are not applied.
        // addView then forces it to match the content area in both directions.
        View view = LayoutInflater.from(this).inflate(initLayout(), null);
        rlBaseContent.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The back button goes through onBackPressed, so subclasses that override it also handle
        // header taps.
        btnBaseBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    /**
     * 设置搜索
     */
    private void initSearchLayout() {
        // Runs in both layout modes after the content view is set. Any id missing from the layout
        // leaves its field null.
        rlBaseSearch = (RelativeLayout) findViewById(R.id.base_search_layout);
        etBaseSearchQuery = findViewById(R.id.base_search_ed_query);
        tvBaseSearchBtn = findViewById(R.id.base_search_tv_search);
        ivBaseSearchFilter = findViewById(R.id.base_search_filter);
        ivBaseSearchScan = findViewById(R.id.base_search_iv_code);
        ivBaseSearchClear = findViewById(R.id.base_search_iv_clear);
    }

    /**
     * 设置筛选
     */
    private void initFilterLayout() {
        // Same lookup rule as the search views: missing ids give null fields.
        rlBaseFilter = (LinearLayout) findViewById(R.id.base_filter_layout);
        tvBaseFilter1 = findViewById(R.id.base_tv_filer_1);
        tvBaseFilter2 = findViewById(R.id.base_tv_filer_2);
        tvBaseFilter3 = findViewById(R.id.base_tv_filer_3);
        tvBaseFilter4 = findViewById(R.id.base_tv_filer_4);
        tvBaseFilterReset = findViewById(R.id.base_tv_filter_reset);
    }

    protected void showNormalPop(String msg) {
        // Both listeners are null, so pressing a button only dismisses the popup. The final true
        // hides the cancel button.
        new XPopup.Builder(activity)
                .asConfirm("提示", msg, "取消", "确定",
                        null, null, true)
                .show();
    }

    /**
     * Confirming opens the system location settings. Cancelling posts LOCATION_PERMISSION_NO with
     * the page string, so listeners can tell which page the event is for. The final false keeps
     * both buttons.
     */
    protected void showGpsPopTip(String page) {
        new XPopup.Builder(activity)
                .asConfirm("提示", "定位服务未开启", "取消", "去开启",
                        new com.lxj.xpopup.interfaces.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                // This launch goes through the overridden startActivityForResult,
                                // so it is subject to the 500 ms repeat check. The result comes
                                // back to this screen's onActivityResult with this request code.
                                startActivityForResult(intent, 8877);//设置完成后返回到当前界面

                            }
                        }, new com.lxj.xpopup.interfaces.OnCancelListener() {
                            @Override
                            public void onCancel() {
                                // 5001：未开启定位事件
                                EventBusUtils.sendEvent(new Event<>(page, EventCode.LOCATION_PERMISSION_NO, null));
                            }
                        }, false)
                .show();
    }

    /**
     * 动态权限被永久拒绝后弹出提示
     */
    protected void showPermissionTip(List<String> permissions) {
        // Confirming hands the denied permission list to XXPermissions so that it opens the app's
        // permission settings. Cancel only dismisses.
        new XPopup.Builder(activity)
                .asConfirm("提示", "权限被永久拒绝授权，请手动授予权限", "取消", "去授权",
                        new com.lxj.xpopup.interfaces.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                XXPermissions.startPermissionActivity(activity, permissions);//跳转到系统设置权限设置页面
                            }
                        }, null, false)
                .show();
    }

    public void checkNotificationEnabled() {
        // Nothing is shown when notifications are enabled, so it is safe to call on every start.
        boolean enabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        //获取接收消息开关
        Log.i(TAG, "is notification enabled: " + enabled);
        if (!enabled) {
            //未打开通知开关
            new XPopup.Builder(activity)
                    .asConfirm("提示", "检测到您的通知权限已关闭，如有消息推送将无法接收通知，是否前往开启？", "取消", "去开启",
                            new com.lxj.xpopup.interfaces.OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    Intent intent = new Intent();
                                    // API 26 and above pass the package through EXTRA_APP_PACKAGE.
                                    // API 21 to 25 use the app_package and app_uid extras. Older
                                    // versions fall back to the app details page.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        //android 8.0引导
                                        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                                        intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        //android 5.0-7.0
                                        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                                        intent.putExtra("app_package", getPackageName());
                                        intent.putExtra("app_uid", getApplicationInfo().uid);
                                    } else {
                                        //其他
                                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                                    }
                                    // The new-task flag is added to every branch before the
                                    // launch.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }
                            }, null, false)
                    .show();
        }
    }

    public void callPhone(String title, String phone) {
        // The call dialog is built only after CALL_PHONE is granted, because ACTION_CALL dials
        // straight away without further prompts.
        XXPermissions permissionRequest = XXPermissions.with(activity);
        permissionRequest.permission(Manifest.permission.CALL_PHONE);
        permissionRequest.request(new com.hjq.permissions.OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {
                new XPopup.Builder(activity)
                        .setPopupCallback(new SimpleCallback())
                        .asConfirm(title, phone, "取消", "拨打",
                                new com.lxj.xpopup.interfaces.OnConfirmListener() {
                                    @Override
                                    @SuppressLint("CheckResult")
                                    public void onConfirm() {
                                        Intent intent = new Intent();
                                        intent.setAction(Intent.ACTION_CALL);
                                        // The phone string is appended to tel: as given, with no
                                        // formatting or validation.
                                        intent.setData(Uri.parse("tel:" + phone));
                                        activity.startActivity(intent);
                                    }
                                }, null, false, R.layout.dialog_normal_title)
                        .show();
            }

            @Override
            public void onDenied(List<String> denied, boolean never) {
                // When permission is permanently denied, a prompt leads to the settings page.
                // Otherwise only a short toast is shown.
                if (never) {
                    showPermissionTip(denied);
                } else {
                    ToastUtils.showShort("获取相机权限失败");
                }
            }
        });
    }

    public void showOutMap(Context context, String fromLat, String fromLng, String toLat, String toLng) {
        // Returns while the previous chooser is still showing, so a second tap does nothing.
        if (mapBottomPopupView != null && mapBottomPopupView.isShow()) {//判断是否正在打开
            return;
        }
        // AppMapUtil lists the map apps found on the device, and their display names become the
        // chooser rows in the same order.
        List<TypeModel> typeModels = AppMapUtil.getPhoneMap(context);
        if (typeModels != null && typeModels.size() > 0) {
            String[] names = new String[typeModels.size()];
            for (int i = 0; i < typeModels.size(); i++) {
                names[i] = typeModels.get(i).getName();
            }
            // The chooser is rebuilt on each call, so it uses the current names, context and
            // coordinates.
            mapBottomPopupView = null;
            if (mapBottomPopupView == null) {
                mapBottomPopupView = new XPopup.Builder(this)
                        .asBottomList("请选择导航地图", names, null, 0, false,
                                new com.lxj.xpopup.interfaces.OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        // The choice is matched on the displayed name text, so
                                        // names from getPhoneMap must equal these labels exactly.
                                        // Any other name only dismisses the popup. Every branch
                                        // dismisses the popup after starting navigation.
                                        switch (text) {
                                            case "百度地图":
                                                // Here the destination goes in as one "lat,lng"
                                                // string.
                                                AppMapUtil.goToBaiduActivity(context, "", "cn.gallerix.core", toLat + "," + toLng);
                                                mapBottomPopupView.dismiss();
                                                break;
                                            case "高德地图":
                                                // This case passes the destination latitude and
                                                // longitude separately, with the app name from
                                                // resources.
                                                AppMapUtil.goToGaoDeActivity(context, getResources().getString(R.string.app_name), null, "" + toLat, "" + toLng, "1", "0");
                                                mapBottomPopupView.dismiss();
                                                break;
                                            case "腾讯地图":
                                                // This is the only branch that also passes the start
                                                // point, as fromLat,fromLng.
                                                AppMapUtil.goToTencentActivity(context, "drive", null, null, fromLat + "," + fromLng, null, toLat + "," + toLng, null, getResources().getString(R.string.app_name));
                                                mapBottomPopupView.dismiss();
                                                break;
                                            default:
                                                mapBottomPopupView.dismiss();
                                                break;
                                        }
                                    }
                                }, R.layout.custom_xpopup_center_impl_list2, R.layout.custom_xpopup_adapter_text);
            }
            mapBottomPopupView.show();
        } else {
            // Reached when getPhoneMap returns null or an empty list.
            ToastUtils.showLong("未检测到您手机上安装的地图应用，建议使用百度地图");
        }

    }

    protected void toGetScanResult(String page, boolean isIllegalBack) {
        // The scanner screen opens only after CAMERA is granted. The page string and jump flag go
        // in the bundle so the scan result can be routed back.
        XXPermissions permissionRequest = XXPermissions.with(activity);
        permissionRequest.permission(Manifest.permission.CAMERA);
        permissionRequest.request(new com.hjq.permissions.OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {
                Bundle bundle = new Bundle();
                bundle.putString("page", page);
                bundle.putBoolean("jump", isIllegalBack);
                ARouterUtils.navigation("/app/CaptureActivity", bundle);
            }

            @Override
            public void onDenied(List<String> denied, boolean never) {
                if (never) {
                    showPermissionTip(denied);
                } else {
                    ToastUtils.showShort("获取相机权限失败");
                }
            }
        });
    }

    /**
     * Same flow as the two-argument version, adding the type string to the bundle.
     */
    protected void toGetScanResult(String page, boolean isIllegalBack, String type) {
        XXPermissions permissionRequest = XXPermissions.with(activity);
        permissionRequest.permission(Manifest.permission.CAMERA);
        permissionRequest.request(new com.hjq.permissions.OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {
                Bundle bundle = new Bundle();
                bundle.putString("page", page);
                bundle.putBoolean("jump", isIllegalBack);
                bundle.putString("type", type);
                ARouterUtils.navigation("/app/CaptureActivity", bundle);
            }

            @Override
            public void onDenied(List<String> denied, boolean never) {
                if (never) {
                    showPermissionTip(denied);
                } else {
                    ToastUtils.showShort("获取相机权限失败");
                }
            }
        });
    }

    protected void getCompanyInfoByUniscid(String page, String licenceNo) {
        // The licence number is the first query argument, and the other three filters are left
        // empty.
        CommonModule.getInstance().getCompanyInfoByName(licenceNo, "", "", "", new BaseHttpObserver<BaseResBean<List<CompanyEntity>>>() {

            @Override
            public void onSuccess(BaseResBean<List<CompanyEntity>> listBaseResBean) {
                List<CompanyEntity> companyEntities = new ArrayList<>();
                if (listBaseResBean != null && listBaseResBean.getData() != null && listBaseResBean.getData().size() > 0) {
                    for (int i = 0; i < listBaseResBean.getData().size(); i++) {
                        // Entries with an empty entType are skipped. For example, [A with entType
                        // "", B with entType "1" and entId "x"] posts "x".
                        if (!StringUtil.isEmptyStr(listBaseResBean.getData().get(i).entType)) {
                            companyEntities.add(listBaseResBean.getData().get(i));
                        }
                    }
                    // Only the first remaining match is sent. When nothing matches, or the request
                    // fails, no event is posted.
                    if (companyEntities.size() > 0) {
                        String entId = companyEntities.get(0).entId;
                        // 4005：扫码查询企业结果事件
                        EventBusUtils.sendEvent(new Event<>(page, EventCode.COMPANY_SEARCH_UNISCID, entId));
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    public void startActivity(Class<?> activity) {
        // A null bundle means no extras are copied.
        startActivity(activity, null);
    }

    public void startActivityForResult(Class<?> activity, int requestCode) {
        startActivityForResult(activity, null, requestCode);
    }

    /**
     * Activity sends startActivity through this three-argument method too, so plain starts, starts
     * for result and the helpers here all pass the repeat check.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        if (startActivitySelfCheck(intent)) {
            super.startActivityForResult(intent, requestCode, options);
        }
    }

    /**
     * The key is the target class name, or the action when there is no component. An intent with
     * neither is allowed without being recorded. A launch is blocked when its key equals the last
     * one and that one was recorded no more than 500 ms ago. Blocked attempts still update the
     * time: X at 1000 is allowed, X at 1300 is blocked and recorded, and X at 1900 is allowed
     * because 1300 is less than 1400.
     */
    protected boolean startActivitySelfCheck(Intent intent) {
        // 判断限制条件是否成立
        String activity = "";
        if (intent.getComponent() != null) {
            activity = intent.getComponent().getClassName();
        } else {
            if (intent.getAction() == null) {
                return true;
            } else {
                activity = intent.getAction();
            }
        }
        boolean result = true;
        if (activity.equals(mActivityJumpTag) && mActivityJumpTime >= SystemClock.uptimeMillis() - 500) {
            //默认栈顶的activity相同、同时跳转间隔小于500ms为问题点击量
            result = false;
        }

        mActivityJumpTag = activity;
        mActivityJumpTime = SystemClock.uptimeMillis();
        return result;
    }

    /**
     * Kept per screen instance in uptime milliseconds, so launches from different screens never
     * block each other.
     */
    private long mActivityJumpTime;

    private String mActivityJumpTag;

    public void startActivity(Class<?> activity, Bundle bundle) {
        Intent intent = new Intent();
        // The target is set explicitly, so startActivitySelfCheck keys on its class name.
        intent.setClass(this, activity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> activity, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, activity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Goes through the overridden startActivityForResult, so a repeat launch within 500 ms is
        // dropped and no result comes back.
        startActivityForResult(intent, requestCode);
    }

    @Override
    public boolean cancelAdapt() {
        // Returning false keeps screen adaptation on for every subclass.
        return false;
    }

    @Override
    public int getScreenSize() {
        // This value is compared with the stored design width in needResetAdapt.
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    //登录过期
    public void gotoLogin(String flag) {
    }

    public String getUserName() {
        // Each getter reads the stored user again on every call. With no stored user it returns
        // null.
        UserInfo userInfo = UserDBHelper.getInstance().getUserInfo();
        if (userInfo != null) {
            return userInfo.name;
        } else {
            return null;
        }
    }

    public String getLoginUserId() {
        UserInfo userInfo = UserDBHelper.getInstance().getUserInfo();
        if (userInfo != null) {
            return userInfo.userId;
        } else {
            return null;
        }
    }

    public String getUserEmpNo() {
        UserInfo userInfo = UserDBHelper.getInstance().getUserInfo();
        if (userInfo != null) {
            return userInfo.empno;
        } else {
            return null;
        }
    }

    public String getUserPhone() {
        UserInfo userInfo = UserDBHelper.getInstance().getUserInfo();
        if (userInfo != null) {
            return userInfo.phone;
        } else {
            return null;
        }
    }

    public String getUserRoleId() {
        // Returns "-1" when there is no user or the role list is null or empty. Otherwise the ids
        // are joined with commas, so [3, 7] gives "3,7". A null element is appended as "null".
        String roleIds = "-1";
        UserInfo userInfo = UserDBHelper.getInstance().getUserInfo();
        if (userInfo != null) {
            List<Integer> roles = userInfo.roles;
            if (roles != null && roles.size() > 0) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < roles.size(); i++) {
                    if (i != 0) {
                        sb.append(",");
                    }
                    sb.append(roles.get(i));
                }
                roleIds = sb.toString();
            }
        }
        return roleIds;
    }

    public String getOrgCode() {
        // Returns the user's region code, or null when there is no stored user.
        UserInfo userInfo = UserDBHelper.getInstance().getUserInfo();
        if (userInfo != null) {
            return userInfo.regionCode;
        } else {
            return null;
        }
    }

    public String getOrgName() {
        // Returns the user's region name, or null when there is no stored user.
        UserInfo userInfo = UserDBHelper.getInstance().getUserInfo();
        if (userInfo != null) {
            return userInfo.regionName;
        } else {
            return null;
        }
    }
}
