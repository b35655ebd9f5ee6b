/*
 * Shows three tabs, one EarlyWarningFragment per enterprise category, under a shared search box
 * and filter button. init reads type, position and title from the intent extras, and initView
 * builds the fragments from those values and wires the ViewPager to the tab bar. A search goes to
 * the fragment of the current page, and its text is kept per page in map so the box shows that
 * page's text again when the user returns. Filter choices come back as FILTER_CHOOSE events in
 * onClickEvent, which stores them and swaps the filter icon.
 */
package cn.gallerix.business.dailywork.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.gallerix.business.dailywork.R;
import cn.gallerix.business.dailywork.fragment.EarlyWarningFragment;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("NonConstantResourceId")
@Route(path = "/dailywork/EarlyWarningListActivity")
public class EarlyWarningListActivity extends BaseActivity {
    @BindView(R.id.xTabLayout)
    XTabLayout xTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private List<Fragment> mFragments;

    private String[] tabTitle;

    /**
     * The default 1 is replaced in init by the extra; Bundle.getInt yields 0 when the key is
     * absent.
     */
    private int type = 1;
    private int position;
    private CustomFilterPopupView popupView;
    private String title = "";
    private SearchModel searchModel = new SearchModel();
    private String search;
    private EarlyWarningFragment mFragmentsType_01, mFragmentsType_02, mFragmentsType_03;
    /**
     * Page index to the last search text sent to that page; the value is null after an empty
     * search.
     */
    private Map<Integer, String> map = new HashMap<>();
    /**
     * Page whose fragment receives searches; kept in step with the pager in onPageScrolled.
     */
    private int viewPagePosition;

    private void onFilterClick(View view){
        showFilterShadow(rlBaseSearch);
    }

    /**
     * 显示高级筛选filter
     */
    private void showFilterShadow(View targetView) {
        // The popup is built once and the same instance is shown on later clicks.
        if (popupView == null) {
            final XPopup.Builder builder = new XPopup.Builder(activity);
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
            popupView = new CustomFilterPopupView(activity,type,true,false,false,false);
            builder.asCustom(popupView);
        }
        popupView.show();
    }

    @Override
    protected void init() {
        super.init();
        Bundle bundle = getIntent().getExtras();
        // The activity needs to be started with extras, since bundle is dereferenced without a
        // check; type and title must be read here before initView hands them to the fragments.
        type = bundle.getInt("type");
        position = bundle.getInt("position");
        title = bundle.getString("title");
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_early_warning_list;
    }

    @Override
    protected void initListener() {
        super.initListener();
        ivBaseSearchFilter.setOnClickListener(view -> {
            onFilterClick(view);
        });

        rightBaseText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // page carries this activity's TAG, the same value onClickEvent compares incoming
                // event pages with.
                bundle.putString("from",TAG);
                bundle.putString("page",TAG);
                bundle.putInt("type",type);
                ARouterUtils.navigation("/userprofile/CompanyListActivity",bundle);
            }
        });
        etBaseSearchQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false for any other action leaves
                // it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 隐藏键盘
                    if (getWindow().peekDecorView() != null) {
                        hideKeyboard();
                    }
                    //搜索
                    // An empty box searches with no name, which clears the tab's earlier name.
                    search = etBaseSearchQuery.getText().toString();
                    if(StringUtil.isEmptyStr(search)){
                        search = null;
                    }
                    // Index 0 goes to the first fragment, 1 to the second, and any other index to
                    // the third.
                    if(viewPagePosition == 0){
                        mFragmentsType_01.searchByName(search);
                    }else if(viewPagePosition == 1){
                        mFragmentsType_02.searchByName(search);
                    }else{
                        mFragmentsType_03.searchByName(search);
                    }
                    // Saved after searching so onPageScrolled can put this text back when the page
                    // is shown again.
                    map.put(viewPagePosition,search);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initView() {
        setTitle(title);
        rlBaseSearch.setVisibility(View.VISIBLE);
        etBaseSearchQuery.setHint("请输入企业名称");

        mFragments = new ArrayList<>();
        mFragmentsType_01 = findOrCreateFragment(0,"生产企业");
        mFragmentsType_02 = findOrCreateFragment(1,"销售企业");
        mFragmentsType_03 = findOrCreateFragment(2,"餐饮企业");
        mFragments.add(mFragmentsType_01);
        mFragments.add(mFragmentsType_02);
        mFragments.add(mFragmentsType_03);

        tabTitle = new String[]{"生产企业","销售企业","餐饮企业"};
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        // A limit of 3 covers both other pages, so all three fragments keep their views while the
        // user switches tabs.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(position);
        xTabLayout.setupWithViewPager(viewPager);
        viewPagePosition = 0;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // ViewPager reports the leftmost visible page here, many times per drag; dragging
                // from page 1 towards page 2 keeps i at 1 until page 2 fills the screen, and every
                // call rewrites the box with that page's saved text or clears it.
                viewPagePosition = i;
                String search = map.get(viewPagePosition);
                if(!StringUtil.isEmptyStr(search)){
                    etBaseSearchQuery.setText(search);
                }else{
                    etBaseSearchQuery.setText("");
                }
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        //接收筛选条件
        if (event.getCode() == EventCode.FILTER_CHOOSE) {
            // Only entType and workShop are copied from the event's SearchModel into the
            // activity's own model.
            SearchModel search = (SearchModel) event.getData();
            searchModel.entType = search.entType;
            searchModel.workShop = search.workShop;
            // A literal "null" string is treated like a missing type and shows the normal icon;
            // any other value shows the chosen icon.
            if(searchModel.entType == null || searchModel.entType.equals("null")){
                ivBaseSearchFilter.setImageResource(R.mipmap.icon_filter_normal);

            }else{
                ivBaseSearchFilter.setImageResource(R.mipmap.icon_filter_choosed);
            }
        }else if(event.getPage().equals(TAG)){
            event.getCode();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewPager.removeAllViews();
        viewPager = null;
        map.clear();
        map = null;
        searchModel = null;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    private EarlyWarningFragment findOrCreateFragment(int index, String name) {
        // FragmentPagerAdapter adds its fragments under tags of this form, e.g.
        // "android:switcher:" + pager id + ":1" for the second page, so fragments restored after
        // recreation are reused instead of duplicated; viewPager must already be bound.
        Fragment restored = getSupportFragmentManager().findFragmentByTag("android:switcher:" + viewPager.getId() + ":" + index);
        if (restored instanceof EarlyWarningFragment) {
            return (EarlyWarningFragment) restored;
        }
        return (EarlyWarningFragment)EarlyWarningFragment.newInstance(type,title,name);
    }

    /**
     * Pages come from mFragments and labels from tabTitle; both hold three entries in the same
     * order, so one index selects a matching fragment and title.
     */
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
}
