/*
 * Submits a CompanyEntity through ExamRepository.addExamPaper and reports the outcome to a
 * CompanySubmitView, doing nothing in either callback when isViewAttached() is false.
 */
package cn.gallerix.business.onlineexam.presenter;

import cn.gallerix.business.onlineexam.api.ExamRepository;
import cn.gallerix.business.onlineexam.view.CompanySubmitView;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class CompanySubmitPresenter extends BasePresenter<CompanySubmitView> {
  public CompanySubmitPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider,
                                BaseActivity baseActivity) {
    super(lifecycleProvider, baseActivity);
  }

  /**
   * isNew is not sent with the request; it is only echoed back to addDataSuccess so the view knows
   * which case finished.
   */
  public void submitCompany(CompanyEntity entity, boolean isNew) {
    ExamRepository.getInstance().addExamPaper(entity, new BaseHttpObserver<BaseResBean<String>>() {
      @Override
      public void onFailure(int code, String msg) {
        if (!isViewAttached()) {
          return;
        }
        // A failure whose message StringUtil.isEmptyStr treats as empty produces no feedback, and
        // the code is never read.
        if (!StringUtil.isEmptyStr(msg)){
          getView().showError(msg,100);
        }
      }

      @Override
      public void onSuccess(BaseResBean<String> result) {
        if (!isViewAttached()) {
          return;
        }
        // The string from result.getData() is handed to the view as its id argument.
        getView().addDataSuccess(isNew, result.getData());
      }
    });
  }
}
