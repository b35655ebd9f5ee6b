/*
 * Runs a three-step wholesale market inspection inside a pager whose swiping is turned off, so the
 * step changes only through setCurrentItem calls made in response to bus events. The result bean
 * read from the intent extras is passed to all three step fragments. An event carrying a company
 * list item or a result bean moves to the position stored in that item and hands the item to the
 * table or submit fragment. When a page is selected, the step labels are recoloured and the check
 * boxes are ticked up to that step. On start, the product codes are fetched and cached under
 * SP_ENT_STATUS if nothing is cached yet.
 */
package cn.gallerix.business.dailysupervision.ui.check;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.api.SupervisionApi;
import cn.gallerix.business.dailysupervision.bean.ProductCodeBean;
import cn.gallerix.business.dailysupervision.bean.WholesaleCompanyListBean;
import cn.gallerix.business.dailysupervision.bean.WholesaleCompanyResultBean;
import cn.gallerix.business.dailysupervision.fragment.WholesaleCheckCompanyFragment;
import cn.gallerix.business.dailysupervision.fragment.WholesaleCheckSubmitFragment;
import cn.gallerix.business.dailysupervision.fragment.WholesaleCheckTableFragment;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.SaveUtils;
import cn.gallerix.core.widget.custom.DisableSwipeViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
@Route(path = "/dailysupervision/WholesaleCheckFragmentActivity")
public class WholesaleCheckFragmentActivity extends BaseActivity {

    /**
     * The three labels and the three check boxes form the step indicator, and onPageSelected sets
     * them by page index.
     */
    @BindView(R.id.tvPosition1)
    TextView tvPosition1;
    @BindView(R.id.tvPosition2)
    TextView tvPosition2;
    @BindView(R.id.tvPosition3)
    TextView tvPosition3;
    @BindView(R.id.view1)
    CheckBox view1;
    @BindView(R.id.view2)
    CheckBox view2;
    @BindView(R.id.view3)
    CheckBox view3;
    /**
     * Swiping is disabled in initView, so only setCurrentItem can change the page.
     */
    @BindView(R.id.viewPager)
    DisableSwipeViewPager viewPager;

    //农贸市场依次为登记信息，表单信息 及 提交
    private List<Fragment> mFragments;


    /**
     * These references are kept so that onClickEvent can call the fragments' setters, and
     * instantiateItem swaps in whichever instance the fragment manager actually attaches.
     */
    private Fragment tableFragment;
    private Fragment submitFragment;
    /**
     * This stays null when the activity has no extras or no "bean" extra, and in that case null is
     * passed to every fragment's newInstance.
     */
    private WholesaleCompanyResultBean wholesaleCompanyResultBean;

    /**
     * This is copied from the bean; when there is no bean it stays false, and the back button then
     * closes the screen at once without asking.
     */
    private boolean isAddData;


    @Override
    protected void init() {
        super.init();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // initView later hands this same bean to all three step fragments.
            wholesaleCompanyResultBean =
                    (WholesaleCompanyResultBean) bundle.getSerializable("bean");
            if (wholesaleCompanyResultBean != null) {
                isAddData = wholesaleCompanyResultBean.isAddData;
            }
        }
    }

    @Override
    protected void initData() {
        super.initData();

        // Caches the product codes only when none are stored yet; nothing else in this class reads
        // them back.
        getPrudentData();

    }

    /**
     * 获取审慎检查企业信息
     */
    private void getPrudentData() {
        // A cached object of any kind skips the network call, so a stale list is never refreshed
        // here.
        ProductCodeBean productCodeBean = (ProductCodeBean) SaveUtils.getObject("SP_ENT_STATUS", ProductCodeBean.class);
        if (productCodeBean == null) {
            SupervisionApi.getInstance().getProductCodes(new BaseHttpObserver<BaseResBean<List<ProductCodeBean>>>() {
                @Override
                public void onSuccess(BaseResBean<List<ProductCodeBean>> data) {
                    // Only the response itself is null-checked, so a response whose getData() is
                    // null still saves a wrapper with null children, and that counts as cached
                    // from then on.
                    if (data != null) {
                        // Wraps the whole list as the children of one empty bean so that it can be
                        // stored as a single object.
                        ProductCodeBean productCodeBean = new ProductCodeBean();
                        productCodeBean.children = data.getData();
                        SaveUtils.saveObject("SP_ENT_STATUS", productCodeBean);
                    }
                }

                // On failure nothing is saved, so the next initData with an empty cache tries
                // again.
                @Override
                public void onFailure(int code, String msg) {

                }
            });
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_wholesale_check;
    }

    @Override
    protected void initView() {
        setTitle("农批市场检查表");

        // The order of this list fixes the page indices: 0 is company, 1 is table and 2 is submit.
        // onPageSelected, instantiateItem and the event positions all depend on it.
        mFragments = new ArrayList<>();

        Fragment companyFragment = WholesaleCheckCompanyFragment.newInstance(wholesaleCompanyResultBean);
        tableFragment = WholesaleCheckTableFragment.newInstance(wholesaleCompanyResultBean);
        submitFragment = WholesaleCheckSubmitFragment.newInstance(wholesaleCompanyResultBean);

        mFragments.add(companyFragment);
        mFragments.add(tableFragment);
        mFragments.add(submitFragment);

        //禁止滑动
        viewPager.setSwipeEnabled(false);
        viewPager.setAdapter(new FragmentsPagerAdapter(getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // For example, selecting page 1 colours labels 1 and 2 with color_03bf34, leaves
                // label 3 in color9 and ticks only view1 and view2. An index outside 0 to 2
                // changes nothing.
                if (i == 0) {
                    tvPosition1.setTextColor(getResources().getColor(R.color.color_03bf34));
                    tvPosition2.setTextColor(getResources().getColor(R.color.color9));
                    tvPosition3.setTextColor(getResources().getColor(R.color.color9));
                    view1.setChecked(true);
                    view2.setChecked(false);
                    view3.setChecked(false);
                } else if (i == 1) {
                    tvPosition1.setTextColor(getResources().getColor(R.color.color_03bf34));
                    tvPosition2.setTextColor(getResources().getColor(R.color.color_03bf34));
                    tvPosition3.setTextColor(getResources().getColor(R.color.color9));
                    view1.setChecked(true);
                    view2.setChecked(true);
                    view3.setChecked(false);
                } else if (i == 2) {
                    tvPosition1.setTextColor(getResources().getColor(R.color.color_03bf34));
                    tvPosition2.setTextColor(getResources().getColor(R.color.color_03bf34));
                    tvPosition3.setTextColor(getResources().getColor(R.color.color_03bf34));
                    view1.setChecked(true);
                    view2.setChecked(true);
                    view3.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onBackPressed() {
        // The confirmation dialog is shown only for an inspection that is adding data; otherwise
        // the default back handling runs.
        if (isAddData) {
            back();
        }else{
            super.onBackPressed();
        }
    }

    /**
     *  展示提示弹框
     */
    private void back() {
        // Only the confirm button finishes the activity, and the cancel button, which stays
        // visible, just closes the dialog.
        new XPopup.Builder(activity)
                .asConfirm("退出检查", "是否退出本次检查",
                        "取消", "确定",
                        this::finish, null, false).show();
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // Events are matched by page name and code. Each payload type picks the step differently:
        // the two bean types carry their own target position, and an Integer payload is the page
        // index itself.
        if ("WholesaleCheckFragmentActivity".equals(event.getPage())
                && event.getCode() == EventCode.DATA_INTENT) {

            if (event.getData() instanceof WholesaleCompanyListBean) {
                WholesaleCompanyListBean item = (WholesaleCompanyListBean) event.getData();
                // The page is switched before the data is handed over, and the cast holds only
                // while page 1 stays a WholesaleCheckTableFragment.
                viewPager.setCurrentItem(item.position);
                ((WholesaleCheckTableFragment) tableFragment).setCompanyData(item);
            } else if (event.getData() instanceof WholesaleCompanyResultBean) {
                WholesaleCompanyResultBean item = (WholesaleCompanyResultBean) event.getData();
                // The cast here depends in the same way on page 2 being a
                // WholesaleCheckSubmitFragment.
                viewPager.setCurrentItem(item.position);
                ((WholesaleCheckSubmitFragment) submitFragment).updateResultBean(item);
            } else if (event.getData() instanceof Integer) {
                int index = (int) event.getData();
                viewPager.setCurrentItem(index);
            }
        } else if ("WholesaleCheckFragmentActivity".equals(event.getPage())
                && event.getCode() == EventCode.ACTIVITY_FINISH) {
            // An ACTIVITY_FINISH event for this page closes the screen without the back
            // confirmation.
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the pager's child views and drops the reference once the base teardown has run.
        viewPager.removeAllViews();
        viewPager = null;
    }

    /**
     * Serves pages from mFragments; FragmentPagerAdapter keeps each page in the fragment manager
     * once it has been created.
     */
    class FragmentsPagerAdapter extends FragmentPagerAdapter {

        public FragmentsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // This is called only when the manager holds no fragment for the position, and it
            // returns the instance built in initView.
            return mFragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The manager may return a page restored after recreation, so the references follow it.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Writing the attached instance back to the list and the fields keeps the casts in
            // onClickEvent aimed at the live page. Page 0 is updated only in the list.
            mFragments.set(position, fragment);
            if (position == 1) {
                tableFragment = fragment;
            } else if (position == 2) {
                submitFragment = fragment;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // The count is 3, matching the list built in initView.
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // No titles are returned because the step labels are separate views.
            return null;
        }
    }

}
