/*
 * Feeds a kitchen detail screen that shows one kitchen entry and several tabbed child lists.
 * getBrightKitchenDetail loads the entry itself into setSuccessData. Six list methods request
 * pages of TabDetailEntity records from different BrightKitchenModule endpoints and report them
 * through setSuccessChildData, each echoing the caller's tabType so one view can route results per
 * tab. Two further tab methods answer at once with a fixed message and make no request.
 * sendLikeCount posts a like and reports the response as a string. The presenter keeps no state,
 * so requests may be repeated or overlap.
 */
package cn.gallerix.business.brightkitchen.presenter;

import cn.gallerix.business.brightkitchen.api.BrightKitchenModule;
import cn.gallerix.business.brightkitchen.bean.BrightKitchenEntity;
import cn.gallerix.business.brightkitchen.bean.TabDetailEntity;
import cn.gallerix.business.brightkitchen.view.BrightKitchenDetailAtView;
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

public class BrightKitchenDetailAtPresenter extends BasePresenter<BrightKitchenDetailAtView> {

    public BrightKitchenDetailAtPresenter( LifecycleProvider<ActivityEvent> provider, BaseActivity baseActivity) {
        super(provider, baseActivity);
    }

    /**
     * The id is forwarded unchanged. The single entity from the response goes to setSuccessData
     * together with isRefresh.
     */
    public void getBrightKitchenDetail(String id, final boolean isRefresh){
        BrightKitchenModule.getInstance().getBrightKitchenDetail(id, new BaseHttpObserver<BaseResBean<BrightKitchenEntity>>() {
            @Override
            public void onSuccess(BaseResBean<BrightKitchenEntity> t) {
                if (!isViewAttached()) {
                    return;
                }
                getView().setSuccessData(isRefresh,t.getData());
            }

            @Override
            public void onFailure(int code, String msg) {
                // Both callbacks return early if the view detached while the request was pending.
                if (!isViewAttached()) {
                    return;
                }
                if (!StringUtil.isEmptyStr(msg)) {
                    getView().showError(msg,100);
                }
            }
        });

    }

    /**
     * The six paged tab methods share this shape and differ only in the module endpoint they call.
     * tabType is never sent to the server; the observer captures it and passes it to both
     * setSuccessChildData and showError.
     */
    public void getBrightKitchenDisinfectList(int page, int rows, SearchModel model, final boolean isRefresh,final int tabType){
        BrightKitchenModule.getInstance().getBrightKitchenDisinfectList(page,rows,model, new BaseHttpObserver<BaseResBean<BaseResListBean<TabDetailEntity>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<TabDetailEntity>> t) {
                if (!isViewAttached()) {
                    return;
                }
                getView().setSuccessChildData(isRefresh,t.getData().records,tabType);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!isViewAttached()) {
                    return;
                }
                if (!StringUtil.isEmptyStr(msg)) {
                    // Errors here pass tabType as the second argument instead of the fixed 100
                    // that getBrightKitchenDetail uses, so each failure is tagged with its own
                    // tab.
                    getView().showError(msg,tabType);
                }
            }
        });

    }

    /**
     * Same flow as the disinfect list, against the safe-list endpoint. The response carries the
     * tabType of this call, whichever tab the view shows by the time it arrives.
     */
    public void getBrightKitchenSafeList(int page, int rows, SearchModel model, final boolean isRefresh,final int tabType){
        BrightKitchenModule.getInstance().getBrightKitchenSafeList(page,rows,model, new BaseHttpObserver<BaseResBean<BaseResListBean<TabDetailEntity>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<TabDetailEntity>> t) {
                if (!isViewAttached()) {
                    return;
                }
                getView().setSuccessChildData(isRefresh,t.getData().records,tabType);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!isViewAttached()) {
                    return;
                }
                if (!StringUtil.isEmptyStr(msg)) {
                    getView().showError(msg,tabType);
                }
            }
        });

    }

    /**
     * Check-list endpoint, otherwise identical: the records and the captured tabType go to
     * setSuccessChildData.
     */
    public void getBrightKitchenCheckList(int page, int rows, SearchModel model, final boolean isRefresh,final int tabType){
        BrightKitchenModule.getInstance().getBrightKitchenCheckList(page,rows,model, new BaseHttpObserver<BaseResBean<BaseResListBean<TabDetailEntity>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<TabDetailEntity>> t) {
                if (!isViewAttached()) {
                    return;
                }
                getView().setSuccessChildData(isRefresh,t.getData().records,tabType);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!isViewAttached()) {
                    return;
                }
                if (!StringUtil.isEmptyStr(msg)) {
                    getView().showError(msg,tabType);
                }
            }
        });

    }

    /**
     * Supply-list endpoint. As in the other tab methods, a failure with an empty message leaves
     * the view uncalled.
     */
    public void getBrightKitchenSupplyList(int page, int rows, SearchModel model, final boolean isRefresh,final int tabType){
        BrightKitchenModule.getInstance().getBrightKitchenSupplyList(page,rows,model, new BaseHttpObserver<BaseResBean<BaseResListBean<TabDetailEntity>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<TabDetailEntity>> t) {
                if (!isViewAttached()) {
                    return;
                }
                getView().setSuccessChildData(isRefresh,t.getData().records,tabType);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!isViewAttached()) {
                    return;
                }
                if (!StringUtil.isEmptyStr(msg)) {
                    getView().showError(msg,tabType);
                }
            }
        });

    }

    /**
     * Food-sample endpoint. Like every callback here, it returns early when the view detached
     * before the response.
     */
    public void getBrightKitchenFoodSampleList(int page, int rows, SearchModel model, final boolean isRefresh,final int tabType){
        BrightKitchenModule.getInstance().getBrightKitchenFoodSampleList(page,rows,model, new BaseHttpObserver<BaseResBean<BaseResListBean<TabDetailEntity>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<TabDetailEntity>> t) {
                if (!isViewAttached()) {
                    return;
                }
                getView().setSuccessChildData(isRefresh,t.getData().records,tabType);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!isViewAttached()) {
                    return;
                }
                if (!StringUtil.isEmptyStr(msg)) {
                    getView().showError(msg,tabType);
                }
            }
        });

    }

    /**
     * Answers synchronously: showError is called at once with a fixed message and the tab type.
     * page, rows, model and isRefresh are not read.
     */
    public void getBrightKitchenActivityList(int page, int rows, SearchModel model, final boolean isRefresh,final int tabType){
        getView().showError("暂无数据",tabType);
    }

    /**
     * Gives the same immediate reply as the activity tab: the fixed message and tabType go to
     * showError without a request.
     */
    public void getBrightKitchenFoodList(int page, int rows, SearchModel model, final boolean isRefresh,final int tabType){

        getView().showError("暂无数据",tabType);
    }

    /**
     * Common-list endpoint, with the same page-to-records path and tabType echo as the other tab
     * methods.
     */
    public void getBrightKitchenCommonList(int page, int rows, SearchModel model, final boolean isRefresh,final int tabType){
        BrightKitchenModule.getInstance().getBrightKitchenCommonList(page,rows,model, new BaseHttpObserver<BaseResBean<BaseResListBean<TabDetailEntity>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<TabDetailEntity>> t) {
                if (!isViewAttached()) {
                    return;
                }
                getView().setSuccessChildData(isRefresh,t.getData().records,tabType);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!isViewAttached()) {
                    return;
                }
                if (!StringUtil.isEmptyStr(msg)) {
                    getView().showError(msg,tabType);
                }
            }
        });

    }

    /**
     * Unlike the list screen's version, no position is passed, so the view gets only the response
     * text through setLikeSuccess.
     */
    public void sendLikeCount( String id) {

        BrightKitchenModule.getInstance().getApiBrightKitchenLike(id, new BaseHttpObserver<Object>() {
            @Override
            public void onSuccess(Object t) {
                if (!isViewAttached()) {
                    return;
                }
                // The untyped response is reduced to its toString form before it reaches the view.
                getView().setLikeSuccess(t.toString());
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!isViewAttached()) {
                    return;
                }
                if (!StringUtil.isEmptyStr(msg)) {
                    // Like failures skip the view and appear as a short toast.
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

}
