/*
 * Loads paged lists of company records for one audit screen from five different DailyWorkModule
 * queries and hands each page to the same CompanyAuditAtView. Every public method forwards page
 * number, page size and a SearchModel filter to the module together with a callback, then returns
 * at once; the result arrives later through that callback. All five callbacks behave alike. On
 * success they pass the caller's isRefresh flag, the page records and the total to setSuccessData.
 * On failure they show the server message with tag 100.
 */
package cn.gallerix.business.dailywork.presenter;

import cn.gallerix.business.dailywork.api.DailyWorkModule;
import cn.gallerix.business.dailywork.view.CompanyAuditAtView;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.bean.CompanyEntityWork;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * Holds no fields of its own; the constructor passes the lifecycle provider and activity to
 * BasePresenter, and the view type named here decides which setSuccessData and showError are
 * reached through getView().
 */
public class CompanyAuditAtPresenter extends BasePresenter<CompanyAuditAtView> {
    public CompanyAuditAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity activity) {
        super(provider, activity);
    }
    /**
     * Reads the audit list. isRefresh plays no part in the request; the callback captures it so
     * setSuccessData receives exactly the flag the caller passed.
     */
    public void getDailyCompanyAuditList(int pageNum, int pageSize, SearchModel searchModel, boolean isRefresh) {
        DailyWorkModule.getInstance().getDailyCompanyAuditList(pageNum, pageSize, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<CompanyEntityWork>>>() {
                    @Override
                    public void onSuccess(BaseResBean<BaseResListBean<CompanyEntityWork>> bean) {
                        // The reply comes after this method has returned, and by then no view may
                        // be attached; this check stops getView() from being used in that case.
                        if (!isViewAttached()) {
                            return;
                        }
                        // records and total are read from the same data object: with pageSize 20
                        // and a server total of 45, the view receives 20 records together with the
                        // number 45.
                        getView().setSuccessData(isRefresh,bean.getData().records,bean.getData().total);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // A failure whose message StringUtil.isEmptyStr treats as empty is dropped
                        // without telling the view; the code argument is not used here.
                        if (!StringUtil.isEmptyStr(message)) {
                            getView().showError(message, 100);
                        }
                    }
                });

    }

    /**
     * Same flow as the audit list, but against the change list query, so both lists feed the same
     * setSuccessData.
     */
    public void getDailyCompanyAuditChangeList(int pageNum, int pageSize, SearchModel searchModel, boolean isRefresh) {
        DailyWorkModule.getInstance().getDailyCompanyAuditChangeList(pageNum, pageSize, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<CompanyEntityWork>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<CompanyEntityWork>> bean) {
                if (!isViewAttached()) {
                    return;
                }
                getView().setSuccessData(isRefresh,bean.getData().records,bean.getData().total);
            }

            @Override
            public void onFailure(int code, String message) {
                if (!isViewAttached()) {
                    return;
                }
                if (!StringUtil.isEmptyStr(message)) {
                    getView().showError(message, 100);
                }
            }
        });

    }

    /**
     * Same flow against the licence prevention query.
     */
    public void getPreventionLicenceList(int pageNum, int pageSize, SearchModel searchModel, boolean isRefresh) {
        DailyWorkModule.getInstance().getPreventionLicenceList(pageNum, pageSize, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<CompanyEntityWork>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<CompanyEntityWork>> bean) {
                if (!isViewAttached()) {
                    return;
                }
                getView().setSuccessData(isRefresh,bean.getData().records,bean.getData().total);
            }

            @Override
            public void onFailure(int code, String message) {
                if (!isViewAttached()) {
                    return;
                }
                if (!StringUtil.isEmptyStr(message)) {
                    getView().showError(message, 100);
                }
            }
        });

    }

    /**
     * Same flow against the food prevention query.
     */
    public void getPreventionFoodList(int pageNum, int pageSize, SearchModel searchModel, boolean isRefresh) {
        DailyWorkModule.getInstance().getPreventionFoodList(pageNum, pageSize, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<CompanyEntityWork>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<CompanyEntityWork>> bean) {
                if (!isViewAttached()) {
                    return;
                }
                getView().setSuccessData(isRefresh,bean.getData().records,bean.getData().total);
            }

            @Override
            public void onFailure(int code, String message) {
                if (!isViewAttached()) {
                    return;
                }
                if (!StringUtil.isEmptyStr(message)) {
                    getView().showError(message, 100);
                }
            }
        });

    }
    /**
     * Same flow against the input prevention query.
     */
    public void getPreventionInputList(int pageNum, int pageSize, SearchModel searchModel, boolean isRefresh) {
        DailyWorkModule.getInstance().getPreventionInputList(pageNum, pageSize, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<CompanyEntityWork>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<CompanyEntityWork>> bean) {
                if (!isViewAttached()) {
                    return;
                }
                getView().setSuccessData(isRefresh,bean.getData().records,bean.getData().total);
            }

            @Override
            public void onFailure(int code, String message) {
                if (!isViewAttached()) {
                    return;
                }
                if (!StringUtil.isEmptyStr(message)) {
                    getView().showError(message, 100);
                }
            }
        });

    }
}
