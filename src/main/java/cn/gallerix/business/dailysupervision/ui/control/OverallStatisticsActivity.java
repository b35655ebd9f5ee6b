/*
 * Shows a titled screen of eight tabs, each an OverallStatisticFragment built from a type code and
 * a label, paged by a ViewPager and labelled by an XTabLayout. initView restyles the header bar
 * and fills mFragments. initData then attaches OverallTabAdapter and reads the list size, so the
 * list must already be full at that point. The adapter reads mFragments and tabTitle by the same
 * position, so both must keep the same length and order. Tapping the back bar closes the screen.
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
import cn.gallerix.business.dailysupervision.ui.control.fragment.OverallStatisticFragment;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.xtablayout.XTabLayout;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/dailysupervision/OverallStatisticsActivity")
public class OverallStatisticsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R2.id.viewPager)
    ViewPager viewPager;
    @BindView(R2.id.xTabLayout)
    XTabLayout xTabLayout;
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.base_top_line)
    View base_top_line;
    @BindView(R2.id.title_header)
    RelativeLayout title_header;
    @BindView(R2.id.relativeBack)
    RelativeLayout back;
    @BindView(R2.id.back_img_new)
    ImageView back_img;


    /**
     * Filled once in initView and never cleared. The adapter hands out these same instances and
     * does not build a new fragment for each page.
     */
    private final List<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab labels by position. Entry i must equal the label passed to the fragment at index i of
     * mFragments; for example, index 5 is "小作坊" in both.
     */
    private final String[] tabTitle = {"全部", "生产", "流通", "餐饮", "特食", "小作坊", "小食杂", "小餐饮"};

    @Override
    protected int initLayout() {
        // The other two tab screens here use the same layout. It must contain every id bound
        // above, because each of those bindings is required.
        return R.layout.activity_escalation_layout;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void init() {
        super.init();
        setSupportHeadLayout(true);
        getIntent().getExtras();
    }

    @Override
    protected void initData() {
        super.initData();
        // The adapter reads mFragments each time it is asked, but the two size reads below take
        // the count once, now. With 8 fragments the offscreen limit covers every page, so each
        // fragment stays attached once it has been built and switching tabs does not rebuild it.
        viewPager.setAdapter(new OverallTabAdapter(getSupportFragmentManager()));
        viewPager.setOffscreenPageLimit(mFragments.size());
        xTabLayout.setupWithViewPager(viewPager);
        // Passes the same count, 8, to the tab bar's display-number setting; the value does not
        // change if mFragments changes later.
        xTabLayout.setxTabDisplayNum(mFragments.size());
    }

    @Override
    protected void initView() {
        rightBaseBtn3.setVisibility(View.GONE);
        rlBaseSearch.setVisibility(View.GONE);
        title_header.setVisibility(View.GONE);
        // The back bar gets a fixed hex background, while the back icon and the title text are
        // tinted with the white colour resource.
        back.setBackgroundColor(Color.parseColor("#63B5FE"));
        back_img.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
        title.setTextColor(ContextCompat.getColor(this, R.color.white));
        setTitle("应用统计");
        // The second argument matches tabTitle at the same index, and the first is a type code
        // sent to the fragment. The codes skip "5", so from index 5 onward the code is one above
        // the index (index 7 gets "8").
        mFragments.add(OverallStatisticFragment.newInstance("0", "全部"));
        mFragments.add(OverallStatisticFragment.newInstance("1", "生产"));
        mFragments.add(OverallStatisticFragment.newInstance("2", "流通"));
        mFragments.add(OverallStatisticFragment.newInstance("3", "餐饮"));
        mFragments.add(OverallStatisticFragment.newInstance("4", "特食"));
        mFragments.add(OverallStatisticFragment.newInstance("6", "小作坊"));
        mFragments.add(OverallStatisticFragment.newInstance("7", "小食杂"));
        mFragments.add(OverallStatisticFragment.newInstance("8", "小餐饮"));
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    @OnClick(R2.id.relativeBack)
    public void onClick(View v) {
        // Reached through the binding's debounced listener on relativeBack. The id check means any
        // other view routed here does not close the screen.
        int id = v.getId();
        if (id == R.id.relativeBack) {
            finish();
        }
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // Only events addressed to this page by TAG and carrying SCAN_CALLBACK pass both checks.
        // The null test keeps equals from being called on a missing page name.
        if (null != event.getPage() && event.getPage().equals(TAG)) {
            if (event.getCode() == EventCode.SCAN_CALLBACK) {
                String code = (String) event.getData();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy runs first. After that the pager's child views are dropped and the field
        // is set to null, so any later use of viewPager throws NullPointerException.
        super.onDestroy();
        viewPager.removeAllViews();
        viewPager = null;
    }


    /**
     * An inner class, so it can read the activity's mFragments and tabTitle. FragmentPagerAdapter
     * keeps created fragments in the FragmentManager and calls getItem only when no fragment
     * exists yet for that position.
     */
    class OverallTabAdapter extends FragmentPagerAdapter {

        public OverallTabAdapter(FragmentManager fm) {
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
            // Returns the label at the position. Any position below getCount has a label only
            // while tabTitle and mFragments both hold 8 entries.
            return tabTitle[position];
        }
    }
}
