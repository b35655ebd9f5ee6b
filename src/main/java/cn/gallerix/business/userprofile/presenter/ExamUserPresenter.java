/*
 * Presenter that asks the shared UserProfileRepository for one page of exam user records and hands
 * the result to an ExamUserInfoView. The request runs asynchronously. Both callbacks touch the
 * view only while it is still attached, so a reply that arrives after the screen is gone is
 * dropped.
 */
package cn.gallerix.business.userprofile.presenter;

import cn.gallerix.business.userprofile.api.UserProfileRepository;
import cn.gallerix.business.userprofile.view.ExamUserInfoView;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.bean.ExamUserInfo;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class ExamUserPresenter extends BasePresenter<ExamUserInfoView> {

    public ExamUserPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, BaseActivity context) {
        super(lifecycleProvider, context);
    }

    /**
     * The paging arguments and search model go to the repository unchanged; isRefresh is captured
     * by the callback and handed back to the view together with the rows.
     */
    public void loadExamUsers(int pageNum, int pageSize, SearchModel searchModel, boolean isRefresh) {
        UserProfileRepository.getInstance().getExamUserPage(pageNum, pageSize, searchModel,
                new BaseHttpObserver<BaseResBean<BaseResListBean<ExamUserInfo>>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        if (isViewAttached()) {
                            // An error with a null or empty message is swallowed and nothing is
                            // shown; any other message reaches the view with code 100.
                            if (!StringUtil.isEmptyStr(msg))
                                getView().showError(msg, 100);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResBean<BaseResListBean<ExamUserInfo>> bean) {
                        if (isViewAttached()) {
                            // Only the records list of the returned page is passed on.
                            getView().setSuccessData(isRefresh, bean.getData().records);
                        }
                    }
                });
    }
}
