/*
 * Shows the daily-control list as a tabbed pager with one DayEscalationFragment per business
 * category. initView builds the fragment list, creating each fragment with a code and a label.
 * initData then attaches a FragmentPagerAdapter that serves those fragments and takes tab titles
 * from the tabTitle array by position, and links the XTabLayout to the pager. The back area in the
 * header closes the activity.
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
import cn.gallerix.business.dailysupervision.ui.control.fragment.DayEscalationFragment;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.xtablayout.XTabLayout;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.List;

/**
 * 日管控列表，按业态分页展示
 */
@Route(path = "/dailysupervision/DayEscalationActivity")
public class DayEscalationActivity extends BaseActivity implements View.OnClickListener {
    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created, so the screen's work happens in the lifecycle hooks below.
        return null;
    }

    @BindView(R2.id.title_header)
    RelativeLayout title_header;
    @BindView(R2.id.viewPager)
    ViewPager viewPager;
    /**
     * Filled once in initView and read by position in the adapter, so its order decides what each
     * tab shows.
     */
    private final List<Fragment> mFragments = new ArrayList<>();
    /**
     * getPageTitle indexes this array by page position, so it needs at least as many entries as
     * mFragments, in the same order as the fragments added in initView.
     */
    private final String[] tabTitle = {"全部", "生产", "流通", "餐饮", "特食", "小作坊","小食杂","小餐饮"};
    @BindView(R2.id.xTabLayout)
    XTabLayout xTabLayout;
    @BindView(R2.id.relativeBack)
    RelativeLayout back;
    @BindView(R2.id.back_img_new)
    ImageView back_img;
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.base_top_line)
    View base_top_line;

    @Override
    protected void init() {
        super.init();
        setSupportHeadLayout(true);
        getIntent().getExtras();
    }

    @Override
    protected void initData() {
        super.initData();
        // The adapter reads mFragments, so this relies on initView having filled the list already.
        viewPager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager()));
        // The limit equals the page count, 8 with the fragments added in initView, so every page
        // stays alive while the user switches tabs.
        viewPager.setOffscreenPageLimit(mFragments.size());
        // Called after setAdapter, so the pager already has its adapter when the tab layout is
        // linked to it.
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
    @OnClick(R2.id.relativeBack)
    public void onClick(View view) {
        // Only the back area finishes the activity; any other view routed to this handler is
        // ignored.
        if (view.getId() == R.id.relativeBack) {
            finish();
        }
    }

    @Override
    protected void initView() {
        // Hides base-header controls this screen does not use, then recolours the back area, arrow
        // and title white on blue.
        rightBaseBtn3.setVisibility(View.GONE);
        rlBaseSearch.setVisibility(View.GONE);
        title_header.setVisibility(View.GONE);
        back.setBackgroundColor(Color.parseColor("#63B5FE"));
        back_img.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
        title.setTextColor(ContextCompat.getColor(this, R.color.white));
        setTitle("日管控");
        // Each fragment gets a code string and the label shown on its tab. Positions must line up
        // with tabTitle.
        mFragments.add(DayEscalationFragment.newInstance("0","全部"));
        mFragments.add(DayEscalationFragment.newInstance("1","生产"));
        mFragments.add(DayEscalationFragment.newInstance("2","流通"));
        mFragments.add(DayEscalationFragment.newInstance("3","餐饮"));
        mFragments.add(DayEscalationFragment.newInstance("4","特食"));
        mFragments.add(DayEscalationFragment.newInstance("6","小作坊"));
        mFragments.add(DayEscalationFragment.newInstance("7","小食杂"));
        mFragments.add(DayEscalationFragment.newInstance("8","小餐饮"));
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        if (event.getPage() != null && event.getPage().equals(TAG) && event.getCode() == EventCode.SCAN_CALLBACK) {
            String data = (String) event.getData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the pager's child views and drops the reference while the activity is torn down.
        viewPager.removeAllViews();
        viewPager = null;
    }

    /**
     * Serves the prebuilt fragments by position instead of creating them on demand, so getItem
     * returns the same instance each time.
     */
    class TabFragmentAdapter extends FragmentPagerAdapter {
        public TabFragmentAdapter(FragmentManager fm) {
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
            // Throws ArrayIndexOutOfBoundsException if position goes past tabTitle, which is why
            // that array's length rule matters.
            return tabTitle[position];
        }
    }

}
