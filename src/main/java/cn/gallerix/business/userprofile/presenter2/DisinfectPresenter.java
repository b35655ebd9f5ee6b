/*
 * Presenter that requests one page of disinfection records from UserProfileRepository and passes
 * it to a DisinfectView. The callbacks run asynchronously and do nothing once the view has been
 * detached.
 */
package cn.gallerix.business.userprofile.presenter2;

import cn.gallerix.business.userprofile.bean.DisinfectEntity;
import cn.gallerix.business.userprofile.api.UserProfileRepository;
import cn.gallerix.business.userprofile.view.DisinfectView;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class DisinfectPresenter extends BasePresenter<DisinfectView> {

    public DisinfectPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, BaseActivity context) {
        super(lifecycleProvider, context);
    }

    /**
     * Every call issues one request with the given page number, page size and search model;
     * isRefresh is returned to the view with the result.
     */
    public void loadDisinfects(int pageNum, int pageSize, SearchModel searchModel, boolean isRefresh) {
        UserProfileRepository.getInstance().getDisinfectPage(pageNum, pageSize, searchModel,
                new BaseHttpObserver<BaseResBean<BaseResListBean<DisinfectEntity>>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        if (isViewAttached()) {
                            // An empty or null failure message is dropped silently, and any other
                            // is shown with code 100.
                            if (!StringUtil.isEmptyStr(msg))
                                getView().showError(msg, 100);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResBean<BaseResListBean<DisinfectEntity>> bean) {
                        if (isViewAttached()) {
                            // The view receives the page's records list only.
                            getView().setSuccessData(isRefresh, bean.getData().records);
                        }
                    }
                });
    }
}
