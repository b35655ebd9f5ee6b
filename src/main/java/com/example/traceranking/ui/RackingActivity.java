/*
 * Hosts a tab bar over a ViewPager of ranking list fragments, each given a different integer
 * argument. The pager adapter reads fragments from mFragments and titles from tabTitle by
 * position. The page count comes from mFragments, so tabTitle needs at least as many entries as
 * there are fragments. The screen has no presenter and loads nothing itself.
 */
package com.example.traceranking.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.xtablayout.XTabLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.traceranking.R;
import com.example.traceranking.fragment.RankingRegionListFragment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/traceranking/RackingActivity")
public class RackingActivity extends BaseActivity {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.xTabLayout)
    XTabLayout xTabLayout;
    /**
     * Fragments in page order; the page at position i is titled tabTitle[i].
     */
    private final List<Fragment> mFragments = new ArrayList<>();
    private final String[] tabTitle = {"注册运用率", "数据录入率", "农批市场排名", "集中监管仓运用率"};

    @Override
    protected int initLayout() {
        return R.layout.activity_racking;
    }

    @Override
    protected void initView() {
        setTitle("应用运用排行榜");
        // Each page gets a distinct argument from 1 to 3, equal to its position plus one.
        mFragments.add(RankingRegionListFragment.newInstance(1));
        mFragments.add(RankingRegionListFragment.newInstance(2));
        mFragments.add(RankingRegionListFragment.newInstance(3));
        viewPager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager()));
        // With a limit of 2 and three pages, every page stays alive once created. From page 0,
        // pages 1 and 2 are both within two positions.
        viewPager.setOffscreenPageLimit(2);
        // The tab labels come from getPageTitle, so the adapter must be set before this call.
        xTabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewPager.removeAllViews();
        // Dropped after super.onDestroy() so the activity no longer holds the pager.
        viewPager = null;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * An inner, non-static class, so it reads the activity's mFragments and tabTitle directly.
     */
    class TabFragmentAdapter extends FragmentPagerAdapter {

        public TabFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        // 得到每个页面
        @Override
        public Fragment getItem(int i) {
            return (mFragments.get(i));
        }

        // 每个页面的title
        @Override
        public CharSequence getPageTitle(int position) {
            return (tabTitle[position]);
        }

        // 页面的总个数
        @Override
        public int getCount() {
            return (mFragments.size());
        }
    }


}
