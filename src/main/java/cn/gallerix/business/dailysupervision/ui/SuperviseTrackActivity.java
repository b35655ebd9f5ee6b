/*
 * Shows rectification items awaiting review on four tabbed pages, each page a
 * SuperviseTrackFragment. A search box, three filter popups and an organisation picker all edit
 * one shared SearchModel. Each change broadcasts that model as a REFRESH_LIST event addressed to
 * SuperviseTrackFragment. Popup results that are not read through a listener (organisation, date),
 * and companies picked on CheckCompanyListActivity, come back through onClickEvent as events
 * tagged with TAG. When a company is chosen, the screen forwards the current type, checkType and
 * channel to CheckInformActivity.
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
import cn.gallerix.business.dailysupervision.fragment.SuperviseTrackFragment;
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

@Route(path = "/dailysupervision/SuperviseTrackActivity")
@SuppressLint("NonConstantResourceId")
public class SuperviseTrackActivity extends BaseActivity {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.xTabLayout)
    XTabLayout xTabLayout;

    /**
     * Built on the first showOrgPopup call and reused after that; reset sets it to null, so the
     * next click builds a new one.
     */
    private CustomOrgPopupView orgPopupView;
    /**
     * 日期选择
     */
    private FilterTimePopupView timePopupView;
    /**
     * 整改通过、待反馈、待处理
     */
    private TopListPopupView statePopupView;
    /**
     * 与我相关
     */
    private TopListPopupView inspectPopupView;


    /**
     * Read from the launch extras. It picks the page-to-entType mapping in onPageScrolled and the
     * date handling for FILTER_CHOOSE_DATE. Company events must carry the same value, and it is
     * passed on when navigating.
     */
    private int type;

    private List<Fragment> mFragments;
    private String title = "";

    /**
     * checkType and channel are forwarded to CheckInformActivity when a company is chosen; when
     * type is 2, scrolling the pager rewrites channel.
     */
    private String checkType = "1";
    private String channel = "1";

    //省市组织机构的code
    private String regionCode;
    /**
     * The one instance is sent in every REFRESH_LIST event. Each handler edits only its own
     * fields, so other filters keep their values between refreshes.
     */
    private SearchModel searchModel;
    private String[] tabTitle;
    /**
     * Label array kept parallel to stateDictList, so a popup position indexes both.
     */
    private String[] stateStr;
    private List<DictEntity> stateDictList;
    /**
     * Sent as the string "entType" to the company list screen.
     */
    private int currentEntType=1;//企业类型

    /**
     * The first call builds the popup anchored under vBaseTopLine and stores what show() returns;
     * later calls only show the stored instance. The chosen organisation returns as
     * FILTER_CHOOSE_ORG.
     */
    private void showOrgPopup(View view) {
        if (null == orgPopupView) {
            XPopup.Builder builder = new XPopup.Builder(activity);
            builder.atView(vBaseTopLine);
            builder.autoOpenSoftInput(true);
            builder.setPopupCallback(null);
            BasePopupView popupView = new CustomOrgPopupView(activity, TAG);
            builder.asCustom(popupView);
            orgPopupView = (CustomOrgPopupView) popupView.show();
        }
        orgPopupView.show();

    }

    /**
     * Both criteria are cleared first so only one is ever sent. Text that PatternUtils.isHasWord
     * accepts goes to entName; anything else, including the empty text left by the clear button,
     * goes to entLicno.
     */
    private void checkSearch() {
        searchModel.entName = null;
        searchModel.entLicno = null;
        String temp = etBaseSearchQuery.getText().toString();
        if (PatternUtils.isHasWord(temp)) {
            searchModel.entName = temp;
        } else {
            searchModel.entLicno = temp;
        }
        EventBusUtils.sendEvent(new Event<>(SuperviseTrackFragment.class.getSimpleName(), EventCode.REFRESH_LIST, searchModel));
    }

    /**
     * The default labels set here ("待处理", "与我相关") match the defaults written to searchModel in
     * initData and by reset, so the labels agree with the first query.
     */
    private void initFilterView() {
        //状态
        stateDictList = new ArrayList<>();
        stateDictList.add(new DictEntity("0","待处理"));
        stateDictList.add(new DictEntity("1","整改通过"));
        stateDictList.add(new DictEntity("2","整改未通过"));
        stateDictList.add(new DictEntity("4","待反馈"));
        stateDictList.add(new DictEntity("5","不需反馈"));
        // Copies labels in list order, so a popup position maps straight back to a value. For
        // example, position 3 gives "待反馈" and remediationStatus "4". The values skip "3".
        stateStr=new String[stateDictList.size()];
        for (int i=0;i<stateDictList.size();i++){
            stateStr[i]=stateDictList.get(i).label;
        }
        tvBaseFilter1.setText("待处理");
        tvBaseFilter2.setHint("检查时间");
        tvBaseFilter3.setText("与我相关");

        rlBaseFilter.setVisibility(View.VISIBLE);
        tvBaseFilterReset.setVisibility(View.VISIBLE);
        //整改
        tvBaseFilter1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built once. Its listener marks the chosen row, shows the label, writes that
                // row's dict value into remediationStatus and triggers a refresh.
                if (null == statePopupView) {
                    statePopupView = new TopListPopupView(activity, 0);
                    statePopupView.setOnSelectListener(new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            statePopupView.setCheckedPosition(position);
                            tvBaseFilter1.setText(text);
                            searchModel.remediationStatus = stateDictList.get(position).value;
                            EventBusUtils.sendEvent(new Event<>(SuperviseTrackFragment.class.getSimpleName(), EventCode.REFRESH_LIST, searchModel));
                        }
                    });
                    statePopupView.setStringData("", stateStr, null);
                    XPopup.Builder builder = new XPopup.Builder(activity);
                    builder.atView(vBaseTopLine);
                    builder.autoOpenSoftInput(true);
                    builder.setPopupCallback(null);
                    builder.asCustom(statePopupView);
                }
                statePopupView.show();
            }
        });
        //日期
        tvBaseFilter2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built once with TAG; the chosen range is read in onClickEvent under
                // FILTER_CHOOSE_DATE rather than through a listener here.
                if (null == timePopupView) {
                    XPopup.Builder builder = new XPopup.Builder(activity);
                    builder.atView(vBaseTopLine);
                    builder.autoOpenSoftInput(true);
                    builder.setPopupCallback(null);
                    FilterTimePopupView popupView = new FilterTimePopupView(activity, TAG);
                    builder.asCustom(popupView);
                    timePopupView = popupView;
                }
                timePopupView.show();
            }
        });
        //与我相关
        tvBaseFilter3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == inspectPopupView) {
                    inspectPopupView = new TopListPopupView(activity, 0);
                    inspectPopupView.setStringData("", new String[]{"与我相关", "所有整改待审核"}, null);
                    inspectPopupView.setOnSelectListener(new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            inspectPopupView.setCheckedPosition(position);
                            tvBaseFilter3.setText(text);
                            // The label text picks searchType: "与我相关" gives "0" and "所有整改待审核"
                            // gives "1"; any other text leaves it unchanged.
                            if ("与我相关".equals(text)){
                                searchModel.searchType = "0";
                            }else if ("所有整改待审核".equals(text)){
                                searchModel.searchType = "1";
                            }
                            EventBusUtils.sendEvent(new Event<>(SuperviseTrackFragment.class.getSimpleName(), EventCode.REFRESH_LIST, searchModel));
                        }
                    });
                    XPopup.Builder builder = new XPopup.Builder(activity);
                    builder.atView(vBaseTopLine);
                    builder.autoOpenSoftInput(true);
                    builder.setPopupCallback(null);
                    builder.asCustom(inspectPopupView);
                }
                inspectPopupView.show();
            }
        });

        tvBaseSearchOrg.setOnClickListener(v -> showOrgPopup(v));
        //重置
        tvBaseFilterReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dropping the popups discards their checked rows, so the next click rebuilds each
                // with no selection. The searchModel fields below return to the same defaults as
                // initData before a single refresh is sent.
                orgPopupView = null;
                statePopupView = null;
                timePopupView = null;
                inspectPopupView = null;
                tvBaseFilter1.setText("待处理");
                tvBaseFilter2.setText("");
                tvBaseFilter2.setHint("检查时间");
                tvBaseFilter3.setText("与我相关");

                tvBaseSearchOrg.setText("机构");
                searchModel.regionCode = null;
                searchModel.entName = null;
                searchModel.entId = null;
                etBaseSearchQuery.setText("");
                searchModel.entLicno = null;
                searchModel.reviewTime = null;
                searchModel.reviewEndTime = null;
                searchModel.startTime = null;
                searchModel.endTime = null;
                searchModel.remediationStatus="0";
                searchModel.searchType="0";
                EventBusUtils.sendEvent(new Event<>(SuperviseTrackFragment.class.getSimpleName(), EventCode.REFRESH_LIST, searchModel));
            }
        });

    }

    @Override
    protected void init() {
        super.init();
        // getInt returns 0 when the "type" key is absent.
        Bundle bundle = getIntent().getExtras();
        type = bundle.getInt("type");
        title = bundle.getString("title");
    }

    @Override
    protected void initData() {
        super.initData();
        // Defaults "0" for both fields, matching the "待处理" and "与我相关" labels.
        searchModel = new SearchModel();
        searchModel.remediationStatus="0";
        searchModel.searchType="0";
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_supervise_inspect;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Opens the company list with page TAG and this type, so the pick comes back to
        // onClickEvent as COMPANY_CHOOSE for this page.
        rightBaseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("page", TAG);
                bundle.putInt("type", type);
                bundle.putString("entType",""+currentEntType);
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
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the box holds text.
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
                etBaseSearchQuery.setText("");
                checkSearch();
            }
        });
        etBaseSearchQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // On the search action, hide the keyboard only when a window decor exists, run the
                // search, and return true so the action is consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (getWindow().peekDecorView() != null) {
                        hideKeyboard();
                    }
                    checkSearch();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initView() {
        setTitle("整改待审核");
        rlBaseSearch.setVisibility(View.VISIBLE);
        tvBaseSearchOrg.setVisibility(View.VISIBLE);
        initFilterView();
        mFragments = new ArrayList<>();
        etBaseSearchQuery.setHint("请输入企业名称或许可证编号");
        checkType = "1";
        channel = "1";
        currentEntType=1;
        // The third argument runs 1, 1, 2, 3 and the last 1 to 4. The first page passes channel
        // and "1" as its leading arguments, where the others pass checkType and channel.
        mFragments.add(SuperviseTrackFragment.newInstance(channel, "1", 1, null, TAG,1));
        mFragments.add(SuperviseTrackFragment.newInstance(checkType, channel, 1, null, TAG,2));
        mFragments.add(SuperviseTrackFragment.newInstance(checkType, channel, 2, null, TAG,3));
        mFragments.add(SuperviseTrackFragment.newInstance(checkType, channel, 3, null, TAG,4));
        // Must stay in the same order and at least as long as mFragments, because getPageTitle
        // indexes it by page position.
        tabTitle= new String[]{"生产企业", "特食生产","销售企业","餐饮企业"};

        viewPager.setAdapter(new TrackPagerAdapter(getSupportFragmentManager()));
        // With four pages, a limit of 4 keeps every page's fragment alive when it is off screen,
        // not destroyed.
        viewPager.setOffscreenPageLimit(4);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Runs on every scroll frame, so currentEntType follows the page being scrolled.
                // For type 1, pages 0–3 give the entType of their fragment: 1, 1, 2, 3. For type 2,
                // pages 0–2 map to (2,"1"), (3,"1") and (3,"2"). Other types keep the value set in
                // initView.
                if (type==1) {
                    currentEntType=position==0?1:position;
                } else if (type==2){
                    if (position==0) {
                        currentEntType=2;
                        channel="1";
                    }else if (position == 1) {
                        currentEntType = 3;
                        channel = "1";
                    }else if (position==2){
                        currentEntType=3;
                        channel="2";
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
        // Tab labels come from the adapter's getPageTitle.
        xTabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        if (null != event.getPage() && event.getPage().equals(TAG)) {
            // The type must match as well as the page. The company's own entType is forwarded, not
            // currentEntType.
            if (event.getType() == this.type && event.getCode() == EventCode.COMPANY_CHOOSE) {
                Bundle bundle = new Bundle();
                CompanyEntity company = (CompanyEntity) event.getData();
                bundle.putInt("type", type);
                bundle.putString("from", "add");
                bundle.putSerializable("bean", company);
                bundle.putString("entType", company.entType);
                bundle.putString("checkType", checkType);
                bundle.putString("channel", channel);
                ARouterUtils.navigation("/dailysupervision/CheckInformActivity", bundle);
            }
            if (event.getType() == this.type && event.getCode() == EventCode.COMPANY_SEARCH) {
                CompanyEntity company = (CompanyEntity) event.getData();
                etBaseSearchQuery.setText(company.entName);
            }
            // The organisation code is kept both in the field and in searchModel, then a refresh
            // is sent.
            if (event.getCode() == EventCode.FILTER_CHOOSE_ORG) {
                OrgListEntity org = (OrgListEntity) event.getData();
                tvBaseSearchOrg.setText(org.name);
                this.regionCode = org.orgCode;
                searchModel.regionCode = regionCode;
                if (type == 4) {
                    EventBusUtils.sendEvent(new Event<>(SuperviseTrackFragment.class.getSimpleName(), EventCode.REFRESH_LIST, searchModel));
                } else {
                    EventBusUtils.sendEvent(new Event<>(SuperviseTrackFragment.class.getSimpleName(), EventCode.REFRESH_LIST, searchModel));
                }
            } else if (event.getCode() == EventCode.FILTER_CHOOSE_DATE) {
                SearchModel dates = (SearchModel) event.getData();
                if (type == 4) {
                    // Type 4 turns each bare date into a timestamp: a start day d becomes d + "
                    // 00:00:00" and an end day d + " 23:59:59", so the end day is included. Other
                    // types pass the dates through unchanged as review times.
                    searchModel.startTime = dates.startTime + " 00:00:00";
                    searchModel.endTime = dates.endTime + " 23:59:59";
                    tvBaseFilter2.setText("抽查时间");
                    EventBusUtils.sendEvent(new Event<>(SuperviseTrackFragment.class.getSimpleName(), EventCode.REFRESH_LIST, searchModel));
                } else {
                    // These types fill reviewTime and reviewEndTime and leave startTime and
                    // endTime as they were; reset clears both pairs.
                    searchModel.reviewTime = dates.startTime;
                    searchModel.reviewEndTime = dates.endTime;
                    tvBaseFilter2.setText("检查时间");
                    EventBusUtils.sendEvent(new Event<>(SuperviseTrackFragment.class.getSimpleName(), EventCode.REFRESH_LIST, searchModel));
                }
            } else if (event.getCode() == EventCode.REFRESH_LIST) {
                EventBusUtils.sendEvent(new Event<>(SuperviseTrackFragment.class.getSimpleName(), EventCode.REFRESH_LIST, searchModel));
            }
        }
        // Data "1" or "2" selects that page; null, empty or any other string leaves the pager
        // unchanged, so pages 0 and 3 can't be reached this way.
        if (event.getCode()==EventCode.APP_TAB_CHANGE){
            String position= (String) event.getData();
            if (!StringUtils.isEmpty(position)){
                if (position.equals("1")){
                    viewPager.setCurrentItem(1);
                }else if (position.equals("2")){
                    viewPager.setCurrentItem(2);
                }
            }
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewPager.removeAllViews();
        viewPager = null;
        orgPopupView = null;
        timePopupView = null;
        statePopupView = null;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    /**
     * Serves the prebuilt fragments from mFragments by position, so the page count follows that
     * list's size.
     */
    class TrackPagerAdapter extends FragmentPagerAdapter {

        public TrackPagerAdapter(FragmentManager fm) {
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
