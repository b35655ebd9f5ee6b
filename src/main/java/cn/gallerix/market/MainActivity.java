package cn.gallerix.market;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.data.ConstantConfig;
import cn.gallerix.market.ui.desktop.DesktopFragmentNew;
import cn.gallerix.market.ui.map.MapFragment;
import cn.gallerix.market.ui.my.MyFragment;
import cn.gallerix.market.ui.workbench.WorkbenchFragment;
import cn.market.supervision.jiangxi.R;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 主页：底部四个标签（首页、工作台、地图、我的），每个标签一个 Fragment。
 * The tab fragments are all added at the start and shown or hidden; the shown one gets the
 * visible hint (BaseFragment loads lazily on it). The fragments' presenters take this activity
 * as their lifecycle provider.
 */
@Route(path = "/app/MainActivity")
public class MainActivity extends BaseActivity {
    public static final int TAB_HOME = 0;
    public static final int TAB_WORKBENCH = 1;
    public static final int TAB_MAP = 2;
    public static final int TAB_MY = 3;

    private static final int[] TAB_IDS = {R.id.main_tab_home, R.id.main_tab_workbench, R.id.main_tab_map, R.id.main_tab_my};

    private final Fragment[] fragments = new Fragment[TAB_IDS.length];
    private RadioGroup tabBar;
    private int currentTab = TAB_HOME;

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
        // The tab fragments carry their own title bars.
        setSupportHeadLayout(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            fragments[i] = fm.findFragmentByTag(tag(i));
            if (fragments[i] == null) {
                fragments[i] = newTabFragment(i);
                ft.add(R.id.main_container, fragments[i], tag(i));
            }
        }
        ft.commitNow();
        if (savedInstanceState != null) {
            currentTab = savedInstanceState.getInt(ConstantConfig.CURRENT_TAB, TAB_HOME);
        }
        ((RadioButton) findViewById(TAB_IDS[currentTab])).setChecked(true);
        showTab(currentTab);
    }

    private static String tag(int tab) {
        return "main_tab_" + tab;
    }

    private static Fragment newTabFragment(int tab) {
        switch (tab) {
            case TAB_WORKBENCH:
                return WorkbenchFragment.newInstance();
            case TAB_MAP:
                return new MapFragment();
            case TAB_MY:
                return MyFragment.newInstance();
            default:
                return DesktopFragmentNew.newInstance();
        }
    }

    @Override
    protected void initView() {
        tabBar = findViewById(R.id.main_tab_bar);
    }

    @Override
    protected void initListener() {
        super.initListener();
        tabBar.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < TAB_IDS.length; i++) {
                    if (TAB_IDS[i] == checkedId) {
                        showTab(i);
                    }
                }
            }
        });
    }

    /**
     * Shows the tab's fragment and hides the others.
     */
    public void showTab(int tab) {
        if (fragments[tab] == null) {
            return;
        }
        currentTab = tab;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == tab) {
                ft.show(fragments[i]);
            } else {
                ft.hide(fragments[i]);
            }
        }
        ft.commitNow();
        for (int i = 0; i < fragments.length; i++) {
            fragments[i].setUserVisibleHint(i == tab);
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * Event 1100 to this page (AreaRankingActivity: 跳转到企业列表) carries a region filter
     * (SearchModel): the map tab opens and shows the companies in its list mode (event 7003).
     */
    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        if ("MainActivity".equals(event.getPage()) && event.getCode() == 1100) {
            ((RadioButton) findViewById(TAB_IDS[TAB_MAP])).setChecked(true);
            EventBusUtils.sendEvent(new Event<>("MapFragment", 7003, event.getData()));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(ConstantConfig.CURRENT_TAB, currentTab);
    }
}
