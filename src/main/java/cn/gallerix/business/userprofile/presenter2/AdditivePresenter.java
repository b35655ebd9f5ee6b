/*
 * Presenter that pages through additive records via UserProfileRepository and delivers each page
 * to an AdditiveView. The repository reports back through a BaseHttpObserver, whose callbacks
 * check that the view is still attached before they use it.
 */
package cn.gallerix.business.userprofile.presenter2;

import cn.gallerix.business.userprofile.bean.AdditiveEntity;
import cn.gallerix.business.userprofile.api.UserProfileRepository;
import cn.gallerix.business.userprofile.view.AdditiveView;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class AdditivePresenter extends BasePresenter<AdditiveView> {

    public AdditivePresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, BaseActivity context) {
        super(lifecycleProvider, context);
    }

    /**
     * pageNum, pageSize and searchModel are forwarded as given; isRefresh travels only to the
     * success callback.
     */
    public void loadAdditives(int pageNum, int pageSize, SearchModel searchModel, boolean isRefresh) {
        UserProfileRepository.getInstance().getAdditivePage(pageNum, pageSize, searchModel,
                new BaseHttpObserver<BaseResBean<BaseResListBean<AdditiveEntity>>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        if (isViewAttached()) {
                            // Blank messages put nothing on screen; non-blank ones are shown with
                            // code 100.
                            if (!StringUtil.isEmptyStr(msg))
                                getView().showError(msg, 100);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResBean<BaseResListBean<AdditiveEntity>> bean) {
                        if (isViewAttached()) {
                            // Just the records of the returned page reach the view, along with the
                            // caller's isRefresh flag.
                            getView().setSuccessData(isRefresh, bean.getData().records);
                        }
                    }
                });
    }
}
