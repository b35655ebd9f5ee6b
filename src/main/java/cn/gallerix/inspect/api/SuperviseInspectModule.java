/*
 * Exposes the daily supervision inspection list to presenters through one shared instance:
 * getInstance builds it on its first call, and its constructor creates the Retrofit service for
 * SuperviseInspectApiService against SuperviseInspectApi.SERVER_URL once, so later calls reuse
 * that service.
 */
package cn.gallerix.inspect.api;

import static cn.gallerix.core.api.CommonModule.page;
import static cn.gallerix.core.api.CommonModule.subscribe;

import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.net.RetrofitHelper;
import cn.gallerix.inspect.bean.SuperviseInspectEntity;

/**
 * 日常监管-巡查: the presenter-facing calls of SuperviseInspectApiService. Each call runs on the IO
 * scheduler and reports to the given observer on the main thread.
 */
public class SuperviseInspectModule {
    private static SuperviseInspectModule module;
    private final SuperviseInspectApiService mApiService;

    private SuperviseInspectModule() {
        mApiService = RetrofitHelper.getInstance(SuperviseInspectApi.SERVER_URL).create(SuperviseInspectApiService.class);
    }

    /**
     * Lazily creates the instance on the first call and returns the same one afterwards; the check
     * and assignment are not synchronized.
     */
    public static SuperviseInspectModule getInstance() {
        if (module == null) {
            module = new SuperviseInspectModule();
        }
        return module;
    }

    public void getDailySupervisionCheckList(int pageNum, int pageSize, SearchModel searchModel,
                                             BaseHttpObserver<BaseResBean<BaseResListBean<SuperviseInspectEntity>>> observer) {
        // The page number, page size and search filters are combined by CommonModule.page into the
        // request argument, and CommonModule.subscribe wires the resulting call to the observer.
        subscribe(mApiService.getDailySupervisionCheckList(page(pageNum, pageSize, searchModel)), observer);
    }
}
