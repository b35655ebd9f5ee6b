/*
 * Presenter that loads one page of user companies through getUserCompanyPage and hands it to a
 * UserCompanyView. Unlike UserCompanyPresenter, which calls getEnabledUserCompanyPage, it forwards
 * only the rows and not the total.
 */
package cn.gallerix.business.userprofile.presenter2;

import cn.gallerix.business.userprofile.api.UserProfileRepository;
import cn.gallerix.business.userprofile.view.UserCompanyView;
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

public class CompanyPresenter extends BasePresenter<UserCompanyView> {

    public CompanyPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, BaseActivity context) {
        super(lifecycleProvider, context);
    }

    /**
     * The arguments go straight to the repository; isRefresh is kept for the callback.
     */
    public void loadCompanies(int pageNum, int pageSize, SearchModel searchModel, boolean isRefresh) {
        UserProfileRepository.getInstance().getUserCompanyPage(pageNum, pageSize, searchModel,
                new BaseHttpObserver<BaseResBean<BaseResListBean<UserCompanyEntity>>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        if (isViewAttached()) {
                            // A null or empty message means no error is shown; otherwise showError
                            // receives it with code 100.
                            if (!StringUtil.isEmptyStr(msg))
                                getView().showError(msg, 100);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResBean<BaseResListBean<UserCompanyEntity>> bean) {
                        if (isViewAttached()) {
                            // The view is updated only if it is still attached when the response
                            // arrives.
                            getView().setSuccessData(isRefresh, bean.getData().records);
                        }
                    }
                });
    }
}
