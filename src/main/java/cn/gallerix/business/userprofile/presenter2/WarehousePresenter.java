/*
 * Backs a WarehouseView with eight paged loaders, each routed to a different UserProfileRepository
 * endpoint and each following one pattern: start the request, return immediately, and let an
 * anonymous BaseHttpObserver report back. Every observer returns early if the view has detached
 * and forwards a non-empty failure message to showError. On success it passes the response's
 * records along with the caller's isLoad flag. Seven loaders produce WarehouseEntity lists
 * delivered through setSuccessData, while loadWarehouseVideo alone yields WarehouseVideoEntity and
 * calls setSuccessDataVideo. The presenter holds no state between calls, so page numbers and
 * filters stay with the caller.
 */
package cn.gallerix.business.userprofile.presenter2;

import cn.gallerix.business.userprofile.api.UserProfileRepository;
import cn.gallerix.business.userprofile.bean.WarehouseEntity;
import cn.gallerix.business.userprofile.bean.WarehouseVideoEntity;
import cn.gallerix.business.userprofile.view.WarehouseView;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class WarehousePresenter extends BasePresenter<WarehouseView> {
    public WarehousePresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity baseActivity) {
        super(provider, baseActivity);
    }

    /**
     * Reads through getWarehousePage, passing the caller's page, page size and SearchModel
     * unchanged.
     */
    public void loadWarehouse(int page, int pageSize, SearchModel model, boolean isLoad) {
        UserProfileRepository.getInstance().getWarehousePage(page, pageSize, model,
                new BaseHttpObserver<BaseResBean<BaseResListBean<WarehouseEntity>>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        // isViewAttached is checked inside the callback rather than before the
                        // request, because the view may detach while the call is in flight.
                        if (!isViewAttached()) {
                            return;
                        }
                        if (!StringUtil.isEmptyStr(msg)) {
                            // The failure code is ignored. Only the message text reaches the view,
                            // and an empty one produces nothing.
                            getView().showError(msg, 100);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResBean<BaseResListBean<WarehouseEntity>> bean) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // Each of the seven WarehouseEntity loaders ends in this same
                        // setSuccessData. Results from overlapping requests can't be told apart by
                        // this call, and they arrive in whatever order the responses complete.
                        getView().setSuccessData(isLoad, bean.getData().records);
                    }
                });
    }

    /**
     * Reads through getWarehouseExportPage.
     */
    public void loadWarehouseStat(int page, int pageSize, SearchModel model, boolean isLoad) {
        // Its result type matches that of loadWarehouse, so it reaches the view through the same
        // setSuccessData method.
        UserProfileRepository.getInstance().getWarehouseExportPage(page, pageSize, model,
                new BaseHttpObserver<BaseResBean<BaseResListBean<WarehouseEntity>>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (!StringUtil.isEmptyStr(msg)) {
                            // The same rule holds in every loader here: with an empty message the
                            // view is not told of the failure at all.
                            getView().showError(msg, 100);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResBean<BaseResListBean<WarehouseEntity>> bean) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().setSuccessData(isLoad, bean.getData().records);
                    }
                });
    }

    public void loadWarehouseStock(int page, int pageSize, SearchModel model, boolean isLoad) {
        // Reads through getWarehouseListPage. getWarehouseStockPage is the endpoint that
        // loadWarehouseOutbound uses, so loader names and repository names do not line up one to
        // one.
        UserProfileRepository.getInstance().getWarehouseListPage(page, pageSize, model,
                new BaseHttpObserver<BaseResBean<BaseResListBean<WarehouseEntity>>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (!StringUtil.isEmptyStr(msg)) {
                            getView().showError(msg, 100);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResBean<BaseResListBean<WarehouseEntity>> bean) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // isLoad is not used by the presenter; the view receives it verbatim
                        // beside these records.
                        getView().setSuccessData(isLoad, bean.getData().records);
                    }
                });
    }

    public void loadWarehouseInbound(int page, int pageSize, SearchModel model, boolean isLoad) {
        // Calls getWarehouseRecordPage and keeps the same attached-view guard, error filter and
        // hand-off of records as the other loaders.
        UserProfileRepository.getInstance().getWarehouseRecordPage(page, pageSize, model,
                new BaseHttpObserver<BaseResBean<BaseResListBean<WarehouseEntity>>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (!StringUtil.isEmptyStr(msg)) {
                            getView().showError(msg, 100);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResBean<BaseResListBean<WarehouseEntity>> bean) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().setSuccessData(isLoad, bean.getData().records);
                    }
                });
    }

    public void loadWarehouseOutbound(int page, int pageSize, SearchModel model, boolean isLoad) {
        // Routed to getWarehouseStockPage. The observer body is identical across the
        // WarehouseEntity loaders, so changing a loader's endpoint only means swapping this
        // repository call.
        UserProfileRepository.getInstance().getWarehouseStockPage(page, pageSize, model,
                new BaseHttpObserver<BaseResBean<BaseResListBean<WarehouseEntity>>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (!StringUtil.isEmptyStr(msg)) {
                            getView().showError(msg, 100);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResBean<BaseResListBean<WarehouseEntity>> bean) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().setSuccessData(isLoad, bean.getData().records);
                    }
                });
    }

    public void loadWarehouseTransfer(int page, int pageSize, SearchModel model, boolean isLoad) {
        // Routed to getWarehouseCheckPage, with the same WarehouseEntity observer shape as its
        // neighbours.
        UserProfileRepository.getInstance().getWarehouseCheckPage(page, pageSize, model,
                new BaseHttpObserver<BaseResBean<BaseResListBean<WarehouseEntity>>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (!StringUtil.isEmptyStr(msg)) {
                            // Failure handling matches the other loaders, including the same
                            // constant 100 passed as the second argument to showError everywhere
                            // in this class.
                            getView().showError(msg, 100);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResBean<BaseResListBean<WarehouseEntity>> bean) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().setSuccessData(isLoad, bean.getData().records);
                    }
                });
    }

    public void loadWarehouseByArea(int page, int pageSize, SearchModel model, boolean isLoad) {
        // Routed to getWarehouseSummaryPage. As with the others, the SearchModel carries whatever
        // filters the caller set, and nothing here reads it or adds to it.
        UserProfileRepository.getInstance().getWarehouseSummaryPage(page, pageSize, model,
                new BaseHttpObserver<BaseResBean<BaseResListBean<WarehouseEntity>>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (!StringUtil.isEmptyStr(msg)) {
                            getView().showError(msg, 100);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResBean<BaseResListBean<WarehouseEntity>> bean) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().setSuccessData(isLoad, bean.getData().records);
                    }
                });
    }

    /**
     * This is the only loader with a different element type: getWarehouseVideoPage returns
     * WarehouseVideoEntity records, and its observer is typed to match.
     */
    public void loadWarehouseVideo(int page, int pageSize, SearchModel model, boolean isLoad) {
        UserProfileRepository.getInstance().getWarehouseVideoPage(page, pageSize, model,
                new BaseHttpObserver<BaseResBean<BaseResListBean<WarehouseVideoEntity>>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (!StringUtil.isEmptyStr(msg)) {
                            getView().showError(msg, 100);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResBean<BaseResListBean<WarehouseVideoEntity>> bean) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // Video records go to setSuccessDataVideo instead of setSuccessData, which
                        // keeps them apart from the WarehouseEntity lists the other seven loaders
                        // deliver.
                        getView().setSuccessDataVideo(isLoad, bean.getData().records);
                    }
                });
    }
}
