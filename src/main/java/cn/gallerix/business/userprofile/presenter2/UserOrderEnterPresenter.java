/*
 * Loads a page of order entries through UserProfileRepository.getUserOrderEnterPage and feeds the
 * records into a UserOrderEnterView. The repository makes the request and calls an anonymous
 * BaseHttpObserver, whose callbacks skip all work on the view once it has detached.
 */
package cn.gallerix.business.userprofile.presenter2;

import cn.gallerix.business.userprofile.api.UserProfileRepository;
import cn.gallerix.business.userprofile.bean.UserOrderEnterEntity;
import cn.gallerix.business.userprofile.view.UserOrderEnterView;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class UserOrderEnterPresenter extends BasePresenter<UserOrderEnterView> {
    public UserOrderEnterPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity baseActivity) {
        super(provider, baseActivity);
    }

    /**
     * Returns before the response exists, so the caller sees the outcome only through
     * setSuccessData or showError on its view. It gets neither when the request fails with an
     * empty message or when the view has detached.
     */
    public void loadUserOrderEnter(int page, int pageSize, SearchModel model, boolean isLoad) {
        UserProfileRepository.getInstance().getUserOrderEnterPage(page, pageSize, model,
                new BaseHttpObserver<BaseResBean<BaseResListBean<UserOrderEnterEntity>>>() {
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
                    public void onSuccess(BaseResBean<BaseResListBean<UserOrderEnterEntity>> bean) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // The caller's isLoad flag is handed back with the records, so the
                        // presenter itself never decides how a page is combined with earlier ones.
                        getView().setSuccessData(isLoad, bean.getData().records);
                    }
                });
    }
}
