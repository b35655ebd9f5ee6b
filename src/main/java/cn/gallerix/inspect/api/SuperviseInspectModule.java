package cn.gallerix.inspect.api;

import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.net.RetrofitHelper;
import cn.gallerix.core.utils.BeanUtils;
import cn.gallerix.inspect.bean.SuperviseInspectEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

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

    public static SuperviseInspectModule getInstance() {
        if (module == null) {
            module = new SuperviseInspectModule();
        }
        return module;
    }

    /**
     * Paged body: {"current": page, "size": pageSize, "param": the filters' non-null fields}.
     */
    public void getDailySupervisionCheckList(int pageNum, int pageSize, SearchModel searchModel,
                                             BaseHttpObserver<BaseResBean<BaseResListBean<SuperviseInspectEntity>>> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("current", pageNum);
        map.put("size", pageSize);
        map.put("param", BeanUtils.checkFieldValueNullBack(searchModel));
        mApiService.getDailySupervisionCheckList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
