/*
 * Shows a weekly check screen titled "周排查", with eight tabs, each a WeekEscalationFragment given a
 * type code and a label. initView styles the header bar and fills mFragments. initData then hands
 * the list to WeekTabAdapter and reads its size, so the fragments must exist by then. Pages and
 * tab labels are matched by index between mFragments and tabTitle. Tapping the back bar finishes
 * the activity.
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
import cn.gallerix.business.dailysupervision.ui.control.fragment.WeekEscalationFragment;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.xtablayout.XTabLayout;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/dailysupervision/WeekEscalationActivity")
public class WeekEscalationActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R2.id.viewPager)
    ViewPager viewPager;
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
    @BindView(R2.id.title_header)
    RelativeLayout title_header;

    /**
     * Built once in initView. The adapter returns these instances as they are, so each tab keeps
     * one fragment.
     */
    private final List<Fragment> mFragments = new ArrayList<>();
    /**
     * Eight labels whose order must match the fragments added in initView.
     */
    private final String[] tabTitle = {"全部", "生产", "流通", "餐饮", "特食", "小作坊", "小食杂", "小餐饮"};

    @Override
    protected int initLayout() {
        // Shared with the other two tab screens here. Every bound id must exist in this layout or
        // the binding throws.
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
        // Unlike the overall statistics screen, no display count is passed to the tab bar here.
        viewPager.setAdapter(new WeekTabAdapter(getSupportFragmentManager()));
        // Called after mFragments is filled, so the limit is 8. Every page therefore stays
        // attached after its first visit.
        viewPager.setOffscreenPageLimit(mFragments.size());
        xTabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initView() {
        rightBaseBtn3.setVisibility(View.GONE);
        rlBaseSearch.setVisibility(View.GONE);
        title_header.setVisibility(View.GONE);
        // A fixed hex background on the back bar, with the icon and title tinted from the white
        // colour resource.
        back.setBackgroundColor(Color.parseColor("#63B5FE"));
        back_img.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
        title.setTextColor(ContextCompat.getColor(this, R.color.white));
        setTitle("周排查");

        // Each pair is a type code and the tab label at the same index. "5" is skipped, so index 5
        // gets "6" and index 7 gets "8".
        mFragments.add(WeekEscalationFragment.newInstance("0", "全部"));
        mFragments.add(WeekEscalationFragment.newInstance("1", "生产"));
        mFragments.add(WeekEscalationFragment.newInstance("2", "流通"));
        mFragments.add(WeekEscalationFragment.newInstance("3", "餐饮"));
        mFragments.add(WeekEscalationFragment.newInstance("4", "特食"));
        mFragments.add(WeekEscalationFragment.newInstance("6", "小作坊"));
        mFragments.add(WeekEscalationFragment.newInstance("7", "小食杂"));
        mFragments.add(WeekEscalationFragment.newInstance("8", "小餐饮"));
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    @OnClick(R2.id.relativeBack)
    public void onClick(View v) {
        // Reached from the binding's debounced listener on relativeBack. Any other id falls
        // through without effect.
        int id = v.getId();
        if (id == R.id.relativeBack) {
            finish();
        }
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // Continues only for SCAN_CALLBACK events whose page equals this activity's TAG. A null
        // page stops the check before equals is called.
        if (null != event.getPage() && event.getPage().equals(TAG)) {
            if (event.getCode() == EventCode.SCAN_CALLBACK) {
                String code = (String) event.getData();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Done after the base teardown; from here on viewPager is null.
        viewPager.removeAllViews();
        viewPager = null;
    }

    /**
     * Reads the activity's list and labels by position. FragmentPagerAdapter calls getItem only
     * for positions that have no fragment in the manager yet.
     */
    class WeekTabAdapter extends FragmentPagerAdapter {

        public WeekTabAdapter(FragmentManager fm) {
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
            // Each position below getCount, 0 to 7, indexes straight into tabTitle.
            return tabTitle[position];
        }
    }
}
