/*
 * Shows the "月调度" (monthly dispatch) screen as a tab strip over a ViewPager with eight category
 * pages, each a MonthEscalationFragment made from a code and a label. initView restyles the
 * inherited header and fills mFragments. initData then attaches TabPagerAdapter, which serves
 * fragments from mFragments and titles from tabTitle by the same index, and links XTabLayout to
 * the pager. Tapping the back area finishes the activity.
 */
package cn.gallerix.business.dailysupervision.ui.control;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.R2;
import cn.gallerix.business.dailysupervision.ui.control.fragment.MonthEscalationFragment;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.xtablayout.XTabLayout;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/dailysupervision/MonthEscalationActivity")
public class MonthEscalationActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R2.id.viewPager)
    ViewPager viewPager;
    @BindView(R2.id.xTabLayout)
    XTabLayout xTabLayout;
    @BindView(R2.id.relativeBack)
    RelativeLayout       back;
    @BindView(R2.id.back_img_new)
    ImageView            back_img;
    @BindView(R2.id.title)
    TextView             title;
    @BindView(R2.id.base_top_line)
    View base_top_line;
    @BindView(R2.id.title_header)
    RelativeLayout       title_header;

    /**
     * Filled once in initView; entry i must correspond to tabTitle[i], since the adapter reads
     * both lists by the same position.
     */
    private final List<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab labels read by getPageTitle; the length and order must equal mFragments, or a tab gets
     * the wrong label or the lookup runs out of bounds.
     */
    private final String[] tabTitle = {"全部", "生产", "流通", "餐饮", "特食", "小作坊","小食杂","小餐饮"};

    @Override
    protected void init() {
        super.init();
        setSupportHeadLayout(true);
        getIntent().getExtras();


    }

    @Override
    protected void initData() {
        super.initData();

        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        // Sets the off-screen limit to the list size, eight once initView has run, so every page
        // stays alive; this depends on mFragments being filled before initData, or the size would
        // be zero.
        viewPager.setOffscreenPageLimit(mFragments.size());
        // Builds the tabs from the adapter's page titles, so it has to follow setAdapter.
        xTabLayout.setupWithViewPager(viewPager);

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_escalation_layout;
    }

    @Override
    protected void initListener() {
        super.initListener();

    }

    @Override
    protected void initView() {

        rightBaseBtn3.setVisibility(View.GONE);
        rlBaseSearch.setVisibility(View.GONE);
        title_header.setVisibility(View.GONE);
        // Paints the back area blue and tints the back icon and the title white so they stand out
        // against it.
        back.setBackgroundColor(Color.parseColor("#63B5FE"));
        ColorStateList colorStateList = ColorStateList
                .valueOf(ContextCompat.getColor(this, R.color.white));
        back_img.setImageTintList(colorStateList);
        title.setTextColor(ContextCompat.getColor(this, R.color.white));

        setTitle("月调度");
        // Codes run 0 to 4 and then 6 to 8, so from index 5 on the position and the code differ:
        // position 5 is labelled 小作坊 and carries code "6".
        mFragments.add(MonthEscalationFragment.newInstance("0", "全部"));
        mFragments.add(MonthEscalationFragment.newInstance("1", "生产"));
        mFragments.add(MonthEscalationFragment.newInstance("2", "流通"));
        mFragments.add(MonthEscalationFragment.newInstance("3", "餐饮"));
        mFragments.add(MonthEscalationFragment.newInstance("4", "特食"));
        mFragments.add(MonthEscalationFragment.newInstance("6", "小作坊"));
        mFragments.add(MonthEscalationFragment.newInstance("7", "小食杂"));
        mFragments.add(MonthEscalationFragment.newInstance("8", "小餐饮"));
    }


    @Override
    protected BasePresenter createPresenter() {
        // The screen has no presenter.
        return null;
    }

    @OnClick(R2.id.relativeBack)
    @Override
    public void onClick(View v) {
        // The id check limits the handler to the back area, although any view using this activity
        // as its listener would reach it.
        if (v.getId() == R.id.relativeBack) {
            finish();
        }
    }


    // Supplies one fragment and title per category tab
    class TabPagerAdapter extends FragmentPagerAdapter {


        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // Returns the instance already built in initView rather than making a new one.
            return mFragments.get(i);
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
            // Only events addressed to this screen's TAG go past the base class handling.
            if (event.getPage().equals(TAG)) {
                switch (event.getCode()) {
                    case EventCode.SCAN_CALLBACK:
                        String area = (String) event.getData();
                        break;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the page views before the pager reference is dropped at teardown.
        viewPager.removeAllViews();
        viewPager = null;

    }
}
