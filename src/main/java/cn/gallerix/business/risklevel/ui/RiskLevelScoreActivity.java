/*
 * Hosts a three-page risk assessment: static, dynamic and final. Swiping is turned off, so only a
 * radio group switches pages. The saved RiskLevelScoreEntity sets three public static flags that
 * gate the tabs: dynamic needs a static result, final needs a dynamic one, and an existing final
 * result opens all tabs. RiskImageActivity also reads isFinal. The title-bar photo button opens
 * RiskImageActivity for the current tab, and page events with code 1100 ask for a tab through the
 * same gating.
 */
package cn.gallerix.business.risklevel.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import cn.gallerix.business.risklevel.R;
import cn.gallerix.business.risklevel.R2;
import cn.gallerix.business.risklevel.bean.RiskLevelScoreEntity;
import cn.gallerix.business.risklevel.fragment.RiskLevelDynamicFragment;
import cn.gallerix.business.risklevel.fragment.RiskLevelFinalFragment;
import cn.gallerix.business.risklevel.fragment.RiskLevelStaticFragment;
import cn.gallerix.business.risklevel.presenter.RiskLevelScorePresenter;
import cn.gallerix.business.risklevel.view.RiskScoreView;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.utils.SaveUtils;
import cn.gallerix.core.widget.custom.CustomViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：风险评估
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/risklevel/RiskLevelScoreActivity")
public class RiskLevelScoreActivity extends BaseActivity<RiskScoreView, RiskLevelScorePresenter> implements RiskScoreView {

    @BindView(R2.id.viewPager)
    CustomViewPager mViewPager;
    @BindView(R2.id.radioGroup)
    RadioGroup mRadioGroup;

    /**
     * currentPosition tracks the tab that was last accepted and is sent as the photo page's from
     * value.
     */
    private String title, urls, recordId;
    private RiskLevelScoreEntity scoreEntity;
    private int currentPosition = 0;
    /**
     * Static so RiskImageActivity can read isFinal; they hold the values set by the latest
     * initView.
     */
    public static boolean isStatic = false, isDynamic = false, isFinal = false;

    @Override
    protected void init() {
        super.init();
        // Requires a RiskLevelScoreEntity saved under risk_level_score before the activity opens,
        // since initView reads its fields directly.
        scoreEntity = SaveUtils.getObject("risk_level_score", RiskLevelScoreEntity.class);
        Bundle bundle = getIntent().getExtras();
        title = bundle.getString("title");
        recordId = bundle.getString("id");
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_risk_level_score;
    }

    @Override
    protected void initListener() {
        super.initListener();
        rightBaseBtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The tab index as a string, for example "1" on the dynamic tab, so each tab has
                // its own saved photo list.
                bundle.putString("from", currentPosition + "");
                ARouterUtils.navigation("/risklevel/RiskImageActivity", bundle);
            }
        });
    }

    @Override
    protected void initView() {
        setTitle(title);
        rightBaseBtn3.setVisibility(View.VISIBLE);
        // A static result exists once the entity has an id, a dynamic one once spentreviewVo has
        // an id, and a final one once spvfoodrisk is set.
        isStatic = !StringUtils.isEmpty(scoreEntity.id);
        isDynamic =!StringUtils.isEmpty(scoreEntity.spentreviewVo.id);
        isFinal = scoreEntity.spvfoodrisk != null;
        // With a final result the label changes from taking photos to viewing them, matching the
        // photo page, which then has no add-slot.
        if (isFinal) {
            rightBaseText.setText("照片");
        } else {
            rightBaseText.setText("拍照");
        }
        List<Fragment> fragmentsList = new ArrayList<>();
        fragmentsList.add(RiskLevelStaticFragment.newInstance(TAG, "静态评定", scoreEntity.entType, scoreEntity.businessType, recordId));
        fragmentsList.add(RiskLevelDynamicFragment.newInstance(TAG, "动态评定", scoreEntity.entType, scoreEntity.businessType, recordId));
        fragmentsList.add(RiskLevelFinalFragment.newInstance(TAG, "最终评定", scoreEntity.entType, scoreEntity.businessType));

        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentsList);
        // With swiping off, onTabChecked is the only way the page changes.
        mViewPager.setPagingEnabled(false);
        mViewPager.setAdapter(fragmentAdapter);
        mRadioGroup.setOnCheckedChangeListener((radioGroup, id) -> {
            onTabChecked(radioGroup, id);
        });
    }

    private void onTabChecked(RadioGroup radioGroup, int id) {
        // The position of the checked button in the group picks the tab, so the button order must
        // match the fragment order.
        int currentIndex = radioGroup.indexOfChild(radioGroup.findViewById(id));
        switch (currentIndex) {
            case 0:
                rightBaseBtn3.setVisibility(View.VISIBLE);
                mViewPager.setCurrentItem(0);
                currentPosition = 0;
                break;
            case 1:
                rightBaseBtn3.setVisibility(View.VISIBLE);
                currentPosition = currentIndex;
                // When refused, checking the static button again runs this listener for that
                // button.
                if (!isFinal && !isStatic) {
                    mRadioGroup.check(R.id.rb_static);
                    ToastUtils.showShort("请先进行静态评定");
                } else {
                    mViewPager.setCurrentItem(1);
                    currentPosition = 1;
                }
                break;
            case 2:
                // The photo button is hidden on the final tab.
                rightBaseBtn3.setVisibility(View.GONE);
                if (!isFinal && !isDynamic) {
                    // When refused, the button to restore is chosen from currentPosition.
                    if (currentPosition == 0) {
                        mRadioGroup.check(R.id.rb_static);
                    } else {
                        mRadioGroup.check(R.id.rb_dynamic);
                    }
                    ToastUtils.showShort("请先进行动态评定");
                } else {
                    mViewPager.setCurrentItem(2);
                    currentPosition = 2;
                }
                break;
        }
    }

    /**
     * Holds the fragments built in initView in list order; the index given to getItem is the pager
     * position.
     */
    public static class FragmentAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;

        public FragmentAdapter(FragmentManager fm, List<Fragment> fragmentsList) {
            super(fm);
            this.fragments = fragmentsList;
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // Events without a page are ignored; the page is not compared with TAG.
        if (StringUtils.isEmpty(event.getPage())) return;
        // Code 1100 carries the requested tab index; any index other than 1 or 2 returns to the
        // static tab. Checking a button here also runs onTabChecked.
        if (event.getCode() == 1100) {
            int position = (int) event.getData();
            if (position == 1) {
                if (!isFinal && !isStatic) {
                    ToastUtils.showShort("请先进行静态评定");
                } else {
                    mRadioGroup.check(R.id.rb_dynamic);
                }
            } else if (position == 2) {
                if (!isFinal && !isDynamic) {
                    ToastUtils.showShort("请先进行动态评定");
                } else {
                    mRadioGroup.check(R.id.rb_final);
                }
            } else {
                mRadioGroup.check(R.id.rb_static);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the saved photo lists for tabs 0 and 1 so the next assessment starts with none.
        super.onDestroy();
        SaveUtils.save("risk_image_0","");
        SaveUtils.save("risk_image_1","");
    }

    @Override
    public void setSuccessData(boolean isLoadMore, RiskLevelScoreEntity entity) {

    }

    @Override
    public void showProgressDialog() {
    }

    @Override
    public void hideProgressDialog() {
    }

    @Override
    public void showError(String errorMsg, int code) {

    }

    @Override
    protected RiskLevelScorePresenter createPresenter() {
        return new RiskLevelScorePresenter((RiskLevelScoreActivity) activity, (RiskLevelScoreActivity) activity);
    }
}
