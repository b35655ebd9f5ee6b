/*
 * Hosts company audit lists in a ViewPager. Type 1 gets three tabs (pending, approved, rejected),
 * and any other type gets one pending tab with the tab bar hidden. A search box, an org picker and
 * a filter popup all edit one shared SearchModel. refresh() does not call the fragments; it posts
 * the SearchModel on the event bus as FILTER_CHOOSE_SEARCH. Each tab's keyword and org are kept in
 * maps keyed by the tab index as a string and restored when that tab is selected again. initView
 * relies on the type and title read from the intent in init.
 */
package cn.gallerix.business.dailywork.ui;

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

import cn.gallerix.business.dailywork.R;
import cn.gallerix.business.dailywork.R2;
import cn.gallerix.business.dailywork.fragment.CompanyAuditFragment;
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("NonConstantResourceId")
@Route(path = "/dailywork/CompanyAuditActivity")
public class CompanyAuditActivity extends BaseActivity {

	@BindView(R2.id.viewPager)
	ViewPager viewPager;
	@BindView(R2.id.xTabLayout)
	XTabLayout xTabLayout;
	private String title = "";
	/**
	 * 1 gives the three-tab layout; any other value gives the single pending tab.
	 */
	private int type = 1;
	private String[] tabTitle;
	private List<Fragment> mFragments;
	/**
	 * Selected tab index as a string ("0", "1", "2"); it is the key for all three per-tab maps.
	 */
	private String position;
	/**
	 * Org name shown on the org button, per tab.
	 */
	private Map<String, String> map = new HashMap<>();
	/**
	 * Search keyword typed in each tab, restored on tab switch.
	 */
	private Map<String, String> mapText = new HashMap<>();
	/**
	 * Org chosen in each tab; its orgCode becomes regionCode when that tab is selected again.
	 */
	private Map<String, OrgListEntity> mapOrg = new HashMap<>();
	private SearchModel searchModel = new SearchModel();

	@Override
	protected BasePresenter createPresenter() {
		return null;
	}

	/**
	 * Pages and titles come from mFragments and tabTitle, which initView always fills to the same
	 * length (3 and 3, or 1 and 1).
	 */
	class TabPagerAdapter extends FragmentPagerAdapter {

		public TabPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			return mFragments.get(position);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return tabTitle[position];
		}

		@Override
		public int getCount() {
			return mFragments.size();
		}
	}

	private CustomOrgPopupView orgPopupView;

	private CustomFilterPopupView popupView;

	@Override
	protected void init() {
		super.init();
		Bundle bundle = getIntent().getExtras();
		type = bundle.getInt("type");
		title = bundle.getString("title");
	}

	@Override
	protected void initData() {
		super.initData();
	}

	@Override
	protected int initLayout() {
		return R.layout.activity_company_audit;
	}

	@Override
	protected void initListener() {
		super.initListener();
		ivBaseSearchFilter.setOnClickListener((view) -> {
			onFilterClick(view);
		});
		rightBaseText.setOnClickListener((view) -> {
			onCompanyListClick(view);
		});
		ivBaseSearchClear.setOnClickListener((view) -> {
			onClearClick(view);
		});
		tvBaseSearchOrg.setOnClickListener((view) -> {
			onOrgClick(view);
		});
		etBaseSearchQuery.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				if (editable.length() > 0) {
					ivBaseSearchClear.setVisibility(View.VISIBLE);
				} else {
					ivBaseSearchClear.setVisibility(View.GONE);
				}
			}
		});
		// Only the IME search action is handled; onSearchAction returns false for any other
		// action.
		etBaseSearchQuery.setOnEditorActionListener((textView, actionId, event) -> {
			return onSearchAction(textView, actionId, event);
		});
		ivBaseSearchScan.setVisibility(View.VISIBLE);
		ivBaseSearchScan.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View view) {
				// Starts a scan tagged with this page's TAG.
				toGetScanResult(TAG, false);
			}
		});
	}

	@Override
	protected void initView() {
		setTitle(title);
		rlBaseSearch.setVisibility(View.VISIBLE);
		tvBaseSearchOrg.setVisibility(View.VISIBLE);
		etBaseSearchQuery.setHint("请输入企业名称或统一社会信用代码");
		mFragments = new ArrayList<>();
		if(type == 1) {
			xTabLayout.setVisibility(View.VISIBLE);
			// The fourth argument matches the tab index and the entStatus that onPageSelected
			// sets, 0 to 2.
			mFragments.add(CompanyAuditFragment.newInstance(TAG, title, "0", "0", 0));
			mFragments.add(CompanyAuditFragment.newInstance(TAG, title, "0", "1", 1));
			mFragments.add(CompanyAuditFragment.newInstance(TAG, title, "0", "2", 2));
			tabTitle = new String[]{"待审核", "审核通过", "审核不通过"};
		}else{
			xTabLayout.setVisibility(View.GONE);
			mFragments.add(CompanyAuditFragment.newInstance(TAG, title, "1", "0", 0));
			tabTitle = new String[]{"待审核"};
		}
		viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
		// A limit of 2 keeps all three tab fragments alive at once.
		viewPager.setOffscreenPageLimit(2);
		xTabLayout.setupWithViewPager(viewPager);
		// Tab 0 is shown first, so the filter and map key start at "0" without waiting for a
		// page-change callback.
		searchModel.entStatus = "0";
		position = "0";
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// Example: moving to tab 2 sets entStatus "2" and takes regionCode from mapOrg
				// "2", or null if no org was picked there. The org button shows the stored name or
				// the default label. This only restores state and sends no refresh.
				CompanyAuditActivity.this.position = String.valueOf(position);
				// 状态：0待审核；1已通过；2未通过
				searchModel.entStatus = String.valueOf(position);

				OrgListEntity org = mapOrg.get(CompanyAuditActivity.this.position);
				searchModel.regionCode = org != null ? org.orgCode : null;
				String orgName = map.get(CompanyAuditActivity.this.position);
				if (!StringUtil.isEmptyStr(orgName)) {
					tvBaseSearchOrg.setText(orgName);
				} else {
					tvBaseSearchOrg.setText("机构");
				}

				// A restored keyword goes to entName when PatternUtils.isHasWord accepts it and to
				// uniscid otherwise. The other field is always cleared first so the two never
				// carry values from different searches.
				String keyword = mapText.get(CompanyAuditActivity.this.position);
				searchModel.entName = null;
				searchModel.uniscid = null;
				if (!StringUtil.isEmptyStr(keyword)) {
					etBaseSearchQuery.setText(keyword);
					if (PatternUtils.isHasWord(keyword)) {
						searchModel.entName = keyword;
					} else {
						searchModel.uniscid = keyword;
					}
				} else {
					etBaseSearchQuery.setHint("请输入企业名称或统一社会信用代码");
					etBaseSearchQuery.setText("");
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

	}

	private void onFilterClick(View view) {
		showFilterShadow(rlBaseSearch);
	}

	/**
	 * Opens the company list screen by route, passing this page's TAG as both "from" and "page"
	 * together with the current type.
	 */
	private void onCompanyListClick(View view) {
		Bundle bundle = new Bundle();
		bundle.putString("from", TAG);
		bundle.putString("page", TAG);
		bundle.putInt("type", type);
		ARouterUtils.navigation("/userprofile/CompanyListActivity", bundle);
	}

	/**
	 * Drops the keyword for the current tab only, so other tabs keep theirs, and posts the filter
	 * again.
	 */
	private void onClearClick(View view) {
		searchModel.entName = null;
		searchModel.uniscid = null;
		etBaseSearchQuery.setHint("请输入企业名称或统一社会信用代码");
		etBaseSearchQuery.setText("");
		mapText.put(position, null);
		refresh();
	}

	private void onOrgClick(View view) {
		// Built once on the first click and reused. TAG is passed in, and onClickEvent only acts
		// on events whose page equals TAG.
		if (orgPopupView == null) {
			XPopup.Builder builder = new XPopup.Builder(activity);
			builder.atView(tvBaseSearchOrg);
			builder.autoOpenSoftInput(false);
			builder.setPopupCallback(null);
			BasePopupView orgPopup = new CustomOrgPopupView(activity, TAG);
			builder.asCustom(orgPopup);
			orgPopupView = (CustomOrgPopupView) orgPopup.show();
		}
		orgPopupView.show();
	}

	/**
	 * Example: a keyword that PatternUtils.isHasWord accepts becomes entName and clears uniscid;
	 * any other non-empty keyword goes the other way; an empty one clears both.
	 * searchModel.position records which tab the search belongs to, and returning true consumes
	 * the action.
	 */
	private boolean onSearchAction(TextView textView, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			if (getWindow().peekDecorView() != null) {
				hideKeyboard();
			}
			String keyword = etBaseSearchQuery.getText().toString();
			if (!StringUtil.isEmptyStr(keyword)) {
				if (PatternUtils.isHasWord(keyword)) {
					searchModel.entName = keyword;
					searchModel.uniscid = null;
				} else {
					searchModel.uniscid = keyword;
					searchModel.entName = null;
				}
			} else {
				searchModel.uniscid = null;
				searchModel.entName = null;
			}
			searchModel.position = position;
			mapText.put(position, keyword);
			refresh();
			return true;
		}
		return false;
	}

	/**
	 * Receivers get the same SearchModel instance each time, not a copy made here.
	 */
	private void refresh() {
		Event event = new Event<>(EventCode.FILTER_CHOOSE_SEARCH, searchModel);
		EventBusUtils.sendEvent(event);
	}

	/**
	 * Built lazily like the org popup, anchored at the search bar and set up with the current
	 * type.
	 */
	private void showFilterShadow(View v) {
		if (popupView == null) {
			XPopup.Builder builder = new XPopup.Builder(activity);
			builder.atView(rlBaseSearch);
			builder.autoOpenSoftInput(false);
			builder.setPopupCallback(new SimpleCallback() {
				@Override
				public void onShow(BasePopupView pv) {

				}

				@Override
				public void onCreated(BasePopupView pv) {

				}
			});
			CustomFilterPopupView filterPopup = new CustomFilterPopupView(activity, type, true, false, false, false);
			builder.asCustom(filterPopup);
			popupView = filterPopup;
		}
		popupView.show();
	}

	@Override
	public void onClickEvent(Event event) {
		super.onClickEvent(event);
		// Events whose page is null or differs from TAG are ignored.
		if (event.getPage() != null && event.getPage().equals(TAG)) {
			switch (event.getCode()) {
				case EventCode.FILTER_CHOOSE_ORG:
					OrgListEntity item = (OrgListEntity) event.getData();
					// Applies the picked org to the current tab: regionCode and label change now,
					// and map and mapOrg store it so onPageSelected can restore it later.
					searchModel.regionCode = item.orgCode;
					searchModel.position = position;
					tvBaseSearchOrg.setText(item.name);
					map.put(position, item.name);
					mapOrg.put(position, item);
					refresh();
					break;
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the per-tab maps and drops references after the base teardown.
		viewPager.removeAllViews();
		viewPager = null;
		map.clear();
		map = null;
		mapText.clear();
		mapText = null;
		searchModel = null;
	}

}
