/*
 * Hosts a two-tab screen of registered and deleted companies that share one search bar and one
 * filter popup. The type and title come from the launching extras; type is passed to the filter
 * popup and to the company list opened from the right-hand header text. Search text and filter
 * choices are merged into the single searchModel and sent on the event bus under this activity's
 * TAG, so both pages get one combined criterion. The two pages are fixed fragments held in
 * mFragments and served in tab order by the inner adapter.
 */
package cn.gallerix.business.dailywork.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.gallerix.business.dailywork.R;
import cn.gallerix.business.dailywork.R2;
import cn.gallerix.business.dailywork.fragment.CompanyDeletedFragment;
import cn.gallerix.business.dailywork.fragment.CompanyRegisteredFragment;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.widget.popup.CustomFilterPopupView;
import cn.gallerix.xtablayout.XTabLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业注销恢复
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/dailywork/CompanyDelRecoverActivity")
public class CompanyDelRecoverActivity extends BaseActivity {
    @BindView(R2.id.xTabLayout)
    XTabLayout xTabLayout;
    @BindView(R2.id.viewPager)
    ViewPager viewPager;
    /**
     * Fragments for the two tabs, in the same order as tabTitle. The adapter indexes both lists by
     * position, so they must stay the same length.
     */
    private List<Fragment> mFragments;
    private String[] tabTitle;
    /**
     * Created on the first filter tap and then reused, so later taps show the same instance.
     */
    private CustomFilterPopupView popupView;
    /**
     * One criterion object is shared by search and filter. Search writes entName, the filter
     * writes entType and workShop, and each broadcast sends all three together.
     */
    private SearchModel searchModel = new SearchModel();
    private String title = "";
    /**
     * The default 1 is replaced in init, and Bundle.getInt gives 0 when the extra is absent.
     */
    private int type = 1;

    @Override
    protected int initLayout() {
        return R.layout.activity_company_audit;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void init() {
        super.init();
        // Extras must be present: getExtras returns null when the intent carries none, and the
        // next line would then throw.
        Bundle bundle = getIntent().getExtras();
        type = bundle.getInt("type");
        title = bundle.getString("title");
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The filter icon opens the popup anchored to the search row.
        ivBaseSearchFilter.setOnClickListener(v -> showFilterShadow(rlBaseSearch));

        rightBaseText.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // Both keys carry this activity's TAG, which tells the list screen who called it; type
            // is passed through unchanged.
            bundle.putString("from", TAG);
            bundle.putString("page", TAG);
            bundle.putInt("type", type);
            ARouterUtils.navigation("/userprofile/CompanyListActivity", bundle);
        });

        etBaseSearchQuery.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //先隐藏键盘
                if (getWindow().peekDecorView() != null) {
                    hideKeyboard();
                }
                //搜索内容为空点击按钮，保持内容不变
                if (StringUtil.isEmptyStr(etBaseSearchQuery.getText().toString())) {
                    return true;
                }
                //搜索框内容不为空,保存搜索内容并交给两页刷新
                searchModel.entName = etBaseSearchQuery.getText().toString();
                EventBusUtils.sendEvent(new Event<>(TAG, EventCode.FILTER_CHOOSE_SEARCH, searchModel));
                // Returning true consumes the search action in both branches. Other IME actions
                // return false and get the default handling.
                return true;
            }
            return false;
        });
    }

    @Override
    protected void initView() {
        // Relies on init having already read title from the extras.
        setTitle(title);
        rlBaseSearch.setVisibility(View.VISIBLE);
        etBaseSearchQuery.setHint("请输入企业名称");
        mFragments = new ArrayList<>();
        mFragments.add(CompanyRegisteredFragment.newInstance());
        mFragments.add(CompanyDeletedFragment.newInstance());

        tabTitle = new String[]{"已注册企业", "已删除企业"};
        // mFragments and tabTitle are filled before the adapter is attached, because getItem,
        // getCount and getPageTitle read them directly.
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        // Keeps both pages resident, so switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(2);
        // Once the pager is linked, the tab labels come from the adapter's getPageTitle.
        xTabLayout.setupWithViewPager(viewPager);
    }

    class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitle[position];
        }
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // Code 3000 carries a SearchModel from the filter popup and is handled for any page; the
        // filter is handed on to both pages as 3007. Other codes count only when addressed to this
        // TAG.
        if (event.getCode() == EventCode.FILTER_CHOOSE) {
            //接受筛选条件
            SearchModel model = (SearchModel) event.getData();
            searchModel.entType = model.entType;
            searchModel.workShop = model.workShop;
            // A null entType, or the literal string "null", shows the plain icon; any other value
            // shows the selected icon. workShop has no effect on the icon.
            if (model.entType == null || model.entType.equals("null")) {
                ivBaseSearchFilter.setImageResource(R.mipmap.icon_filter_normal);
            } else {
                ivBaseSearchFilter.setImageResource(R.mipmap.icon_filter_choosed);
            }
            // Rebroadcasts the merged model, so the current search name travels with the new
            // filter.
            EventBusUtils.sendEvent(new Event<>(TAG, EventCode.FILTER_CHOOSE_SEARCH, searchModel));
        } else if (event.getPage().equals(TAG)) {
            switch (event.getCode()) {

            }
        }
    }

    private void showFilterShadow(View view) {
        // Builds the popup only once, anchored to rlBaseSearch with the soft keyboard kept closed.
        // Later calls only show the existing instance.
        if (popupView == null) {
            XPopup.Builder builder = new XPopup.Builder(activity);
            builder.atView(rlBaseSearch);
            builder.autoOpenSoftInput(false);
            builder.setPopupCallback(new SimpleCallback() {
                @Override
                public void onCreated(BasePopupView popupView) {
                }

                @Override
                public void onShow(BasePopupView popupView) {
                }
            });
            CustomFilterPopupView customFilterPopupView = new CustomFilterPopupView(activity, type, true, false, false, false);
            builder.asCustom(customFilterPopupView);
            popupView = customFilterPopupView;
        }
        popupView.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the pager's child views and drops the reference after the base teardown.
        viewPager.removeAllViews();
        viewPager = null;
    }
}
