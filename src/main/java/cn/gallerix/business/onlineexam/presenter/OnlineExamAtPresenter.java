/*
 * Loads paged company lists for the online exam screen from three different ExamRepository queries
 * and pushes each result to the attached OnlineExamAtView. Each loader method takes a refresh
 * flag, a page number and a SearchModel, passes the page and model to the repository, and supplies
 * an anonymous BaseHttpObserver whose callbacks run later. Both callbacks first check that the
 * view is still attached. They then either hand the records and total count to setSuccessData or
 * report a non-empty error message through showError.
 */
package cn.gallerix.business.onlineexam.presenter;

import cn.gallerix.business.onlineexam.api.ExamRepository;
import cn.gallerix.business.onlineexam.view.OnlineExamAtView;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.SaveUtils;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

public class OnlineExamAtPresenter extends BasePresenter<OnlineExamAtView> {

    public OnlineExamAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity activity) {
        super(provider, activity);
    }

    public void toGetOnlineExamListCache(boolean isRefresh) {
        if (!SaveUtils.getString("OnlineExamResponse").equals("")) {

        }
    }

    /**
     * Requests one page of the listLoginEnterprises result. isRefresh is not sent to the server;
     * it is carried through to the view unchanged.
     */
    public void toPostCompanyList(final boolean isRefresh, int page, SearchModel model) {
        ExamRepository.getInstance().listLoginEnterprises(page, model, new BaseHttpObserver<BaseResBean<BaseResListBean<CompanyEntity>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<CompanyEntity>> data) {
                // The response may arrive after the screen has detached its view, so getView() is
                // only touched while a view is attached.
                if (!isViewAttached()) {
                    return;
                }
                // records holds this page's items, and total is passed alongside as the overall
                // count reported in the same response.
                List<CompanyEntity> list = data.getData().records;
                getView().setSuccessData(isRefresh, list, data.getData().total);
            }

            @Override
            public void onFailure(int code, String err) {
                if (!isViewAttached()) {
                    return;
                }
                // An empty or missing message produces no call at all, and the fixed code 100 is
                // passed in place of the code received here.
                if (!StringUtil.isEmptyStr(err)) {
                    getView().showError(err, 100);
                }
            }
        });
    }

    /**
     * Same flow as toPostCompanyList but queries listEnterpriseResults, so both feed the same
     * setSuccessData on the same view.
     */
    public void toPostCompanyExamList(final boolean isRefresh, int page, SearchModel model) {
        ExamRepository.getInstance().listEnterpriseResults(page, model, new BaseHttpObserver<BaseResBean<BaseResListBean<CompanyEntity>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<CompanyEntity>> data) {
                if (!isViewAttached()) {
                    return;
                }
                List<CompanyEntity> list = data.getData().records;
                getView().setSuccessData(isRefresh, list, data.getData().total);
            }

            @Override
            public void onFailure(int code, String err) {
                if (!isViewAttached()) {
                    return;
                }
                if (!StringUtil.isEmptyStr(err)) {
                    getView().showError(err, 100);
                }
            }
        });
    }


    /**
     * Exam papers are also received as CompanyEntity records and go through the same
     * setSuccessData as the company lists.
     */
    public void toPostOnlineExamList(final boolean isRefresh, int page, SearchModel model) {
        ExamRepository.getInstance().listExamPapers(page, model, new BaseHttpObserver<BaseResBean<BaseResListBean<CompanyEntity>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<CompanyEntity>> data) {
                if (!isViewAttached()) {
                    return;
                }
                List<CompanyEntity> list = data.getData().records;
                getView().setSuccessData(isRefresh, list, data.getData().total);
            }

            @Override
            public void onFailure(int code, String err) {
                if (!isViewAttached()) {
                    return;
                }
                if (!StringUtil.isEmptyStr(err)) {
                    getView().showError(err, 100);
                }
            }
        });
    }
}
