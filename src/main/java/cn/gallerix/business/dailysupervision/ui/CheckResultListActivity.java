/*
 * Shows the companies for one kind of inspection result as tabbed pages, with the page set chosen
 * by the integer "type" in the launching intent. init reads type and title from the extras.
 * initView builds the fragment list and tab titles for that type and hands them to CompanyAdapter,
 * which the ViewPager and XTabLayout share. When a company is picked, it arrives later through
 * onClickEvent, which forwards it with this screen's checkType and channel to the check-inform
 * screen. For that reason checkType, channel and tabTitle must be set in initView before any event
 * is handled.
 */
package cn.gallerix.business.dailysupervision.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.R2;
import cn.gallerix.business.dailysupervision.fragment.SuperviseFeedbackFragment;
import cn.gallerix.business.dailysupervision.fragment.SuperviseInspectFragment;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 执法检查结果单位列表
 */
public class CheckResultListActivity extends BaseActivity {
    @BindView(R2.id.viewPager)
    ViewPager viewPager;
    @BindView(R2.id.xTabLayout)
    XTabLayout xTabLayout;
    /**
     * Only values 1 to 4 select a page set. Any other value, including the 0 that Bundle.getInt
     * returns when the extra is missing, leaves the screen with no pages.
     */
    private int type = 1;
    private String title = "";
    /**
     * checkType and channel start at "1" and are overwritten per type in initView. They are what
     * onClickEvent sends onward, so they must match the pages that are shown.
     */
    private String checkType = "1";
    private String channel = "1";
    private List<Fragment> mFragments;//Fragment列表
    private String [] tabTitle;


    /**
     * Receives the company name typed into the search box when the search action fires.
     */
    private SearchModel searchModel = new SearchModel();



    private String entId;//企业id

    @Override
    protected void init() {
        super.init();
        Bundle bundle = this.getIntent().getExtras();
        type = bundle.getInt("type");
        title = bundle.getString("title");
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_supervise_inspect;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setTitle(title);
        rlBaseSearch.setVisibility(View.VISIBLE);
        etBaseSearchQuery.setHint("请输入企业名称");
        // Each branch sets the limit to its own page count (2, 2, 1, 3). That is never below the
        // page count minus one, so the pager keeps every page of a type alive instead of
        // recreating pages while swiping.
        int offscreenPageLimit = 1;
        mFragments = new ArrayList<>();
        if (type == 1) {
            offscreenPageLimit = 2;
            checkType = "1";
            channel = "1";
            mFragments.add(SuperviseInspectFragment.newInstance("1", "1",2,entId,TAG));
            mFragments.add(SuperviseInspectFragment.newInstance(checkType, channel,3,entId,TAG));
            tabTitle = new String[]{"销售企业", "餐饮企业"};
        } else if (type == 2) {
            offscreenPageLimit = 2;
            // Type 2 leaves channel at its default "1", which the first page uses. The second page
            // is built with "2", and onClickEvent restores that value by checking which page is
            // current.
            checkType = "5";
            mFragments.add(SuperviseInspectFragment.newInstance("5", "1",2,entId,TAG));
            mFragments.add(SuperviseInspectFragment.newInstance(checkType, "2",3,entId,TAG));
            tabTitle = new String[]{"销售企业", "餐饮企业"};
        }else if (type == 3) {
            offscreenPageLimit = 1;
            checkType = "4";
            channel = "3";
            mFragments.add(SuperviseInspectFragment.newInstance(checkType, channel,3,entId,TAG));
            tabTitle = new String[]{"餐饮企业"};
            // With only one page, the tab strip is hidden.
            xTabLayout.setVisibility(View.GONE);
        } else {
            // Only type 4 fills pages here. Any other type reaches this branch with an empty list
            // and a null tabTitle, so the adapter reports zero pages and getPageTitle is never
            // called.
            offscreenPageLimit = 3;
            if (type == 4) {
                mFragments.add(SuperviseFeedbackFragment.newInstance(1,TAG));
                mFragments.add(SuperviseFeedbackFragment.newInstance(2,TAG));
                mFragments.add(SuperviseFeedbackFragment.newInstance(3,TAG));
                tabTitle = new String[]{"日常监督", "校园专项检查", "飞行检查"};
            }
        }

        CompanyAdapter companyAdapter = new CompanyAdapter(getSupportFragmentManager());
        viewPager.setAdapter(companyAdapter);
        viewPager.setOffscreenPageLimit(offscreenPageLimit);
        xTabLayout.setupWithViewPager(viewPager);
    }


    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initListener() {
        super.initListener();
        ivBaseSearchFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        rightBaseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        etBaseSearchQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyboard is hidden only when the window already has a decor view.
                    if (getWindow().peekDecorView() != null) {
                        hideKeyboard();
                    }

                    // A blank query consumes the search action without touching searchModel, so
                    // any earlier entname stays in place.
                    if (StringUtil.isEmptyStr(etBaseSearchQuery.getText().toString())) {
                        return true;
                    }
                    searchModel.entname = etBaseSearchQuery.getText().toString();

                    // Returning true consumes the search action. Other actions return false, so
                    // default editor handling still runs for them.
                    return true;
                }
                return false;
            }
        });
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pager's child views and the reference when the activity goes away.
        viewPager.removeAllViews();
        viewPager = null;
    }

    @Override
    public void onClickEvent(Event clickEvent) {
        super.onClickEvent(clickEvent);

        // Only events whose page equals this activity's TAG and whose type equals the screen's
        // type are handled. Every other event is ignored here after the base class has seen it.
        if (!clickEvent.getPage().equals(TAG) || clickEvent.getType()!=type) {
            return;
        }

        switch(clickEvent.getCode()) {
            case EventCode.COMPANY_CHOOSE://检查单位列表
                Bundle  bundle =new Bundle();
                // A COMPANY_CHOOSE event must carry a CompanyEntity. Any other payload fails the
                // cast, and a null payload fails when entType is read.
                CompanyEntity enterprise = (CompanyEntity) clickEvent.getData();
                bundle.putSerializable("bean", enterprise);
                bundle.putString("entType", enterprise.entType);
                bundle.putString("checkType", checkType);
                // For example, type 2 on page index 1 sends "2", while type 2 on page 0 sends "1".
                // Type 1 always sends "1", and type 3 sends "3".
                bundle.putString("channel", type == 2 && viewPager.getCurrentItem() == 1 ? "2" : channel);
                ARouterUtils.navigation( "/dailysupervision/CheckInformActivity",bundle);
                break;
            default:
                break;
        }

    }





    /**
     * Serves the prebuilt mFragments list, so getItem returns the same fragment instances that
     * initView created rather than new ones.
     */
    class CompanyAdapter extends FragmentPagerAdapter {

        public CompanyAdapter(FragmentManager fm) {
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
            // Titles are indexed in the same order as mFragments, so both arrays must be filled
            // together.
            return tabTitle[position];
        }
    }


}
