/*
 * Shows a tabbed list of inspection records, with tabs, search hint and filter bar chosen by the
 * integer "type" from the launching intent. init reads type and title, then initView builds the
 * filter bar and the pager, so every type check there sees the right value. Search and filter
 * handlers all write into one shared SearchModel and post it with REFRESH_LIST to a page name,
 * "SuperviseInspectFragment" or "RandomInspectFragment", depending on type. Popup and company-list
 * picks come back through onClickEvent, matched on TAG. The pager's scroll listener keeps entType
 * and channel in step with the visible tab, and both are sent on when the company picker or the
 * inspection form is opened.
 */
package cn.gallerix.business.dailysupervision.ui;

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

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.R2;
import cn.gallerix.business.dailysupervision.fragment.RandomInspectFragment;
import cn.gallerix.business.dailysupervision.fragment.SuperviseFeedbackFragment;
import cn.gallerix.business.dailysupervision.fragment.SuperviseInspectFragment;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.bean.DictEntity;
import cn.gallerix.core.bean.OrgListEntity;
import cn.gallerix.core.utils.PatternUtils;
import cn.gallerix.core.widget.popup.CustomOrgPopupView;
import cn.gallerix.core.widget.popup.FilterTimePopupView;
import cn.gallerix.core.widget.popup.TopListPopupView;
import cn.gallerix.xtablayout.XTabLayout;

import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 按 type 复用的检查列表页
 */

@SuppressLint("NonConstantResourceId")
public class SuperviseReviewedActivity extends BaseActivity {

    /**
     * Filled by SuperviseReviewedActivity_ViewBinding from the ids in activity_supervise_inspect.
     */
    @BindView(R2.id.viewPager)
    ViewPager viewPager;
    @BindView(R2.id.xTabLayout)
    XTabLayout xTabLayout;

    /**
     * Set from the "type" extra in init. Values 1 to 5 pick the tabs in initView, and type 4 sends
     * searches to RandomInspectFragment. onClickEvent also compares it with event.getType(), so
     * company events meant for another type of this page are ignored.
     */
    private int type; // 页面类型
    private String title = "";
    /**
     * fragments and tabTitles are parallel: ReviewPagerAdapter reads index i from both, so they
     * must keep the same length. For a type outside 1 to 5, fragments stays empty and tabTitles
     * null, and the pager shows no pages.
     */
    private List<Fragment> fragments;
    private String[] tabTitles;
    /**
     * Popups are built on the first tap of their filter and reused after that; reset drops the
     * org, status and time popups so the next tap builds fresh ones.
     */
    private CustomOrgPopupView orgPopup;    // 所属机构弹窗
    private FilterTimePopupView timePopup;  // 日期选择弹窗
    private TopListPopupView statusPopup; // 整改状态/抽查类型弹窗
    private TopListPopupView scopePopup; // 检查范围弹窗

    /**
     * Defaults that initView overwrites per type. entType and channel are updated again while
     * paging for types 1 and 2. All three are passed to CheckCompanyListActivity or
     * CheckInformActivity.
     */
    private String checkType = "1";
    private String channel = "1";
    private int entType = 1;

    /**
     * One instance is shared by every filter and search handler. Each handler sets or clears only
     * its own fields, so filters add up until reset. It is created in initFilterView, so it is
     * null before initView runs.
     */
    private SearchModel searchModel;
    /**
     * dictEntities and statusLabels stay in the same order, so status popup position i maps to
     * dictEntities.get(i).value; for example, position 3 is the label "待反馈" with value "4".
     */
    private List<DictEntity> dictEntities;
    private String[] statusLabels;  // 整改状态名称
    /**
     * Last chosen organisation code, copied into searchModel.regionCode.
     */
    private String orgCode;    // 区域编码

    @Override
    protected int initLayout() {
        // The layout must contain the viewPager and xTabLayout ids, because the binding class
        // requires both.
        return R.layout.activity_supervise_inspect;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created; all loading is left to the fragments through events.
        return null;
    }

    @Override
    protected void init() {
        super.init();
        // getExtras() returns null when the intent has no extras, and the next line would then
        // throw. A missing "title" makes title null, and a missing "type" gives 0, which matches
        // no branch in initView.
        Bundle bundle = getIntent().getExtras();
        type = bundle.getInt("type");
        title = bundle.getString("title");
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Opens the company picker with page = TAG and this type. A pick returns as COMPANY_CHOOSE
        // and is handled only when both match. entType is sent as a string and follows the current
        // tab.
        rightBaseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                bundle.putString("page", TAG);
                bundle.putInt("type", type);
                bundle.putString("entType", entType + "");
                ARouterUtils.navigation("/dailysupervision/CheckCompanyListActivity", bundle);
            }
        });

        // The watcher only shows or hides the clear icon. A search runs on the keyboard's search
        // action, not on each keystroke.
        etBaseSearchQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    ivBaseSearchClear.setVisibility(View.VISIBLE);
                    s.length();
                } else {
                    ivBaseSearchClear.setVisibility(View.GONE);
                }
            }
        });

        ivBaseSearchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text hides the icon through afterTextChanged. The cleared query is
                // then republished to the list of this type.
                etBaseSearchQuery.setText("");
                // Type 4 drops both task fields and refreshes the random-inspection list. Other
                // types go through checkSearch, which rebuilds entName and entLicno from the now
                // empty box.
                if (type == 4) {
                    searchModel.raninstaskname = null;
                    searchModel.raninstaskid = null;
                    EventBusUtils.sendEvent(new Event<>("RandomInspectFragment", EventCode.REFRESH_LIST, searchModel));
                } else {
                    checkSearch();
                }
            }
        });

        etBaseSearchQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only IME_ACTION_SEARCH is consumed (true). Other actions return false and keep
                // their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyboard is hidden only once the window has a decor view.
                    if (getWindow().peekDecorView() != null) {
                        hideKeyboard();
                    }
                    // Types 1 to 3 search by company. Every other type takes the task branch
                    // below.
                    if (type == 1 || type == 2 || type == 3) {
                        checkSearch();
                    } else {
                        searchModel.raninstaskname = null;
                        searchModel.raninstaskid = null;
                        String query = etBaseSearchQuery.getText().toString();
                        // A query that PatternUtils.isHasWord accepts becomes the task name, any
                        // other becomes the task id. Both fields are cleared first, so only one is
                        // ever set.
                        if (PatternUtils.isHasWord(query)) {
                            searchModel.raninstaskname = query;
                        } else {
                            searchModel.raninstaskid = query;
                        }
                        EventBusUtils.sendEvent(new Event<>("RandomInspectFragment", EventCode.REFRESH_LIST, searchModel));
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 企业名称/许可证筛选
     */
    private void checkSearch() {
        // Both company fields are cleared first, so the query lands in exactly one of them and an
        // older value never stays next to the new one.
        searchModel.entName = null;
        searchModel.entLicno = null;
        String query = etBaseSearchQuery.getText().toString();
        if (PatternUtils.isHasWord(query)) {
            searchModel.entName = query;
        } else {
            searchModel.entLicno = query;
        }
        // This always targets SuperviseInspectFragment, whatever the type.
        EventBusUtils.sendEvent(new Event<>("SuperviseInspectFragment", EventCode.REFRESH_LIST, searchModel));
    }

    @Override
    protected void initView() {
        setTitle(title);
        rlBaseSearch.setVisibility(View.VISIBLE);
        // Runs before the pager is built, so searchModel and the filter listeners exist before any
        // fragment can post events.
        initFilterView();
        fragments = new ArrayList<>();
        // The default of 3 holds for types 2 and 5, which have three tabs, so every page stays
        // loaded. Types 1 and 3 raise it to 4 and type 4 lowers it to 1.
        int offscreenPageLimit = 3;
        if (type == 1) {
            etBaseSearchQuery.setHint("请输入企业名称或许可证编号");
            checkType = "1";    // 模块类型
            channel = "1";    // 数据来源
            entType = 1;    // 生产企业
            // The third argument is the entType for the tab (1, 1, 2, 3) and the last one numbers
            // the tab from 1 to 4. This matches the mapping in onPageScrolled.
            fragments.add(SuperviseInspectFragment.newInstanceWithSpecialType("1", "1", 1, null, TAG, 1));    // 生产企业
            fragments.add(SuperviseInspectFragment.newInstanceWithSpecialType(checkType, channel, 1, null, TAG, 2));    // 特食生产企业
            fragments.add(SuperviseInspectFragment.newInstanceWithSpecialType(checkType, channel, 2, null, TAG, 3));    // 销售企业
            fragments.add(SuperviseInspectFragment.newInstanceWithSpecialType(checkType, channel, 3, null, TAG, 4));    // 餐饮企业
            tabTitles = new String[]{"生产企业", "特食生产", "销售企业", "餐饮企业"};
            offscreenPageLimit = 4;
        } else if (type == 2) {
            etBaseSearchQuery.setHint("请输入企业名称或许可证编号");
            checkType = "5";    // 模块类型
            entType = 2;    // 销售企业
            // Type 2 leaves the channel field at "1" and passes channels per tab: "1" for sales
            // and central kitchen, "2" for school canteens.
            fragments.add(SuperviseInspectFragment.newInstance("5",  "1", 2, null, TAG));    // 销售企业
            fragments.add(SuperviseInspectFragment.newInstance(checkType,  "1", 3, null, TAG));    // 中央厨房
            fragments.add(SuperviseInspectFragment.newInstanceForSchoolFood(checkType, "2", 3, null, TAG, true));    // 学校食堂
            tabTitles = new String[]{"销售企业", "中央厨房", "学校食堂"};
        } else if (type == 3) {
            etBaseSearchQuery.setHint("请输入企业名称或许可证编号");
            checkType = "4";    // 模块类型
            channel = "3";    // 数据来源
            entType = 3;    // 餐饮企业
            // Type 3 uses checkType "4" on every tab. Channel is "1" except for the catering tab,
            // which gets "5", while the channel field stays "3".
            fragments.add(SuperviseInspectFragment.newInstanceWithSpecialType("4", "1", 1, null, TAG, 1));    // 生产企业
            fragments.add(SuperviseInspectFragment.newInstanceWithSpecialType(checkType, "1", 1, null, TAG, 2));    // 特食生产
            fragments.add(SuperviseInspectFragment.newInstanceWithSpecialType(checkType, "1", 2, null, TAG, 3));    // 销售企业
            fragments.add(SuperviseInspectFragment.newInstanceWithSpecialType(checkType, "5", 3, null, TAG, 4));    // 餐饮企业
            tabTitles = new String[]{"生产企业", "特食生产", "销售企业", "餐饮企业"};
            offscreenPageLimit = 4;
        } else if (type == 4) {
            etBaseSearchQuery.setHint("请输入抽查任务名称或编号");
            checkType = "4";    // 模块类型
            channel = "3";    // 数据来源
            entType = 3;    // 餐饮企业
            // Type 4 has a single random-inspection list, so the tab bar is hidden.
            fragments.add(RandomInspectFragment.newInstance("4", "3", 3, TAG));
            tabTitles = new String[]{"餐饮企业"};
            offscreenPageLimit = 1;
            xTabLayout.setVisibility(View.GONE);
        } else if (type == 5) {
            etBaseSearchQuery.setHint("请输入企业名称");
            // Type 5 keeps the default checkType, channel and entType, because its three feedback
            // tabs are numbered 1 to 3.
            fragments.add(SuperviseFeedbackFragment.newInstance(1, TAG));
            fragments.add(SuperviseFeedbackFragment.newInstance(2, TAG));
            fragments.add(SuperviseFeedbackFragment.newInstance(3, TAG));
            tabTitles = new String[]{"日常监督", "校园专项检查", "飞行检查"};
        }

        // The adapter serves the fragments built above, so it must be set after the lists are
        // filled.
        viewPager.setAdapter(new ReviewPagerAdapter(getSupportFragmentManager()));
        viewPager.setOffscreenPageLimit(offscreenPageLimit);
        // onPageScrolled fires during drags and settles, with position as the leftmost visible
        // page. entType and channel therefore follow that page, and types 3 to 5 never change them
        // here.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // 设置企业类型对应的数值
                if (type == 1) {
                    // Tabs 0 and 1 both hold production companies, so position 2 gives entType 2,
                    // the entType of that tab's fragment.
                    entType = position == 0 ? 1 : position;
                } else if (type == 2) {
                    // Type 2 mapping, matching the fragments built above: tab 0 (sales) gives
                    // 2/"1", tab 1 (central kitchen) 3/"1", and tab 2 (school canteen) 3/"2".
                    if (position == 0) {
                        entType = 2;
                        channel = "1";
                    } else if (position == 1) {
                        entType = 3;
                        channel = "1";
                    } else if (position == 2) {
                        entType = 3;
                        channel = "2";
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Tab labels come from ReviewPagerAdapter.getPageTitle.
        xTabLayout.setupWithViewPager(viewPager);
    }

    /**
     * @Description: 初始化筛选栏
     */
    private void initFilterView() {
        // Status codes are 0, 1, 2, 4 and 5 (there is no 3), so the popup position cannot be used
        // as the code and is looked up in this list instead.
        dictEntities = new ArrayList<>();
        dictEntities.add(new DictEntity("0", "待处理"));
        dictEntities.add(new DictEntity("1", "整改通过"));
        dictEntities.add(new DictEntity("2", "整改未通过"));
        dictEntities.add(new DictEntity("4", "待反馈"));
        dictEntities.add(new DictEntity("5", "不需反馈"));
        statusLabels = new String[dictEntities.size()];
        for (int i = 0; i < dictEntities.size(); i++) {
            statusLabels[i] = dictEntities.get(i).label;
        }

        // A fresh model, so all filters start empty.
        searchModel = new SearchModel();
        tvBaseFilter1.setHint("所属机构");
        tvBaseFilter2.setHint("整改状态");
        tvBaseFilter3.setHint("检查时间");
        // Type 4 reuses filters 2 and 3 for inspection type and inspection time.
        if (type == 4) {
            tvBaseFilter2.setHint("抽查类型");
            tvBaseFilter3.setHint("抽查时间");
        }

        // Only type 3 shows the scope filter, and it hides the reset button.
        if (type == 3) {
            // 检查范围
            tvBaseFilter4.setHint("我检查的");
            tvBaseFilter4.setVisibility(View.VISIBLE);
            tvBaseFilterReset.setVisibility(View.GONE);
        }

        rlBaseFilter.setVisibility(View.VISIBLE);
        tvBaseFilter1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built and shown on the first tap; later taps reuse the same popup.
                if (orgPopup == null) {
                    orgPopup = (CustomOrgPopupView) new XPopup.Builder(activity)
                            .atView(vBaseTopLine)
                            .autoOpenSoftInput(false)
                            .setPopupCallback(null)
                            .asCustom(new CustomOrgPopupView(activity, TAG)).show();
                }
                orgPopup.show();
            }
        });
        tvBaseFilter2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener and data are set once, on first creation. After a reset this block
                // runs again and builds a new, unchecked popup.
                if (statusPopup == null) {
                    statusPopup = new TopListPopupView(activity);
                    statusPopup.setOnSelectListener(new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            statusPopup.setCheckedPosition(position);
                            tvBaseFilter2.setText(text);
                            if (type == 4) {
                                // Position is converted to a 1-based code: "定向" gives "1" and
                                // "不定项" gives "2".
                                searchModel.raninstype = position + 1 + "";
                                EventBusUtils.sendEvent(new Event<>("RandomInspectFragment", EventCode.REFRESH_LIST, searchModel));
                            } else {
                                // Maps the position to the status code through dictEntities; for
                                // example, position 4 gives "5".
                                searchModel.remediationStatus = dictEntities.get(position).value;
                                EventBusUtils.sendEvent(new Event<>("SuperviseInspectFragment", EventCode.REFRESH_LIST, searchModel));
                            }
                        }
                    });
                    if (type == 4) {
                        statusPopup.setStringData("", new String[]{"定向", "不定项"}, null);
                    } else {
                        statusPopup.setStringData("", statusLabels, null);
                    }

                    // The builder's return value is not kept. The call is made so statusPopup gets
                    // the anchor and options before show().
                    new XPopup.Builder(activity)
                            .atView(vBaseTopLine)
                            .autoOpenSoftInput(false)
                            .setPopupCallback(null)
                            .asCustom(statusPopup);
                }
                statusPopup.show();
            }
        });
        tvBaseFilter3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built once with the same anchor options. Picked dates come back as
                // FILTER_CHOOSE_DATE in onClickEvent.
                if (timePopup == null) {
                    timePopup = (FilterTimePopupView) new XPopup.Builder(activity)
                            .atView(vBaseTopLine)
                            .autoOpenSoftInput(false)
                            .setPopupCallback(null)
                            .asCustom(new FilterTimePopupView(activity, TAG));
                }
                timePopup.show();
            }
        });
        tvBaseFilter4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scopePopup == null) {
                    // Selecting an option sends CHOOSE_INSPECT carrying the label text, not the
                    // index.
                    scopePopup = new TopListPopupView(activity);
                    scopePopup.setStringData("", new String[]{"我检查的", "辖区内企业"}, null);
                    scopePopup.setOnSelectListener(new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            scopePopup.setCheckedPosition(position);
                            tvBaseFilter4.setText(text);
                            EventBusUtils.sendEvent(new Event<>("SuperviseInspectFragment", EventCode.CHOOSE_INSPECT, text));
                        }
                    });

                    new XPopup.Builder(activity)
                            .atView(vBaseTopLine)
                            .autoOpenSoftInput(false)
                            .setPopupCallback(null)
                            .asCustom(scopePopup);
                }
                scopePopup.show();
            }
        });
        // Resets the three main filters and the search box, then sends one refresh to the list for
        // this type. The scope filter and scopePopup are left as they are.
        tvBaseFilterReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orgPopup = null;
                statusPopup = null;
                timePopup = null;
                tvBaseFilter1.setText("");
                tvBaseFilter2.setText("");
                tvBaseFilter3.setText("");
                searchModel.regionCode = null;
                searchModel.entName = null;
                searchModel.entId = null;
                // Clearing the box also hides the clear icon through the text watcher.
                etBaseSearchQuery.setText("");
                if (type == 4) {
                    searchModel.raninstype = null;
                    searchModel.raninstaskname = null;
                    searchModel.raninstaskid = null;
                    searchModel.startTime = null;
                    searchModel.endTime = null;
                    EventBusUtils.sendEvent(new Event<>("RandomInspectFragment", EventCode.REFRESH_LIST, searchModel));
                } else {
                    searchModel.entLicno = null;
                    searchModel.remediationStatus = null;
                    searchModel.reviewTime = null;
                    searchModel.reviewEndTime = null;
                    EventBusUtils.sendEvent(new Event<>("SuperviseInspectFragment", EventCode.REFRESH_LIST, searchModel));
                }
            }
        });
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // Popup and picker events are accepted only when they were tagged with this page's TAG.
        if (event.getPage() != null && event.getPage().equals(TAG)) {
            if (event.getType() == type && event.getCode() == EventCode.COMPANY_CHOOSE) {
                // 发起检查
                Bundle bundle = new Bundle();
                CompanyEntity entity = (CompanyEntity) event.getData();
                bundle.putInt("type", type);
                bundle.putString("from", "add");
                bundle.putSerializable("bean", entity);
                // entType comes from the chosen company, not from the entType field. checkType and
                // channel reflect the current type and tab.
                bundle.putString("entType", entity.entType);
                bundle.putString("checkType", checkType);
                bundle.putString("channel", channel);
                ARouterUtils.navigation("/dailysupervision/CheckInformActivity", bundle);
            }
            // Fills the search box only; nothing is sent until the user presses search.
            if (event.getType() == type && event.getCode() == EventCode.COMPANY_SEARCH) {
                // 选择企业名称
                CompanyEntity entity = (CompanyEntity) event.getData();
                etBaseSearchQuery.setText(entity.entName);
            }

            // Type 4 refreshes the random-inspection list; all other types refresh
            // SuperviseInspectFragment.
            if (event.getCode() == EventCode.FILTER_CHOOSE_ORG) {
                OrgListEntity organization = (OrgListEntity) event.getData();
                tvBaseFilter1.setText(organization.name);
                orgCode = organization.orgCode;
                searchModel.regionCode = orgCode;
                if (type == 4) {
                    EventBusUtils.sendEvent(new Event<>("RandomInspectFragment", EventCode.REFRESH_LIST, searchModel));
                } else {
                    EventBusUtils.sendEvent(new Event<>("SuperviseInspectFragment", EventCode.REFRESH_LIST, searchModel));
                }
            } else if (event.getCode() == EventCode.FILTER_CHOOSE_DATE) { // 检查时间
                // This local variable shadows the field, which is why the field is reached through
                // this.searchModel.
                SearchModel searchModel = (SearchModel) event.getData();
                if (type == 4) {
                    // Type 4 appends a time to both ends: a start day D becomes "D 00:00:00", an
                    // end day "D 23:59:59". Other types pass the dates unchanged.
                    this.searchModel.startTime = searchModel.startTime + " 00:00:00";
                    this.searchModel.endTime = searchModel.endTime + " 23:59:59";
                    // The filter shows a fixed label rather than the chosen dates.
                    tvBaseFilter3.setText("抽查时间");
                    EventBusUtils.sendEvent(new Event<>("RandomInspectFragment", EventCode.REFRESH_LIST, this.searchModel));
                } else {
                    this.searchModel.reviewTime = searchModel.startTime;
                    this.searchModel.reviewEndTime = searchModel.endTime;
                    tvBaseFilter3.setText("检查时间");
                    EventBusUtils.sendEvent(new Event<>("SuperviseInspectFragment", EventCode.REFRESH_LIST, this.searchModel));
                }

            } else if (event.getCode() == EventCode.REFRESH_LIST) {
                EventBusUtils.sendEvent(new Event<>("SuperviseInspectFragment", EventCode.REFRESH_LIST, searchModel));
            }
        }

        // Not limited to this page's TAG. "1" and "2" select tab 1 or tab 2, and any other value
        // is ignored.
        if (event.getCode() == EventCode.APP_TAB_CHANGE) {
            String state = (String) event.getData();
            if (!StringUtils.isEmpty(state)) {
                if (state.equals("1")) {
                    viewPager.setCurrentItem(1);
                } else if (state.equals("2")) {
                    viewPager.setCurrentItem(2);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the pager and drops the references to three popups; scopePopup is left set.
        super.onDestroy();
        viewPager.removeAllViews();
        viewPager = null;
        orgPopup = null;
        timePopup = null;
        statusPopup = null;
    }

    /**
     * An inner class, so it reads fragments and tabTitles from the activity. getItem returns the
     * prebuilt instance instead of creating one.
     */
    class ReviewPagerAdapter extends FragmentPagerAdapter {

        public ReviewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }
}
