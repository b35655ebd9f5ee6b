/*
 * Hosts seven statistics fragments in a ViewPager and opens on the page index passed in the
 * "selected" intent extra. initView reads that index, binds the views and sets the title, then
 * initViewPage builds the pages. Each page change updates the shared selected field, the title
 * (recording a statistics event each time) and the page indicator. The order of the fragment list
 * defines the indices that setTitle maps to titles.
 */
package com.example.traceranking.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.OnClick;

import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.traceranking.R;
import com.example.traceranking.StatisticsDelegate;
import com.example.traceranking.fragment.BrightKitchenStatisticsFragment;
import com.example.traceranking.fragment.InspectCheckStatisticsFragment;
import com.example.traceranking.fragment.RankingRegionListFragment;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.umeng.StatisticsEvent;
import com.rd.PageIndicatorView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Route path under which the router opens this activity.
 */
@Route(path = "/traceranking/StatisticsPageActivity")
public class StatisticsPageActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Page order matters: index 0 to 6 here is the index setTitle turns into a title.
     * RankingRegionListFragment fills indices 2 to 4, each created with a different argument.
     */
    private final List<Fragment> mFragments = new ArrayList<>();
    String title;

    private ViewPager viewPager;
    private LinearLayout linearLayout;

    private final String[] tabTitle = new String[]{"1", "2", "3", "4"};
    private PageIndicatorView pageIndicator;
    private ScaleAnimation scaleAnimation = null;
    private StatisticsDelegate statisticsDelegate;
    /**
     * Current page index; it starts from the intent extra and the page listener keeps it in step
     * with the pager.
     */
    private int selected;

    private void closeActivity() {
        finish();
    }

    private void initViewPage() {
        mFragments.add(InspectCheckStatisticsFragment.newInstance(1));
        mFragments.add(StatisticsFoodCheckFragment.newInstance());
        mFragments.add(RankingRegionListFragment.newInstance(1));
        mFragments.add(RankingRegionListFragment.newInstance(2));
        mFragments.add(RankingRegionListFragment.newInstance(3));
        mFragments.add(BrightKitchenStatisticsFragment.newInstance(4));
        mFragments.add(StatisticsUnqualifiedFragment.newInstance());

        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        // The limit equals the page count (7), so the pager keeps every page's fragment alive
        // rather than destroying distant pages while swiping.
        viewPager.setOffscreenPageLimit(mFragments.size());
        // The initial page is set before the listener is added, so onPageSelected does not run for
        // it. That is why the title is set in initView and the indicator selection is set below.
        viewPager.setCurrentItem(selected);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageSelected(int position) {
                selected = position;
                setTitle();
                pageIndicator.setSelection(selected);
            }

            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            public void onPageScrollStateChanged(int arg0) {
            }
        });
        // The indicator count follows the fragment list, so adding a page needs no change here.
        pageIndicator.setCount(mFragments.size());
        pageIndicator.setSelection(selected);

    }

    /**
     * Reads the hidden Window styleable array and the hidden ActivityInfo.isTranslucentOrFloating
     * method by reflection, then applies that method to this activity's window attributes. Any
     * exception along the way is printed and the result stays false.
     */
    private boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        try {
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            // Restores the method's accessibility after the call.
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_statistics;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {

        // getExtras() must not be null, or this throws. A missing "selected" key gives 0, which
        // opens the first page.
        selected = getIntent().getExtras().getInt("selected");
        statisticsDelegate = new StatisticsDelegate(selected);

        viewPager = findViewById(R.id.viewPager);
        linearLayout = findViewById(R.id.linearLayoutTop);
        findViewById(R.id.back).setOnClickListener(this);
        pageIndicator = findViewById(R.id.pageIndicator);
        // Called only after selected is read, so the first title matches the starting page.
        setTitle();
        linearLayout.setOnClickListener(this);
        // titleBar pads the header below the status bar. The first init applies that, and the
        // second init applies the dark status-bar font and black navigation bar set in between.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(R.id.title_header);
        immersionBar.init();
        immersionBar.statusBarDarkFont(true, 0.2f);
        immersionBar.navigationBarColor(cn.gallerix.core.R.color.black);
        immersionBar.init();

        // Must come after the pager and indicator are looked up above, since initViewPage uses
        // both.
        initViewPage();
    }


    @Override
    public void onBackPressed() {
        // finish() is called before the superclass back handling.
        closeActivity();
        super.onBackPressed();
    }

    /**
     * The generated binding wires only the back view to this method. The top layout also uses this
     * listener, but its id matches no branch, so its clicks do nothing.
     */
    @OnClick
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            closeActivity();
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        // Replaces the stored intent so later getIntent() calls see the new extras. selected is
        // not reread here, so the shown page stays the same.
        setIntent(intent);
        super.onNewIntent(intent);
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Maps the page index to a fixed title; for example, selected 3 gives "数据录入率排行". An index
     * outside 0–6 keeps the previous title, which is null before any match. Each call also records
     * a "statistics_page" event with the title and the login user id.
     */
    public void setTitle() {
        if (selected == 0) {
            title = "监督检查统计";
        } else if (selected == 1) {
            title = "食品抽检统计";
        } else if (selected == 2) {
            title = "注册运用率排行";
        } else if (selected == 3) {
            title = "数据录入率排行";
        } else if (selected == 4) {
            title = "农批市场排行";
        } else if (selected == 5) {
            title = "互联网+明厨亮灶统计";
        } else if (selected == 6) {
            title = "包保企业不合格食品抽检统计";
        }
        setTitle(title);
        StatisticsEvent.record("statistics_page", "title", title, "user_name", getLoginUserId());

    }

    /**
     * Serves pages straight from mFragments by position, so the adapter and indicator counts
     * always equal the list size.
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
