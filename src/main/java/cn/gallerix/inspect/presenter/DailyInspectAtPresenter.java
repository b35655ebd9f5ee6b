/*
 * Requests one page of inspection records through SuperviseInspectModule and passes the result to
 * the attached view. The isRefresh flag is forwarded so the view knows whether to replace or
 * append. Responses that arrive after the view has detached are dropped.
 */
package cn.gallerix.inspect.presenter;

import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.inspect.api.SuperviseInspectModule;
import cn.gallerix.inspect.bean.SuperviseInspectEntity;
import cn.gallerix.inspect.view.DailyInspectAtView;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * 功能描述：日常监管-巡查
 */
public class DailyInspectAtPresenter extends BasePresenter<DailyInspectAtView> {


    public DailyInspectAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity activity) {
        super(provider, activity);
    }

    public void toGetUserProfileList(int currentPage, int size, SearchModel searchModel, final boolean isRefresh) {
        SuperviseInspectModule.getInstance()
                .getDailySupervisionCheckList(currentPage, size, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<SuperviseInspectEntity>>>() {
                    @Override
                    public void onSuccess(BaseResBean<BaseResListBean<SuperviseInspectEntity>> data) {
                        // The request can finish after the activity is gone, so the view must
                        // still be attached before it is used.
                        if(!isViewAttached()) return;
                        // records may be null; the activity counts a null list as zero rows.
                        getView().setSuccessData(isRefresh,data.getData().records);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if(!isViewAttached()) return;
                        // With an empty message showError is still called, so the view's spinner and
                        // load-more state are reset.
                        if (!StringUtil.isEmptyStr(msg)){
                            // The error code is fixed at 100 whatever the failure.
                            getView().showError(msg,100);
                        } else {
                            getView().showError("",100);
                        }
                    }
                });
    }


}
