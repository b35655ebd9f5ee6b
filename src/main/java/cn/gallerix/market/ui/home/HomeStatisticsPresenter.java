/*
 * Presenter for the home statistics screen that turns three kinds of network replies into calls on
 * HomeStatisticsView. loadRanking and loadStatistics go through repository singletons, while
 * fetchSummaryText uses the presenter's own MarketApi with explicit schedulers. loadStatistics
 * starts two requests at once; their replies may arrive in either order, and each updates its own
 * part of the view. Every callback checks that a view is present and returns quietly otherwise.
 */
package cn.gallerix.market.ui.home;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.bean.HomeStatisticsEntity;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.net.RetrofitHelper;

import com.example.traceranking.api.RankingRepository;
import com.example.traceranking.bean.BBListBean;
import com.example.traceranking.bean.HomeCompanyStatisticsBean;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import cn.gallerix.market.net.MarketApi;
import cn.gallerix.market.net.MarketRepository;

import io.reactivex.schedulers.Schedulers;

public class HomeStatisticsPresenter extends BasePresenter<HomeStatisticsView> {

    /**
     * Built once in the constructor and used only by fetchSummaryText.
     */
    private final MarketApi api;

    public HomeStatisticsPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, BaseActivity activity) {
        super(lifecycleProvider, activity);
        api = RetrofitHelper.getInstance("https://gateway.example").create(MarketApi.class);
    }

    public void loadRanking(SearchModel searchModel) {
        RankingRepository.getInstance().loadBbInfoCntByFxdj(searchModel, new BaseHttpObserver<BaseResBean<BBListBean>>() {
            @Override
            public void onFailure(int code, String message) {
                // loadRanking checks isViewAttached, while the other callbacks compare getView()
                // with null.
                if (!isViewAttached()) {
                    return;
                }
                getView().hideProgressDialog();
                // The status passed here is always 400, not the code from the failure, and an
                // empty or null message is replaced by 未知错误.
                getView().showError(TextUtils.isEmpty(message) ? "未知错误" : message, 400);
            }

            @Override
            public void onSuccess(BaseResBean<BBListBean> listBean) {
                if (!isViewAttached()) {
                    return;
                }
                // Success is reported with the same 400 status as the failure path; setSuccessData
                // receives only the payload.
                getView().setSuccessData(listBean.getData(), 400);
            }
        });
    }

    @SuppressLint("CheckResult")
    public void loadStatistics(String url) {
        MarketRepository.getInstance().getCompanyStatistics(url, new BaseHttpObserver<BaseResBean<HomeCompanyStatisticsBean>>() {
            @Override
            public void onFailure(int code, String msg) {
                // A failure without a message is dropped, and the view shows no error.
                if (getView() == null || msg == null) {
                    return;
                }
                getView().showError(msg,code);
            }

            @Override
            public void onSuccess(BaseResBean<HomeCompanyStatisticsBean> dataBean) {
                if (dataBean == null || getView() == null) {
                    return;
                }
                HomeCompanyStatisticsBean data = dataBean.getData();
                // The payload is passed on even when null; only a null wrapper is filtered out.
                getView().showCompanyStatistics(data);
            }
        });
        MarketRepository.getInstance().getHomeStatistics(new BaseHttpObserver<BaseResBean<HomeStatisticsEntity>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (getView() == null || msg == null) {
                    return;
                }
                getView().showError(msg,code);
            }

            @Override
            public void onSuccess(BaseResBean<HomeStatisticsEntity> dataBean) {
                if (dataBean == null || getView() == null) {
                    return;
                }
                HomeStatisticsEntity data = dataBean.getData();
                getView().showHomeStatistics(data);
            }
        });
    }

    public void fetchSummaryText() {
        // The request runs and is disposed on the io scheduler, and results are delivered on the
        // Android main thread so the view can be updated directly.
        api.getClaimCount()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<BaseResBean<String>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        if (msg == null) {
                            return;
                        }
                        if (getView() != null) {
                            getView().showError(msg,code);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResBean<String> bean) {
                        // Unlike in loadStatistics, a null payload is filtered out here, so
                        // showSummaryText never receives null.
                        if (getView() == null || bean == null || bean.getData() == null) {
                            return;
                        }
                        getView().showSummaryText(bean.getData());
                    }
                });
    }
}
