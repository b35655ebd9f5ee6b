package cn.gallerix.market.net.api;

import static cn.gallerix.core.api.CommonModule.subscribe;

import cn.gallerix.core.base.mvp.BaseRequest;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.bean.CompanyEntity2;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.net.RetrofitHelper;
import cn.gallerix.core.user.UserDBHelper;
import cn.gallerix.market.bean.FunctionResponse;
import cn.gallerix.market.bean.HomeResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The shell's back-end calls (home shortcuts, the user's menu, map companies) for presenters. Each
 * call runs on the IO scheduler and reports to the given observer on the main thread.
 */
public class AppModule {
    private static AppModule module;
    private final AppApiService mApiService;

    private AppModule() {
        mApiService = RetrofitHelper.getInstance("https://market.example").create(AppApiService.class);
    }

    public static AppModule getInstance() {
        if (module == null) {
            module = new AppModule();
        }
        return module;
    }

    /**
     * The signed-in user's home shortcuts.
     */
    public void getHomeData(BaseHttpObserver<BaseResBean<HomeResponse>> observer) {
        subscribe(mApiService.getHomeData(UserDBHelper.getInstance().getUserId()), observer);
    }

    /**
     * The signed-in user's menu.
     */
    public void getFunctionData(BaseHttpObserver<BaseResBean<FunctionResponse>> observer) {
        subscribe(mApiService.getFunctionData(new BaseRequest()), observer);
    }

    /**
     * One page of the companies around lat/lng, filtered by type, industry and region; the
     * filters go in the body as given.
     */
    public void getMapData(String lat, String lng, String companyType, String industryCodeLetter,
                           String regionCode, String pageIndex,
                           BaseHttpObserver<BaseResBean<List<CompanyEntity2>>> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("lat", lat);
        map.put("lng", lng);
        map.put("companyType", companyType);
        map.put("industryCodeLetter", industryCodeLetter);
        map.put("regionCode", regionCode);
        map.put("pageIndex", pageIndex);
        subscribe(mApiService.getMapListData(map), observer);
    }
}
