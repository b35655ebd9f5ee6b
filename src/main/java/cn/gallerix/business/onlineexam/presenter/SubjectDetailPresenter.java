/*
 * Fetches one SubjectDetail by id through ExamRepository.getSubjectDetail and delivers it to a
 * SubjectDetailView, ignoring both callbacks when isViewAttached() is false.
 */
package cn.gallerix.business.onlineexam.presenter;

import cn.gallerix.business.onlineexam.api.ExamRepository;
import cn.gallerix.business.onlineexam.view.SubjectDetailView;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.bean.SubjectDetail;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class SubjectDetailPresenter extends BasePresenter<SubjectDetailView> {
  public SubjectDetailPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider,
                                BaseActivity baseActivity) {
    super(lifecycleProvider, baseActivity);
  }

  /**
   * 加载专题详情
   */
  public void loadSubjectDetail(String id) {
    // The id is passed straight to the repository with no check here.
    ExamRepository.getInstance().getSubjectDetail(id, new BaseHttpObserver<BaseResBean<SubjectDetail>>() {
      @Override
      public void onFailure(int code, String msg) {
        if (!isViewAttached()) {
          return;
        }
        // Only non-empty messages are shown; the error code is discarded.
        if (!StringUtil.isEmptyStr(msg)){
          getView().showError(msg,100);
        }
      }

      @Override
      public void onSuccess(BaseResBean<SubjectDetail> result) {
        if (!isViewAttached()) {
          return;
        }
        // Unlike the list presenters, the whole BaseResBean wrapper goes to the view, so
        // unwrapping getData() is left to addDataSuccess.
        getView().addDataSuccess(result);
      }
    });
  }
}
