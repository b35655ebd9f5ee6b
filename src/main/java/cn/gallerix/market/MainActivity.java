package cn.gallerix.market;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.gallerix.business.user.AppInitIntentService;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.market.ui.desktop.DesktopFragmentNew;
import cn.gallerix.market.ui.map.MapFragment;
import cn.gallerix.market.ui.my.MyFragment;
import cn.gallerix.market.ui.workbench.WorkbenchFragment;
import cn.market.supervision.jiangxi.R;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 主页：底部四个标签（首页、工作台、地图、我的），每个标签一页 Fragment。
 * The pages sit in a ViewPager that keeps all four; the pager's adapter gives the shown page the
 * visible hint (BaseFragment loads lazily on it). The fragments' presenters take this activity as
 * their lifecycle provider.
 */
@Route(path = "/app/MainActivity")
public class MainActivity extends BaseActivity {
    public static final int TAB_HOME = 0;
    public static final int TAB_WORKBENCH = 1;
    public static final int TAB_MAP = 2;
    public static final int TAB_MY = 3;

    private static final int[] TAB_IDS = {R.id.main_tab_home, R.id.main_tab_workbench, R.id.main_tab_map, R.id.main_tab_my};

    private ViewPager pager;
    private RadioGroup tabBar;

    @Override
    protected int initLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void init() {
        super.init();
        // The tab pages carry their own title bars.
        setSupportHeadLayout(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Signed in: the org tree and the dictionaries the screens read are fetched and cached.
        AppInitIntentService.startInitService(true, this);
    }

    private static Fragment newTabFragment(int tab) {
        switch (tab) {
            case TAB_WORKBENCH:
                return WorkbenchFragment.newInstance();
            case TAB_MAP:
                return MapFragment.newInstance();
            case TAB_MY:
                return MyFragment.newInstance();
            default:
                return DesktopFragmentNew.newInstance();
        }
    }

    @Override
    protected void initView() {
        tabBar = findViewById(R.id.main_tab_bar);
        pager = findViewById(R.id.main_pager);
        pager.setOffscreenPageLimit(TAB_IDS.length - 1);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return newTabFragment(position);
            }

            @Override
            public int getCount() {
                return TAB_IDS.length;
            }
        });
    }

    @Override
    protected void initListener() {
        super.initListener();
        tabBar.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < TAB_IDS.length; i++) {
                    if (TAB_IDS[i] == checkedId) {
                        pager.setCurrentItem(i, false);
                    }
                }
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ((RadioButton) findViewById(TAB_IDS[position])).setChecked(true);
            }
        });
    }

    /**
     * Shows the tab's page.
     */
    public void showTab(int tab) {
        ((RadioButton) findViewById(TAB_IDS[tab])).setChecked(true);
        pager.setCurrentItem(tab, false);
    }

    public int getCurrentTab() {
        return pager.getCurrentItem();
    }

    /**
     * Event 1100 to this page (AreaRankingActivity: 跳转到企业列表) carries a region filter
     * (SearchModel): the map tab opens and shows the companies in its list mode (event 7003).
     */
    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        if ("MainActivity".equals(event.getPage()) && event.getCode() == EventCode.APP_TAB_CHANGE) {
            showTab(TAB_MAP);
            EventBusUtils.sendEvent(new Event<>("MapFragment", EventCode.HOME_MAP_LIST_CHECK, event.getData()));
        }
    }
}
