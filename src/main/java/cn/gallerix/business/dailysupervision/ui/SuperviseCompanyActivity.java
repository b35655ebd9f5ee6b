/*
 * Shows a tabbed list of companies for daily supervision checks, with a search box, a code scanner
 * and a banner counting unfinished on-site check results cached for the logged-in user. The
 * launching extras "type" and "title" drive initView, which picks the check type, channel, tab
 * fragments and tab titles. Search, scan and filter changes write into one shared SearchModel and
 * broadcast it as a REFRESH_LIST event for the list pages to reload. Events addressed back to this
 * screen's TAG arrive in onClickEvent: a chosen company opens the check form, a searched company
 * fills the box, and org, date and scan results update the criteria. The cache banner is rebuilt
 * on every onResume and on each REFRESH_LIST addressed to TAG.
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
import cn.gallerix.business.dailysupervision.bean.CheckCacheEntity;
import cn.gallerix.business.dailysupervision.fragment.SuperviseCompanyFragment;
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
import cn.gallerix.core.bean.scan.EventScan;
import cn.gallerix.core.utils.PatternUtils;
import cn.gallerix.core.utils.SaveUtils;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.widget.popup.CustomOrgPopupView;
import cn.gallerix.core.widget.popup.FilterTimePopupView;
import cn.gallerix.core.widget.popup.TopListPopupView;
import cn.gallerix.xtablayout.XTabLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
@Route(path = "/dailysupervision/SuperviseCompanyActivity")
public class SuperviseCompanyActivity extends BaseActivity {
    @BindView(R2.id.viewPager)
    ViewPager viewPager;
    @BindView(R2.id.xTabLayout)
    XTabLayout xTabLayout;
    @BindView(R2.id.tv_cache_list)
    TextView tvCacheList;


    /**
     * One criteria object is carried by every refresh event this screen sends, so each handler
     * updates only its own fields and keeps the rest.
     */
    private SearchModel searchModel;
    private List<Fragment> mFragments;
    private String[] tabTitle;
    private CustomOrgPopupView orgPopupView;

    private TopListPopupView statePopupView;
    private List<DictEntity> stateDictList;
    private String[] stateStr;

    private FilterTimePopupView timePopupView;


    private String title = "";
    private String checkType = "1";
    private String channel = "1";
    private String regionCode;
    /**
     * Entity type of the page in view; it is sent as the "entType" extra when the results screen
     * opens.
     */
    private int currentEntType = 1;

    /**
     * -1 means no rectification state is selected.
     */
    private int statePosition = -1;
    private int type;

    @Override
    protected void init() {
        super.init();
        // Both extras are read here because initView builds the tabs from type and the screen,
        // cache and results titles all come from title.
        Bundle bundle = getIntent().getExtras();
        type = bundle.getInt("type");
        title = bundle.getString("title");
    }

    /**
     * Returning null means this screen has no presenter; it works only through events and routing.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * 获取缓存
     */
    private void checkCacheData() {
        // The key joins the login user id and checkType, so each user and check type has a
        // separate cache; for example user "42" with checkType "5" reads "daily_check_cache_42_5".
        CheckCacheEntity checkCacheEntity = SaveUtils.getObject("daily_check_cache_" + getLoginUserId() + "_" + checkType, CheckCacheEntity.class);
        // A missing entry, a null list or an empty list all hide the banner.
        if (checkCacheEntity == null || checkCacheEntity.list == null || checkCacheEntity.list.size() <= 0) {
            tvCacheList.setVisibility(View.GONE);
        } else {
            int cacheDataNum = checkCacheEntity.list.size();
            tvCacheList.setText("你有" + cacheDataNum + "条未完成的现场检查结果");
            tvCacheList.setVisibility(View.VISIBLE);
            // The click listener is set again on each call; it opens the cache list with this
            // screen's title, checkType and TAG as the page.
            tvCacheList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", title);
                    bundle.putString("checkType", checkType);
                    bundle.putString("page", TAG);
                    ARouterUtils.navigation("/dailysupervision/SuperviseCacheActivity", bundle);
                }
            });
        }
    }

    /**
     * 初始化筛选条件
     */
    private void initFilterView() {
        stateDictList = new ArrayList<>();
        stateDictList.add(new DictEntity("0", "待处理"));
        stateDictList.add(new DictEntity("1", "整改通过"));
        stateDictList.add(new DictEntity("2", "整改未通过"));
        stateDictList.add(new DictEntity("4", "待反馈"));
        stateDictList.add(new DictEntity("5", "不需反馈"));
        stateStr = new String[stateDictList.size()];
        for (int i = 0; i < stateDictList.size(); i++) {
            stateStr[i] = stateDictList.get(i).label;
        }

        searchModel = new SearchModel();//搜索内容对象

        tvBaseFilter1.setHint("所属机构");
        tvBaseFilter2.setHint("整改状态");
        tvBaseFilter3.setHint("检查时间");
        rlBaseFilter.setVisibility(View.VISIBLE);


        tvBaseFilter1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orgPopupView == null) {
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

        tvBaseFilter2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (statePopupView == null) {
                    statePopupView = new TopListPopupView(activity);
                    statePopupView.setOnSelectListener(new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            statePopupView.setCheckedPosition(position);
                            statePosition = position;
                            tvBaseFilter2.setText(text);
                            searchModel.remediationStatus = stateDictList.get(position).value;
                            EventBusUtils.sendEvent(new Event<Object>("SuperviseInspectFragment", EventCode.REFRESH_LIST, searchModel));
                        }
                    });
                    statePopupView.setStringData("", stateStr, null);
                    new XPopup.Builder(activity)
                            .atView(vBaseTopLine)
                            .autoOpenSoftInput(false)
                            .setPopupCallback(null)
                            .asCustom(statePopupView);
                }
                statePopupView.show();

            }
        });

        tvBaseFilter3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timePopupView == null) {
                    timePopupView = (FilterTimePopupView) new XPopup.Builder(activity)
                            .atView(vBaseTopLine)
                            .autoOpenSoftInput(false)
                            .setPopupCallback(null)
                            .asCustom(new FilterTimePopupView(activity, TAG));
                }
                timePopupView.show();
            }
        });

        tvBaseFilterReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orgPopupView = null;
                statePopupView = null;
                timePopupView = null;
                statePosition = -1;//位置
                tvBaseFilter1.setText("");
                tvBaseFilter2.setText("");
                tvBaseFilter3.setText("");
                searchModel.regionCode = null;
                searchModel.entName = null;
                searchModel.entId = null;
                etBaseSearchQuery.setText("");
                searchModel.remediationStatus = null;
                searchModel.reviewTime = null;//开始时间
                searchModel.reviewEndTime = null;
                EventBusUtils.sendEvent(new Event<Object>("SuperviseInspectFragment", EventCode.REFRESH_LIST, searchModel));
            }
        });
    }

    /**
     * Rebuilds the text-search part of the criteria from the search box and asks the company pages
     * to reload.
     */
    private void refresh() {
        String action = etBaseSearchQuery.getText().toString();
        // An empty box clears name, code and free-text search and puts entStatus back to "1".
        if (StringUtil.isEmptyStr(action)) {
            searchModel.search = null;
            searchModel.entName = null;
            searchModel.uniscid = null;
            searchModel.entStatus = "1";
        } else {
            // When PatternUtils.isHasWord reports true the text is searched as a company name,
            // otherwise as a unified social credit code; the raw text also goes into search, and
            // entStatus and activationFlag are cleared.
            if (PatternUtils.isHasWord(action)) {
                searchModel.entStatus = null;
                searchModel.entName = action;
                searchModel.uniscid = null;
            } else {
                searchModel.entStatus = null;
                searchModel.uniscid = action;
                searchModel.entName = null;
            }
            searchModel.search = action;
            searchModel.activationFlag = null;
        }
        // The event is addressed by the simple class name of SuperviseCompanyFragment, so only
        // pages that listen under that name reload.
        EventBusUtils.sendEvent(new Event<Object>(SuperviseCompanyFragment.class.getSimpleName(), EventCode.REFRESH_LIST, searchModel));
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * This screen reuses the inspect layout, which must contain the viewPager, xTabLayout and
     * tv_cache_list views bound by the generated binder.
     */
    @Override
    protected int initLayout() {
        return R.layout.activity_supervise_inspect;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Opens the results screen with the same type, the title with "结果" appended, and
        // currentEntType as text; for example entity type 3 is sent as "3".
        rightBaseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("page", TAG);
                bundle.putInt("type", type);
                bundle.putString("title", title + "结果");
                bundle.putString("entType", "" + currentEntType);
                ARouterUtils.navigation("/dailysupervision/SuperviseInspectActivity", bundle);
            }
        });
        //公共回调监听
        etBaseSearchQuery.addTextChangedListener(new TextWatcher() {

            /**
             * 编辑框的内容发生改变之前的回调方法
             *
             * @param s     变化前的内容
             * @param start 内容起点
             * @param after 变化后的字符长度
             */
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            /**
             * 编辑框的内容发生改变之后的回调方法
             */
            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the box holds text.
                if (s.length() > 0) {
                    ivBaseSearchClear.setVisibility(View.VISIBLE);
                } else {
                    ivBaseSearchClear.setVisibility(View.GONE);
                }
            }
        });

        ivBaseSearchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the box makes afterTextChanged hide the icon, and refresh then runs
                // with an empty query, which restores entStatus "1".
                etBaseSearchQuery.setText("");
                refresh();//刷新页面
            }
        });
        etBaseSearchQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled and consumed; returning false for
                // other actions leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyboard is hidden only when the window's decor view already exists.
                    if (getWindow().peekDecorView() != null) {
                        hideKeyboard();
                    }
                    refresh();//刷新页面
                    return true;
                }
                return false;
            }
        });

        ivBaseSearchScan.setVisibility(View.VISIBLE);
        ivBaseSearchScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scan result returns as a SCAN_CALLBACK event for this TAG and is handled in
                // onClickEvent.
                toGetScanResult(TAG, false);
            }
        });
    }


    @Override
    protected void initView() {
        setTitle(title);
        rightBaseText.setText("检查结果");
        rlBaseSearch.setVisibility(View.VISIBLE);
        rightBaseBtn3.setVisibility(View.VISIBLE);
        searchModel = new SearchModel();//搜索内容对象
        mFragments = new ArrayList<>();
        // The limit is set to the page count so every tab's fragment stays alive while off screen.
        int limit = 4;
        // Type 1 uses checkType "1" and channel "1" with four tabs, type 2 uses checkType "5" with
        // two tabs, and type 3 uses checkType "4" with channel "3" (the second tab is built with
        // "2"). Any other type leaves the pager with no pages.
        if (type == 1) {
            etBaseSearchQuery.setHint("请输入企业名称或统一社会信用代码");
            checkType = "1";
            channel = "1";
            currentEntType = 1;
            mFragments.add(SuperviseCompanyFragment.newInstance("1", "1", 1, "1", TAG));//生产
            mFragments.add(SuperviseCompanyFragment.newInstance(checkType, channel, 1, "2", TAG));//特食
            mFragments.add(SuperviseCompanyFragment.newInstance(checkType, channel, 2, "3", TAG));//流通
            mFragments.add(SuperviseCompanyFragment.newInstance(checkType, channel, 3, "4", TAG));
            tabTitle = new String[]{"生产企业", "特食生产", "销售企业", "餐饮企业"};
            limit = 4;
        } else if (type == 2) {
            etBaseSearchQuery.setHint("请输入企业名称或统一社会信用代码");
            checkType = "5";
            currentEntType = 2;
            mFragments.add(SuperviseCompanyFragment.newInstance("5", "1", 2, "3", TAG));//流通
            mFragments.add(SuperviseCompanyFragment.newInstance(checkType, "1", 3, "4", TAG));//餐饮
            tabTitle = new String[]{"销售企业", "餐饮企业"};
            limit = 2;
        } else if (type == 3) {
            etBaseSearchQuery.setHint("请输入企业名称或统一社会信用代码");
            checkType = "4";
            channel = "3";
            currentEntType = 3;
            mFragments.add(SuperviseCompanyFragment.newInstance("4", "3", 1, "1", TAG));
            mFragments.add(SuperviseCompanyFragment.newInstance(checkType, "2", 1, "2", TAG));
            mFragments.add(SuperviseCompanyFragment.newInstance(checkType, channel, 2, "3", TAG));
            mFragments.add(SuperviseCompanyFragment.newInstance(checkType, channel, 3, "4", TAG));
            tabTitle = new String[]{"生产企业", "特食生产", "销售企业", "餐饮企业"};
            limit = 4;
        }
        viewPager.setAdapter(new SuperviseCompanyPagerAdapter(getSupportFragmentManager()));
        viewPager.setOffscreenPageLimit(limit);
        // onPageScrolled fires during drags as well as settled swipes, so currentEntType follows
        // the page being scrolled from.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // For type 1 the entity type is index plus one; for example the third tab (index
                // 2) gives 3. For type 2, index 0 gives 2 and index 1 gives 3, and the channel is
                // set to "1" in both cases.
                if (type == 1) {
                    currentEntType = position + 1;
                } else if (type == 2) {
                    if (position == 0) {
                        currentEntType = 2;
                        channel = "1";
                    } else if (position == 1) {
                        currentEntType = 3;
                        channel = "1";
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
        // Tab labels come from the adapter's getPageTitle, so tabTitle must be filled before this
        // call.
        xTabLayout.setupWithViewPager(viewPager);

    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // Events with no page skip straight to the tab-change check below.
        if (event.getPage() != null) {
            // A refresh addressed to this screen only rebuilds the cache banner and stops here, so
            // none of the handling below runs.
            if (event.getPage().equals(TAG) && event.getCode() == EventCode.REFRESH_LIST) {
                //检查数据保存
                checkCacheData();
                return;
            }
            if (event.getPage().equals(TAG)) {
                // A company pick is acted on only when the event's type matches this screen's
                // type. It opens the check form as "add" with the company, its entType, and the
                // current checkType and channel.
                if (event.getType() == type && event.getCode() == EventCode.COMPANY_CHOOSE) {
                    Bundle bundle = new Bundle();
                    CompanyEntity bean = (CompanyEntity) event.getData();
                    bundle.putInt("type", type);
                    bundle.putString("from", "add");
                    bundle.putSerializable("bean", bean);
                    bundle.putString("entType", bean.entType);
                    bundle.putString("checkType", checkType);
                    bundle.putString("channel", channel);
                    ARouterUtils.navigation("/dailysupervision/CheckInformActivity", bundle);
                }
                // A searched company only fills the box; setting the text does not run refresh.
                if (event.getType() == type && event.getCode() == EventCode.COMPANY_SEARCH) {
                    CompanyEntity bean = (CompanyEntity) event.getData();
                    etBaseSearchQuery.setText(bean.entName);
                }

                // The org's orgCode becomes the region filter, and the company pages are asked to
                // reload.
                if (event.getCode() == EventCode.FILTER_CHOOSE_ORG) {
                    OrgListEntity entity = (OrgListEntity) event.getData();
                    tvBaseFilter1.setText(entity.name);
                    regionCode = entity.orgCode;
                    searchModel.regionCode = regionCode;
                    EventBusUtils.sendEvent(new Event<Object>(SuperviseCompanyFragment.class.getSimpleName(), EventCode.REFRESH_LIST, searchModel));
                } else if (event.getCode() == EventCode.FILTER_CHOOSE_DATE) {
                    // The picked range's startTime and endTime are copied into reviewTime and
                    // reviewEndTime, and the label is reset to its fixed "检查时间" text.
                    SearchModel searchModel1 = (SearchModel) event.getData();
                    searchModel.reviewTime = searchModel1.startTime;//开始时间
                    searchModel.reviewEndTime = searchModel1.endTime;
                    tvBaseFilter3.setText("检查时间");
                    EventBusUtils.sendEvent(new Event<Object>("SuperviseInspectFragment", EventCode.REFRESH_LIST, searchModel));
                } else if (event.getCode() == EventCode.SCAN_CALLBACK) {
                    EventScan content = (EventScan) event.getData();
                    // Status 200 marks a successful scan; any other status shows the scanner's
                    // error message.
                    if (content.status == 200) {
                        // Only results whose type is "3" or "5" are used as a credit code;
                        // anything else shows a toast and leaves the search unchanged.
                        if (!content.type.equals("3") && !content.type.equals("5")) {
                            ToastUtils.showShort("未获取到统一社会信用代码");
                        } else {
                            etBaseSearchQuery.setText(content.result);
                            // Only search is set here, unlike refresh, which also sets entName or
                            // uniscid.
                            searchModel.search = content.result;
                            EventBusUtils.sendEvent(new Event<Object>(SuperviseCompanyFragment.class.getSimpleName(), EventCode.REFRESH_LIST, searchModel));
                        }
                    } else {
                        ToastUtils.showShort(content.errorMsg);
                    }
                }
            }
        }
        // Tab changes are handled for events on any page. "1" selects index 1 and "2" selects
        // index 2; empty or other values are ignored.
        if (event.getCode() == EventCode.APP_TAB_CHANGE) {
            String tabType = (String) event.getData();
            if (!StringUtils.isEmpty(tabType)) {
                if (tabType.equals("1"))
                    viewPager.setCurrentItem(1);
                else if (tabType.equals("2"))
                    viewPager.setCurrentItem(2);
            }
        }
    }


    /**
     * Serves pages from mFragments and labels from tabTitle at the same index, so tabTitle must be
     * at least as long as mFragments.
     */
    class SuperviseCompanyPagerAdapter extends FragmentPagerAdapter {

        public SuperviseCompanyPagerAdapter(FragmentManager fm) {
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
    protected void onDestroy() {
        super.onDestroy();
        // Page views and popup references are dropped after the base teardown so they do not
        // outlive the activity.
        viewPager.removeAllViews();
        viewPager = null;
        orgPopupView = null;
        timePopupView = null;
        statePopupView = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner is rebuilt on each return to the screen, so its count reflects checks saved
        // or finished on other screens.
        checkCacheData();
    }
}
