/*
 * Presenter that loads one page of enabled user companies through UserProfileRepository and
 * reports it to a UserCompanyCountView. The result comes back on an observer, and the view is
 * updated only while it is attached.
 */
package cn.gallerix.business.userprofile.presenter;

import cn.gallerix.business.userprofile.api.UserProfileRepository;
import cn.gallerix.business.userprofile.view.UserCompanyCountView;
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

public class UserCompanyPresenter extends BasePresenter<UserCompanyCountView> {

    public UserCompanyPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, BaseActivity context) {
        super(lifecycleProvider, context);
    }

    /**
     * Each call starts its own request. isRefresh plays no part in building the request and is
     * only echoed back to the view with the result.
     */
    public void loadUserCompanies(int pageNum, int pageSize, SearchModel searchModel, boolean isRefresh) {
        UserProfileRepository.getInstance().getEnabledUserCompanyPage(pageNum, pageSize, searchModel,
                new BaseHttpObserver<BaseResBean<BaseResListBean<UserCompanyEntity>>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        if (isViewAttached()) {
                            // A failure whose message is blank is ignored; any other message goes
                            // to showError with code 100.
                            if (!StringUtil.isEmptyStr(msg))
                                getView().showError(msg, 100);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResBean<BaseResListBean<UserCompanyEntity>> bean) {
                        if (isViewAttached()) {
                            // Both the page's records and its total are passed, so the view
                            // receives the overall count as well as the rows of this page.
                            getView().setSuccessData(isRefresh, bean.getData().records, bean.getData().total);
                        }
                    }
                });
    }
}
