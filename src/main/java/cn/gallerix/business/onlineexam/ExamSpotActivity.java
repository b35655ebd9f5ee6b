/*
 * Shows four enterprise tabs, each an ExamSpotListFragment built from a type code and a special
 * flag, under one shared search box. The search text or a scan result is put into one SearchModel
 * and sent over the event bus under the "ExamSpotListFragment" page name, so the activity never
 * calls the fragments directly. A header button opens ExamQueryActivity with a title. The
 * presenter callbacks have empty bodies, so nothing from them reaches the screen.
 */
package cn.gallerix.business.onlineexam;

import android.annotation.SuppressLint;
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
import butterknife.OnClick;

import cn.gallerix.business.onlineexam.fragment.ExamSpotListFragment;
import cn.gallerix.business.onlineexam.presenter.SubjectDetailPresenter;
import cn.gallerix.business.onlineexam.view.SubjectDetailView;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.bean.SubjectDetail;
import cn.gallerix.core.utils.PatternUtils;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.xtablayout.XTabLayout;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.List;

/**
 * 考试管理
 */
@Route(path = "/onlineexam/ExamSpotActivity")
@SuppressLint("NonConstantResourceId")
public class ExamSpotActivity extends BaseActivity<SubjectDetailView, SubjectDetailPresenter> implements SubjectDetailView, View.OnClickListener {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.xTabLayout)
    XTabLayout xTabLayout;

    private final List<Fragment> mFragments = new ArrayList<>();

    /**
     * Tab labels line up by index with the fragments added in initView, and getPageTitle reads
     * this array, so the two must change together.
     */
    private final String[] tabTitle = {"生产企业", "流通企业", "餐饮企业", "特食生产"};
    /**
     * One instance is filled by refresh and by scan results and sent in every search event.
     */
    private final SearchModel searchModel = new SearchModel();

    /**
     * 扫描点击
     */
    private void onScanClick(View v) {
        toGetScanResult(TAG, false);
    }

    /**
     * When PatternUtils.isHasWord accepts the text, it goes to entName; otherwise it goes to
     * uniscid. The search field gets the raw text either way, and an empty box leaves all three
     * fields null.
     */
    private void refresh() {
        String s = etBaseSearchQuery.getText().toString();
        searchModel.search = null;
        searchModel.entName = null;
        searchModel.uniscid = null;
        if (!StringUtil.isEmptyStr(s)) {
            if (PatternUtils.isHasWord(s)) {
                searchModel.entName = s;
            } else {
                searchModel.uniscid = s;
            }
            searchModel.search = s;
        } else {
            searchModel.search = null;
            searchModel.entName = null;
            searchModel.uniscid = null;
        }
        // The page name and the code are what a receiver has to match to take this event.
        EventBusUtils.sendEvent(new Event<>("ExamSpotListFragment", 6666, searchModel));
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_exam_spot;
    }

    @Override
    protected void init() {
        super.init();
        setSupportHeadLayout(true);
        getIntent().getExtras();
    }

    @Override
    protected void initView() {
        rightBaseBtn3.setVisibility(View.VISIBLE);
        rlBaseSearch.setVisibility(View.VISIBLE);
        rightBaseText.setText("考试查询");
        etBaseSearchQuery.setHint("请输入企业名称或统一社会信用代码");
        setTitle("企业列表");


        // Each pair is a type code and a special flag. The fourth tab reuses type "1" with flag
        // "1", matching the fourth title.
        mFragments.add(ExamSpotListFragment.newInstance("1", ""));
        mFragments.add(ExamSpotListFragment.newInstance("2", ""));
        mFragments.add(ExamSpotListFragment.newInstance("3", ""));
        mFragments.add(ExamSpotListFragment.newInstance("1", "1"));

        ivBaseSearchScan.setVisibility(View.VISIBLE);
        ivBaseSearchScan.setOnClickListener(this::onScanClick);
    }

    @Override
    protected void initData() {
        super.initData();
        viewPager.setAdapter(new SpotPagerAdapter(getSupportFragmentManager()));
        // Keeps two pages on each side of the current one alive, so with four tabs at most one
        // page's view is released.
        viewPager.setOffscreenPageLimit(2);
        // The tabs take their text from SpotPagerAdapter.getPageTitle, so the adapter has to be
        // set before this call.
        xTabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initListener() {
        super.initListener();
        rightBaseBtn3.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("title","考试查询");
            ARouterUtils.navigation("/onlineexam/ExamQueryActivity",bundle);
        });
        etBaseSearchQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; other actions return false so the editor
                // keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (getWindow().peekDecorView() != null) {
                        hideKeyboard();
                    }

                    refresh();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    @OnClick
    public void onClick(View v) {
        // Reached through the debounced listener that the binding attaches to R.id.back.
        if (v.getId() == R.id.back) {
            finish();
        }
    }


    @Override
    public void addDataSuccess(BaseResBean<SubjectDetail> data) {

    }

    @Override
    public void showError(String errorMsg, int code) {

    }

    @Override
    protected SubjectDetailPresenter createPresenter() {
        return new SubjectDetailPresenter(this, this);
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }


    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // Unlike refresh, this leaves the search field as it was and sets only uniscid from the
        // scanned code.
        if (event.getPage() != null && event.getPage().equals(TAG) && event.getCode() == EventCode.SCAN_CALLBACK) {
            String result = (String) event.getData();
            etBaseSearchQuery.setText(result);
            searchModel.entName = null;
            searchModel.uniscid = result;
            EventBusUtils.sendEvent(new Event<>("ExamSpotListFragment", 6666, searchModel));
        }
    }

    /**
     * Serves the fragments built in initView, so getCount and getPageTitle depend on mFragments
     * and tabTitle having the same length.
     */
    class SpotPagerAdapter extends FragmentPagerAdapter {
        public SpotPagerAdapter(FragmentManager fm) {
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
        viewPager.removeAllViews();
        viewPager = null;
    }
}
