/*
 * Shows sales and purchase records for one traceability code as two swipeable tabs. Each tab is a
 * ColdAppealListFragment for the same barcode and id, with type "0" or "1". The starting tab is
 * chosen from the title extra. Both pages stay created, since the offscreen limit covers them.
 */
package cn.gallerix.coldchain.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.gallerix.coldchain.R;
import cn.gallerix.coldchain.R2;
import cn.gallerix.coldchain.fragment.ColdAppealListFragment;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.xtablayout.XTabLayout;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
@Route(path = "/coldchain/ColdAppealRecordListActivity")
public class ColdAppealRecordListActivity extends BaseActivity {
    @BindView(R2.id.viewPager)
    ViewPager viewPager;
    @BindView(R2.id.xTabLayout)
    XTabLayout xTabLayout;
    private String[] tabTitle;
    private List<Fragment> mFragments;
    private String title;
    private String barcode;

    private String id;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_record_list;
    }

    @Override
    protected void init() {
        super.init();
        // Reads title, barcode and id as strings; the launching intent must carry extras.
        Bundle bundle = this.getIntent().getExtras();
        title = bundle.getString("title");
        barcode = bundle.getString("barcode");
        id = bundle.getString("id");
    }

    @Override
    protected void initView() {
        setTitle("进销货查看");
        mFragments = new ArrayList<>();
        // Fragment order must match tabTitle: index 0 is sales with type "0", index 1 is purchases
        // with type "1".
        mFragments.add(ColdAppealListFragment.newInstance(barcode, "0",id));
        mFragments.add(ColdAppealListFragment.newInstance(barcode, "1",id));
        tabTitle = new String[]{"销货", "进货"};
        viewPager.setAdapter(new RecordPagerAdapter(getSupportFragmentManager()));
        viewPager.setOffscreenPageLimit(2);
        xTabLayout.setupWithViewPager(viewPager);
        // Only the exact title "销货：" opens the sales tab; any other title, null included, opens
        // the purchases tab.
        if ("销货：".equals(title)) {
            viewPager.setCurrentItem(0);
        } else {
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the pager's child views and drops its reference once the activity is destroyed.
        viewPager.removeAllViews();
        viewPager = null;
    }

    //设置pagerAdapter
    class RecordPagerAdapter extends FragmentPagerAdapter {
        public RecordPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Pages and titles come straight from the activity's two lists, so getCount is 2 and each
         * position indexes both lists alike.
         */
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
