/*
 * Loads paged warehouse-related lists for one view through the UserProfileModule singleton. Seven
 * list methods differ only in the module call they make. Six of them return WarehouseEntity
 * records through setSuccessData, and the video method returns WarehouseVideoEntity records
 * through setSuccessDataVideo. Each passes the page index, page size, filter and a new
 * BaseHttpObserver. That observer forwards the records list with the caller's isRefresh flag, or
 * shows a non-empty failure message, and does nothing when no view is attached. toGetVideo instead
 * sends a fixed search model with no paging and handles its result without the view.
 */
package cn.gallerix.business.userprofile.presenter.classify;

import cn.gallerix.business.userprofile.api.UserProfileModule;
import cn.gallerix.business.userprofile.bean.WarehouseEntity;
import cn.gallerix.business.userprofile.bean.WarehouseVideoEntity;
import cn.gallerix.business.userprofile.view.UserWarehouseAtView;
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

import java.util.List;

public class UserWarehouseAtPresenter extends BasePresenter<UserWarehouseAtView> {

    public UserWarehouseAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity v) {
        super(provider, v);
    }

    /**
     * Asynchronous: the page reaches the view later through the observer. isRefresh is final
     * because the anonymous observer captures it and returns it unchanged.
     */
    public void toGetUserWarehouseSheetList(int pageIndex, int pageSize, SearchModel searchModel, final boolean isRefresh){

        UserProfileModule.getInstance().getUserProfileWarehouseSheet(pageIndex, pageSize, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<WarehouseEntity>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<WarehouseEntity>> response) {
                // When isViewAttached() is false the response is dropped, so getView() is only
                // reached with a view attached.
                if (!isViewAttached()) {
                    return;
                }
                // Only the records list inside the response data is passed on, together with the
                // caller's isRefresh.
                getView().setSuccessData(isRefresh, response.getData().records);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!isViewAttached()) {
                    return;
                }

                // The code argument is not used. A msg that StringUtil.isEmptyStr reports as empty
                // shows nothing, so that failure leaves the view as it was.
                if (!StringUtil.isEmptyStr(msg)) {
                    getView().showError(msg, 100);
                }
            }

        });

    }


    /**
     * Same flow as toGetUserWarehouseSheetList but calls the module's
     * toGetUserSuperviseRecordList. It reports through the same setSuccessData, so the view cannot
     * tell from the callback which list the records came from.
     */
    public void toGetUserSuperviseRecordList(int pageIndex, int pageSize, SearchModel searchModel, final boolean isRefresh){

        UserProfileModule.getInstance().toGetUserSuperviseRecordList(pageIndex, pageSize, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<WarehouseEntity>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<WarehouseEntity>> response) {
                if (!isViewAttached()) {
                    return;
                }
                getView().setSuccessData(isRefresh, response.getData().records);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!isViewAttached()) {
                    return;
                }

                if (!StringUtil.isEmptyStr(msg)) {
                    getView().showError(msg, 100);
                }
            }

        });

    }

    /**
     * Same flow, calling toGetUserSuperviseRecordOutList and delivering WarehouseEntity records to
     * the shared setSuccessData.
     */
    public void toGetUserSuperviseRecordOutList(int pageIndex, int pageSize, SearchModel searchModel, final boolean isRefresh){

        UserProfileModule.getInstance().toGetUserSuperviseRecordOutList(pageIndex, pageSize, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<WarehouseEntity>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<WarehouseEntity>> response) {
                if (!isViewAttached()) {
                    return;
                }
                getView().setSuccessData(isRefresh, response.getData().records);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!isViewAttached()) {
                    return;
                }

                if (!StringUtil.isEmptyStr(msg)) {
                    getView().showError(msg, 100);
                }
            }

        });

    }


    /**
     * Same flow, calling getUserProfileWarehouseSheetIn; success and failure are handled exactly
     * as in toGetUserWarehouseSheetList.
     */
    public void toGetUserWarehouseSheetInList(int pageIndex, int pageSize, SearchModel searchModel, final boolean isRefresh){

        UserProfileModule.getInstance().getUserProfileWarehouseSheetIn(pageIndex, pageSize, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<WarehouseEntity>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<WarehouseEntity>> response) {
                if (!isViewAttached()) {
                    return;
                }
                getView().setSuccessData(isRefresh, response.getData().records);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!isViewAttached()) {
                    return;
                }

                if (!StringUtil.isEmptyStr(msg)) {
                    getView().showError(msg, 100);
                }
            }

        });

    }

    /**
     * Same flow, calling getUserProfileWarehouseSheetAdmin and returning records through the
     * shared setSuccessData.
     */
    public void toGetUserWarehouseSheetAdminList(int pageIndex, int pageSize, SearchModel searchModel, final boolean isRefresh){

        UserProfileModule.getInstance().getUserProfileWarehouseSheetAdmin(pageIndex, pageSize, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<WarehouseEntity>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<WarehouseEntity>> response) {
                if (!isViewAttached()) {
                    return;
                }
                getView().setSuccessData(isRefresh, response.getData().records);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!isViewAttached()) {
                    return;
                }

                if (!StringUtil.isEmptyStr(msg)) {
                    getView().showError(msg, 100);
                }
            }

        });

    }

    /**
     * Same flow, calling getUserProfileWarehouseSheetOut with identical attach and empty-message
     * checks.
     */
    public void toGetUserWarehouseSheetOutList(int pageIndex, int pageSize, SearchModel searchModel, final boolean isRefresh){

        UserProfileModule.getInstance().getUserProfileWarehouseSheetOut(pageIndex, pageSize, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<WarehouseEntity>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<WarehouseEntity>> response) {
                if (!isViewAttached()) {
                    return;
                }
                getView().setSuccessData(isRefresh, response.getData().records);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!isViewAttached()) {
                    return;
                }

                if (!StringUtil.isEmptyStr(msg)) {
                    getView().showError(msg, 100);
                }
            }

        });

    }

    /**
     * Same flow, calling getUserProfileWarehousePositive and reporting to setSuccessData like the
     * sheet methods.
     */
    public void toGetUserWarehousePositiveList(int pageIndex, int pageSize, SearchModel searchModel, final boolean isRefresh){

        UserProfileModule.getInstance().getUserProfileWarehousePositive(pageIndex, pageSize, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<WarehouseEntity>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<WarehouseEntity>> response) {
                if (!isViewAttached()) {
                    return;
                }
                getView().setSuccessData(isRefresh, response.getData().records);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!isViewAttached()) {
                    return;
                }

                if (!StringUtil.isEmptyStr(msg)) {
                    getView().showError(msg, 100);
                }
            }

        });

    }

    /**
     * Follows the same paging flow, but the module call returns WarehouseVideoEntity records, so
     * success goes to a separate view method.
     */
    public void toGetUserWarehouseVideoList(int pageIndex, int pageSize, SearchModel searchModel, final boolean isRefresh){

        UserProfileModule.getInstance().getUserProfileWarehouseVideo(pageIndex, pageSize, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<WarehouseVideoEntity>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<WarehouseVideoEntity>> response) {
                if (!isViewAttached()) {
                    return;
                }
                // Uses setSuccessDataVideo rather than setSuccessData because the records type
                // here is WarehouseVideoEntity.
                getView().setSuccessDataVideo(isRefresh, response.getData().records);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!isViewAttached()) {
                    return;
                }

                if (!StringUtil.isEmptyStr(msg)) {
                    getView().showError(msg, 100);
                }
            }

        });

    }

    /**
     * Takes no paging arguments. It builds its own SearchModel and calls getUserWarehouseVideo,
     * which receives only the filter and the observer.
     */
    public void toGetVideo(){
        SearchModel searchModel = new SearchModel();
        // entId is the only field set on the new SearchModel; everything else keeps the values
        // SearchModel's constructor gives it.
        searchModel.entId = "2597559";

        UserProfileModule.getInstance().getUserWarehouseVideo(searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<WarehouseVideoEntity>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<WarehouseVideoEntity>> response) {
                // Returns early when the response or its data is null before reading records.
                if (response == null || response.getData() == null) return;
                List<WarehouseVideoEntity> list = response.getData().records;
            }

            @Override
            public void onFailure(int code, String msg) {
                // Unlike the other failure paths, this shows a short toast of a fixed prefix plus
                // msg. It does not check isViewAttached() or whether msg is empty.
                ToastUtils.showShort("加载失败 " + msg);
            }
        });

    }
}
