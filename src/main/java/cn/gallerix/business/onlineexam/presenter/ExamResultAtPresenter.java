/*
 * Fetches the question detail of one exam through ExamRepository.getSubjectDetail and passes the
 * result to the view. Nothing is delivered once the view has detached.
 */
package cn.gallerix.business.onlineexam.presenter;

import cn.gallerix.business.onlineexam.api.ExamRepository;
import cn.gallerix.business.onlineexam.view.ExamResultAtView;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.bean.SubjectDetail;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * 考试题目答案
 */
public class ExamResultAtPresenter extends BasePresenter<ExamResultAtView> {

    public ExamResultAtPresenter(LifecycleProvider<ActivityEvent> lifecycle, BaseActivity activity) {
        super(lifecycle, activity);
    }

    /**
     * examId is placed into the request path, so it must identify an existing exam.
     */
    public void toExamTopic(String examId) {

        ExamRepository.getInstance().getSubjectDetail(examId, new BaseHttpObserver<BaseResBean<SubjectDetail>>() {
            @Override
            public void onSuccess(BaseResBean<SubjectDetail> response) {
                if (isViewAttached()) {
                    // The whole BaseResBean wrapper is passed, so unwrapping the SubjectDetail is
                    // left to the view.
                    getView().addDataSuccess(response);
                } else return;
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                // Empty error messages are not shown; other messages are shown with code 100.
                if (!isViewAttached()) return;
                if (!StringUtil.isEmptyStr(errorMsg)) {
                    getView().showError(errorMsg, 100);
                }
            }
        });
    }



}
