/*
 * Loads data for the kitchen detail screen and hands it to BrightKitchenDetailView. It covers one
 * detail record, a like action, and six paged record lists that each use a different
 * BrightKitchenApi call. Each list loader passes the caller's index back, as pageType on success
 * and as the error code on failure, so one view can route several lists. Every network callback
 * returns early once the view is detached. Failures whose message is empty reach no view method.
 */
package cn.gallerix.business.brightkitchen.presenter;

import cn.gallerix.business.brightkitchen.api.BrightKitchenApi;
import cn.gallerix.business.brightkitchen.bean.BrightKitchenEntity;
import cn.gallerix.business.brightkitchen.bean.TabDetailEntity;
import cn.gallerix.business.brightkitchen.contract.BrightKitchenDetailView;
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

/**
 * 后厨视频直播列表数据
 */

public class BrightKitchenPresenter2 extends BasePresenter<BrightKitchenDetailView> {


    public BrightKitchenPresenter2(LifecycleProvider<ActivityEvent> lifecycleProvider, BaseActivity activity) {
        super(lifecycleProvider, activity);
    }

    /**
     * 没有挂载数据
     */
    public void showEmptyTabDetails(int pageSize,int page, SearchModel searchModel, boolean isRefresh, int index){
        // No request is made. The fixed no-data text goes to showError with index as the error
        // code, so the view handles it like a failed load of that list. Only index is read; the
        // other parameters are ignored.
        getView().showError("暂无数据",index);
    }

    public void loadTabDetails(int pageSize, int page, SearchModel searchModel, boolean isRefresh, int index){
        BrightKitchenApi.getInstance().pageInspectionRecord(pageSize, page, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<TabDetailEntity>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<TabDetailEntity>> data) {
                // Replies can arrive after the screen has gone; this check keeps the callback from
                // touching a detached view.
                if(!isViewAttached()) return;
                // isRefresh is echoed from the call, and index becomes pageType, so the view knows
                // which list to replace or extend.
                getView().setSuccessChildData(isRefresh, data.getData().records, index);
            }

            @Override
            public void onFailure(int code, String msg) {
                if(!isViewAttached()) return;
                // With an empty message the view hears nothing back, so any loading state it set
                // for this list stays as it is.
                if(!StringUtil.isEmptyStr(msg))
                    getView().showError(msg, index);
            }
        });
    }

    /**
     * Same flow as loadTabDetails, but against pageCustomerEvaluate.
     */
    public void loadTabDetailsOther(int pageSize, int page, SearchModel searchModel, boolean isRefresh, int index){
        BrightKitchenApi.getInstance().pageCustomerEvaluate(pageSize, page, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<TabDetailEntity>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<TabDetailEntity>> data) {
                if(!isViewAttached()) return;
                // records are forwarded as returned, unfiltered; the view decides how to show an
                // empty page.
                getView().setSuccessChildData(isRefresh, data.getData().records, index);
            }
            @Override
            public void onFailure(int code, String msg) {
                if(!isViewAttached()) return;
                if(!StringUtil.isEmptyStr(msg))
                    getView().showError(msg, index);
            }
        });
    }

    /**获取详情数据*/
    public void loadBrightKitchen(String id, boolean isRefresh) {
        BrightKitchenApi.getInstance().findBrightKitchen(id, new BaseHttpObserver<BaseResBean<BrightKitchenEntity>>() {
            @Override
            public void onSuccess(BaseResBean<BrightKitchenEntity> data) {
                if(!isViewAttached()) return;
                // Unlike the list loaders, the detail request has no index, so success carries
                // only isRefresh and the record.
                getView().setSuccessData(isRefresh, data.getData());
            }
            @Override
            public void onFailure(int code, String msg) {
                if(!isViewAttached()) return;
                // The detail failure uses the fixed code 100, while the list loaders use their
                // index as the code.
                if(!StringUtil.isEmptyStr(msg))
                    getView().showError(msg, 100);
            }
        });
    }

    /**
     * Same flow as loadTabDetails, but against pageDisinfectionRecord.
     */
    public void loadTabDetailsExtra(int pageSize, int page, SearchModel searchModel, boolean isRefresh, int index){
        BrightKitchenApi.getInstance().pageDisinfectionRecord(pageSize, page, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<TabDetailEntity>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<TabDetailEntity>> data) {
                if(!isViewAttached()) return;
                getView().setSuccessChildData(isRefresh, data.getData().records, index);
            }
            @Override
            public void onFailure(int code, String msg) {
                if(!isViewAttached()) return;
                if(!StringUtil.isEmptyStr(msg))
                    getView().showError(msg, index);
            }
        });
    }


    //点赞操作
    public void likeBrightKitchen(String id) {
        BrightKitchenApi.getInstance().updateLikeCount(id, new BaseHttpObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                if(!isViewAttached()) return;
                // The like reply is handed to the view as text via toString, whatever type the
                // response body has.
                getView().setLikeSuccess(data.toString());
            }
            @Override
            public void onFailure(int code, String msg) {
                if(!isViewAttached()) return;
                if(!StringUtil.isEmptyStr(msg))
                    ToastUtils.showShort(msg);
            }
        });
    }

    //没有挂载
    public void showEmptyData(int pageSize,int page, SearchModel searchModel, boolean isRefresh, int index) {
        // Behaves exactly as showEmptyTabDetails: only index is used, and the fixed no-data text
        // goes to showError.
        getView().showError("暂无数据",index);
    }

    /**
     * Same flow as loadTabDetails, but against pageSampleRecord.
     */
    public void loadTabDetailsByType(int pageSize, int page, SearchModel searchModel, boolean isRefresh, int index){
        BrightKitchenApi.getInstance().pageSampleRecord(pageSize, page, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<TabDetailEntity>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<TabDetailEntity>> data) {
                if(!isViewAttached()) return;
                // Same forwarding as the other list loaders: index returns as pageType.
                getView().setSuccessChildData(isRefresh, data.getData().records, index);
            }
            @Override
            public void onFailure(int code, String msg) {
                if(!isViewAttached()) return;
                if(!StringUtil.isEmptyStr(msg))
                    getView().showError(msg, index);
            }
        });
    }

    /**
     * Same flow as loadTabDetails, but against getEntEmployee.
     */
    public void loadTabDetailsByCategory(int pageSize, int page, SearchModel searchModel, boolean isRefresh, int index){
        BrightKitchenApi.getInstance().getEntEmployee(pageSize, page, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<TabDetailEntity>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<TabDetailEntity>> data) {
                if(!isViewAttached()) return;
                // Same forwarding as the other list loaders: index returns as pageType.
                getView().setSuccessChildData(isRefresh, data.getData().records, index);
            }
            @Override
            public void onFailure(int code, String msg) {
                if(!isViewAttached()) return;
                if(!StringUtil.isEmptyStr(msg))
                    getView().showError(msg, index);
            }
        });
    }

    /**
     * Same flow as loadTabDetails, but against pageWarehousingOrder.
     */
    public void loadTabDetailsByStatus(int pageSize, int page, SearchModel searchModel, boolean isRefresh, int index){
        BrightKitchenApi.getInstance().pageWarehousingOrder(pageSize, page, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<TabDetailEntity>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<TabDetailEntity>> data) {
                if(!isViewAttached()) return;
                // Same forwarding as the other list loaders: index returns as pageType.
                getView().setSuccessChildData(isRefresh, data.getData().records, index);
            }
            @Override
            public void onFailure(int code, String msg) {
                if(!isViewAttached()) return;
                if(!StringUtil.isEmptyStr(msg))
                    getView().showError(msg, index);
            }
        });
    }


}
