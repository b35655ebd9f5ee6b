/*
 * Shows one company's profile as tabs and launches follow-up screens for that company. init reads
 * the launch extras. initView builds tab titles from the type, ties a TabLayout to a ViewPager and
 * can open on the tab whose title equals the "from" extra. The two add buttons, bound through
 * onClick, read a cached company entity and route to either the record-add screen or the
 * check-inform screen.
 */
package cn.gallerix.business.userprofile.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gallerix.business.userprofile.R;
import cn.gallerix.business.userprofile.R2;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.bean.Enterinfo;
import cn.gallerix.core.utils.SaveUtils;
import cn.gallerix.core.utils.StringUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class UserProfileDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Defaults to 1, which selects the three-tab layout; init replaces it only when the launch
     * intent has extras.
     */
    private int type = 1;
    @BindView(R2.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R2.id.viewPager)
    ViewPager mViewPager;

    private List<String> titleList;
    private String title = "一户一档";

    private String fromName;

    private String companyId;

    @Override
    protected void init() {
        super.init();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            fromName = bundle.getString("from");
            // When extras exist but carry no title, the default title is replaced by null.
            title = bundle.getString("title");
            companyId = bundle.getString("companyId");
            type = bundle.getInt("type", 1);
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_user_profile_detail;
    }

    @Override
    protected void initView() {
        setTitle(title);
        initTabLayoutViewPager();
    }

    private void initTabLayoutViewPager() {
        titleList = new ArrayList<>();

        titleList.add("基本信息");
        // Type 1 gives the basic, inspection and remote-supervision tabs; any other type gives the
        // basic and product tabs.
        if (type == 1) {
            titleList.add("检查信息");
            titleList.add("远程监管");
        } else {
            titleList.add("产品信息");
        }

        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        for (int i = 0; i < titleList.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(titleList.get(i)));
        }

        final List<Fragment> mFragments = new ArrayList<>();

        // The limit equals the page count, so every page is kept alive once created instead of
        // being rebuilt when swiped away.
        mViewPager.setOffscreenPageLimit(titleList.size());
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return titleList.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titleList.get(position);
            }
        });

        mTabLayout.setupWithViewPager(mViewPager);

        // With no "from" extra the pager stays on the first tab. Otherwise the first tab with an
        // exactly matching title is shown, and a title that is not in the list also leaves the
        // pager on the first tab.
        if (StringUtil.isEmptyStr(fromName)) {
            return;
        }
        for (int i = 0; i < titleList.size(); i++) {
            if (fromName.equals(titleList.get(i))) {
                mViewPager.setCurrentItem(i);
                break;
            }
        }
    }

    /**
     * No presenter is used on this screen.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * These getters expose the company id and type read in init to code that holds this activity.
     */
    public String toGetCompanyId() {
        return companyId;
    }

    public int toGetCompanyType() {
        return type;
    }

    @OnClick({R2.id.add_record, R2.id.add_normal})
    @Override
    public void onClick(View v) {
        // Both buttons need the company stored under "basic_company"; without it a toast is shown
        // and nothing opens.
        CompanyEntity company = SaveUtils.getObject("basic_company", CompanyEntity.class);
        if (company == null) {
            ToastUtils.showShort("企业信息获取失败");
            return;
        }
        Enterinfo info = new Enterinfo(company);
        Bundle bundle = new Bundle();
        bundle.putString("entType", company.entType);

        // The record-add route gets the Enterinfo built from that company. The check-inform route
        // gets a fresh CompanyEntity holding only the name, address, responsible person,
        // registration number and category. Both bundles carry entType.
        if (v.getId() == R.id.add_record) {
            bundle.putSerializable("bean", info);
            // 添加检查记录
            ARouterUtils.navigation("/userprofile/RecordAddActivity", bundle);
        } else if (v.getId() == R.id.add_normal) {

            CompanyEntity entity = new CompanyEntity();
            entity.entname = info.getEntname();
            entity.addr = info.getAddress();
            entity.fzr = info.getFzr();
            entity.regno = info.getRegno();
            entity.entType = company.entType;
            bundle.putSerializable("bean", entity);
            ARouterUtils.navigation("/dailysupervision/CheckInformActivity", bundle);
        }
    }
}
