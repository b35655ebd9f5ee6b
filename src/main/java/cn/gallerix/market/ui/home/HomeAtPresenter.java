/*
 * Loads the home screen statistics and stores the home data. getDesktopData runs two statistics
 * requests through a Retrofit service owned by this presenter and merges the work counts into the
 * main result. The claim and red-code methods each make one request through the same service and
 * deliver the result to HomeAtView on the main thread. toGetHomeData goes through AppModule
 * instead and only stores the response as JSON in SaveUtils.
 */
package cn.gallerix.market.ui.home;

import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.bean.HomeStatisticsEntity;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.net.RetrofitHelper;
import cn.gallerix.core.utils.SaveUtils;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.market.bean.HomeResponse;
import cn.gallerix.market.net.api.AppApiService;
import cn.gallerix.market.net.api.AppModule;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeAtPresenter extends BasePresenter<HomeAtView> {

    /**
     * Each presenter builds its own service instance with RetrofitHelper against a fixed base
     * address.
     */
    private final AppApiService mApiService = RetrofitHelper.getInstance("https://market.example").create(AppApiService.class);

    public HomeAtPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, BaseActivity context) {
        super(lifecycleProvider, context);
    }

    /**
     * 首页统计信息
     */
    public void getDesktopData() {
        // zip waits for both requests and pairs their results. If either request fails, the error
        // branch runs and no statistics are delivered.
        Observable.zip(mApiService.getHomeStatisticsData(), mApiService.getHomeStatisticsWorkData(), (statisticsRes, workRes) -> {
            // Work counts are copied only when the main payload exists. A missing or empty count
            // becomes "-", so a blank claimNum shows as "-" while "3" is kept.
            if (statisticsRes.getData() != null) {
                HomeStatisticsEntity statistics = statisticsRes.getData();
                HomeStatisticsEntity work = workRes.getData();
                if (work != null) {
                    statistics.positiveNum = StringUtil.isEmptyStr(work.positiveNum) ? "-" : work.positiveNum;
                    statistics.rectificationAiditNum = StringUtil.isEmptyStr(work.rectificationAiditNum) ? "-" : work.rectificationAiditNum;
                    statistics.registerAuditNum = StringUtil.isEmptyStr(work.registerAuditNum) ? "-" : work.registerAuditNum;
                    statistics.claimNum = StringUtil.isEmptyStr(work.claimNum) ? "-" : work.claimNum;
                }
            }
            // A response whose main payload is null is dropped by the following filter, so the
            // view gets no callback in that case.
            return statisticsRes;
        }).filter(res -> res.getData() != null)
                .map(res -> res.getData())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                            // Requests run on the io scheduler and results arrive on the main
                            // thread, so the view can be updated directly here.
                            if (getView() != null) {
                                getView().onStatisticsData(data);
                            }
                        },
                        e -> {
                            if (!isViewAttached()) {
                                return;
                            }
                            // An error from either request is shown with the throwable's message
                            // appended to the fixed prefix.
                            getView().showError("发生错误" + e.getMessage(), 100);
                        });
    }

    /**
     * 首页统计信息(认领)
     */
    public void getDesktopWorkClaimData() {
        mApiService.getDesktopWorkClaimData()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<BaseResBean<String>>() {
                    @Override
                    public void onSuccess(BaseResBean<String> stringBaseResBean) {
                        if (getView() != null) {
                            // A null body or null data string is ignored without any report.
                            if (stringBaseResBean != null && stringBaseResBean.getData() != null) {
                                String data = stringBaseResBean.getData();
                                getView().onDesktopWorkClaimData(data);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errCode, String msg) {
                        // A failure that has no message is not shown.
                        if (msg != null && getView() != null) {
                            getView().showError(msg, errCode);
                        }
                    }
                });
    }

    /**
     * 统计信息(红码)
     */
    public void getDesktopRedCodeData(String orgCode) {
        // orgCode comes from the caller, while the other two parameters are fixed values sent on
        // every call.
        Map<String, Object> params = new HashMap<>();
        params.put("orgCode", orgCode);
        params.put("type", "0");
        params.put("uncommon", "1");
        mApiService.getHomeStatisticsRedCodeData(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<BaseResBean<List<HomeStatisticsEntity>>>() {
                    @Override
                    public void onSuccess(BaseResBean<List<HomeStatisticsEntity>> stringBaseResBean) {
                        if (getView() != null) {
                            // An empty list is treated like missing data, so
                            // onStatisticsRedCodeData only receives lists with at least one entry.
                            if (stringBaseResBean != null && stringBaseResBean.getData() != null && stringBaseResBean.getData().size() > 0) {
                                List<HomeStatisticsEntity> list = stringBaseResBean.getData();
                                getView().onStatisticsRedCodeData(list);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errCode, String msg) {
                        if (msg != null && getView() != null) {
                            getView().showError(msg, errCode);
                            // The error goes both to the view and to a short toast.
                            ToastUtils.showShort(msg);
                        }
                    }
                });
    }

    /**
     * 获取首页数据
     */
    public void toGetHomeData(boolean hasProgressBar) {
        if (hasProgressBar) {
            getView().showProgressDialog();
        }
        // On success the view is not given the data. The response is only saved under
        // "HomeResponse", and a non-empty icon list under "iconList", the same key
        // FunctionAtPresenter writes, so whichever request finishes last wins.
        AppModule.getInstance().getHomeData(new BaseHttpObserver<BaseResBean<HomeResponse>>() {
            @Override
            public void onSuccess(BaseResBean<HomeResponse> consumer) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideProgressDialog();
                if (consumer.getData() != null) {
                    SaveUtils.save("HomeResponse", new Gson().toJson(consumer.getData()));
                    if (StringUtil.noEmptyList(consumer.getData().getIconList())) {
                        SaveUtils.save("iconList", new Gson().toJson(consumer.getData().getIconList()));
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (!isViewAttached()) {
                    return;
                }
                // Each callback that reaches an attached view hides the dialog, whether the
                // request succeeded or failed.
                getView().hideProgressDialog();
                getView().showError(message, 100);
            }
        });
    }
}
