/*
 * Shows completion-rate statistics in a swipeable tab strip of eight CompletionRateFragment pages,
 * one per enterprise category, with a restyled header and a back button that closes the screen.
 * init reads the title and the category name from the intent extras, initView builds the eight
 * fragments and recolours the header, and initData attaches the pager adapter and jumps to the tab
 * whose label equals the passed category. The inner adapter serves fragments from mFragments and
 * labels from tabTitle by the same index, so the two must stay aligned.
 */
package cn.gallerix.business.dailysupervision.ui.control;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.ui.control.fragment.CompletionRateFragment;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.xtablayout.XTabLayout;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/dailysupervision/DayStatisticsActivity")
public class DayStatisticsActivity extends BaseActivity implements View.OnClickListener {
  @BindView(R.id.viewPager)
  ViewPager viewPager;

  @BindView(R.id.xTabLayout)
  XTabLayout xTabLayout;

  @BindView(R.id.title)
  TextView title;

  @BindView(R.id.relativeBack)
  RelativeLayout back;

  @BindView(R.id.base_top_line)
  View base_top_line;

  @BindView(R.id.title_header)
  RelativeLayout title_header;

  @BindView(R.id.back_img_new)
  ImageView back_img;

  /**
   * Filled once in initView; the order of insertion decides both page order and which tabTitle
   * label each page shows.
   */
  private final List<Fragment> mFragments = new ArrayList();

  /**
   * Labels matched to mFragments by index; also searched in initData to pick the starting tab from
   * entTypeName.
   */
  private final String[] tabTitle = {"全部", "生产", "流通", "餐饮", "特食", "小作坊", "小食杂", "小餐饮"};

  private String entTypeName;

  private String titleNew;

  protected BasePresenter createPresenter() {
    return null;
  }

  protected void init() {
    super.init();
    setSupportHeadLayout(true);
    Bundle bundle = getIntent().getExtras();
    // The launching intent must carry extras; either key may be absent and then reads as null.
    this.titleNew = bundle.getString("title");
    this.entTypeName = bundle.getString("entTypeName");
  }

  protected void initData() {
    super.initData();
    this.viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
    // The limit equals the page count, so every page stays alive once created. mFragments must
    // already be filled here, or the adapter reports zero pages and the limit is zero.
    this.viewPager.setOffscreenPageLimit(this.mFragments.size());
    this.xTabLayout.setupWithViewPager(this.viewPager);
    // select the tab whose title matches the passed enterprise type
    for (int i = 0; i < this.tabTitle.length; i++) {
      // equals is called on the array element, so a null entTypeName simply matches nothing and
      // the pager stays on page 0.
      if (this.tabTitle[i].equals(this.entTypeName))
        this.viewPager.setCurrentItem(i);
    }
  }

  protected int initLayout() {
    return R.layout.activity_escalation_layout;
  }

  protected void initListener() {
    super.initListener();
  }

  protected void initView() {
    // Hides header controls that BaseActivity provides.
    this.rightBaseBtn3.setVisibility(View.GONE);
    this.rlBaseSearch.setVisibility(View.GONE);
    this.title_header.setVisibility(View.GONE);
    // Repaints the back area with a fixed colour and tints its icon and the title white, since the
    // default title_header is hidden above.
    this.back.setBackgroundColor(Color.parseColor("#63B5FE"));
    ColorStateList colorStateList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white));
    this.back_img.setImageTintList(colorStateList);
    this.title.setTextColor(ContextCompat.getColor(this, R.color.white));
    // Each page gets the same title plus a category code and label. The codes run 0 to 4 and then
    // 6 to 8, so from the sixth page on the code is not the index: index 5 carries code "6".
    this.mFragments.add(CompletionRateFragment.newInstance(this.titleNew, "0", "全部"));
    this.mFragments.add(CompletionRateFragment.newInstance(this.titleNew, "1", "生产"));
    this.mFragments.add(CompletionRateFragment.newInstance(this.titleNew, "2", "流通"));
    this.mFragments.add(CompletionRateFragment.newInstance(this.titleNew, "3", "餐饮"));
    this.mFragments.add(CompletionRateFragment.newInstance(this.titleNew, "4", "特食"));
    this.mFragments.add(CompletionRateFragment.newInstance(this.titleNew, "6", "小作坊"));
    this.mFragments.add(CompletionRateFragment.newInstance(this.titleNew, "7", "小食杂"));
    this.mFragments.add(CompletionRateFragment.newInstance(this.titleNew, "8", "小餐饮"));
  }

  @OnClick(R.id.relativeBack)
  public void onClick(View view) {
    // The ID check means only the back area closes the screen, even though the class is a general
    // View.OnClickListener.
    if (view.getId() == R.id.relativeBack)
      finish();
  }

  public void onClickEvent(Event event) {
    super.onClickEvent(event);
    if (event.getPage() != null && event.getPage().equals(this.TAG) && event.getCode() == EventCode.SCAN_CALLBACK) {
      String str = (String)event.getData();
    }
  }

  protected void onDestroy() {
    super.onDestroy();
    // Runs after the base teardown; the pager loses its child views and its field reference, so
    // nothing may use viewPager after this.
    this.viewPager.removeAllViews();
    this.viewPager = null;
  }

  /**
   * FragmentPagerAdapter keeps created fragments in the FragmentManager and normally asks getItem
   * only once per position. Returning the prebuilt instances from mFragments is what gives each
   * page its category arguments.
   */
  class TabPagerAdapter extends FragmentPagerAdapter {
    public TabPagerAdapter(FragmentManager fragmentManager) {
      super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
      return DayStatisticsActivity.this.mFragments.get(position);
    }

    public int getCount() {
      return DayStatisticsActivity.this.mFragments.size();
    }

    public CharSequence getPageTitle(int position) {
      return DayStatisticsActivity.this.tabTitle[position];
    }
  }
}
