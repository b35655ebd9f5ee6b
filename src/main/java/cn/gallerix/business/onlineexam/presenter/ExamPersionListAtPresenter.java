/*
 * Loads paged lists of people to pick for an exam from two sources: exam records through
 * listExamInfos and enterprise employees through listEmployees. Both methods deliver the page's
 * records together with the server total and the isRefresh flag, so the same view method handles
 * either source. Failures are shown only while the view is attached and the message is not empty.
 */
package cn.gallerix.business.onlineexam.presenter;

import cn.gallerix.business.onlineexam.api.ExamRepository;
import cn.gallerix.business.onlineexam.view.ExamPersionListAtView;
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

import java.util.List;

/**
 * 考试人员名单选择
 */
public class ExamPersionListAtPresenter extends BasePresenter<ExamPersionListAtView> {


    public ExamPersionListAtPresenter(LifecycleProvider<ActivityEvent> lifecycle, BaseActivity activity) {
        super(lifecycle, activity);
    }

    /**
     * Only the position and search model are passed, so the page size is decided inside
     * ExamRepository.
     */
    public void getPersonList(int currPosition, boolean isRefresh, SearchModel searchInfo) {

        ExamRepository.getInstance().listExamInfos(currPosition, searchInfo, new BaseHttpObserver<BaseResBean<BaseResListBean<ExamUserInfo>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<ExamUserInfo>> response) {
                if (isViewAttached()) {
                    List<ExamUserInfo> list = response.getData().records;
                    // Unlike ExamCheckAtPresenter, this passes the total along with the records.
                    getView().setSuccessData(isRefresh, list, response.getData().total);
                } else return;
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                // A detached view or an empty message ends handling without any visible error.
                if (!isViewAttached()) return;
                if (!StringUtil.isEmptyStr(errorMsg)) {
                    getView().showError(errorMsg, 100);
                }
            }
        });
    }

    /**
     * Handles the result the same way as getPersonList, but the rows come from the employees
     * endpoint instead of the exam info endpoint.
     */
    public void getExamSelfPersonList(int currPosition, boolean isRefresh, SearchModel searchInfo) {

        ExamRepository.getInstance().listEmployees(currPosition, searchInfo, new BaseHttpObserver<BaseResBean<BaseResListBean<ExamUserInfo>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<ExamUserInfo>> response) {
                if (isViewAttached()) {
                    List<ExamUserInfo> list = response.getData().records;
                    getView().setSuccessData(isRefresh, list, response.getData().total);
                } else return;
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (!isViewAttached()) return;
                if (!StringUtil.isEmptyStr(errorMsg)) {
                    getView().showError(errorMsg, 100);
                }
            }
        });
    }


}
