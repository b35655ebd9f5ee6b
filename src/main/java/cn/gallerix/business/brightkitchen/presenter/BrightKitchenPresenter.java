/*
 * Issues four BrightKitchenApi requests and hands each result to a matching BrightKitchenView
 * callback. Each callback first checks isViewAttached, so a response arriving after the view
 * detaches is dropped. Failures with a non-empty detail reach showError, tagged 100 for the two
 * page loads and 200 for statistics, while a failed like shows a toast instead. The isRefresh flag
 * only travels through to the view unchanged.
 */
package cn.gallerix.business.brightkitchen.presenter;

import cn.gallerix.business.brightkitchen.api.BrightKitchenApi;
import cn.gallerix.business.brightkitchen.bean.BrightKitchenEntity;
import cn.gallerix.business.brightkitchen.bean.SchoolOutsideEntity;
import cn.gallerix.business.brightkitchen.bean.StatisticsEntity;
import cn.gallerix.business.brightkitchen.contract.BrightKitchenView;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class BrightKitchenPresenter extends BasePresenter<BrightKitchenView> {

    public BrightKitchenPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity activity) {
        super(provider, activity);
    }

    /**
     * Requests page pageNo of size pageSize filtered by searchModel; on success only the page's
     * records list is passed on, so the view gets no paging totals from this call.
     */
    public void loadBrightKitchenList(int pageNo, int pageSize, SearchModel searchModel, boolean isRefresh) {
        BrightKitchenApi.getInstance().pageBrightKitchen(pageNo, pageSize, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<BrightKitchenEntity>>>() {
            @Override
            public void onFailure(int errCode, String errDetail) {
                if (!isViewAttached())
                    return;
                // A failure with an empty detail is silent, so the view is not told the request
                // ended.
                if (!StringUtil.isEmptyStr(errDetail))
                    getView().showError(errDetail, 100);
            }

            @Override
            public void onSuccess(BaseResBean<BaseResListBean<BrightKitchenEntity>> data) {
                if (!isViewAttached())
                    return;
                getView().setSuccessData(isRefresh, data.getData().records);
            }
        });
    }

    /**
     * Loads statistics for one plate type and region; errors carry code 200, distinct from the 100
     * used by both page loads.
     */
    public void loadStatistics(String plateType, String regionCode, boolean isRefresh) {
        BrightKitchenApi.getInstance().countStatistics(plateType, regionCode, new BaseHttpObserver<BaseResBean<StatisticsEntity>>() {
            @Override
            public void onFailure(int errCode, String errDetail) {
                if (!isViewAttached())
                    return;
                if (!StringUtil.isEmptyStr(errDetail))
                    getView().showError(errDetail, 200);
            }

            @Override
            public void onSuccess(BaseResBean<StatisticsEntity> data) {
                if (!isViewAttached())
                    return;
                getView().setSuccessStatisticsData(isRefresh, data.getData());
            }
        });
    }

    /**
     * Unlike loadBrightKitchenList, the whole SchoolOutsideEntity is forwarded, so the view
     * receives the summary counts along with the page.
     */
    public void loadSchoolOutsideList(int pageNo, int pageSize, SearchModel model, boolean isRefresh) {
        BrightKitchenApi.getInstance().pageSchoolOutside(pageNo, pageSize, model, new BaseHttpObserver<BaseResBean<SchoolOutsideEntity>>() {
            @Override
            public void onFailure(int errCode, String errDetail) {
                if (!isViewAttached())
                    return;
                if (!StringUtil.isEmptyStr(errDetail))
                    getView().showError(errDetail, 100);
            }

            @Override
            public void onSuccess(BaseResBean<SchoolOutsideEntity> data) {
                if (!isViewAttached())
                    return;
                SchoolOutsideEntity entity = data.getData();
                getView().setSuccessSchoolOutsideData(isRefresh, entity);
            }
        });
    }

    /**
     * Only id is sent; likeValue is returned to setLikeSuccess alongside the result.
     */
    public void praise(String id, int likeValue) {
        BrightKitchenApi.getInstance().updateLikeCount(id, new BaseHttpObserver<Object>() {
            @Override
            public void onFailure(int errCode, String errDetail) {
                if (!isViewAttached())
                    return;

                // Failures bypass the view and show a short toast, so setLikeSuccess is the only
                // view callback this request can trigger.
                if (!StringUtil.isEmptyStr(errDetail)) {
                    ToastUtils.showShort(errDetail);
                }
            }

            @Override
            public void onSuccess(Object data) {
                if (!isViewAttached())
                    return;
                // The response is typed as Object, so the view gets only its string form.
                getView().setLikeSuccess(data.toString(), likeValue);
            }
        });
    }
}
