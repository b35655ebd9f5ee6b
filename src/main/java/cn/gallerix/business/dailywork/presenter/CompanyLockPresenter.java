/*
 * Runs lock and unlock actions on a company entity and pages the list of entities shown for those
 * actions, all through the CompanyRepository singleton. A successful lock or unlock starts a
 * second call, reportLockStatus, that sends a status value for the same entId, and its result is
 * ignored. Results reach CompanyLockView with a numeric tag: 100 for the list, 200 for lock and
 * 300 for unlock. Every callback that uses the view checks first that it is still attached.
 */
package cn.gallerix.business.dailywork.presenter;

import cn.gallerix.business.dailywork.b.CompanyRepository;
import cn.gallerix.business.dailywork.view.CompanyLockView;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class CompanyLockPresenter extends BasePresenter<CompanyLockView> {

    public CompanyLockPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity activity) {
        super(provider, activity);
    }

    /**
     * 上报解锁、锁定状态
     */
    private void reportLockStatus(String entId, String status) {
        // Both callbacks are empty, so callers only start the request and never learn its outcome.
        CompanyRepository.getInstance().updateEntStatus(entId, status, new BaseHttpObserver<BaseResBean<String>>() {

            @Override
            public void onFailure(int errorCode, String msg) {
            }

            @Override
            public void onSuccess(BaseResBean<String> baseHttpResult) {
            }

        });
    }

    /**
     * 锁定操作
     */
    public void lockWork(String entId, String lockReason, String uinfo, boolean isRefresh) {
        // entId, lockReason and uinfo go to lockEnterprise as given; isRefresh is not used on this
        // path.
        CompanyRepository.getInstance().lockEnterprise(entId, lockReason, uinfo, new BaseHttpObserver<BaseResBean<String>>() {

            @Override
            public void onFailure(int errorCode, String msg) {
                if (!isViewAttached()) {
                    return;
                }
                // The tag 200 marks a lock failure, so the view can tell it from an unlock failure
                // (300) or a list failure (100).
                if (!StringUtil.isEmptyStr(msg)) getView().showError(msg, 200);
            }

            @Override
            public void onSuccess(BaseResBean<String> baseHttpResult) {
                // The status follows the lock only once the lock is applied.
                reportLockStatus(entId, "3");
                // reportLockStatus runs before this check, so the status update is sent even if
                // the view has already gone.
                if (!isViewAttached()) {
                    return;
                }
                // lockSuccessData serves both lock and unlock, and the tag 200 marks this result
                // as a lock.
                getView().lockSuccessData(baseHttpResult.getData(), 200);
            }

        });
    }

    /**
     * 解锁操作
     */
    public void unlockWork(String entId, String reason, String uinfo, boolean isRefresh) {
        // This mirrors lockWork but calls unlockEnterprise, and it reports "1" instead of "3" on
        // success.
        CompanyRepository.getInstance().unlockEnterprise(entId, reason, uinfo, new BaseHttpObserver<BaseResBean<String>>() {

            @Override
            public void onFailure(int errorCode, String msg) {
                if (!isViewAttached()) {
                    return;
                }
                // The tag 300 marks an unlock failure for the view.
                if (!StringUtil.isEmptyStr(msg)) getView().showError(msg, 300);
            }

            @Override
            public void onSuccess(BaseResBean<String> baseHttpResult) {
                // The status follows the unlock only once the unlock is applied.
                reportLockStatus(entId, "1");
                // As with lock, the status report has already been sent by the time this check
                // runs.
                if (!isViewAttached()) {
                    return;
                }
                // The same lockSuccessData callback as lock, told apart by the tag 300.
                getView().lockSuccessData(baseHttpResult.getData(), 300);
            }

        });
    }

    /**
     * 分页加载企业列表
     * @param pageIndex 页码
     * @param pageSize 页大小
     * @param searchModel 搜索参数
     * @param isRefresh 是否刷新
     */
    public void loadLockableEntities(int pageIndex, int pageSize, SearchModel searchModel, boolean isRefresh) {
        // The entity list comes from pageChangeStateLogs; the paging arguments and searchModel
        // pass through unchanged.
        CompanyRepository.getInstance().pageChangeStateLogs(pageIndex, pageSize, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<CompanyEntity>>>() {

            @Override
            public void onFailure(int errorCode, String msg) {
                if (!isViewAttached()) {
                    return;
                }
                if (!StringUtil.isEmptyStr(msg)) getView().showError(msg, 100);
            }

            @Override
            public void onSuccess(BaseResBean<BaseResListBean<CompanyEntity>> baseHttpResult) {
                if (!isViewAttached()) {
                    return;
                }
                // Only the records of the page are passed; total is not forwarded to this view.
                getView().setSuccessData(isRefresh, baseHttpResult.getData().records);
            }

        });
    }
}
