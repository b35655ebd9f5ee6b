/*
 * Submits a new exam through ExamRepository.addExamPaper and hands the string data from the
 * server's response to the view. Results are delivered only while the view is attached.
 */
package cn.gallerix.business.onlineexam.presenter;

import cn.gallerix.business.onlineexam.api.ExamRepository;
import cn.gallerix.business.onlineexam.view.ExamLaunchAtView;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * 发起考试
 */
public class ExamLaunchAtPresenter extends BasePresenter<ExamLaunchAtView> {

    public ExamLaunchAtPresenter(LifecycleProvider<ActivityEvent> lifecycle, BaseActivity activity) {
        super(lifecycle, activity);
    }


    /**
     * isRefresh plays no part in the request; it is only passed back to the view with the result.
     */
    public void toAddUserProfileData(CompanyEntity info, boolean isRefresh) {

        ExamRepository.getInstance().addExamPaper(info, new BaseHttpObserver<BaseResBean<String>>() {
            @Override
            public void onSuccess(BaseResBean<String> response) {
                if (isViewAttached()) {
                    getView().addDataSuccess(isRefresh, response.getData());
                } else return;
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                // If the view has detached, the failure is dropped, and an empty error message
                // produces no visible error; any other message is shown with code 100.
                if (!isViewAttached()) return;
                if (!StringUtil.isEmptyStr(errorMsg)) {
                    getView().showError(errorMsg, 100);
                }
            }
        });
    }


}
