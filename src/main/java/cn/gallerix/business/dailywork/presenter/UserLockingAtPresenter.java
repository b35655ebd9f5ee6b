/*
 * Drives the user-locking screen: it loads a paged list of user-company records and locks or
 * unlocks a record, each through the DailyWorkModule singleton. After a lock or unlock succeeds, a
 * second request sets the company status, "3" after locking and "1" after unlocking. The view is
 * told without waiting for that status request. Results are keyed by code so that one
 * lockSuccessData and one showError can serve every action: 100 for list errors, 200 for locking
 * and 300 for unlocking.
 */
package cn.gallerix.business.dailywork.presenter;

import cn.gallerix.business.dailywork.api.DailyWorkModule;
import cn.gallerix.business.dailywork.view.UserLockingAtView;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.bean.UserCompanyEntity;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class UserLockingAtPresenter extends BasePresenter<UserLockingAtView> {
    public UserLockingAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity activity) {
        super(provider, activity);
    }

    /**
     * 获取用户锁定列表
     */
    public void toGetUserProfileList(int pageNum, int pageSize, SearchModel searchModel, boolean isRefresh) {
        // Named toGetUserProfileList, but it calls the module's user-locking list; isRefresh is
        // only passed through to setSuccessData.
        DailyWorkModule.getInstance().getUserLockingList(pageNum, pageSize, searchModel,
                new BaseHttpObserver<BaseResBean<BaseResListBean<UserCompanyEntity>>>() {
                    @Override
                    public void onSuccess(BaseResBean<BaseResListBean<UserCompanyEntity>> baseBean) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().setSuccessData(isRefresh, baseBean.getData().records);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (!StringUtil.isEmptyStr(errMsg)) {
                            getView().showError(errMsg, 100);
                        }
                    }
                });
    }

    /**
     * 锁定
     */
    public void addUserLockingData(String id, String userId, String remark, boolean isRefresh) {
        // id identifies the record whose status is updated afterwards, while userId and remark go
        // only to the lock request.
        DailyWorkModule.getInstance().addUserLockingData(id, userId, remark,
                new BaseHttpObserver<BaseResBean<String>>() {
                    @Override
                    public void onSuccess(BaseResBean<String> resultBean) {
                        // Status "3" goes with locking, and only once the lock is applied.
                        updateStatus(id, "3");
                        // The status update is sent before this check, so it goes out even when
                        // the view has already been detached.
                        if (!isViewAttached()) {
                            return;
                        }
                        // Code 200 marks a lock result, so the view can tell it from an unlock,
                        // which uses 300 with the same callback.
                        getView().lockSuccessData(resultBean.getData(), 200);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (!StringUtil.isEmptyStr(errMsg)) {
                            getView().showError(errMsg, 200);
                        }
                    }
                });
    }

    /**
     * 更新企业状态
     */
    private void updateStatus(String id, String status) {
        // Both callbacks are empty, so neither the outcome nor an error of the status update
        // reaches the view or the caller.
        DailyWorkModule.getInstance().userLockingUpdateEntStatus(id, status,
                new BaseHttpObserver<BaseResBean<String>>() {
                    @Override
                    public void onSuccess(BaseResBean<String> baseBean) {
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                    }
                });
    }

    /**
     * 解除锁定
     */
    public void delUserLockingData(String id, String userId, String remark, boolean isRefresh) {
        // Mirror of addUserLockingData using the module's unlock call; the status update and the
        // view callback come in the same order.
        DailyWorkModule.getInstance().delUserLockingData(id, userId, remark,
                new BaseHttpObserver<BaseResBean<String>>() {
                    @Override
                    public void onSuccess(BaseResBean<String> resultBean) {
                        // Unlocking sets status "1", only once the unlock is applied.
                        updateStatus(id, "1");
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().lockSuccessData(resultBean.getData(), 300);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (!StringUtil.isEmptyStr(errMsg)) {
                            // Unlock errors reuse code 300, matching the unlock success path.
                            getView().showError(errMsg, 300);
                        }
                    }
                });
    }
}
