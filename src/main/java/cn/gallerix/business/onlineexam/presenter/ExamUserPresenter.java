/*
 * Loads pages of ExamUserInfo records for an ExamUserView, either from
 * ExamRepository.listEmployees or from listExamInfos, and hands each page with its total count to
 * the view. Both methods pass current and model to the repository and share one callback shape.
 * The callback skips everything when isViewAttached() is false, shows a non-empty failure message,
 * or forwards the records and total. Unlike CompanyListPresenter, the page argument comes before
 * isRefresh in these parameter lists.
 */
package cn.gallerix.business.onlineexam.presenter;

import cn.gallerix.business.onlineexam.api.ExamRepository;
import cn.gallerix.business.onlineexam.view.ExamUserView;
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

public class ExamUserPresenter extends BasePresenter<ExamUserView> {
  public ExamUserPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider,
                           BaseActivity baseActivity) {
    super(lifecycleProvider, baseActivity);
  }

  /**
   * 加载考试人员
   */
  public void loadExamUsers(int current, boolean isRefresh, SearchModel model) {
    // Only current and model reach the repository; isRefresh is kept by the callback and forwarded
    // to setSuccessData once the response arrives.
    ExamRepository.getInstance().listEmployees(current, model,
        new BaseHttpObserver<BaseResBean<BaseResListBean<ExamUserInfo>>>() {
          @Override
          public void onFailure(int code, String msg) {
            if (!isViewAttached()) {
              return;
            }
            // A failure whose message StringUtil.isEmptyStr reports as empty is silently dropped,
            // and the code is never read.
            if (!StringUtil.isEmptyStr(msg)){
              getView().showError(msg,100);
            }
          }

          @Override
          public void onSuccess(BaseResBean<BaseResListBean<ExamUserInfo>> result) {
            if (!isViewAttached()) {
              return;
            }
            // Records and total are both read from result.getData() and passed on unchanged, with
            // isRefresh arriving at the view's isAdd parameter.
            List<ExamUserInfo> datas = result.getData().records;

            getView().setSuccessData(isRefresh, datas, result.getData().total);
          }
        });
  }

  /**
   * 加载考试人员
   */
  public void loadExamUsersPaged(int current, boolean isRefresh, SearchModel model) {
    // Handled the same way as loadExamUsers; only the repository call differs, going to
    // listExamInfos.
    ExamRepository.getInstance().listExamInfos(current, model,
        new BaseHttpObserver<BaseResBean<BaseResListBean<ExamUserInfo>>>() {
          @Override
          public void onFailure(int code, String msg) {
            if (!isViewAttached()) {
              return;
            }
            if (!StringUtil.isEmptyStr(msg)){
              getView().showError(msg,100);
            }
          }

          @Override
          public void onSuccess(BaseResBean<BaseResListBean<ExamUserInfo>> result) {
            if (!isViewAttached()) {
              return;
            }
            List<ExamUserInfo> datas = result.getData().records;

            getView().setSuccessData(isRefresh, datas, result.getData().total);
          }
        });
  }
}
