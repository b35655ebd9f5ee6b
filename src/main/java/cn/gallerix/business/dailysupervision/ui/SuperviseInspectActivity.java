/*
 * Hosts a tabbed inspection screen whose pages, search hint and checkType/channel/enterprise-type
 * values are picked by the integer "type" extra read in init. The search box and the filter
 * buttons all write into one shared SearchModel. Each change is broadcast over the event bus as
 * REFRESH_LIST to "RandomInspectFragment" when type is 4, or to "SuperviseInspectFragment"
 * otherwise, and those fragments reload from it. Paging updates currentEntType, and for type 2
 * also channel, so the header button and company-choice events carry the values of the page in
 * view. Events whose page equals this activity's TAG feed org, date and company picks back into
 * the model or open the check form.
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
@Route(path = "/dailysupervision/SuperviseInspectActivity")
public class SuperviseInspectActivity extends BaseActivity {

    @BindView(R2.id.xTabLayout)
    XTabLayout xTabLayout;
    @BindView(R2.id.viewPager)
    ViewPager viewPager;

    /**
     * Mode selector: 1 to 4 build inspection page sets, 5 the feedback pages. It also filters
     * which COMPANY_CHOOSE and COMPANY_SEARCH events are accepted.
     */
    private int type;
    private String title = "";
    /**
     * checkType and channel start at "1" and are overwritten per type in initView; both are
     * forwarded to CheckInformActivity. Type 2 sets no channel there, so it stays "1" until paging
     * changes it.
     */
    private String checkType = "1";
    private String channel = "1";
    private String regionCode;
    private int currentEntType = 1;


    /**
     * Popups are built lazily on first tap and reused afterwards; the reset button and onDestroy
     * drop some of these references so they get rebuilt.
     */
    private CustomOrgPopupView orgPopupView;
    private FilterTimePopupView timePopupView;
    private TopListPopupView statePopupView;
    private TopListPopupView inspectPopupView;
    /**
     * stateDictList pairs status codes with labels, and stateStr holds the same labels in the same
     * order, so a popup position indexes straight back into stateDictList.
     */
    private List<DictEntity> stateDictList;
    private String[] stateStr;

    /**
     * One instance, created in initFilterView and mutated in place by every filter, then sent by
     * reference in each event. initView creates it, and it is read only inside listener callbacks.
     */
    private SearchModel searchModel;
    private List<Fragment> mFragments;
    private String[] tabTitle;


    @Override
    protected void init() {
        super.init();
        // The launching intent must carry extras. A missing "type" reads as 0, which matches no
        // named branch in initView and falls to the final else with an empty page list.
        Bundle bundle = getIntent().getExtras();
        type = bundle.getInt("type");
        title = bundle.getString("title");
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; the screen is driven only by its fragments and bus events.
        return null;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_supervise_inspect;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // entType is the tab-derived value, not the company's own; e.g. type 1 on its third tab
        // (销售企业) sends "2".
        rightBaseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // TAG goes out as "page"; onClickEvent only handles events whose page equals TAG.
                bundle.putString("page", TAG);
                bundle.putInt("type", type);
                bundle.putString("entType", ""+currentEntType);
                ARouterUtils.navigation("/dailysupervision/CheckCompanyListActivity", bundle);
            }
        });
        etBaseSearchQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is shown only while the box has text.
                if (editable.length() > 0) {
                    ivBaseSearchClear.setVisibility(View.VISIBLE);
                } else {
                    ivBaseSearchClear.setVisibility(View.GONE);
                }
            }
        });
        ivBaseSearchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etBaseSearchQuery.setText("");
                // Type 4 clears the task name and id and refreshes the random list. Other types go
                // through checkSearch, which re-reads the now-empty box.
                if (type == 4) {
                    //随机抽检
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
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyboard is hidden only when a decor view exists.
                    if (getWindow().peekDecorView() != null) {
                        hideKeyboard();
                    }
                    // Types 1 to 3 search by enterprise; any other type takes the task branch
                    // below.
                    if (type == 1 || type == 2 || type == 3) {
                        checkSearch();
                    } else {
                        //随机抽检
                        searchModel.raninstaskname = null;
                        searchModel.raninstaskid = null;
                        String string = etBaseSearchQuery.getText().toString();
                        // Text that isHasWord accepts is treated as a task name, anything else as
                        // a task id. Both fields are nulled first, so only one criterion is ever
                        // active.
                        if (PatternUtils.isHasWord(string)) {
                            searchModel.raninstaskname = string;
                        } else {
                            searchModel.raninstaskid = string;
                        }
                        EventBusUtils.sendEvent(new Event<>("RandomInspectFragment", EventCode.REFRESH_LIST, searchModel));
                    }
                    // Returning true consumes the search action; other editor actions are left to
                    // the default handling.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initView() {

        setTitle(title);

        // Both the search row and the filter row are shown, and initFilterView must run here
        // before the pages send or receive any model.
        rlBaseSearch.setVisibility(View.VISIBLE);
        initFilterView();

        mFragments = new ArrayList<>();
        // The off-screen limit is set to the page count, so every page stays alive. Types 1 and 3
        // keep 4.
        int offscreenPageLimit = 4;
        if (type == 1) {
            etBaseSearchQuery.setHint("请输入企业名称或许可证编号");
            checkType = "1";
            channel = "1";
            currentEntType = 1;
            // The sixth argument numbers the tabs 1 to 4, so the first two tabs, which share third
            // argument 1, still differ. The first tab passes literals equal to the checkType and
            // channel just set.
            mFragments.add(SuperviseInspectFragment.newInstanceWithSpecialType("1", "1", 1, null, TAG,1));
            mFragments.add(SuperviseInspectFragment.newInstanceWithSpecialType(checkType, channel, 1, null, TAG,2));
            mFragments.add(SuperviseInspectFragment.newInstanceWithSpecialType(checkType, channel, 2, null, TAG,3));
            mFragments.add(SuperviseInspectFragment.newInstanceWithSpecialType(checkType, channel, 3, null, TAG,4));

            tabTitle = new String[]{"生产企业", "特食生产", "销售企业", "餐饮企业"};

        } else if (type == 2) {
            etBaseSearchQuery.setHint("请输入企业名称或许可证编号");
            checkType = "5";
            currentEntType = 2;
            // The first two pages use channel "1" and the school page uses "2". onPageScrolled
            // mirrors these pairs into currentEntType and channel.
            mFragments.add(SuperviseInspectFragment.newInstance(checkType, "1", 2 , null, TAG));  //2销售
            mFragments.add(SuperviseInspectFragment.newInstance(checkType, "1", 3, null, TAG));  //3中央厨房
            mFragments.add(SuperviseInspectFragment.newInstanceForSchoolFood(checkType, "2", 3, null, TAG, true));//3学校
            tabTitle = new String[]{"销售企业", "中央厨房", "学校食堂"};
            offscreenPageLimit = 3;

        } else if (type == 3) {
            etBaseSearchQuery.setHint("请输入企业名称或许可证编号");
            checkType = "4";
            channel = "3";
            currentEntType = 3;
            // Each tab passes its own channel ("1", "2", "1", "5"), but the activity's channel
            // field stays "3". CheckInformActivity therefore receives "3" whichever tab is open.
            mFragments.add(SuperviseInspectFragment.newInstanceWithSpecialType("4", "1", 1, null, TAG,1));
            mFragments.add(SuperviseInspectFragment.newInstanceWithSpecialType(checkType, "2", 1, null, TAG,2));
            mFragments.add(SuperviseInspectFragment.newInstanceWithSpecialType(checkType, "1", 2, null, TAG,3));
            mFragments.add(SuperviseInspectFragment.newInstanceWithSpecialType(checkType, "5", 3, null, TAG,4));

            tabTitle = new String[]{"生产企业", "特食生产", "销售企业","餐饮企业"};

        } else if (type == 4) {
            etBaseSearchQuery.setHint("请输入抽查任务名称或编号");
            checkType = "4";
            channel = "3";
            currentEntType = 3;
            // A single random-check page, so the tab bar is hidden.
            mFragments.add(RandomInspectFragment.newInstance("4", "3", 3, TAG));  //随机抽查
            tabTitle = new String[]{"餐饮企业"};
            xTabLayout.setVisibility(View.GONE);
            offscreenPageLimit = 1;

        } else {
            // Feedback pages take only a sequence number and TAG; the other fields keep their
            // defaults.
            if (type == 5) {
                etBaseSearchQuery.setHint("请输入企业名称");
                mFragments.add(SuperviseFeedbackFragment.newInstance(1, TAG));
                mFragments.add(SuperviseFeedbackFragment.newInstance(2, TAG));
                mFragments.add(SuperviseFeedbackFragment.newInstance(3, TAG));

                tabTitle = new String[]{"日常监督", "校园专项检查", "飞行检查"};
            }
            offscreenPageLimit = 3;
        }
        // The adapter reads mFragments and tabTitle lazily, so both must be filled before
        // setAdapter.
        SuperviseInspectPagerAdapter adapter = new SuperviseInspectPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(offscreenPageLimit);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // onPageScrolled fires while dragging and settling, so these track the page in
                // view. Types 1 and 2 mirror the third argument given to each page: type 1 maps
                // index 0–3 to entType 1, 1, 2, 3; type 2 also sets the channel: 0 gives (2,"1"),
                // 1 gives (3,"1"), 2 gives (3,"2"). Other types keep the initView values.
                if (type == 1) {
                    currentEntType = i == 0 ? 1 : i;
                } else if (type == 2) {
                    if (i==0) {
                        currentEntType = 2;
                        channel = "1";
                    } else if (i==1) {
                        currentEntType = 3;
                        channel = "1";
                    } else if (i==2) {
                        currentEntType = 3;
                        channel = "2";
                    }
                }
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Tab labels come from the adapter's getPageTitle.
        xTabLayout.setupWithViewPager(viewPager);

    }


    /**
     * Pages are served from the prebuilt mFragments list. getPageTitle indexes tabTitle, so
     * tabTitle must be at least as long as mFragments.
     */
    class SuperviseInspectPagerAdapter extends FragmentPagerAdapter {
        public SuperviseInspectPagerAdapter(FragmentManager fm) {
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


    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // Only events addressed to this screen's TAG are handled here.
        if (event.getPage() != null && event.getPage().equals(TAG)) {
            // A chosen company opens the check form with the company's own entType, not
            // currentEntType. The activity's current checkType and channel are sent along with it.
            if (event.getType() == type && event.getCode() == EventCode.COMPANY_CHOOSE) {
                Bundle bundle = new Bundle();
                CompanyEntity bean = (CompanyEntity) event.getData();
                bundle.putInt("type", type);
                bundle.putString("from", "add");
                bundle.putSerializable("bean", bean);
                bundle.putString("entType", bean.entType);
                bundle.putString("checkType",checkType);
                bundle.putString("channel",channel);
                ARouterUtils.navigation("/dailysupervision/CheckInformActivity", bundle);
            }

            // A searched company only fills the box; afterTextChanged then just shows the clear
            // icon and does not run a search.
            if (event.getType() == type && event.getCode() == EventCode.COMPANY_SEARCH) {
                CompanyEntity bean = (CompanyEntity) event.getData();
                etBaseSearchQuery.setText(bean.entName);
            }

            if (event.getCode() == EventCode.FILTER_CHOOSE_ORG) { //机构
                OrgListEntity listEntity = (OrgListEntity) event.getData();
                tvBaseFilter1.setText(listEntity.name);
                // The org code is kept both in the field and in the shared model, so later
                // refreshes keep the region.
                regionCode = listEntity.orgCode;
                searchModel.regionCode = regionCode;

                if (type == 4) {
                    //随机抽查
                    EventBusUtils.sendEvent(new Event<>("RandomInspectFragment", EventCode.REFRESH_LIST, searchModel));
                } else {
                    EventBusUtils.sendEvent(new Event<>("SuperviseInspectFragment", EventCode.REFRESH_LIST, searchModel));
                }
            } else if (event.getCode() == EventCode.FILTER_CHOOSE_DATE) { //时间
                SearchModel searchModel = (SearchModel) event.getData();
                if (type == 4) {
                    // Random checks append a time of day: the start day d becomes "d 00:00:00" and
                    // the end day "d 23:59:59", so the end day itself is included. Other modes pass
                    // the days through unchanged.
                    this.searchModel.startTime = searchModel.startTime + " 00:00:00";
                    this.searchModel.endTime = searchModel.endTime + " 23:59:59";
                    tvBaseFilter3.setText("抽查时间");
                    EventBusUtils.sendEvent(new Event<>("RandomInspectFragment", EventCode.REFRESH_LIST, this.searchModel));
                } else {
                    // Outside type 4, the picked days go unchanged into reviewTime and
                    // reviewEndTime, and startTime and endTime are left as they were.
                    this.searchModel.reviewTime = searchModel.startTime;
                    this.searchModel.reviewEndTime = searchModel.endTime;
                    tvBaseFilter3.setText("检查时间");
                    EventBusUtils.sendEvent(new Event<>("SuperviseInspectFragment", EventCode.REFRESH_LIST, this.searchModel));
                }
            } else if (event.getCode() == EventCode.REFRESH_LIST) { //搜索企业
                EventBusUtils.sendEvent(new Event<>("SuperviseInspectFragment", EventCode.REFRESH_LIST, searchModel));

            }


        }
        // APP_TAB_CHANGE is checked outside the TAG test, so any page value works. "1" selects
        // index 1 and "2" index 2; for type 2, "2" opens the school canteen tab. Other codes are
        // ignored.
        if (event.getCode() == EventCode.APP_TAB_CHANGE) {
            String code = (String) event.getData();
            if (!StringUtils.isEmpty(code)) {
                if (code.equals("1")) {
                    viewPager.setCurrentItem(1);
                } else if (code.equals("2")) {
                    viewPager.setCurrentItem(2);
                }
            }
        }

    }

    /**
     * For enterprise modes, the box text goes to either entName or entLicno, with the other field
     * nulled. For example, text that isHasWord accepts becomes entName and entLicno becomes null.
     */
    private void checkSearch() {
        searchModel.entName = null;
        searchModel.entLicno = null;
        String string = etBaseSearchQuery.getText().toString();
        if (PatternUtils.isHasWord(string)) {
            searchModel.entName = string;
        } else {
            searchModel.entLicno = string;
        }
        EventBusUtils.sendEvent(new Event<>("SuperviseInspectFragment", EventCode.REFRESH_LIST, searchModel));
    }

    private void initFilterView() {
        // 待处理 0,整改通过 1,整改未通过 2,待反馈 4
        stateDictList = new ArrayList<>();
        stateDictList.add(new DictEntity("0", "待处理"));
        stateDictList.add(new DictEntity("1", "整改通过"));
        stateDictList.add(new DictEntity("2", "整改未通过"));
        stateDictList.add(new DictEntity("4", "待反馈"));
        stateDictList.add(new DictEntity("5", "不需反馈"));

        // Labels are copied in list order into the five-entry array the state popup displays.
        stateStr = new String[stateDictList.size()];
        for (int i = 0; i < stateDictList.size(); i++) {
            stateStr[i] = stateDictList.get(i).label;
        }

        searchModel = new SearchModel();

        tvBaseFilter1.setHint("所属机构");
        tvBaseFilter2.setHint("整改状态");
        tvBaseFilter3.setHint("检查时间");

        // Type 4 relabels the second and third filters for task type and task time.
        if (type == 4) {
            tvBaseFilter2.setHint("抽查类型");
            tvBaseFilter3.setHint("抽查时间");
        }

        // Type 3 shows the fourth filter and hides the reset button.
        if (type==3) {
            tvBaseFilter4.setHint("我检查的");
            tvBaseFilter4.setVisibility(View.VISIBLE);
            tvBaseFilterReset.setVisibility(View.GONE);
        }




        rlBaseFilter.setVisibility(View.VISIBLE);
        tvBaseFilter1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap builds the org popup through XPopup, anchored at vBaseTopLine, and
                // keeps the instance show returns. Later taps reuse it.
                if (orgPopupView == null) {
                    BasePopupView popupView = new CustomOrgPopupView(activity, TAG);
                    new XPopup.Builder(activity)
                            .atView(vBaseTopLine)
                            .hasStatusBarShadow(false)
                            .autoOpenSoftInput(false)
                            .setPopupCallback(null)
                            .asCustom(popupView);
                    orgPopupView = (CustomOrgPopupView) popupView.show();
                }
                orgPopupView.show();
            }
        });

        tvBaseFilter2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (statePopupView == null) {
                    statePopupView = new TopListPopupView(activity);
                    statePopupView.setOnSelectListener(new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            statePopupView.setCheckedPosition(position);
                            tvBaseFilter2.setText(text);

                            if (type == 4) {
                                //随机抽查
                                searchModel.raninstype = ((position + 1) + "");
                                EventBusUtils.sendEvent(new Event<>("RandomInspectFragment", EventCode.REFRESH_LIST, searchModel));
                            } else {
                                // Other types map the position to its dict value; for example,
                                // position 3 gives "4" and position 4 gives "5".
                                searchModel.remediationStatus = stateDictList.get(position).value;
                                EventBusUtils.sendEvent(new Event<>("SuperviseInspectFragment", EventCode.REFRESH_LIST, searchModel));
                            }
                        }
                    });


                    // The options are fixed when the popup is first built, matching the branch
                    // used in onSelect.
                    if (type == 4) {
                        String[] randomTypeStrings = new String[]{"定向", "不定项"};
                        statePopupView.setStringData("", randomTypeStrings, null);
                    } else {
                        statePopupView.setStringData("", stateStr, null);
                    }
                    new XPopup.Builder(activity)
                            .atView(vBaseTopLine)
                            .autoOpenSoftInput(false)
                            .setPopupCallback(null)
                            .hasStatusBarShadow(false)
                            .asCustom(statePopupView);
                }
                statePopupView.show();
            }
        });

        tvBaseFilter3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timePopupView == null) {
                    // Like the org popup, this one is built with TAG, which onClickEvent matches
                    // against the event's page.
                    timePopupView = new FilterTimePopupView(activity, TAG);
                    new XPopup.Builder(activity)
                            .atView(vBaseTopLine)
                            .autoOpenSoftInput(false)
                            .hasStatusBarShadow(false)
                            .setPopupCallback(null)
                            .asCustom(timePopupView);
                }
                timePopupView.show();
            }
        });

        tvBaseFilter4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inspectPopupView == null) {
                    inspectPopupView = new TopListPopupView(activity);
                    inspectPopupView.setStringData("", new String[]{"我检查的","辖区内企业"}, null);
                    inspectPopupView.setOnSelectListener(new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            inspectPopupView.setCheckedPosition(position);
                            tvBaseFilter4.setText(text);
                            // Sends the chosen label text itself, not its index, and touches
                            // neither the shared model nor REFRESH_LIST.
                            EventBusUtils.sendEvent(new Event<>("SuperviseInspectFragment", EventCode.CHOOSE_INSPECT, text));
                        }
                    });
                    new XPopup.Builder(activity)
                            .atView(vBaseTopLine)
                            .autoOpenSoftInput(false)
                            .setPopupCallback(null)
                            .asCustom(inspectPopupView);
                }
                inspectPopupView.show();
            }
        });

        tvBaseFilterReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nulling these three makes the next tap build fresh popups; inspectPopupView is
                // kept.
                orgPopupView = null;
                statePopupView = null;
                timePopupView = null;

                tvBaseFilter1.setText("");
                tvBaseFilter2.setText("");
                tvBaseFilter3.setText("");

                // Criteria shared by every mode are cleared first, then the fields of the current
                // mode.
                searchModel.regionCode = null;
                searchModel.entName = null;
                searchModel.entId = null;
                etBaseSearchQuery.setText("");

                if (type == 4) {
                    //随机抽查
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
    protected void onDestroy() {
        super.onDestroy();
        // Releases the pager's views and the popup references held by this activity.
        viewPager.removeAllViews();
        viewPager = null;
        orgPopupView = null;
        timePopupView = null;
        statePopupView = null;
    }


}
