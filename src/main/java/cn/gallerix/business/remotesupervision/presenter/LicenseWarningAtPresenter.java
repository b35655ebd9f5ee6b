/*
 * Loads one page of licence warning records for the warning list screen and passes the records, or
 * an error message, to the view. The work goes through the RemoteSupervisionModule singleton with
 * a callback that runs later, so both handlers check that the view is still attached before using
 * it.
 */
package cn.gallerix.business.remotesupervision.presenter;

import cn.gallerix.business.remotesupervision.api.RemoteSupervisionModule;
import cn.gallerix.business.remotesupervision.bean.LicenseWarningEntity;
import cn.gallerix.business.remotesupervision.view.LicenseWarningAtView;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class LicenseWarningAtPresenter extends BasePresenter<LicenseWarningAtView> {

    /**
     * Accepts any BaseActivity and passes it with the provider to BasePresenter; no other state is
     * held.
     */
    public LicenseWarningAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity aty) {
        super(provider, aty);
    }

    /**
     * Paging values and searchModel are forwarded unchanged. isRefresh stays local and is handed
     * back to the view with the page.
     */
    public void toGetLicenseWarningList(int pageIndex, int pageSize, SearchModel searchModel, boolean isRefresh) {
        RemoteSupervisionModule.getInstance()
                .getLicenseWarningList(pageIndex, pageSize, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<LicenseWarningEntity>>>() {
                    @Override
                    public void onSuccess(BaseResBean<BaseResListBean<LicenseWarningEntity>> baseDataStringBaseMessageListBase) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // Only the records of the response payload are passed on.
                        getView().setSuccessData(isRefresh, baseDataStringBaseMessageListBase.getData().records);
                    }

                    @Override
                    public void onFailure(int code, String failureMsg) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // Empty messages are dropped, so such a failure produces no error call on
                        // the view.
                        if (!StringUtil.isEmptyStr(failureMsg)) {
                            getView().showError(failureMsg, 100);
                        }
                    }
                });
    }
}
