/*
 * Feeds a SuperviseInspectView with two paged lists built from the same inputs: check-table pages
 * and random-check pages. Each request uses its own API call and lands in its own view method.
 * Failures are tagged 100 for check tables and 200 for random checks, so the view can tell from
 * the tag which list failed. Only the records are passed on; the total count in each reply is not
 * used.
 */
package cn.gallerix.business.dailysupervision.presenter;

import cn.gallerix.business.dailysupervision.api.SupervisionApi;
import cn.gallerix.business.dailysupervision.bean.CheckTableEntity;
import cn.gallerix.business.dailysupervision.bean.RandomCheckEntity;
import cn.gallerix.business.dailysupervision.view.SuperviseInspectView;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class RandomCheckPresenter extends BasePresenter<SuperviseInspectView> {

    public RandomCheckPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider,
                                BaseActivity activity) {
        super(lifecycleProvider, activity);
    }

    /**
     * Success sends just the page's records to setSuccessData. This expects a non-null page body
     * in the reply.
     */
    public void loadCheckTablePage(int pageNo, int pageCount, SearchModel searchModel, boolean isRefresh) {
        SupervisionApi.getInstance().getCheckTablePage(pageNo, pageCount, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<CheckTableEntity>>>() {

            @Override
            public void onSuccess(BaseResBean<BaseResListBean<CheckTableEntity>> result) {
                if (!isViewAttached()) return;
                getView().setSuccessData(isRefresh, result.getData().records);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!isViewAttached()) return;
                if (!StringUtil.isEmptyStr(msg)) {
                    getView().showError(msg, 100);
                }
            }

        });
    }

    public void loadRandomCheckPage(int pageNo, int pageCount, SearchModel searchModel, boolean isRefresh) {
        // Same shape as loadCheckTablePage, but it calls getRandomCheckPage and delivers to
        // setSuccessDataRandom.
        SupervisionApi.getInstance().getRandomCheckPage(pageNo, pageCount, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<RandomCheckEntity>>>() {

            @Override
            public void onSuccess(BaseResBean<BaseResListBean<RandomCheckEntity>> result) {
                if (!isViewAttached()) return;
                getView().setSuccessDataRandom(isRefresh, result.getData().records);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!isViewAttached()) return;
                if (!StringUtil.isEmptyStr(msg)) {
                    // Tag 200 here, against 100 in loadCheckTablePage, is the only thing that
                    // separates the two error paths at the view.
                    getView().showError(msg, 200);
                }
            }

        });
    }


}
