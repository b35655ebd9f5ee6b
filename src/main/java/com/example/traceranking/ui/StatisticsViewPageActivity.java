/*
 * Shows four statistics pages in a swipeable ViewPager with a dot indicator, and is opened through
 * the router path on the class. init reads the intent extras, initView looks up the pager and the
 * indicator, and initData builds the fragments and the adapter. initData depends on initView
 * having already set those two view fields. A page-change listener keeps the indicator in step
 * with the pager, and the requested page is shown last.
 */
package com.example.traceranking.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.traceranking.R;
import com.example.traceranking.adapter.FragmentListPagerAdapter;
import com.example.traceranking.fragment.InspectCheckStatisticsFragment;
import com.rd.PageIndicatorView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/traceranking/StatisticsViewPageActivity")
public class StatisticsViewPageActivity extends BaseActivity implements View.OnClickListener {

    private String title;
    private int selected;
    private ViewPager viewPager;
    private PageIndicatorView pageIndicator;

    private final List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void init() {
        super.init();
        // The intent must carry extras, because getExtras() returns null when there are none and
        // both chained calls would then throw. A missing "selected" key reads as 0, the first
        // page.
        title = getIntent().getExtras().getString("title");
        selected = getIntent().getExtras().getInt("selected");
    }

    @Override
    protected void initData() {
        super.initData();
        // The order of this list is the page order, so the fragment added here is the page shown
        // when "selected" is 0.
        mFragments.add(InspectCheckStatisticsFragment.newInstance(1));
        mFragments.add(StatisticsFoodCheckFragment.newInstance());
        mFragments.add(StatisticsColdFragment.newInstance());
        mFragments.add(StatisticsKitchenFragment.newInstance());
        FragmentListPagerAdapter fpa = new FragmentListPagerAdapter(getSupportFragmentManager(), mFragments);
        viewPager.setAdapter(fpa);
        // With four pages, a limit of 3 keeps every page alive once it is created, so swiping back
        // never rebuilds a fragment.
        viewPager.setOffscreenPageLimit(3);
        // This count is written out by hand to match the four fragments added above, so adding or
        // removing a page means changing both.
        pageIndicator.setCount(4);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                pageIndicator.setSelection(position);
            }
        });
        // The listener is registered first so that this jump also moves the indicator. For
        // example, selected 2 opens the third page and marks the third dot, and ViewPager clamps
        // an out-of-range index to the first or last page.
        viewPager.setCurrentItem(selected);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_statistics_vp;
    }

    @Override
    protected void initView() {
        setTitle("领导驾驶舱");
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        pageIndicator = (PageIndicatorView) findViewById(R.id.pageIndicator);
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    public void onClick(View v) {

    }
}
