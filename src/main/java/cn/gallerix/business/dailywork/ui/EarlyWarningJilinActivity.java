/*
 * Hosts two EarlyWarningJilinFragment tabs in a ViewPager and drives them through a shared
 * searchModel, which it broadcasts with EventBusUtils as FILTER_CHOOSE_SEARCH; it loads no data
 * itself and creates no presenter. The search box, the clear button and an organisation chosen in
 * the org popup each update searchModel and then broadcast it. Per-tab state lives in three maps
 * keyed by the tab index as a string. onPageSelected copies the selected tab's saved organisation
 * and text back into the search bar and searchModel without broadcasting. The position field ties
 * these steps together, so it must name the current tab before any map is read or written.
 */
package cn.gallerix.business.dailywork.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.gallerix.business.dailywork.R;
import cn.gallerix.business.dailywork.R2;
import cn.gallerix.business.dailywork.fragment.EarlyWarningJilinFragment;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.bean.OrgListEntity;
import cn.gallerix.core.utils.PatternUtils;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.widget.popup.CustomFilterPopupView;
import cn.gallerix.core.widget.popup.CustomOrgPopupView;
import cn.gallerix.xtablayout.XTabLayout;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EarlyWarningJilinActivity extends BaseActivity {
    @BindView(R2.id.viewPager)
    ViewPager viewPager;
    @BindView(R2.id.xTabLayout)
    XTabLayout xTabLayout;
    /**
     * One instance, changed in place and sent with every broadcast.
     */
    private SearchModel searchModel = new SearchModel();

    private List<Fragment> mFragments;
    /**
     * Needs one title for each entry of mFragments, since getPageTitle indexes it for every tab.
     */
    private String[] tabTitle;
    private int type = 1;
    private String title = "";
    private CustomFilterPopupView popupView;
    private CustomOrgPopupView orgPopupView;

    /**
     * Organisation name chosen on each tab, keyed by tab index as a string.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Last search text submitted on each tab.
     */
    private Map<String, String> mapText = new HashMap<>();
    /**
     * Organisation code chosen on each tab; it is restored into searchModel.regionCode when that
     * tab is selected.
     */
    private Map<String, String> mapCode = new HashMap<>();
    /**
     * Current tab index as a string, "0" or "1"; it is the key for all three maps.
     */
    private String position;

    @Override
    protected void init() {
        super.init();
        Bundle bundle = getIntent().getExtras();
        type = bundle.getInt("type");
        title = bundle.getString("title");
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_company_audit;
    }

    @Override
    protected void initView() {
        setTitle(title);

        rlBaseSearch.setVisibility(View.GONE);
        tvBaseSearchOrg.setVisibility(View.GONE);
        etBaseSearchQuery.setHint("请输入企业名称或统一社会信用代码");

        // Maps type onto the status given to both fragments: type 1 gives "0", and any other type
        // gives "1".
        String entStatus;
        if (type == 1) {
            entStatus = "0";
        } else {
            entStatus = "1";
        }

        mFragments = new ArrayList<>();
        // The two fragments differ only in the "0"/"1" argument and the index; both receive this
        // activity's TAG, title and entStatus.
        mFragments.add(EarlyWarningJilinFragment.newInstance(TAG, title, entStatus, "0", 0));
        mFragments.add(EarlyWarningJilinFragment.newInstance(TAG, title, entStatus, "1", 1));
        tabTitle = new String[]{"待处理", "已处理"};

        viewPager.setAdapter(new CompanyAdapter(getSupportFragmentManager()));
        // With only two pages, a limit of 2 keeps both fragments alive when switching tabs.
        viewPager.setOffscreenPageLimit(2);
        xTabLayout.setupWithViewPager(viewPager);

        // Starts on tab 0, matching the pager's first page.
        searchModel.entStatus = "0";
        position = "0";
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // searchModel.entStatus follows the tab index (0 or 1), separately from the
                // type-based status given to the fragments.
                position = String.valueOf(i);
                searchModel.entStatus = String.valueOf(i);
                // Restores the organisation name and search text last used on this tab, together
                // with searchModel's regionCode and name fields.
                String org = map.get(position);
                // A tab with no saved organisation gets a null regionCode, which clears the
                // previous tab's code.
                searchModel.regionCode = mapCode.get(position);
                if (!StringUtil.isEmptyStr(org)) {
                    tvBaseSearchOrg.setText(org);
                } else {
                    tvBaseSearchOrg.setText("机构");
                }
                String text = mapText.get(position);
                // Both search fields are cleared first; any saved text is then sorted into one of
                // them by the same isHasWord rule the search box uses. For example, leaving a tab
                // that had text and opening one with none leaves both fields null and the box
                // empty.
                searchModel.entName = null;
                searchModel.uniscid = null;
                if (!StringUtil.isEmptyStr(text)) {
                    etBaseSearchQuery.setText(text);
                    if (PatternUtils.isHasWord(text)) {
                        searchModel.entName = text;
                    } else {
                        searchModel.uniscid = text;
                    }
                } else {
                    etBaseSearchQuery.setHint("请输入企业名称或统一社会信用代码");
                    etBaseSearchQuery.setText("");
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void initListener() {
        super.initListener();

        ivBaseSearchFilter.setOnClickListener(view -> {
            showFilterShadow(rlBaseSearch);
        });

        rightBaseText.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("from", TAG);
            bundle.putString("page", TAG);
            bundle.putInt("type", type);
            ARouterUtils.navigation("/userprofile/CompanyListActivity", bundle);
        });

        // Clears this tab's saved text as well as both model fields, then broadcasts the updated
        // model.
        ivBaseSearchClear.setOnClickListener(view -> {
            searchModel.entName = null;
            searchModel.uniscid = null;
            etBaseSearchQuery.setHint("请输入企业名称或统一社会信用代码");
            etBaseSearchQuery.setText("");
            mapText.put(position, null);
            refresh();
        });

        tvBaseSearchOrg.setOnClickListener(view -> {
            // Built on the first tap and given this page's TAG; onClickEvent accepts organisation
            // choices only for that TAG.
            if (orgPopupView == null) {
                orgPopupView = (CustomOrgPopupView) new XPopup.Builder(activity)
                        .atView(tvBaseSearchOrg)
                        .autoOpenSoftInput(false)
                        .setPopupCallback(null)
                        .asCustom(new CustomOrgPopupView(activity, TAG))
                        .show();
            }
            orgPopupView.show();
        });

        etBaseSearchQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button is visible only while the box holds text.
                if (editable.length() > 0) {
                    ivBaseSearchClear.setVisibility(View.VISIBLE);
                } else {
                    ivBaseSearchClear.setVisibility(View.GONE);
                }
            }
        });

        etBaseSearchQuery.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (getWindow().peekDecorView() != null) {
                    hideKeyboard();
                }
                String key = etBaseSearchQuery.getText().toString();
                if (StringUtil.isEmptyStr(key)) {
                    searchModel.uniscid = null;
                    searchModel.entName = null;
                } else {
                    // Input for which PatternUtils.isHasWord is true goes to entName, and anything
                    // else goes to uniscid. Only one field is set, and the other is cleared.
                    if (PatternUtils.isHasWord(key)) {
                        searchModel.entName = key;
                        searchModel.uniscid = null;
                    } else {
                        searchModel.uniscid = key;
                        searchModel.entName = null;
                    }
                }

                // Records the tab and its query before broadcasting, so switching away and back
                // restores this query; an empty key is saved too and restores an empty box.
                searchModel.position = position;
                mapText.put(position, key);
                refresh();
                return true;
            }
            return false;
        });

        ivBaseSearchScan.setVisibility(View.VISIBLE);
        ivBaseSearchScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toGetScanResult(TAG, false);
            }
        });
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // Handles only events addressed to this page's TAG; the null check stops events without a
        // page from throwing.
        if (event.getPage() != null && event.getPage().equals(TAG)) {
            switch (event.getCode()) {
                case EventCode.FILTER_CHOOSE_ORG://选择机构
                    OrgListEntity entity = (OrgListEntity) event.getData();
                    searchModel.regionCode = entity.orgCode;
                    searchModel.position = position;
                    tvBaseSearchOrg.setText(entity.name);

                    // Saves the choice for the current tab in both maps so onPageSelected can
                    // restore it, then broadcasts.
                    map.put(position, entity.name);
                    mapCode.put(position, entity.orgCode);
                    refresh();
                    break;
            }
        }
    }

    /**
     * Sends the whole searchModel; nothing here waits for or checks a response.
     */
    private void refresh() {
        EventBusUtils.sendEvent(new Event(EventCode.FILTER_CHOOSE_SEARCH, searchModel));
    }

    private void showFilterShadow(View view) {
        if (popupView == null) {
            popupView = (CustomFilterPopupView) new XPopup.Builder(activity)
                    .atView(rlBaseSearch)
                    .autoOpenSoftInput(false)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onShow(BasePopupView popupView) {
                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {
                        }
                    })
                    .asCustom(new CustomFilterPopupView(activity, type, true, false, false, false));
        }
        popupView.show();
    }

    /**
     * Serves the fragments and titles built in initView by index; getCount follows mFragments, so
     * tabTitle must be at least as long.
     */
    class CompanyAdapter extends FragmentPagerAdapter {
        public CompanyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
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
            return tabTitle[position];
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this, map, mapText and searchModel are null, so none of the listeners above may
        // run again.
        viewPager.removeAllViews();
        viewPager = null;
        map.clear();
        map = null;
        mapText.clear();
        mapText = null;

        searchModel = null;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
