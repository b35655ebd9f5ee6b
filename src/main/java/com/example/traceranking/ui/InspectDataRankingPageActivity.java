/*
 * Hosts a single InspectDataRankingFragment in a ViewPager, using the screen title and entType
 * passed in the launch extras. The extras are read in init, the views are found in initView, and
 * initData builds the one-page adapter, so initData depends on initView having already found the
 * views.
 */
package com.example.traceranking.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.traceranking.R;
import com.example.traceranking.adapter.FragmentListPagerAdapter;
import com.example.traceranking.fragment.InspectDataRankingFragment;
import com.rd.PageIndicatorView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/traceranking/InspectDataRankingPageActivity")
public class InspectDataRankingPageActivity extends BaseActivity implements View.OnClickListener {

    private ViewPager viewPager;
    private String title;
    private RelativeLayout rlIndicator;
    private PageIndicatorView pageIndicator;
    private String entType;
    private int selected;
    private final List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; the page only holds the fragment.
        return null;
    }

    @Override
    protected void init() {
        super.init();
        Bundle bundle = getIntent().getExtras();
        // Without extras, title and entType stay null and the fragment is created with a null
        // entType.
        if (bundle != null) {
           title = bundle.getString("title");
           entType = bundle.getString("entType");
        }
    }

    @Override
    protected void initData() {
        super.initData();
        mFragments.add(InspectDataRankingFragment.newInstance(entType));
        FragmentListPagerAdapter pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), mFragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(1);
        // With only one page the indicator row is hidden.
        rlIndicator.setVisibility(View.GONE);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_statistics_vp;
    }

    @Override
    protected void initView() {
        setTitle(title);
        viewPager = findViewById(R.id.viewPager);
        rlIndicator = findViewById(R.id.rl_indicator);
        pageIndicator = findViewById(R.id.pageIndicator);
    }

    @Override
    public void onClick(View view) {

    }

}
