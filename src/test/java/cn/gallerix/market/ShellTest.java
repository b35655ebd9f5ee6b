package cn.gallerix.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.gallerix.business.dailysupervision.ui.rice.SuperviseRiceActivity;
import cn.gallerix.business.user.AppInitIntentService;
import cn.gallerix.business.user.ui.LoginActivity;
import cn.gallerix.core.bean.CompanyTypeListEntity;
import cn.gallerix.core.bean.MenuTab;
import cn.gallerix.core.user.UserDBHelper;
import cn.gallerix.core.utils.SaveUtils;
import cn.gallerix.market.bean.FunctionResponse;
import cn.gallerix.market.ui.area.AreaActivity;
import cn.gallerix.market.ui.function.FunctionManagerActivity;
import cn.gallerix.market.ui.workbench.AllFunManagerActivity;
import cn.market.supervision.jiangxi.R;

import com.google.gson.Gson;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendRule;
import testing.Screens;

/**
 * The shell's jobs beyond the start: the workbench's functions (arranged in AllFunManagerActivity,
 * gated by role), the app centre (FunctionManagerActivity), the home's company counts and their
 * company list, and signing out on the my tab.
 */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {
    @Rule
    public BackendRule backend = new BackendRule("market");

    /**
     * Runs before each test, so one test's router state does not carry into the next.
     */
    @Before
    public void setUp() {
        Screens.resetRouter();
    }

    /**
     * Clears the signed-in user after every test, so the next test's signIn or LoginActivity
     * starts with no user left over.
     */
    @After
    public void signOut() {
        UserDBHelper.getInstance().clearUserInfo();
    }

    @Test
    public void functionsAddedAndRemovedInTheManagerAreKeptAndShownOnTheWorkbench() throws Exception {
        MainActivity main = mainOn("[2]", R.id.main_tab_workbench);
        GridView grid = main.findViewById(R.id.gv_fun_grid);
        // The last cell is the 更多功能 entry, so clicking position count - 1 starts
        // AllFunManagerActivity, which is then taken from the started intents and launched.
        grid.performItemClick(null, grid.getCount() - 1, grid.getCount() - 1); // 更多功能
        AllFunManagerActivity manager = Screens.launch(Screens.nextStarted());

        // right_text works as a toggle here: the first tap enters edit mode and the second one
        // (below) saves.
        manager.findViewById(R.id.right_text).performClick(); // 管理: edit mode
        Screens.idle();
        RecyclerView groups = manager.findViewById(R.id.rv_fun_list);
        GridView trace = groups.getChildAt(0).findViewById(R.id.gv_module_fun); // 追溯管理
        // In edit mode, the delete_img of a group's function adds that function to the chosen
        // grid.
        trace.getChildAt(0).findViewById(R.id.delete_img).performClick(); // + 生产企业追溯
        Screens.idle();
        GridView chosen = manager.findViewById(R.id.gridview);
        // In the chosen grid the same delete_img removes the function, here the first one.
        chosen.getChildAt(0).findViewById(R.id.delete_img).performClick(); // - 现场检查
        Screens.idle();
        manager.findViewById(R.id.right_text).performClick(); // 保存
        Screens.idle();

        // The workbench grid shows the saved choice: 生产企业追溯 is placed just before 更多功能, and 现场检查
        // is gone.
        assertEquals("[一户一档, 食品追溯, 企业审核, 风险评定, 双随机检查, 社会餐饮, 体系检查结果, 生产企业追溯, 更多功能]",
                gridTitles(grid, R.id.tv_gridview).toString());
        // USER_FUN_LIST holds the chosen ids as quoted JSON strings, so a quoted search separates
        // "101" from an id such as 1010.
        assertTrue(SaveUtils.getString("USER_FUN_LIST").contains("\"101\""));
        assertFalse(SaveUtils.getString("USER_FUN_LIST").contains("\"301\""));
    }

    @Test
    public void aFunctionAddedAfterALongPressIsKeptByTheNextToolbarTap() throws Exception {
        MainActivity main = mainOn("[2]", R.id.main_tab_workbench);
        GridView grid = main.findViewById(R.id.gv_fun_grid);
        grid.performItemClick(null, grid.getCount() - 1, grid.getCount() - 1); // 更多功能
        AllFunManagerActivity manager = Screens.launch(Screens.nextStarted());

        GridView chosen = manager.findViewById(R.id.gridview);
        // Calls the long-click listener directly to enter edit mode without the toolbar, then
        // checks that the later toolbar tap both leaves edit mode (label back to 编辑) and saves.
        chosen.getOnItemLongClickListener().onItemLongClick(chosen, chosen.getChildAt(0), 0, 0); // edit mode
        Screens.idle();
        RecyclerView groups = manager.findViewById(R.id.rv_fun_list);
        GridView trace = groups.getChildAt(0).findViewById(R.id.gv_module_fun);
        trace.getChildAt(0).findViewById(R.id.delete_img).performClick(); // + 生产企业追溯
        Screens.idle();
        manager.findViewById(R.id.right_text).performClick(); // 完成
        Screens.idle();

        assertEquals("编辑", Screens.text(manager, R.id.right_text));
        assertTrue(SaveUtils.getString("USER_FUN_LIST").contains("\"101\""));
    }

    @Test
    public void theAppCentreOpensAnAppAndRemovesAppsDownToFourAndKeepsTheRest() throws Exception {
        StringBuilder icons = new StringBuilder();
        for (int i = 1; i <= 5; i++) {
            // Builds five apps; for i = 2 the entry is {"appId": "a2", "appName": "应用2",
            // "androidGoPage": "/dailywork/CompanyAuditActivity"}.
            icons.append(i > 1 ? "," : "").append("{\"appId\": \"a").append(i).append("\", \"appName\": \"应用")
                    .append(i).append("\", \"androidGoPage\": \"/dailywork/CompanyAuditActivity\"}");
        }
        // Saved before the centre opens, so the centre reads this FunctionResponse; module 日常工作
        // marks a1 as added (isAdd 1).
        SaveUtils.save("FunctionResponse", "{\"iconList\": [" + icons + "], \"latestList\": [], \"moduleList\":"
                + " [{\"moduleName\": \"日常工作\", \"linkList\": [{\"appId\": \"a1\", \"isAdd\": 1}]}]}");
        FunctionManagerActivity centre = Screens.open("/app/FunctionManagerActivity", null);
        ViewGroup apps = centre.findViewById(R.id.custom_layout);

        // Outside edit mode a click opens the app: the intent carries the MenuTab as "menuTab" and
        // its name as "title".
        apps.getChildAt(1).findViewById(R.id.drag_item_view).performClick();
        Intent opened = Screens.nextStarted();
        assertEquals("/dailywork/CompanyAuditActivity", ((MenuTab) opened.getSerializableExtra("menuTab")).getAndroidGoPage());
        assertEquals("应用2", opened.getStringExtra("title"));

        centre.findViewById(R.id.right_text).performClick(); // 编辑
        // In edit mode a click removes the app. After 应用1 goes, four remain, so the next click on
        // index 0 (now 应用2) is refused with a toast.
        apps.getChildAt(0).findViewById(R.id.drag_item_view).performClick(); // removes 应用1
        apps.getChildAt(0).findViewById(R.id.drag_item_view).performClick(); // four left: refused
        assertEquals("最少保留4个应用", Screens.latestToast());
        centre.findViewById(R.id.right_text).performClick(); // 完成: saved
        Screens.idle();

        FunctionResponse kept = new Gson().fromJson(SaveUtils.getString("FunctionResponse"), FunctionResponse.class);
        List<String> ids = new ArrayList<>();
        for (MenuTab tab : kept.getIconList()) {
            ids.add(tab.getAppId());
        }
        assertEquals("[a2, a3, a4, a5]", ids.toString());
        // Removing 应用1 also resets its module link to isAdd 0.
        assertEquals(0, kept.getModuleList().get(0).getLinkList().get(0).getIsAdd()); // 应用1 can be added again
    }

    @Test
    public void aRiceSamplerHasOnlyTheRiceFunctionsAndOnlySamplingOpens() throws Exception {
        // Role 24 is shown only the two rice functions.
        MainActivity main = mainOn("[24]", R.id.main_tab_workbench);
        GridView grid = main.findViewById(R.id.gv_fun_grid);
        assertEquals("[大米专列采样, 大米专列待办]", gridTitles(grid, R.id.tv_gridview).toString());

        grid.performItemClick(null, 0, 0);
        Intent sampling = Screens.nextStarted();
        assertEquals(SuperviseRiceActivity.class.getName(), sampling.getComponent().getClassName());
        // The role goes on as the String extra "roleId", not as a number.
        assertEquals("24", sampling.getStringExtra("roleId"));

        // The null check on the next started activity proves the refused item opened nothing.
        grid.performItemClick(null, 1, 1); // 待办 needs role 22, 23 or 25
        Screens.idle();
        assertEquals("权限不足", Screens.latestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theHomeCountsSmallBusinessesAsWorkshopsShopsAndEateriesTogether() throws Exception {
        MainActivity main = mainOn("[2]", R.id.main_tab_home);
        // desktop_small shows "-" until the counts arrive, so settling on that waits for the
        // answer.
        Screens.settle(() -> !"-".equals(Screens.text(main, R.id.desktop_small)));

        assertEquals("14", Screens.text(main, R.id.desktop_all_num));
        // The small-business total adds types 109, 209 and 309 (2 + 3 + 2 = 7), while type 999 is
        // counted on its own.
        assertEquals("7", Screens.text(main, R.id.desktop_small)); // 109 + 209 + 309: 2 + 3 + 2
        assertEquals("3", Screens.text(main, R.id.desktop_small_shop));
        assertEquals("1", Screens.text(main, R.id.desktop_small_other)); // 999, apart
        assertEquals("0", Screens.text(main, R.id.desktop_food_special)); // no 104 record
        // The count request's query orgcode is the signed-in user's regionCode (360100 from
        // mainOn).
        assertEquals("360100", backend.requests("/share/datastatOrgEnttypeBase/entByOrgcode").get(0)
                .getAsJsonObject("query").get("orgcode").getAsString());
    }

    @Test
    public void aHomeWithoutWorkCountsStillShowsItsCompanyCounts() throws Exception {
        // needToBe answers null, and the screen is expected to leave tvPositive at "-" without any
        // RxJava error.
        backend.give("/statistical/home/needToBe", "null");
        // an answer that the screen fails on ends the app: RxJava hands it to the main thread
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            MainActivity main = mainOn("[2]", R.id.main_tab_home);
            Screens.settle(() -> !"-".equals(Screens.text(main, R.id.desktop_small)));

            assertEquals("14", Screens.text(main, R.id.desktop_all_num));
            assertEquals("-", Screens.text(main, R.id.tvPositive));
            assertEquals("[]", crashes.toString());
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
    }

    @Test
    public void theTotalsCompanyListShowsTheRegionsCompaniesWithTheTypesTheStartLoaded() throws Exception {
        // The dict maps type 2 to 流通. The search gives one company in 360100, the user's region,
        // and one in 360400.
        backend.give("/admin/dict/type/ENT_TYPE", "[{\"value\": \"2\", \"label\": \"流通\"}]");
        backend.give("/es/esentinfo/geoSearchEntInfoPage", "[{\"id\": \"E1\", \"entName\": \"鲜果超市\", \"newEntType\": \"2\","
                + " \"regionCode\": \"360100\"}, {\"id\": \"E2\", \"entName\": \"浔阳超市\", \"newEntType\": \"2\", \"regionCode\": \"360400\"}]");
        MainActivity main = mainOn("[2]", R.id.main_tab_home);
        // the start-up service that MainActivity starts, run as Android runs it (Robolectric only records it)
        Intent init = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(AppInitIntentService.class.getName(), init.getComponent().getClassName());
        // Running the recorded service creates it, handles the intent and destroys it; the settle
        // then waits until SP_ENT_TYPE_LIST has been stored.
        Robolectric.buildIntentService(AppInitIntentService.class, init).create().startCommand(0, 1).destroy();
        Screens.settle(() -> SaveUtils.getObject("SP_ENT_TYPE_LIST", CompanyTypeListEntity.class) != null);

        Screens.click(main.findViewById(R.id.rl_desktop_all));
        Activity ranking = Screens.launch(Screens.nextStarted());
        // tvCompanyList finishes the ranking screen and switches MainActivity to the map tab,
        // where the company list is then shown.
        Screens.click(ranking.findViewById(R.id.tvCompanyList));
        Screens.settle(() -> Screens.texts(main.getWindow().getDecorView()).contains("鲜果超市"));

        assertEquals(MainActivity.TAB_MAP, main.getCurrentTab());
        assertTrue(ranking.isFinishing());
        List<String> shown = Screens.texts(main.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("流通"));
        // 流通 comes from the type list the start-up service loaded, and 浔阳超市 (region 360400) is
        // left out.
        assertFalse(shown.contains("浔阳超市"));
    }

    @Test
    public void signingOutClearsTheUserAndReturnsToSignIn() throws Exception {
        MainActivity main = mainOn("[2]", R.id.main_tab_my);
        main.findViewById(R.id.app_fragment_exit).performClick();
        Screens.idle();
        // The exit click shows a confirm popup, whose tv_confirm is found under MainActivity's
        // decor view.
        main.getWindow().getDecorView().findViewById(com.lxj.xpopup.R.id.tv_confirm).performClick();

        assertEquals(LoginActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertNull(UserDBHelper.getInstance().getUserInfo());
    }

    @Test
    public void theAreaPickerGoesFromProvinceToCityToCountyAndGivesTheChosenAddress() throws Exception {
        // This user has no regionCode.
        Screens.signIn("{\"userId\": \"20002\", \"name\": \"李华\", \"roles\": [2]}");
        AreaActivity area = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), AreaActivity.class));
        RecyclerView provinces = area.findViewById(R.id.recyclerViewProvince);
        Screens.settle(() -> provinces.getAdapter().getItemCount() > 0);
        // Before any tap, getAddress(true) already carries provinceCode 360100.
        assertTrue(new Gson().toJson(area.getAddress(true)).contains("\"provinceCode\":\"360100\"")); // before any tap

        // Tapping a province hides the province list, shows its cities and names the choice;
        // getAddress(false) stays null until a county is chosen.
        Screens.tapRow(provinces, 0);
        RecyclerView cities = area.findViewById(R.id.recyclerViewCity);
        Screens.settle(() -> cities.getVisibility() == View.VISIBLE);
        assertEquals("江西省市场监督管理局", Screens.text(area, R.id.choose_province));
        assertEquals(View.GONE, provinces.getVisibility());
        assertNull(area.getAddress(false)); // no county yet

        Screens.tapRow(cities, 1);
        RecyclerView counties = area.findViewById(R.id.recyclerViewCounty);
        Screens.settle(() -> counties.getVisibility() == View.VISIBLE);
        Screens.tapRow(counties, 1);
        assertEquals("其他机构", Screens.text(area, R.id.choose_county));
        assertEquals("{\"provinceName\":\"江西省市场监督管理局\",\"provinceCode\":\"360000\",\"cityName\":\"其他机构\",\"cityCode\":\"990000\","
                + "\"address\":\"其他机构\",\"countyCode\":\"990000\"}", new Gson().toJson(area.getAddress(false)));
    }

    @Test
    public void anOrganisationWithoutSubOrganisationsLeavesThePickerOpenWithNoAddress() throws Exception {
        Screens.signIn("{\"userId\": \"20002\", \"name\": \"李华\", \"roles\": [2]}");
        AreaActivity area = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), AreaActivity.class));
        RecyclerView provinces = area.findViewById(R.id.recyclerViewProvince);
        Screens.settle(() -> provinces.getAdapter().getItemCount() > 0);

        // Given only after the provinces have loaded, so the first tree2 call still used the data
        // set and the province's children come back empty.
        backend.give("/admin/sysorganization/tree2", "[]");
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            Screens.tapRow(provinces, 1);
            RecyclerView cities = area.findViewById(R.id.recyclerViewCity);
            // Also stops settling on a caught error, so a crash ends the wait at once.
            Screens.settle(() -> cities.getVisibility() == View.VISIBLE || !crashes.isEmpty());
            assertEquals("[]", crashes.toString());
            assertEquals("其他机构", Screens.text(area, R.id.choose_province));
            assertEquals(0, cities.getAdapter().getItemCount());
            assertNull(area.getAddress(false));
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
    }

    /** Signs in a user of the roles, starts MainActivity and shows the tab. */
    private static MainActivity mainOn(String roles, int tab) {
        // roles is inserted as raw JSON, e.g. "[24]" gives "roles": [24]; the home's count
        // requests use the regionCode 360100.
        Screens.signIn("{\"userId\": \"20002\", \"name\": \"李华\", \"roles\": " + roles + ", \"regionCode\": \"360100\"}");
        // setup runs the activity through create, start and resume. Checking the tab's RadioButton
        // then switches the tab, and idle lets its first loads finish.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) main.findViewById(tab)).setChecked(true);
        Screens.idle();
        return main;
    }

    private static List<String> gridTitles(GridView grid, int textId) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Builds each item from the adapter with a null convertView, so the list includes
            // items the grid has not laid out as children.
            View item = grid.getAdapter().getView(i, null, (ViewGroup) grid);
            titles.add(((TextView) item.findViewById(textId)).getText().toString());
        }
        return titles;
    }
}
