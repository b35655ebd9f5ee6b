package cn.gallerix.business.dailysupervision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.gallerix.business.dailysupervision.fragment.WholesaleCheckCompanyFragment;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.bean.SuperviseBean;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendRule;
import testing.Screens;

/**
 * The market check: a market chosen from the market list, the inspectors, and the check table of
 * that market.
 */
@RunWith(RobolectricTestRunner.class)
public class WholesaleCheckTest {
    @Rule
    public BackendRule backend = new BackendRule("dailysupervision/ds2/wholesale");

    @Before
    public void setUp() {
        Screens.resetRouter();
        Screens.signIn("{\"userId\": \"10001\", \"name\": \"张明\", \"empno\": \"JX0001\", \"roles\": [2]}");
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void aMarketChosenFromTheListIsCheckedWithItsTable() throws Exception {
        // WholesaleResultCompanyActivity's "new check" button opens it with an empty bundle
        Activity check = Screens.open("/dailysupervision/WholesaleCheckFragmentActivity", new Bundle());
        assertEquals("农批市场检查表", Screens.text(check, R.id.title));
        ViewPager pager = check.findViewById(R.id.viewPager);
        RecyclerView form = pager.getChildAt(0).findViewById(R.id.recyclerView);
        assertTrue(Screens.texts(form).contains("请选择"));
        pager.getChildAt(0).findViewById(R.id.btn_confirm).performClick();
        assertEquals("请选择检查市场", Screens.latestToast());

        Screens.tapRow(form, 0);
        Activity markets = Screens.launch(Screens.nextStarted());
        RecyclerView list = markets.findViewById(R.id.recyclerView);
        Screens.settle(() -> Screens.screen(markets).contains("共2条"));
        assertTrue(Screens.texts(list).contains("南昌深圳农产品中心批发市场"));
        // the first market (under the "共2条" header)
        Screens.tapRow(list, 1);
        Screens.settle(markets::isFinishing);
        assertTrue(Screens.texts(form).containsAll(Arrays.asList("南昌深圳农产品中心批发市场", "南昌市青山湖区昌东大道",
                "农批市场检查情况表")));

        // the inspector picker (DailyLawPersonActivity) answers with the row's sort as the event type
        EventBusUtils.sendEvent(new Event<>(WholesaleCheckCompanyFragment.class.getName(), 2, 6002,
                new SuperviseBean(0, "20002", "李华", "JX0002", false)));
        Screens.idle();
        pager.getChildAt(0).findViewById(R.id.btn_confirm).performClick();
        Screens.settle(() -> pager.getCurrentItem() == 1);
        assertTrue(((CheckBox) check.findViewById(R.id.view2)).isChecked());
        Screens.settle(() -> !backend.requests("/enter/entinfo/getMaketInfoById/M1").isEmpty());
        Screens.idle();
        // the market's check table, group by group
        assertTrue(Screens.texts(pager.getChildAt(1)).containsAll(Arrays.asList("一、食品安全管理", "是否设立食品安全管理机构",
                "二、入场销售者查验登记", "是否建立查验登记制度")));
    }

    @Test
    public void theMarketRowOpensThePickerOnceAndAMarketWithoutARecordGetsItsTable() throws Exception {
        // the markets have no earlier check record
        backend.give("/enter/entinfo/getMaketInfoById", "[]");
        FragmentActivity check = Screens.open("/dailysupervision/WholesaleCheckFragmentActivity", new Bundle());
        ViewPager pager = check.findViewById(R.id.viewPager);
        // back from the last step, the first one (its view built anew) still opens the market list
        pager.setCurrentItem(2, false);
        Screens.idle();
        pager.setCurrentItem(0, false);
        Screens.idle();
        View first = check.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WholesaleCheckCompanyFragment).findFirst().get().getView();
        Screens.tapRow(first.findViewById(R.id.recyclerView), 0);
        Activity markets = Screens.launch(Screens.nextStarted());
        Screens.settle(() -> Screens.screen(markets).contains("共2条"));
        Screens.tapRow(markets.findViewById(R.id.recyclerView), 1);
        Screens.settle(markets::isFinishing);
        // the form rebuilt for the market opens the list once a tap (a second later: no double tap)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.tapRow(first.findViewById(R.id.recyclerView), 0);
        Screens.nextStarted();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        EventBusUtils.sendEvent(new Event<>(WholesaleCheckCompanyFragment.class.getName(), 2, 6002,
                new SuperviseBean(0, "20002", "李华", "JX0002", false)));
        Screens.idle();
        first.findViewById(R.id.btn_confirm).performClick();
        Screens.settle(() -> !backend.requests("/enter/entinfo/getMaketInfoById/M1").isEmpty());
        Screens.idle();
        // the market's table (its first item required), not the blank one shown before
        String table = String.join(" | ", Screens.texts(pager));
        assertTrue(table, table.contains("* | 是否设立食品安全管理机构"));
    }
}
