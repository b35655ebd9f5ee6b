/*
 * Requests one page of staff exam records for a search model. It then passes either the records or
 * the error message to the view, but only while the view is still attached.
 */
package cn.gallerix.business.userprofile.presenter;

import cn.gallerix.business.userprofile.api.UserProfileModule;
import cn.gallerix.business.userprofile.view.UserEmployeesExamAtView;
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

public class UserEmployeesExamAtPresenter extends BasePresenter<UserEmployeesExamAtView> {

    public UserEmployeesExamAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity activity) {
        super(provider, activity);
    }

    //获取工作人员考试信息列表，并返回结果
    public void toGetUserEmployeesList(int pageNum, int pageSize, SearchModel searchModel, boolean isRefresh) {
        // pageNum, pageSize and searchModel are forwarded unchanged; the presenter keeps no page
        // counter, so the view must track which page to ask for next.
        UserProfileModule.getInstance().getUserProfileEmployeesExam(pageNum, pageSize, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<ExamUserInfo>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<ExamUserInfo>> resData) {
                // The view may have been detached while the request was in flight; returning here
                // avoids calling into it.
                if (!isViewAttached()) {
                    return;
                }
                // Only the page's records reach the view, not the total, and isRefresh is echoed
                // back unchanged with them.
                getView().setSuccessData(isRefresh, resData.getData().records);
            }

            @Override
            public void onFailure(int state, final String msg) {
                if (!isViewAttached()) {
                    return;
                }
                // An error with an empty message is dropped without any view callback.
                if (!StringUtil.isEmptyStr(msg)) {
                    getView().showError(msg, 100);
                }
            }
        });
    }
}
