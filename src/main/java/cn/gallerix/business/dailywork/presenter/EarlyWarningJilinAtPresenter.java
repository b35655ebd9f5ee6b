/*
 * Loads pages of warning records through DailyWorkModule and passes them to
 * EarlyWarningJilinAtView. Unlike the company list presenters, the list callback sends only the
 * records and the isRefresh flag, not the total. A second method requests a page of prevention
 * input records through the same module.
 */
package cn.gallerix.business.dailywork.presenter;

import cn.gallerix.business.dailywork.api.DailyWorkModule;
import cn.gallerix.business.dailywork.bean.WarnCollect;
import cn.gallerix.business.dailywork.view.EarlyWarningJilinAtView;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.bean.CompanyEntityWork;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class EarlyWarningJilinAtPresenter extends BasePresenter<EarlyWarningJilinAtView> {
    public EarlyWarningJilinAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity activity) {
        super(provider, activity);
    }

    /**
     * The records are WarnCollect rather than CompanyEntityWork, and setSuccessData takes no total
     * argument here.
     */
    public void getEarlyWarningJilinList(int page,int size, SearchModel searchModel,boolean isRefresh) {
        DailyWorkModule.getInstance().getEarlyWarningJilinList(page, size,searchModel,new BaseHttpObserver<BaseResBean<BaseResListBean<WarnCollect>>>() {
                    @Override
                    public void onSuccess(BaseResBean<BaseResListBean<WarnCollect>> bean) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().setSuccessData(isRefresh, bean.getData().records);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // The toast comes before the attachment check, so it is shown even when no
                        // view is attached.
                        ToastUtils.showShort(message);
                        if (!isViewAttached()) {
                            return;
                        }
                        if (!StringUtil.isEmptyStr(message)) {
                            // While a view is attached, a non-empty message appears twice: once as
                            // the toast above and once through showError with tag 100.
                            getView().showError(message, 100);
                        }
                    }
                });
    }


    /**
     * Takes the same paging and filter arguments as the list query above, but asks for prevention
     * input records of type CompanyEntityWork.
     */
    public void getPreventionInputList(int pageNum, int pageSize, SearchModel searchModel, boolean isRefresh) {
        DailyWorkModule.getInstance().getPreventionInputList(pageNum, pageSize, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<CompanyEntityWork>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<CompanyEntityWork>> bean) {
                if (!isViewAttached()) {
                    return;
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (!isViewAttached()) {
                    return;
                }
                // Only failures with a message that StringUtil.isEmptyStr does not treat as empty
                // reach the view.
                if (!StringUtil.isEmptyStr(message)) {
                    getView().showError(message, 100);
                }
            }
        });

    }
}
