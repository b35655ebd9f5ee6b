/*
 * Builds a tab screen whose title, tab labels and fragments are all chosen by the "TabName" extra.
 * init copies four extras into fields. initView matches the tab name against five fixed titles and
 * fills tabTitle and mFragments to match. initData then attaches PersonnelTabAdapter, which serves
 * both by position. A tab name that matches none of the titles leaves tabTitle null and mFragments
 * empty, which gives a pager with zero pages. Tapping the back bar closes the screen.
 */
package cn.gallerix.business.dailysupervision.ui.control;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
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
import cn.gallerix.business.dailysupervision.ui.control.fragment.CateringClassificationIncomeFragment;
import cn.gallerix.business.dailysupervision.ui.control.fragment.ExaminationSituationFragment;
import cn.gallerix.business.dailysupervision.ui.control.fragment.PersonnelRationFragment;
import cn.gallerix.business.dailysupervision.ui.control.fragment.TrainingDurationFragment;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.xtablayout.XTabLayout;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/dailysupervision/PersonnelRatioActivity")
public class PersonnelRatioActivity extends BaseActivity implements View.OnClickListener {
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
     * Copied from the launch extras in init. mTabName picks the tab set and the title, entType and
     * entTypeName go to the first three sets, and cateringType goes only to the staff-ratio pair.
     */
    private String mTabName;
    private String entType;
    private String cateringType;
    private String entTypeName;

    private final List<Fragment> mFragments = new ArrayList<>();
    /**
     * Set by whichever branch of initView matches. It stays null when no branch matches; getCount
     * is then 0, so getPageTitle is never asked for a label.
     */
    private String[] tabTitle;

    @Override
    protected int initLayout() {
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
        // Callers must start this screen with extras, because bundle is used at once. A missing
        // key only leaves that field null.
        Bundle bundle = getIntent().getExtras();
        mTabName = bundle.getString("TabName");
        entType = bundle.getString("entType");
        cateringType = bundle.getString("cateringType");
        entTypeName = bundle.getString("entTypeName");
    }

    @Override
    protected void initData() {
        super.initData();
        viewPager.setAdapter(new PersonnelTabAdapter(getSupportFragmentManager()));
        // The size is read now, after initView has filled mFragments: 2 pages for most sets, 3 for
        // training and 1 for the circulation set. Every page stays attached once built.
        viewPager.setOffscreenPageLimit(mFragments.size());
        xTabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initView() {
        rightBaseBtn3.setVisibility(View.GONE);
        rlBaseSearch.setVisibility(View.GONE);
        title_header.setVisibility(View.GONE);
        back.setBackgroundColor(Color.parseColor("#63B5FE"));
        back_img.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
        title.setTextColor(ContextCompat.getColor(this, R.color.white));

        // Calling equals on the constant copes with a null mTabName, which simply matches no
        // branch.
        if ("人员配比统计".equals(mTabName)) {
            tabTitle = new String[]{"食品安全总监配比统计", "食品安全员配比统计"};
            // Both fragments get the same filters; only the heading taken from tabTitle differs.
            mFragments.add(PersonnelRationFragment.newInstance(tabTitle[0], entType, entTypeName, cateringType));
            mFragments.add(PersonnelRationFragment.newInstance(tabTitle[1], entType, entTypeName, cateringType));
        } else if ("考试情况统计".equals(mTabName)) {
            tabTitle = new String[]{"食品安全总监考试统计", "食品安全员考试统计"};
            // The last argument differs per tab ("4", then "2"), and the training set below reuses
            // the same two codes. Headings come from tabTitle, so labels and pages stay in step.
            mFragments.add(ExaminationSituationFragment.newInstance(tabTitle[0], entType, entTypeName, "4"));
            mFragments.add(ExaminationSituationFragment.newInstance(tabTitle[1], entType, entTypeName, "2"));
        } else if ("企业培训时长统计".equals(mTabName)) {
            tabTitle = new String[]{"企业年度培训完成统计", "安全总监年度培训完成统计", "食品安全员年度培训完成统计"};
            // Three tabs here. The first passes an empty string where the other two pass "4" and
            // "2".
            mFragments.add(TrainingDurationFragment.newInstance(tabTitle[0], entType, entTypeName, ""));
            mFragments.add(TrainingDurationFragment.newInstance(tabTitle[1], entType, entTypeName, "4"));
            mFragments.add(TrainingDurationFragment.newInstance(tabTitle[2], entType, entTypeName, "2"));
        } else if ("企业收入及从业人员信息完善统计（餐饮）".equals(mTabName)) {
            tabTitle = new String[]{"餐饮、不含食堂", "食堂"};
            // These ignore the extras: the heading, the type code "3" and the sub-label are all
            // fixed. Each sub-label equals the tab label at the same index.
            mFragments.add(CateringClassificationIncomeFragment.newInstance("企业收入及从业人员信息完善统计", "3", "餐饮、不含食堂"));
            mFragments.add(CateringClassificationIncomeFragment.newInstance("企业收入及从业人员信息完善统计", "3", "食堂"));
        } else if ("企业收入及从业人员信息完善统计（流通）".equals(mTabName)) {
            // A one-tab set. The tab label differs from the fragment's sub-label "流通", and the
            // indicator height is set to 0, so no selection bar is drawn.
            tabTitle = new String[]{"应用统计"};
            xTabLayout.setSelectedTabIndicatorHeight(0);
            mFragments.add(CateringClassificationIncomeFragment.newInstance("企业收入及从业人员信息完善统计", "2", "流通"));
        }
        // The title is the raw extra, so it is shown even when no branch matched.
        setTitle(mTabName);
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    @OnClick(R2.id.relativeBack)
    public void onClick(View v) {
        int id = v.getId();
        // Only the back bar is routed here, and it ends the activity.
        if (id == R.id.relativeBack) {
            finish();
        }
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // Filters events down to SCAN_CALLBACK events tagged with this page's TAG. Checking for
        // null first keeps equals from being called on a missing page name.
        if (null != event.getPage() && event.getPage().equals(TAG)) {
            if (event.getCode() == EventCode.SCAN_CALLBACK) {
                String code = (String) event.getData();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base class teardown. Later code must not touch viewPager, which is now
        // null.
        viewPager.removeAllViews();
        viewPager = null;
    }

    /**
     * Reads the activity's fields directly, so it sees whichever tab set initView built. Each
     * fragment is created once and then found again by the FragmentManager.
     */
    class PersonnelTabAdapter extends FragmentPagerAdapter {

        public PersonnelTabAdapter(FragmentManager fm) {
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
            // Each branch adds exactly one fragment per title, so every position below getCount
            // has a label; the training set, for example, has 3 of each.
            return tabTitle[position];
        }
    }
}
