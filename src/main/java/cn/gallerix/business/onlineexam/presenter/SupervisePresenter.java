/*
 * Loads SuperviseBean records via CommonModule.getLawPersonalList, filtered by postType and text,
 * and passes them to a SuperviseView. Both callbacks do nothing once isViewAttached() is false.
 */
package cn.gallerix.business.onlineexam.presenter;

import cn.gallerix.business.onlineexam.view.SuperviseView;
import cn.gallerix.core.api.CommonModule;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.bean.SuperviseBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

public class SupervisePresenter extends BasePresenter<SuperviseView> {
  public SupervisePresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, BaseActivity baseActivity) {
    super(lifecycleProvider, baseActivity);
  }

  /**
   * 加载监管人员列表
   */
  public void loadSuperviseList(boolean isRefresh,String postType,String text) {
    // The first two arguments are the fixed literals 1 and 10, so every call, refresh or not,
    // sends the same values there; only postType and text vary.
    CommonModule.getInstance().getLawPersonalList(1,10, postType,text,
        new BaseHttpObserver<BaseResBean<BaseResListBean<SuperviseBean>>>() {
          @Override
          public void onFailure(int code, String msg) {
            if (!isViewAttached()) {
              return;
            }
            if (!StringUtil.isEmptyStr(msg)){
              // Failures with an empty message, as judged by StringUtil.isEmptyStr, show nothing,
              // and the code is ignored.
              getView().showError(msg,100);
            }
          }

          @Override
          public void onSuccess(BaseResBean<BaseResListBean<SuperviseBean>> result) {
            if (!isViewAttached()) {
              return;
            }
            List<SuperviseBean> datas = result.getData().records;

            // Only the records are forwarded; the total in result.getData() is not read, and
            // SuperviseView.setSuccessData has no count parameter.
            getView().setSuccessData(isRefresh, datas);
          }
        });
  }
}
