/*
 * Shows a risk-level list split into three RiskLevelFragment pages (enterprise types 2, 3 and 7)
 * in a tabbed ViewPager, with a search box and four filter pop-ups above it. Every filter choice,
 * search, organisation pick and scan result writes into one shared SearchModel, then broadcasts it
 * to "RiskLevelFragment" with code 6666 so the pages can reload. currentEntType follows the
 * visible page and picks which business-type list the third filter uses, while businessPosition2/3
 * remember each page's choice so it can be restored when the page changes. initView runs
 * initFilterView, which creates searchModel, so every handler depends on that call having happened
 * first. Events addressed to TAG come back through onClickEvent.
 */
package cn.gallerix.business.risklevel;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.gallerix.business.risklevel.fragment.RiskLevelFragment;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.bean.CompanyTypeListEntity;
import cn.gallerix.core.bean.DictEntity;
import cn.gallerix.core.bean.DictTypeListEntity;
import cn.gallerix.core.bean.OrgListEntity;
import cn.gallerix.core.bean.scan.EventScan;
import cn.gallerix.core.utils.CommonDataUtils;
import cn.gallerix.core.utils.PatternUtils;
import cn.gallerix.core.utils.SaveUtils;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.widget.popup.CustomOrgPopupView;
import cn.gallerix.core.widget.popup.TopListPopupView;
import cn.gallerix.xtablayout.XTabLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 风险等级评定
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/risklevel/RiskLevelActivity")
public class RiskLevelActivity extends BaseActivity {
    @BindView(R2.id.viewPager)
    ViewPager viewPager;
    @BindView(R2.id.xTabLayout)
    XTabLayout xTabLayout;
    private String title = "";
    /**
     * Built once in initView in the fixed order 2, 3, 7, which the page-index mappings in the page
     * listener rely on.
     */
    private List<Fragment> mFragments;//嵌套的Fragment集合
    private String[] tabTitle;//Tab标题数组
    /**
     * Read from the launch extras and passed on unchanged when opening the check screen.
     */
    private int type;
    private String regionCode;//机构选择回传
    /**
     * Starts at 1 but becomes 2 in initView, then tracks the current page as 2, 3 or 7.
     */
    private int currentEntType = 1;
    private int statePosition = 0;
    /**
     * Index of the chosen business type for page 0 (type 2); -1 means none chosen.
     */
    private int businessPosition2 = -1;
    /**
     * Same as businessPosition2, but for page 1 (type 3).
     */
    private int businessPosition3 = -1;
    /**
     * operateiDctList holds the business-status dictionary entries used by the fourth filter and
     * can be filled later by an asynchronous callback.
     */
    private List<DictEntity> businessTypeList2, businessTypeList3, operateiDctList;
    private String[] businessTypeStr2, businessTypeStr3;
    private CustomOrgPopupView orgPopupView;//自定义机构树选择
    private TopListPopupView levelPopupView, statePopupView, businessPopupView2, businessPopupView3;
    /**
     * Shared filter state that every broadcast sends, so a change to one field keeps the others as
     * they were.
     */
    private SearchModel searchModel;

    /**
     * Builds label arrays for the two business-type lists and wires the four filter buttons and
     * the reset button. Each pop-up is created lazily on its first tap and then reused.
     */
    private void initFilterView() {
        businessTypeList2 = CommonDataUtils.getCompanyBusinessTypeList("2");
        // If a list is null, its label array stays null and the matching click branch shows a
        // toast instead of a pop-up.
        if (null != businessTypeList2) {
            businessTypeStr2 = new String[businessTypeList2.size()];
            for (int i = 0; i < businessTypeList2.size(); i++) {
                businessTypeStr2[i] = businessTypeList2.get(i).label;
            }
        }
        businessTypeList3 = CommonDataUtils.getCompanyBusinessTypeList("3");
        if (null != businessTypeList3) {
            businessTypeStr3 = new String[businessTypeList3.size()];
            for (int i = 0; i < businessTypeList3.size(); i++) {
                businessTypeStr3[i] = businessTypeList3.get(i).label;
            }
        }

        searchModel = new SearchModel();
        // Runs before initView sets currentEntType to 2, so entType is stored here as "1".
        searchModel.entType = currentEntType + "";
        tvBaseFilter1.setHint("所属机构");
        tvBaseFilter2.setHint("本年评定");
        tvBaseFilter3.setHint("经营业态");
        tvBaseFilter4.setHint("经营状态");

        // The business-type filter starts hidden; its click handler is only reachable if something
        // later shows it again.
        tvBaseFilter3.setVisibility(View.GONE);
        rlBaseFilter.setVisibility(View.VISIBLE);
        tvBaseFilter4.setVisibility(View.VISIBLE);
        //所属机构
        tvBaseFilter1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The organisation pop-up answers through the event bus with FILTER_CHOOSE_ORG,
                // which onClickEvent handles, and not through a listener here.
                if (null == orgPopupView) {
                    orgPopupView = (CustomOrgPopupView) new XPopup.Builder(activity)
                            .atView(vBaseTopLine)
                            .autoOpenSoftInput(false)
                            .setPopupCallback(null)
                            .asCustom(new CustomOrgPopupView(activity, TAG))
                            .show();
                }
                orgPopupView.show();
            }
        });
        //本年评定
        tvBaseFilter2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == statePopupView) {
                    statePopupView = new TopListPopupView(activity);
                    statePopupView.setOnSelectListener(new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            statePopupView.setCheckedPosition(position);
                            statePosition = position;
                            tvBaseFilter2.setText(text);
                            // Level labels lose the suffix to get the level letter, for example
                            // "B级" becomes "B". "未评定" has no "级", so it maps to "0".
                            if (text.contains("级")) {
                                searchModel.finalLevel = text.replace("级", "");
                            } else {
                                searchModel.finalLevel = "0";
                            }
                            //发送筛选数据
                            EventBusUtils.sendEvent(new Event<SearchModel>("RiskLevelFragment", 6666, searchModel));
                        }
                    });
                    statePopupView.setStringData("", new String[]{"A级", "B级", "C级", "D级", "未评定"}, null);
                    new XPopup.Builder(activity)
                            .atView(vBaseTopLine)
                            .autoOpenSoftInput(false)
                            .setPopupCallback(null)
                            .asCustom(statePopupView);
                }
                statePopupView.show();
            }
        });
        //经营业态
        tvBaseFilter3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picks the list for the current page type. On type 7 neither branch matches and
                // the tap does nothing.
                if (currentEntType == 2) {
                    if (null == businessTypeStr2 || businessTypeStr2.length == 0) {
                        ToastUtils.showShort("销售企业经营业态获取失败");
                        return;
                    }
                    if (null == businessPopupView2) {
                        businessPopupView2 = new TopListPopupView(activity);
                        businessPopupView2.setOnSelectListener(new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                businessPopupView2.setCheckedPosition(position);
                                tvBaseFilter3.setText(text);
                                businessPosition2 = position;
                                // The position comes from businessTypeStr2, which was built in the
                                // same order as businessTypeList2, so the index lines up with the
                                // right entry.
                                searchModel.businessType = businessTypeList2.get(position).value;
                                // Unlike the other broadcasts, this one also carries
                                // currentEntType.
                                EventBusUtils.sendEvent(new Event<SearchModel>("RiskLevelFragment", currentEntType, 6666, searchModel));
                            }
                        });
                        businessPopupView2.setStringData("", businessTypeStr2, null);
                        new XPopup.Builder(activity)
                                .atView(vBaseTopLine)
                                .autoOpenSoftInput(false)
                                .setPopupCallback(null)
                                .asCustom(businessPopupView2);
                    }
                    businessPopupView2.show();
                } else if (currentEntType == 3) {
                    if (null == businessTypeStr3 || businessTypeStr3.length == 0) {
                        ToastUtils.showShort("餐饮企业经营业态获取失败");
                        return;
                    }
                    if (null == businessPopupView3) {
                        businessPopupView3 = new TopListPopupView(activity);
                        businessPopupView3.setOnSelectListener(new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                businessPopupView3.setCheckedPosition(position);
                                tvBaseFilter3.setText(text);
                                businessPosition3 = position;
                                searchModel.businessType = businessTypeList3.get(position).value;
                                EventBusUtils.sendEvent(new Event<SearchModel>("RiskLevelFragment", currentEntType, 6666, searchModel));
                            }
                        });
                        businessPopupView3.setStringData("", businessTypeStr3, null);
                        new XPopup.Builder(activity)
                                .atView(vBaseTopLine)
                                .autoOpenSoftInput(false)
                                .setPopupCallback(null)
                                .asCustom(businessPopupView3);
                    }
                    businessPopupView3.show();
                }
            }
        });
        //经营状态
        tvBaseFilter4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == levelPopupView) {
                    levelPopupView = new TopListPopupView(activity);
                    levelPopupView.setOnSelectListener(new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            levelPopupView.setCheckedPosition(position);
                            tvBaseFilter4.setText(text);
                            // This field is actually the business-status filter (the hint reads
                            // "经营状态"), even though the pop-up is named levelPopupView.
                            searchModel.activationFlag = operateiDctList.get(position).getValue();
                            EventBusUtils.sendEvent(new Event<SearchModel>("RiskLevelFragment", 6666, searchModel));
                        }
                    });
                    // If the status dictionary has not arrived yet, it starts loading, drops the
                    // half-built pop-up and returns. The user has to tap again after the callback
                    // fills operateiDctList.
                    if (null == operateiDctList || operateiDctList.size() == 0) {
                        getDictListByTypeCall("C0004", new DictListByTypeCall() {
                            @Override
                            public void onCallBack(CompanyTypeListEntity entity) {
                                operateiDctList = entity.dictList;
                            }
                        });
                        levelPopupView = null;
                        return;
                    }
                    // Labels are taken in list order, so the selected position indexes the same
                    // entry in operateiDctList.
                    String[] labels = operateiDctList.stream().map(DictEntity::getLabel).toArray(String[]::new);
                    levelPopupView.setStringData("", labels, null);
                    new XPopup.Builder(activity)
                            .atView(vBaseTopLine)
                            .autoOpenSoftInput(false)
                            .setPopupCallback(null)
                            .isDestroyOnDismiss(false)
                            .asCustom(levelPopupView);
                }
                levelPopupView.show();
            }
        });
        tvBaseFilterReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the pop-up references makes the next tap rebuild them with no checked
                // row. The status pop-up and operateiDctList are kept.
                orgPopupView = null;
                statePopupView = null;
                businessPopupView2 = null;
                businessPopupView3 = null;
                statePosition = 0;
                businessPosition2 = -1;
                businessPosition3 = -1;
                tvBaseFilter1.setText("");
                tvBaseFilter2.setText("");
                tvBaseFilter3.setText("");
                tvBaseFilter4.setText("");
                // Clears every filter and search field but keeps entType, then broadcasts so the
                // pages reload without filters.
                searchModel.regionCode = null;
                searchModel.finalLevel = null;
                searchModel.activationFlag = null;
                searchModel.businessType = null;
                searchModel.uniscid = null;
                searchModel.entName = null;
                etBaseSearchQuery.setText("");
                EventBusUtils.sendEvent(new Event<SearchModel>("RiskLevelFragment", 6666, searchModel));
            }
        });
    }

    //刷新搜索
    private void refreshSearch() {
        // Both fields are cleared first so that at most one of them is set after the check below.
        searchModel.entName = null;
        searchModel.uniscid = null;
        String query = etBaseSearchQuery.getText().toString();
        if (!StringUtil.isEmptyStr(query)) {
            //有字则是企业
            if (PatternUtils.isHasWord(query)) {
                searchModel.entName = query;
            } else {
                searchModel.uniscid = query;
            }
        }
        searchModel.activationFlag = null;
        tvBaseFilter4.setText("");
        EventBusUtils.sendEvent(new Event<SearchModel>("RiskLevelFragment", 6666, searchModel));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pager views and pop-up references when the screen is destroyed.
        viewPager.removeAllViews();
        viewPager = null;
        orgPopupView = null;
        businessPopupView2 = null;
        businessPopupView3 = null;
        statePopupView = null;
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter.
        return null;
    }

    @Override
    protected void init() {
        super.init();
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            type = bundle.getInt("type");
            title = bundle.getString("title");
        }
    }

    @Override
    protected void initData() {
        super.initData();
        //本地保存
        DictTypeListEntity friendEntity = SaveUtils.getObject("SP_company_status", DictTypeListEntity.class);
        if (null != friendEntity && null != friendEntity.dictList && friendEntity.dictList.size() != 0) {
            operateiDctList = friendEntity.dictList;
        } else {
            getDictListByTypeCall("C0004", new DictListByTypeCall() {
                @Override
                public void onCallBack(CompanyTypeListEntity entity) {
                    operateiDctList = entity.dictList;
                }
            });
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_risk_level;
    }

    @Override
    protected void initListener() {
        super.initListener();
        //说明
        rightBaseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(activity).asConfirm("风险等级评定及检查频次标准", getResources().getString(R.string.risk_level_tip), "", "关闭", null, null, true, R.layout.custom_xpopup_center_impl_confirm).show();
            }
        });
        //搜索框回车
        etBaseSearchQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed. Returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 当按了搜索之后关闭软键盘 // 搜索
                    if (getWindow().peekDecorView() != null) {
                        hideKeyboard();
                    }
                    //刷新搜索
                    refreshSearch();
                    return true;
                }
                return false;
            }
        });
        //搜索框文本监听
        etBaseSearchQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible only while the box holds text. Because this watcher
                // fires on every change, setting the text from code also updates it.
                if (s.length() > 0) {
                    ivBaseSearchClear.setVisibility(View.VISIBLE);
                } else {
                    ivBaseSearchClear.setVisibility(View.GONE);
                }
            }
        });
        //搜索框清除
        ivBaseSearchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text alone does not search again, so refreshSearch is called to
                // drop the name or code query.
                etBaseSearchQuery.setText("");
                //刷新搜索
                refreshSearch();
            }
        });
        ivBaseSearchScan.setVisibility(View.VISIBLE);
        ivBaseSearchScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scan result comes back as a SCAN_CALLBACK event addressed to TAG.
                toGetScanResult(TAG, false);
            }
        });
    }

    @Override
    protected void initView() {
        setTitle(title);
        rightBaseText.setText("说明");
        rlBaseSearch.setVisibility(View.VISIBLE);
        etBaseSearchQuery.setHint("请输入企业名称或统一社会信用代码");

        initFilterView();

        mFragments = new ArrayList<>();
        rightBaseBtn3.setVisibility(View.VISIBLE);
        currentEntType = 2;
        mFragments.add(RiskLevelFragment.newInstance(2, TAG));
        mFragments.add(RiskLevelFragment.newInstance(3, TAG));
        mFragments.add(RiskLevelFragment.newInstance(7, TAG));

        tabTitle = new String[]{"销售企业", "餐饮企业", "集中交易市场"};
        viewPager.setAdapter(new RiskLevelPagerAdapter(getSupportFragmentManager()));
        // With three pages, a limit of 3 keeps every page alive while the user swipes between
        // them.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (position == 0) {
                    currentEntType = 2;
                } else if (position == 1) {
                    currentEntType = 3;
                } else if (position == 2) {
                    currentEntType = 7;
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    if (businessPosition2 != -1) {
                        tvBaseFilter3.setText(businessTypeList2.get(businessPosition2).label);
                        searchModel.businessType = businessTypeList2.get(businessPosition2).value;
                    } else {
                        tvBaseFilter3.setText("");
                        searchModel.businessType = null;
                    }
                } else if (position == 1) {
                    if (businessPosition3 != -1) {
                        tvBaseFilter3.setText(businessTypeList3.get(businessPosition3).label);
                        searchModel.businessType = businessTypeList3.get(businessPosition3).value;
                    } else {
                        tvBaseFilter3.setText("");
                        searchModel.businessType = null;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        xTabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        if (null != event.getPage() && event.getPage().equals(TAG)) {
            //企业列表检查
            if (event.getCode() == 4002) {
                Bundle bundle = new Bundle();
                CompanyEntity data = (CompanyEntity) event.getData();
                bundle.putInt("type", type);
                bundle.putString("from", "add");
                bundle.putSerializable("bean", data);
                bundle.putString("entType", data.entType);
                ARouterUtils.navigation("/dailysupervision/CheckInformActivity", bundle);
            } else if (event.getCode() == EventCode.FILTER_CHOOSE_ORG) {
                OrgListEntity data = (OrgListEntity) event.getData();
                tvBaseFilter1.setText(data.name);
                regionCode = data.orgCode;
                searchModel.regionCode = regionCode;
                EventBusUtils.sendEvent(new Event<SearchModel>("RiskLevelFragment", 6666, searchModel));
            } else if (event.getCode() == 4004) {
                CompanyEntity data = (CompanyEntity) event.getData();
                etBaseSearchQuery.setText(data.entName);
            } else if (event.getCode() == EventCode.SCAN_CALLBACK) {
                EventScan scanResult = (EventScan) event.getData();
                // Only status 200 with result type "3" or "5" is taken as a credit code. It is
                // always searched as uniscid, bypassing the name check in refreshSearch.
                if (scanResult.status == 200) {
                    if (scanResult.type.equals("3") || scanResult.type.equals("5")) {
                        etBaseSearchQuery.setText(scanResult.result);
                        searchModel.entName = null;
                        searchModel.uniscid = scanResult.result;
                        EventBusUtils.sendEvent(new Event<SearchModel>("RiskLevelFragment", 6666, searchModel));
                    } else {
                        ToastUtils.showShort("未获取到统一社会信用代码");
                    }
                } else {
                    ToastUtils.showShort(scanResult.errorMsg);
                }
            } else if (event.getCode() == 1100) {
                String tabIndex = (String) event.getData();
                if (!StringUtils.isEmpty(tabIndex)){
                    if (tabIndex.equals("1")){
                        viewPager.setCurrentItem(1);
                    }else if (tabIndex.equals("2")){
                        viewPager.setCurrentItem(2);
                    }
                }
            }

        }
    }

    /**
     * Serves the prebuilt fragments and their titles by position. mFragments and tabTitle must
     * have the same length and order.
     */
    class RiskLevelPagerAdapter extends FragmentPagerAdapter {

        public RiskLevelPagerAdapter(FragmentManager fm) {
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
            return tabTitle[position];
        }
    }
}
