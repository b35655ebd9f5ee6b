/*
 * Shows the details of one inspection record: it reads a title and a record id from the launching
 * intent, asks the presenter to load that record, and builds the screen when the load succeeds. A
 * row of step tabs in the RecyclerView and a ViewPager of fragments are kept in step both ways:
 * tapping a step moves the pager, and changing the page marks that step as current. The activity
 * and its inner pager adapter share the fragment list, and the adapter reads it by position.
 * setSuccessData relies on initView having already created the step adapter and the fragment list.
 */
package cn.gallerix.business.dailysupervision.ui.systeminspect;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.R2;
import cn.gallerix.business.dailysupervision.adapter.StepCenterAdapter;
import cn.gallerix.business.dailysupervision.bean.StepItemEntity;
import cn.gallerix.business.dailysupervision.bean.SystemInspectBean;
import cn.gallerix.business.dailysupervision.presenter.InspectAuditPresenter;
import cn.gallerix.business.dailysupervision.view.SystemInspectView;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.mvp.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 检查记录详情
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/dailysupervision/InspectRecordInfoActivity")
public class InspectRecordInfoActivity extends BaseActivity<SystemInspectView, InspectAuditPresenter> implements SystemInspectView {
    @BindView(R2.id.viewPager)
    ViewPager viewPager;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;

    private String mId;
    private String title;

    private List<Fragment> mFragments;

    private StepCenterAdapter stepViewAdapter;

    @Override
    protected void init() {
        super.init();
        // The intent must carry extras, or the next line fails; a missing "title" or "id" key just
        // yields null.
        Bundle extras = getIntent().getExtras();
        title = extras.getString("title");
        mId = extras.getString("id");
    }

    protected void initAdapter() {
        stepViewAdapter = new StepCenterAdapter(this);
        stepViewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The step position equals the page index because steps and fragments are added in
                // the same order.
                viewPager.setCurrentItem(position);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.loadInspect(mId, false);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_system_inspect_info;
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void initView() {
        setTitle(title);
        initAdapter();
        mFragments = new ArrayList<>();
        // Keeps three pages on each side alive, so with at most four pages none is recreated when
        // the user swipes.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                stepViewAdapter.setCurrentPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);

    }

    /**
     * The adapter is not static, so it reads the activity's live mFragments list; its count is
     * whatever the list holds when the pager asks.
     */
    class InspectPagerAdapter extends FragmentPagerAdapter {

        public InspectPagerAdapter(FragmentManager fm) {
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
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewPager.removeAllViews();
        viewPager = null;
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void setSuccessData(boolean mOperation, SystemInspectBean mData, int mCode) {
        // Only code 200 builds the tabs and pages; any other code leaves the pager and step row
        // empty.
        if (mCode == 200) {
            // The three fixed steps match the three fragments below one to one, so step i shows
            // page i.
            stepViewAdapter.addData(new StepItemEntity("企业信息"));
            stepViewAdapter.addData(new StepItemEntity("检查详情"));
            stepViewAdapter.addData(new StepItemEntity("检查结果"));
            mFragments.add(EntInfoFragment.newInstance(mData));
            mFragments.add(InspectRecordItemFragment.newInstance(mData));
            mFragments.add(InspectResultFragment.newInstance(mData));
            List<SystemInspectBean.rectificationReviewVoListBean> rectificationReviewVoList = mData.rectificationReviewVoList;
            // A fourth step and page appear only for a non-empty review list: two review entries
            // give four steps, while null or empty gives three.
            if (rectificationReviewVoList != null && rectificationReviewVoList.size() > 0) {
                stepViewAdapter.addData(new StepItemEntity("整改信息"));
                mFragments.add(InspectRecordAuditorFragment.newInstance(mData));
            }

            // The adapter is set only after mFragments is filled, so the pager sees every page at
            // once.
            viewPager.setAdapter(new InspectPagerAdapter(getSupportFragmentManager()));
            // The span count equals the step count, so all steps sit in one row of three or four
            // columns.
            mRecyclerView.setLayoutManager(new GridLayoutManager(this, stepViewAdapter.getItemCount(), RecyclerView.VERTICAL, false));
            mRecyclerView.setAdapter(stepViewAdapter);
        }
    }

    /**
     * The list form of the result is ignored on this screen.
     */
    @Override
    public void setSuccessData(boolean mOperation, List<SystemInspectBean> mData, int mCode) {

    }

    @Override
    public void showError(String msg, int errorCode) {
        // Errors only show a short toast; the screen is not changed.
        ToastUtils.showShort(msg);
    }

    @Override
    protected InspectAuditPresenter createPresenter() {
        return new InspectAuditPresenter(this, this);
    }
}
