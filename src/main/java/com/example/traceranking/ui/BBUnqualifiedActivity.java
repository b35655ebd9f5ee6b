/*
 * Hosts a ViewPager under a title taken from the launching intent, with a right-hand header text
 * that posts the three-year event on the EventBus. init reads type and title from the extras,
 * initView builds the pager and registers for events, and onDestroy unregisters and releases the
 * pager. The pager holds a single BBUnqualifiedListFragment, and its tab strip is hidden.
 */
package com.example.traceranking.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.xtablayout.XTabLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.traceranking.R;
import com.example.traceranking.R2;

import java.util.ArrayList;
import java.util.List;

/**
 * BB列表页，含列表Fragment
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/traceranking/BBUnqualifiedActivity")
public class BBUnqualifiedActivity extends BaseActivity {

    private int type;

    private SearchModel searchModel;

    @BindView(R2.id.viewPager)
    ViewPager viewPager;

    @BindView(R2.id.xTabLayout)
    XTabLayout xTabLayout;

    private String[] tabTitle;

    private List<Fragment> mFragments;

    /**页面标题**/
    private String title = "";

    /**
     * Updated from onPageScrolled: 0 while position 0 is reported, 1 for position 1; it starts at
     * 1.
     */
    private int currentEntType = 1;

    @Override
    protected void init() {
        super.init();
        // Extras are optional: without them type stays 0 and title keeps its empty default, while
        // a bundle lacking title yields null from getString.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("type");
            title = bundle.getString("title");
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter, since this screen sends no requests of its own.
        return null;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_bb_unqualified;
    }

    @Override
    protected void initView() {
        setTitle(title);
        // The right text button reads 近三年总览 and posts an event carrying only the
        // APP_FUNCTION_THREE_YEARS code.
        rightBaseText.setText("近三年总览");
        rightBaseBtn3.setVisibility(View.VISIBLE);
        rightBaseText.setOnClickListener(v -> {
            EventBusUtils.sendEvent(new Event<>(EventCode.APP_FUNCTION_THREE_YEARS));
        });
        mFragments = new ArrayList<>();
        currentEntType = 1;
        // One fragment is added, so getCount returns 1 and the pager has a single page even though
        // tabTitle lists two titles.
        mFragments.add(BBUnqualifiedListFragment.newInstance());
        tabTitle = new String[]{"企业风险等级", "近三年企业情况总览"};
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // During a swipe onPageScrolled reports the left page of the visible pair, so
                // currentEntType follows that position.
                if (position == 0) {
                    currentEntType = 0;
                } else if (position == 1) {
                    currentEntType = 1;
                }
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        xTabLayout.setupWithViewPager(viewPager);
        // The tab strip is linked to the pager for its titles but kept hidden.
        xTabLayout.setVisibility(View.GONE);
        // Matched by the unregister call in onDestroy.
        EventBusUtils.register(this);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Fragments are served from mFragments by position, and FragmentPagerAdapter keeps the
            // fragments it creates in the FragmentManager.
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
        if (event.getPage() != null) {
            if (event.getPage().equals(TAG)) {

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering first stops events from arriving before the pager is cleared and dropped.
        EventBusUtils.unregister(this);
        viewPager.removeAllViews();
        viewPager = null;
    }

}
